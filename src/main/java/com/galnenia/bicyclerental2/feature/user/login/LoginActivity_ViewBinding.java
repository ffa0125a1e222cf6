/*
 * ButterKnife binding for LoginActivity. The constructor looks up each required view by id, casts
 * it, writes it into the activity's fields, and hooks the three clickable views to onViewClicked.
 * unbind reverses all of it.
 */
package com.galnenia.bicyclerental2.feature.user.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class LoginActivity_ViewBinding implements Unbinder {

  private LoginActivity target;

  private View view2131296845;

  private View view2131296926;

  private View view2131296864;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form binds against the window's decor view, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // findRequiredView throws with the given description if the id is absent from the source, so a
    // layout missing one of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvFrPwd' and method 'onViewClicked'");
    target.tvFrPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvFrPwd'", TextView.class);
    view2131296845 = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vsa, "field 'tvVsa' and method 'onViewClicked'");
    target.tvVsa = Utils.castView(view, R.id.tv_vsa, "field 'tvVsa'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etPwd = null;
    target.tvFrPwd = null;
    target.tvLogin = null;
    target.tvVsa = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
