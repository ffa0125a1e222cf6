/*
 * Binds RentLoadingActivity's title bar, progress bar and tip texts to its fields and sends clicks
 * on the repair link and the title bar's left text to onViewClicked. The two clickable views are
 * also kept here so unbind can detach their listeners before clearing the activity's fields; after
 * that, MyHandler's null check on progressBar makes a pending tick do nothing.
 */
package com.galnenia.bicyclerental2.feature.rent.rentloading;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class RentLoadingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a repeated unbind.
   */
  private RentLoadingActivity target;

  private View tvFaultView;

  private View leftTvView;

  public RentLoadingActivity_ViewBinding(RentLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentLoadingActivity_ViewBinding(final RentLoadingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvLockTips = Utils.findRequiredViewAsType(source, R.id.tv_lock_tips, "field 'tvLockTips'", TextView.class);
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
    View view;
    // tv_fault is both a field and a click target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_fault, "field 'tvFault' and method 'onViewClicked'");
    target.tvFault = Utils.castView(view, R.id.tv_fault, "field 'tvFault'", TextView.class);
    tvFaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // left_tv is only a click target here; no field receives it.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentLoadingActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.progressBar = null;
    target.tvLockTips = null;
    target.tvTimeTips = null;
    target.tvFault = null;

    tvFaultView.setOnClickListener(null);
    tvFaultView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
