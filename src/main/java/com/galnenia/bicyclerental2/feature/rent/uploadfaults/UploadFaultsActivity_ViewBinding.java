/*
 * Attaches UploadFaultsActivity's annotated fields to views in its layout. Clicks on the bike
 * number row, photo, submit button and title-bar left text all go to onViewClicked. The
 * constructor finds each required view by id, casts it and keeps the clickable views. unbind
 * clears the fields and those listeners, and it may run only once.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class UploadFaultsActivity_ViewBinding implements Unbinder {
  private UploadFaultsActivity target;

  private View siBikeNOView;

  private View ivFaultView;

  private View tvSubmitView;

  private View leftTvView;

  public UploadFaultsActivity_ViewBinding(UploadFaultsActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadFaultsActivity_ViewBinding(final UploadFaultsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type, and the message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.si_bikeNO, "field 'siBikeNO' and method 'onViewClicked'");
    target.siBikeNO = Utils.castView(view, R.id.si_bikeNO, "field 'siBikeNO'", SegmentItem.class);
    siBikeNOView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFaults = Utils.findRequiredViewAsType(source, R.id.rv_faults, "field 'rvFaults'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_fault, "field 'ivFault' and method 'onViewClicked'");
    target.ivFault = Utils.castView(view, R.id.iv_fault, "field 'ivFault'", ImageView.class);
    ivFaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv has no field; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadFaultsActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.siBikeNO = null;
    target.rvFaults = null;
    target.ivFault = null;
    target.etDescription = null;
    target.tvTips = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from holding the activity through these callbacks.
    siBikeNOView.setOnClickListener(null);
    siBikeNOView = null;
    ivFaultView.setOnClickListener(null);
    ivFaultView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
