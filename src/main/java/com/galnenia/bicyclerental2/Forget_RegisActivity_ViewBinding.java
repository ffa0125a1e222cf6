/*
 * Binds the five views of the forgot-password/registration screen from the inflated layout into
 * fields of the target activity. unbind() later clears the same fields so that the activity no
 * longer holds the views. The binding is single-use: after unbind() the target reference is gone.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Forget_RegisActivity_ViewBinding<T extends Forget_RegisActivity> implements Unbinder {
  protected T target;

  @UiThread
  public Forget_RegisActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so all five fields are non-null once the constructor returns.
    target.editphone = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'editphone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.getcode = Utils.findRequiredViewAsType(source, R.id.getcode, "field 'getcode'", TextView.class);
    target.butnext = Utils.findRequiredViewAsType(source, R.id.but_next, "field 'butnext'", Button.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call fails fast here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editphone = null;
    target.code = null;
    target.getcode = null;
    target.butnext = null;
    target.agreement = null;

    this.target = null;
  }
}
