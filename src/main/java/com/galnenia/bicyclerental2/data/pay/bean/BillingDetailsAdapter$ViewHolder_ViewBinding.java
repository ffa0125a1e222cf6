/*
 * Binds and clears the four TextView fields of a BillingDetailsAdapter.ViewHolder. The constructor
 * looks up each id under the given item view and assigns it, and findRequiredViewAsType throws
 * with the field name if a view is missing or is not a TextView. unbind nulls the fields and may
 * run only once per binding.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.bicyclerental2.R;

public class BillingDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillingDetailsAdapter.ViewHolder target;

  public BillingDetailsAdapter$ViewHolder_ViewBinding(BillingDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
  }

  @Override
  public void unbind() {
    BillingDetailsAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvPayMoney = null;
    target.tvPayTime = null;
    target.tvPayType = null;
  }
}
