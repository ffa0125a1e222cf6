/*
 * ButterKnife binding for FindBackPwdActivity. The constructor finds each annotated view under a
 * root view, writes it into the activity's fields, and wires the two clickable views to
 * onViewClicked; unbind undoes all of this. A view that is missing, or has the wrong type, fails
 * at bind time with the quoted field description.
 */
package com.galnenia.bicyclerental2.feature.user.findbackpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class FindBackPwdActivity_ViewBinding implements Unbinder {
  private FindBackPwdActivity target;

  private View tvGetVerifyView;

  private View tvSureView;

  public FindBackPwdActivity_ViewBinding(FindBackPwdActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public FindBackPwdActivity_ViewBinding(final FindBackPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The same view is kept both in the field and in tvGetVerifyView, so unbind can still remove
    // its listener after the field has been nulled.
    view = Utils.findRequiredView(source, R.id.tv_getVerify, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerify, "field 'tvGetVerifyCode'", TextView.class);
    tvGetVerifyView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one quick double tap does not
    // request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.etSureSetPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_set_password, "field 'etSureSetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindBackPwdActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.etSetPassword = null;
    target.etSureSetPassword = null;
    target.tvSure = null;

    // Detaching the click listeners drops their references back to the activity.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
