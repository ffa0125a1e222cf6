/*
 * Copies the six views of the top-up screen (the amount field, two payment radio buttons, their
 * row layouts and the pay button) from an inflated view tree into a TopUpActivity, and clears them
 * on unbind. Each lookup is by resource id and throws at once if the view is absent or of the
 * wrong type, naming the field in the message.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TopUpActivity_ViewBinding<T extends TopUpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TopUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wxPay'", RadioButton.class);
    target.wxPaylayout = Utils.findRequiredViewAsType(source, R.id.wx_paylayout, "field 'wxPaylayout'", RelativeLayout.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.ali_pay, "field 'aliPay'", RadioButton.class);
    target.aliPaylayout = Utils.findRequiredViewAsType(source, R.id.ali_paylayout, "field 'aliPaylayout'", RelativeLayout.class);
    target.gotopay = Utils.findRequiredViewAsType(source, R.id.gotopay, "field 'gotopay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: it nulls every bound field and then the target, so a second call throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.money = null;
    target.wxPay = null;
    target.wxPaylayout = null;
    target.aliPay = null;
    target.aliPaylayout = null;
    target.gotopay = null;

    this.target = null;
  }
}
