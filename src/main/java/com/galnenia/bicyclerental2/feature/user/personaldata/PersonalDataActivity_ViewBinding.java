/*
 * Connects PersonalDataActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and fails at once if a required view is missing or has the
 * wrong type. It stores the clickable views and routes their clicks to onViewClicked, and unbind
 * undoes all of this.
 */
package com.galnenia.bicyclerental2.feature.user.personaldata;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PersonalDataActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View view7f0901c8;

  private View view7f0901c3;

  private View view7f09013f;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Without an explicit root, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The avatar row is both a field and a click source, so it is fetched once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.si_head_portraits, "field 'mSiHeadPortraits' and method 'onViewClicked'");
    target.mSiHeadPortraits = Utils.castView(view, R.id.si_head_portraits, "field 'mSiHeadPortraits'", SegmentItem.class);
    view7f0901c8 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSiPhone = Utils.findRequiredViewAsType(source, R.id.si_phone, "field 'mSiPhone'", SegmentItem.class);
    target.mSiName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'mSiName'", SegmentItem.class);
    view = Utils.findRequiredView(source, R.id.si_certification, "field 'mSiCertification' and method 'onViewClicked'");
    target.mSiCertification = Utils.castView(view, R.id.si_certification, "field 'mSiCertification'", SegmentItem.class);
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSiHeadPortraits = null;
    target.mSiPhone = null;
    target.mSiName = null;
    target.mSiCertification = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    view7f0901c8.setOnClickListener(null);
    view7f0901c8 = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
