/*
 * Binds PayDetailActivity's views and click handlers with ButterKnife and undoes that in unbind.
 * The constructor looks up each id in the source view and assigns the target's fields. It also
 * keeps its own references to the three clickable views so unbind can remove their listeners. All
 * three listeners forward to the same onViewClicked, which tells them apart by view id.
 */
package com.galnenia.bicyclerental2.feature.pay.paydetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.galnenia.bicyclerental2.R;

public class PayDetailActivity_ViewBinding implements Unbinder {
  private PayDetailActivity target;

  private View rentDetailView;

  private View rechargeView;

  private View leftView;

  public PayDetailActivity_ViewBinding(PayDetailActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be in the
    // activity's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayDetailActivity_ViewBinding(PayDetailActivity target, View source) {
    this.target = target;

    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_rent_detail, "field 'tvRentDetail' and method 'onViewClicked'");
    target.tvRentDetail = Utils.castView(view, R.id.tv_rent_detail, "field 'tvRentDetail'", TextView.class);
    rentDetailView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.siTime = Utils.findRequiredViewAsType(source, R.id.si_time, "field 'siTime'", SegmentItem.class);
    target.siBalance = Utils.findRequiredViewAsType(source, R.id.si_balance, "field 'siBalance'", SegmentItem.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // left_tv has no field in the activity, only a click handler, so the view is kept here just so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayDetailActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.tvRentDetail = null;
    target.siTime = null;
    target.siBalance = null;
    target.tvRecharge = null;

    // Listeners are cleared so these views no longer hold a reference back to the activity.
    rentDetailView.setOnClickListener(null);
    rentDetailView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
