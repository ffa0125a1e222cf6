/*
 * Binds the activity's layout views to its annotated fields and routes four clicks to
 * onViewClicked. The constructor looks up each id in the source view; given only the activity, it
 * uses the window's decor view. A required view that is missing fails immediately. The clickable
 * views are kept so unbind can clear their listeners. unbind nulls every bound field and listener,
 * and a second call throws.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class BikeReturnFailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings are already cleared.
   */
  private BikeReturnFailActivity target;

  /**
   * This and the other click-view fields are kept only so unbind can remove their listeners.
   */
  private View tvInputNumClickView;

  private View ivTakePhotoClickView;

  private View tvCommitClickView;

  private View leftTvClickView;

  @UiThread
  public BikeReturnFailActivity_ViewBinding(BikeReturnFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BikeReturnFailActivity_ViewBinding(final BikeReturnFailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the quoted field in the message.
    target.mGlW = Utils.findRequiredViewAsType(source, R.id.gl_w, "field 'mGlW'", Guideline.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_input_num, "field 'mTvInputNum' and method 'onViewClicked'");
    target.mTvInputNum = Utils.castView(view, R.id.tv_input_num, "field 'mTvInputNum'", TextView.class);
    tvInputNumClickView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a double tap reaches onViewClicked once.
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
    // left_tv has no field in the activity and is looked up only for its click, yet a missing view
    // still throws.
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
    BikeReturnFailActivity target = this.target;
    // A second unbind fails here instead of reaching the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlW = null;
    target.mTitleBar = null;
    target.mVLine = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTvColor = null;
    target.mTv3 = null;
    target.mTvInputNum = null;
    target.mEtDetailInfo = null;
    target.mIvTakePhoto = null;
    target.mTvCommit = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity after unbind.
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
