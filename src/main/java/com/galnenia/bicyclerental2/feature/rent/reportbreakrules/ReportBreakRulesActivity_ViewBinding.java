/*
 * Binds ReportBreakRulesActivity's views and clicks to a root view: the constructor looks up each
 * id, casts it into the activity's field, and sends clicks on four ids to onViewClicked through
 * debouncing listeners. It keeps every clicked view so that unbind() can detach the listeners and
 * clear the activity's fields; unbind may run only once.
 */
package com.galnenia.bicyclerental2.feature.rent.reportbreakrules;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class ReportBreakRulesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind call is detected.
   */
  private ReportBreakRulesActivity target;

  /**
   * Clicked views are kept here because the activity has no field for left_tv, yet unbind still
   * has to reach every listener.
   */
  private View tvInputNumClickView;

  private View ivTakePhotoClickView;

  private View tvCommitClickView;

  private View leftTvClickView;

  @UiThread
  public ReportBreakRulesActivity_ViewBinding(ReportBreakRulesActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportBreakRulesActivity_ViewBinding(final ReportBreakRulesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted string
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'mEtLocation'", EditText.class);
    // The field and the click target share one lookup: the view is cast for the field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_input_num, "field 'mTvInputNum' and method 'onViewClicked'");
    target.mTvInputNum = Utils.castView(view, R.id.tv_input_num, "field 'mTvInputNum'", TextView.class);
    tvInputNumClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtDetailInfo = Utils.findRequiredViewAsType(source, R.id.et_detail_info, "field 'mEtDetailInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'mIvTakePhoto' and method 'onViewClicked'");
    target.mIvTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    ivTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv is bound only for its click, with no activity field to fill.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportBreakRulesActivity target = this.target;
    // A second call fails at once with this exception instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTitleBar = null;
    target.mEtLocation = null;
    target.mTvInputNum = null;
    target.mEtDetailInfo = null;
    target.mIvTakePhoto = null;
    target.mTvCommit = null;

    // Listeners are removed before the views are released, so no click reaches the activity after
    // unbinding.
    tvInputNumClickView.setOnClickListener(null);
    tvInputNumClickView = null;
    ivTakePhotoClickView.setOnClickListener(null);
    ivTakePhotoClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    leftTvClickView.setOnClickListener(null);
    leftTvClickView = null;
  }
}
