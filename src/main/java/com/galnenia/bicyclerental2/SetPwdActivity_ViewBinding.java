/*
 * Copies the three views of the set-password screen from an inflated view tree into the fields of
 * a SetPwdActivity, and clears them again on unbind. Each lookup is by resource id and throws at
 * once if the view is absent or of the wrong type.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetPwdActivity_ViewBinding<T extends SetPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pwd1 = Utils.findRequiredViewAsType(source, R.id.pwd1, "field 'pwd1'", EditText.class);
    target.pwd2 = Utils.findRequiredViewAsType(source, R.id.pwd2, "field 'pwd2'", EditText.class);
    target.butSubmit = Utils.findRequiredViewAsType(source, R.id.but_submit, "field 'butSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pwd1 = null;
    target.pwd2 = null;
    target.butSubmit = null;

    this.target = null;
  }
}
