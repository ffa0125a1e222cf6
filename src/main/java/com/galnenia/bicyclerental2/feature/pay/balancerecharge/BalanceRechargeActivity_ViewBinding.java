/*
 * Connects the activity's view fields and click handling. The constructor looks up each required
 * view by id in the source tree, casts it and assigns the target field. For the seven clickable
 * views (the four amount boxes, the agreement link, the charge button and left_tv) it installs a
 * listener that forwards to onViewClicked. Those views are kept in fields so that unbind can
 * detach the listeners later. Binding must happen after the layout exists, because a required view
 * that is missing throws. unbind may run only once.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class BalanceRechargeActivity_ViewBinding implements Unbinder {
  private BalanceRechargeActivity target;

  /**
   * Holds the cb_100 view so unbind can remove its listener; each view field below does the same
   * for the id bound next in the constructor.
   */
  private View view7f09005f;

  private View view7f090061;

  private View view7f090060;

  private View view7f09005e;

  private View view7f090228;

  private View view7f090235;

  private View view7f09013f;

  public BalanceRechargeActivity_ViewBinding(BalanceRechargeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceRechargeActivity_ViewBinding(final BalanceRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'", TextView.class);
    target.siRechargeLimit = Utils.findRequiredViewAsType(source, R.id.si_recharge_limit, "field 'siRechargeLimit'", SegmentItem.class);
    // Looks up the view first and then casts it, so a failure message names both the field and the
    // click method tied to the id.
    view = Utils.findRequiredView(source, R.id.cb_100, "field 'cb100' and method 'onViewClicked'");
    target.cb100 = Utils.castView(view, R.id.cb_100, "field 'cb100'", CheckBox.class);
    view7f09005f = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_50, "field 'cb50' and method 'onViewClicked'");
    target.cb50 = Utils.castView(view, R.id.cb_50, "field 'cb50'", CheckBox.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_20, "field 'cb20' and method 'onViewClicked'");
    target.cb20 = Utils.castView(view, R.id.cb_20, "field 'cb20'", CheckBox.class);
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_10, "field 'cb10' and method 'onViewClicked'");
    target.cb10 = Utils.castView(view, R.id.cb_10, "field 'cb10'", CheckBox.class);
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up, cast and assigned.
    target.clMoney = Utils.findRequiredViewAsType(source, R.id.cl_money, "field 'clMoney'", ConstraintLayout.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    view7f09013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceRechargeActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before the fields are nulled.
    this.target = null;

    target.titleBar = null;
    target.tvRechargeTips = null;
    target.siRechargeLimit = null;
    target.cb100 = null;
    target.cb50 = null;
    target.cb20 = null;
    target.cb10 = null;
    target.clMoney = null;
    target.tvZhifubao = null;
    target.tvWechat = null;
    target.rbZhifubao = null;
    target.rbWechat = null;
    target.rgPayType = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.tvCharge = null;

    // Detaching listeners removes the references the views hold to target through the anonymous
    // listeners.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
