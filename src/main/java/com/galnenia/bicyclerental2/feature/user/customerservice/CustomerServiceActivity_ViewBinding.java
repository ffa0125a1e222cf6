/*
 * Attaches CustomerServiceActivity's views and handlers. It looks up thirteen fields under a root
 * view and sends clicks from six views to one onViewClicked. One TextWatcher passes all three
 * text-change events of the order-number field on to same-named activity methods. Each view that
 * got a listener is kept, along with the watcher, so unbind can null the fields and detach every
 * listener exactly once.
 */
package com.galnenia.bicyclerental2.feature.user.customerservice;

import android.text.Editable;
import android.text.TextWatcher;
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

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind; a null target marks the bindings as already released.
   */
  private CustomerServiceActivity target;

  private View ivTakePhotoClickView;

  private View etOrderNumView;

  /**
   * The watcher is kept because removing a TextWatcher needs the same instance that was added.
   */
  private TextWatcher etOrderNumTextWatcher;

  private View tvFindOrderClickView;

  private View tvWeiXinClickView;

  private View tvZhiFuBaoClickView;

  private View tvSubmitClickView;

  private View leftTvClickView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread, because it touches views and sets listeners.
   */
  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong type fails here, and the quoted text names the field in the error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
    // mVLine is bound as a plain View, so no type check happens for it.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'mTvThird'", TextView.class);
    // The view is found once, then cast for the field, kept for unbind and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'mIvTakePhoto' and method 'onViewClicked'");
    target.mIvTakePhoto = Utils.castView(view, R.id.iv_take_photo, "field 'mIvTakePhoto'", ImageView.class);
    ivTakePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names the field and all three watcher methods, so a missing id reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.et_order_num, "field 'mEtOrderNum', method 'afterTextChanged', method 'beforeTextChanged', and method 'onTextChanged'");
    target.mEtOrderNum = Utils.castView(view, R.id.et_order_num, "field 'mEtOrderNum'", EditText.class);
    etOrderNumView = view;
    // Each callback passes its arguments unchanged, so the activity receives the same text, start
    // and count values it would get as a direct TextWatcher.
    etOrderNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.beforeTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etOrderNumTextWatcher);
    // Gets the same pattern of find, cast, keep and debounced click as the photo view above.
    view = Utils.findRequiredView(source, R.id.tv_find_order, "field 'mTvFindOrder' and method 'onViewClicked'");
    target.mTvFindOrder = Utils.castView(view, R.id.tv_find_order, "field 'mTvFindOrder'", TextView.class);
    tvFindOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields are only looked up; they get no listener and have no stored view.
    target.mForthTv = Utils.findRequiredViewAsType(source, R.id.forth_tv, "field 'mForthTv'", TextView.class);
    target.mFifthTv = Utils.findRequiredViewAsType(source, R.id.fifth_tv, "field 'mFifthTv'", TextView.class);
    // mTvWeiXin and mTvZhiFuBao each get their own debounced listener, but both lead to the shared
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_wei_xin, "field 'mTvWeiXin' and method 'onViewClicked'");
    target.mTvWeiXin = Utils.castView(view, R.id.tv_wei_xin, "field 'mTvWeiXin'", TextView.class);
    tvWeiXinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhi_fu_bao, "field 'mTvZhiFuBao' and method 'onViewClicked'");
    target.mTvZhiFuBao = Utils.castView(view, R.id.tv_zhi_fu_bao, "field 'mTvZhiFuBao'", TextView.class);
    tvZhiFuBaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing here means a quick double tap on mTvSubmit reaches onViewClicked only once.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv is bound only for its click, so there is no field to clear for it in unbind.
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
    CustomerServiceActivity target = this.target;
    // Calling unbind twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled so the activity no longer holds views after unbind.
    target.mTitleBar = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mVLine = null;
    target.mTvThird = null;
    target.mIvTakePhoto = null;
    target.mEtOrderNum = null;
    target.mTvFindOrder = null;
    target.mForthTv = null;
    target.mFifthTv = null;
    target.mTvWeiXin = null;
    target.mTvZhiFuBao = null;
    target.mTvSubmit = null;

    // Each stored view loses its listener before the reference is dropped, which breaks the
    // listener's hold on the activity.
    ivTakePhotoClickView.setOnClickListener(null);
    ivTakePhotoClickView = null;
    ((TextView) etOrderNumView).removeTextChangedListener(etOrderNumTextWatcher);
    // The watcher was removed from the EditText just above, so both references can now be
    // released.
    etOrderNumTextWatcher = null;
    etOrderNumView = null;
    tvFindOrderClickView.setOnClickListener(null);
    tvFindOrderClickView = null;
    tvWeiXinClickView.setOnClickListener(null);
    tvWeiXinClickView = null;
    tvZhiFuBaoClickView.setOnClickListener(null);
    tvZhiFuBaoClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
    leftTvClickView.setOnClickListener(null);
    leftTvClickView = null;
  }
}
