/*
 * Binds ManualUnLockActivity's views and click handlers, and releases them later. The constructor
 * looks up each required view under the given root, assigns the activity fields, and wires the
 * confirm and left-title views to onViewClicked through debouncing listeners. It keeps those two
 * views so that unbind can detach their listeners. unbind works only once: it clears the target
 * first, then the fields and the listeners.
 */
package com.galnenia.bicyclerental2.feature.rent.manualunlock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.VerifyEditView;
import com.galnenia.bicyclerental2.R;

public class ManualUnLockActivity_ViewBinding implements Unbinder {
  private ManualUnLockActivity target;

  private View view2131296910;

  private View view2131296575;

  public ManualUnLockActivity_ViewBinding(ManualUnLockActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ManualUnLockActivity_ViewBinding(final ManualUnLockActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtTxtVerify = Utils.findRequiredViewAsType(source, R.id.edtTxtVerify, "field 'edtTxtVerify'", VerifyEditView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The confirm view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The left view has no field and is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    view2131296575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManualUnLockActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtTxtVerify = null;
    target.tvTips = null;
    target.tvSure = null;

    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296575.setOnClickListener(null);
    view2131296575 = null;
  }
}
