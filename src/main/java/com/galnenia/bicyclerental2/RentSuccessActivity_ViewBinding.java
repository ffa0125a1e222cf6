/*
 * Binds RentSuccessActivity's annotated fields to views found by id in the given layout and clears
 * them on unbind. Every lookup requires the view to be present and of the field's declared type,
 * so a layout without one of these ids fails in the constructor and not later.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RentSuccessActivity_ViewBinding<T extends RentSuccessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RentSuccessActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rent_time, "field 'rentTime'", TextView.class);
    target.rentDress = Utils.findRequiredViewAsType(source, R.id.rent_dress, "field 'rentDress'", TextView.class);
    target.rentNum = Utils.findRequiredViewAsType(source, R.id.rent_num, "field 'rentNum'", TextView.class);
    target.rentStatus = Utils.findRequiredViewAsType(source, R.id.rent_status, "field 'rentStatus'", TextView.class);
    target.rentPwd = Utils.findRequiredViewAsType(source, R.id.rent_pwd, "field 'rentPwd'", TextView.class);
    target.paslayout = Utils.findRequiredViewAsType(source, R.id.paslayout, "field 'paslayout'", LinearLayout.class);
    target.rentMsg = Utils.findRequiredViewAsType(source, R.id.rent_msg, "field 'rentMsg'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rentTime = null;
    target.rentDress = null;
    target.rentNum = null;
    target.rentStatus = null;
    target.rentPwd = null;
    target.paslayout = null;
    target.rentMsg = null;
    target.top = null;

    // Dropping the target last lets the check above detect a repeated unbind.
    this.target = null;
  }
}
