/*
 * Connects AddBankActivity's five annotated view fields to the views in its layout and clears them
 * again on unbind.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
	  protected T target;

	  @UiThread
	  public AddBankActivity_ViewBinding(T target, View source) {
	    this.target = target;

	    // Each lookup finds the view by id in source and casts it to the field's type. If the view
	    // is absent or of another type, the lookup fails rather than leaving the field null.
	    target.uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'uname'", EditText.class);
	    target.uidcard = Utils.findRequiredViewAsType(source, R.id.uidcard, "field 'uidcard'", EditText.class);
	    target.ubanknum = Utils.findRequiredViewAsType(source, R.id.ubanknum, "field 'ubanknum'", EditText.class);
	    target.uphone = Utils.findRequiredViewAsType(source, R.id.uphone, "field 'uphone'", EditText.class);
	    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
	  }

	  @Override
	  @CallSuper
	  public void unbind() {
	    T target = this.target;
	    // A second unbind throws, because the first one cleared target.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");

	    target.uname = null;
	    target.uidcard = null;
	    target.ubanknum = null;
	    target.uphone = null;
	    target.submit = null;

	    this.target = null;
	  }
	}
