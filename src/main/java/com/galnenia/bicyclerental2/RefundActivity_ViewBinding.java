/*
 * Connects RefundActivity's annotated view fields to the views of its layout and releases them
 * again. The constructor looks up each field by id in source, requiring the view to exist and
 * casting it to the field's type. unbind sets every field and the held target to null.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RefundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_bank, "field 'addLayout'", LinearLayout.class);
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bank_layout, "field 'bankLayout'", RelativeLayout.class);
    target.outmoney = Utils.findRequiredViewAsType(source, R.id.outmoney, "field 'outmoney'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.endNum = Utils.findRequiredViewAsType(source, R.id.end_num, "field 'endNum'", TextView.class);
    target.imgUp = Utils.findRequiredViewAsType(source, R.id.img_up, "field 'imgUp'", ImageView.class);
    target.bankLine = Utils.findRequiredViewAsType(source, R.id.bank_line, "field 'bankLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addLayout = null;
    target.bankLayout = null;
    target.outmoney = null;
    target.submit = null;
    target.bankImg = null;
    target.bankName = null;
    target.endNum = null;
    target.imgUp = null;
    target.bankLine = null;

    this.target = null;
  }
}
