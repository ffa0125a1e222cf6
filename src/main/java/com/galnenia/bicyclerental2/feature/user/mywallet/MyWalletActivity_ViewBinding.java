/*
 * Binds MyWalletActivity's view fields from a root view and routes clicks on the recharge and
 * deposit action views to onViewClicked; unbind reverses both. The one-argument constructor uses
 * the activity window's decor view as that root, so the layout must already be set.
 */
package com.galnenia.bicyclerental2.feature.user.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.galnenia.bicyclerental2.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tvRechargeView;

  private View tvDepositActionView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and names the field
    // in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance_of_the_fare_num, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    // The clickable views are also kept here, so unbind can remove their listeners after the
    // activity's fields are nulled.
    tvRechargeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit_action, "field 'tvDepositAction' and method 'onViewClicked'");
    target.tvDepositAction = Utils.castView(view, R.id.tv_deposit_action, "field 'tvDepositAction'", TextView.class);
    tvDepositActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvBalance = null;
    target.tvRecharge = null;
    target.tvDeposit = null;
    target.tvDepositAction = null;
    target.statusLayout = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvDepositActionView.setOnClickListener(null);
    tvDepositActionView = null;
  }
}
