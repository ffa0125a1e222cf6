/*
 * Looks up the activity's views by id, assigns them to its annotated fields, and routes clicks on
 * tv_commit and left_tv to onViewClicked. It also keeps the clicked views so that unbind can
 * detach their listeners and clear every field it set.
 */
package com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View tvCommitView;

  private View leftTvView;

  /**
   * Uses the window's decor view as the root for all view lookups.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    target.mSiName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'mSiName'", SegmentItem.class);
    target.mSiPhone = Utils.findRequiredViewAsType(source, R.id.si_phone, "field 'mSiPhone'", SegmentItem.class);
    target.mSiIdCard = Utils.findRequiredViewAsType(source, R.id.si_Id_card, "field 'mSiIdCard'", SegmentItem.class);
    target.mSiBankCard = Utils.findRequiredViewAsType(source, R.id.si_bank_card, "field 'mSiBankCard'", SegmentItem.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, which limits duplicate
    // commit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // left_tv is only listened to; it has no field on the activity.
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
    AddBankCardActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvWarning = null;
    target.mSiName = null;
    target.mSiPhone = null;
    target.mSiIdCard = null;
    target.mSiBankCard = null;
    target.mTvCommit = null;

    // Removing the listeners breaks the reference chain from the views back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
