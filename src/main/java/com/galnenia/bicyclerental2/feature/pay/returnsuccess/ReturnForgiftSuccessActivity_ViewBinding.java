/*
 * Wires ReturnForgiftSuccessActivity's annotated fields and click handler to its views using
 * Butter Knife helpers. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the activity. It then attaches debouncing click listeners, which drop rapid repeat
 * clicks and forward the rest to onViewClicked. The two clickable views are kept in fields so that
 * unbind can detach their listeners, and unbind may run only once.
 */
package com.galnenia.bicyclerental2.feature.pay.returnsuccess;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class ReturnForgiftSuccessActivity_ViewBinding implements Unbinder {
  private ReturnForgiftSuccessActivity target;

  private View tvDetailsView;

  private View leftTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  public ReturnForgiftSuccessActivity_ViewBinding(ReturnForgiftSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnForgiftSuccessActivity_ViewBinding(final ReturnForgiftSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view has a different
    // type, so layout and fields must stay in step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // tv_details is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'mTvDetails' and method 'onViewClicked'");
    target.mTvDetails = Utils.castView(view, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    tvDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // left_tv has no field. It is kept only so that its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnForgiftSuccessActivity target = this.target;
    // Clearing target first makes a second unbind fail at this check instead of touching state
    // that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvTips = null;
    target.mTvInfo = null;
    target.mTvDetails = null;

    // Removing the listeners stops later clicks on views that are still alive from calling
    // onViewClicked on the released activity.
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
