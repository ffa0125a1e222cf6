/*
 * Binds RegisterActivity's views with Butter Knife. The constructor finds each annotated id in the
 * source view, casts it to the field's type and assigns it. It also attaches debounced click
 * listeners that forward to onViewClicked for the get-code, register and protocol views, and keeps
 * those three views in private fields so unbind can detach their listeners. unbind nulls every
 * bound field and may succeed only once.
 */
package com.galnenia.bicyclerental2.feature.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09024e;

  private View view7f090279;

  private View view7f09029e;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or has the wrong type, the lookup throws an exception naming the field,
    // so layout ids and these lookups must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // findRequiredView and castView are separate here because the same view is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_getVerify, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerify, "field 'tvGetVerifyCode'", TextView.class);
    view7f09024e = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, which keeps a quick double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
    target.etSureSetPassword = Utils.findRequiredViewAsType(source, R.id.et_sure_set_password, "field 'etSureSetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vsa, "field 'tvVsa' and method 'onViewClicked'");
    target.tvVsa = Utils.castView(view, R.id.tv_vsa, "field 'tvVsa'", TextView.class);
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of working on
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.etSetPassword = null;
    target.etSureSetPassword = null;
    target.tvRegister = null;
    target.tvVsa = null;

    // Listeners are removed through the stored view fields because the target's fields were nulled
    // just above.
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
  }
}
