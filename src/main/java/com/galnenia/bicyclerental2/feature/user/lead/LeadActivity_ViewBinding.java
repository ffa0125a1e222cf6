/*
 * Connects LeadActivity's ultraViewPager and tvExperience to the views with ids uvp and
 * tv_experience under a root view, by default the window's decor view. unbind sets both fields to
 * null and throws if it is called a second time.
 */
package com.galnenia.bicyclerental2.feature.user.lead;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.galnenia.bicyclerental2.R;

public class LeadActivity_ViewBinding implements Unbinder {
  private LeadActivity target;

  public LeadActivity_ViewBinding(LeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadActivity_ViewBinding(LeadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain both views.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.uvp, "field 'ultraViewPager'", UltraViewPager.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
  }

  @Override
  public void unbind() {
    LeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
    target.tvExperience = null;
  }
}
