/*
 * Connects ContactServiceActivity to its layout: the constructor finds each view by ID under the
 * given root, stores the typed views in the activity's fields, and gives the two number views and
 * the back view click listeners that forward to onViewClicked. unbind undoes this once; the target
 * is cleared first, so a second call throws IllegalStateException.
 */
package com.galnenia.bicyclerental2.feature.user.contactservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  private View leftTvView;

  private View phone1View;

  private View phone2View;

  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception raised when a required view is missing
    // or of the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_server_phone1, "field 'mTvServerPhone1' and method 'onViewClicked'");
    target.mTvServerPhone1 = Utils.castView(view, R.id.tv_server_phone1, "field 'mTvServerPhone1'", TextView.class);
    phone1View = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_phone2, "field 'mTvServerPhone2' and method 'onViewClicked'");
    target.mTvServerPhone2 = Utils.castView(view, R.id.tv_server_phone2, "field 'mTvServerPhone2'", TextView.class);
    phone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv is not stored in any activity field; the view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvBg = null;
    target.mTvService = null;
    target.mTvServerPhone1 = null;
    target.mTvServerPhone2 = null;

    // Listeners are detached because they hold a reference to the activity.
    phone1View.setOnClickListener(null);
    phone1View = null;
    phone2View.setOnClickListener(null);
    phone2View = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
