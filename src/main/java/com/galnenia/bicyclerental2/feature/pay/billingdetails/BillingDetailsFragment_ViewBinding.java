/*
 * Connects BillingDetailsFragment's list, refresh layout and status layout fields to views under
 * the given root, and releases them in unbind. Required lookups fail at once when an id is missing
 * or has another view type.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.R;

public class BillingDetailsFragment_ViewBinding implements Unbinder {
  private BillingDetailsFragment target;

  /**
   * Unlike the activity binding, this one needs the fragment's root view passed in and searches
   * only under it.
   */
  public BillingDetailsFragment_ViewBinding(BillingDetailsFragment target, View source) {
    this.target = target;

    target.rvBillingDetail = Utils.findRequiredViewAsType(source, R.id.rv_billing_detail, "field 'rvBillingDetail'", RecyclerView.class);
    target.srllBillingDetail = Utils.findRequiredViewAsType(source, R.id.srll_billing_detail, "field 'srllBillingDetail'", SwipeRefreshLoadLayout.class);
    target.slBillingDetail = Utils.findRequiredViewAsType(source, R.id.sl_billing_detail, "field 'slBillingDetail'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    BillingDetailsFragment target = this.target;
    // A repeated unbind throws. After a successful one the fragment's view fields are null, so
    // code that uses them later has to check first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBillingDetail = null;
    target.srllBillingDetail = null;
    target.slBillingDetail = null;
  }
}
