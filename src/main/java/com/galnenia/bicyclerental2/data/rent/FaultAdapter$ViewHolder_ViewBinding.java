/*
 * Binds the checkbox of a FaultAdapter.ViewHolder by looking up cb_fault in the source view, which
 * ButterKnife's required lookup fails on if the view is missing or not a CheckBox. unbind clears
 * the field and then throws on any later call.
 */
package com.galnenia.bicyclerental2.data.rent;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.bicyclerental2.R;

public class FaultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaultAdapter.ViewHolder target;

  public FaultAdapter$ViewHolder_ViewBinding(FaultAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cbFault = Utils.findRequiredViewAsType(source, R.id.cb_fault, "field 'cbFault'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FaultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbFault = null;
  }
}
