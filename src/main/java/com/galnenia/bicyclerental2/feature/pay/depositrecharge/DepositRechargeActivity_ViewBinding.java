/*
 * Connects DepositRechargeActivity's annotated fields to views in its layout and routes taps on
 * the agreement, deposit and back views to onViewClicked. The one-argument constructor binds
 * against the window's decor view. Each lookup throws if a view is missing or has the wrong type.
 * unbind clears the fields and listeners and may run only once.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class DepositRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind throw.
   */
  private DepositRechargeActivity target;

  /**
   * These three view references are kept only so unbind can detach their click listeners.
   */
  private View tvAgreementView;

  private View tvDepositView;

  private View leftTvView;

  public DepositRechargeActivity_ViewBinding(DepositRechargeActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public DepositRechargeActivity_ViewBinding(final DepositRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvDepositTips = Utils.findRequiredViewAsType(source, R.id.tv_deposit_tips, "field 'tvDepositTips'", TextView.class);
    target.siDepositLimit = Utils.findRequiredViewAsType(source, R.id.si_deposit_limit, "field 'siDepositLimit'", SegmentItem.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // findRequiredView followed by castView is used where the view needs both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    tvDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // left_tv has no field, only the click route, so the activity's finish branch depends on this
    // listener.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DepositRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvDepositTips = null;
    target.siDepositLimit = null;
    target.tvZhifubao = null;
    target.tvWechat = null;
    target.rbZhifubao = null;
    target.rbWechat = null;
    target.rgPayType = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.tvDeposit = null;

    // Removing the listeners drops their references to the target activity.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvDepositView.setOnClickListener(null);
    tvDepositView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
