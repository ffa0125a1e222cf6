/*
 * In its constructor, the ButterKnife binding finds the title bar, the two segment items and the
 * submit button in the source view and assigns them to the activity's fields. It then routes
 * clicks on the submit button and on left_tv to onViewClicked. Every lookup is required, so a
 * layout missing any of these ids fails while binding. The unbind method clears the fields and
 * both listeners and may run only once.
 */
package com.galnenia.bicyclerental2.feature.user.nameauthentication;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class NameAuthenticateActivity_ViewBinding implements Unbinder {
  private NameAuthenticateActivity target;

  private View viewGotoAuthenticate;

  private View viewLeftTv;

  /**
   * The single-argument form binds against the window's decor view, so the activity's content view
   * must already be set.
   */
  public NameAuthenticateActivity_ViewBinding(NameAuthenticateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameAuthenticateActivity_ViewBinding(final NameAuthenticateActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSiName = Utils.findRequiredViewAsType(source, R.id.si_name, "field 'mSiName'", SegmentItem.class);
    target.mSiIdCard = Utils.findRequiredViewAsType(source, R.id.si_Id_card, "field 'mSiIdCard'", SegmentItem.class);
    view = Utils.findRequiredView(source, R.id.bt_goto_authenticate, "field 'mBtGotoAuthenticate' and method 'onViewClicked'");
    target.mBtGotoAuthenticate = Utils.castView(view, R.id.bt_goto_authenticate, "field 'mBtGotoAuthenticate'", Button.class);
    viewGotoAuthenticate = view;
    // DebouncingOnClickListener ignores a click that closely follows another, which limits
    // repeated submissions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    viewLeftTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NameAuthenticateActivity target = this.target;
    // A second unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSiName = null;
    target.mSiIdCard = null;
    target.mBtGotoAuthenticate = null;

    viewGotoAuthenticate.setOnClickListener(null);
    viewGotoAuthenticate = null;
    viewLeftTv.setOnClickListener(null);
    viewLeftTv = null;
  }
}
