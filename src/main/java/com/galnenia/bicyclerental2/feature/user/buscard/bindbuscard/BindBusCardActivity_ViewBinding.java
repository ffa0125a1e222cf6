/*
 * ButterKnife binding for the activity. The constructor looks up each annotated view in the source
 * view and stores it in the activity's fields. It also attaches debouncing click listeners to the
 * commit and back views, and both call onViewClicked. unbind reverses this by clearing fields and
 * listeners, and may be called only once.
 */
package com.galnenia.bicyclerental2.feature.user.buscard.bindbuscard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class BindBusCardActivity_ViewBinding implements Unbinder {
  private BindBusCardActivity target;

  private View view7f09013f;

  private View view7f090237;

  public BindBusCardActivity_ViewBinding(BindBusCardActivity target) {
    // With no source given, lookups run against the window's decor view, so the content layout
    // must already be set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public BindBusCardActivity_ViewBinding(final BindBusCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type, rather than leaving the field null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    target.mSiName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'mSiName'", SegmentItem.class);
    target.mSiPhone = Utils.findRequiredViewAsType(source, R.id.si_phone, "field 'mSiPhone'", SegmentItem.class);
    target.mSiIdCard = Utils.findRequiredViewAsType(source, R.id.si_Id_card, "field 'mSiIdCard'", SegmentItem.class);
    target.mSiBusCard = Utils.findRequiredViewAsType(source, R.id.si_bus_card, "field 'mSiBusCard'", SegmentItem.class);
    // The commit view is kept in view7f090237 so unbind can detach its listener; the back view
    // (left_tv) has no field in the activity and is kept only in view7f09013f.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    view7f090237 = view;
    // Debouncing drops rapid repeat clicks, which limits double submissions from the commit
    // button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindBusCardActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvWarning = null;
    target.mSiName = null;
    target.mSiPhone = null;
    target.mSiIdCard = null;
    target.mSiBusCard = null;
    target.mTvCommit = null;

    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
