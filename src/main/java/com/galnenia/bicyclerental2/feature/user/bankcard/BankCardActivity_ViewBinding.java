/*
 * Binds BankCardActivity's annotated fields and click handler to views found under a root view.
 * The title bar, status layout and list are looked up with a type check. Both the add-card text
 * and the left_tv view pass their clicks to onViewClicked. The target and both clickable views are
 * kept so that unbind can null the fields and detach the listeners once.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.galnenia.bicyclerental2.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View tvAddBankCardView;

  private View leftTvView;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, using the quoted description, if the id is missing or the view
    // has the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mRvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'mRvBankCard'", RecyclerView.class);
    // The view is found once and reused for the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'mTvAddBankCard' and method 'onViewClicked'");
    target.mTvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'mTvAddBankCard'", TextView.class);
    tvAddBankCardView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // left_tv has no field, only a click handler, so unbind only has its listener to clear.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStatusLayout = null;
    target.mRvBankCard = null;
    target.mTvAddBankCard = null;

    // The listeners are removed because each anonymous listener holds the activity through target.
    tvAddBankCardView.setOnClickListener(null);
    tvAddBankCardView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
