/*
 * ButterKnife binding for SuggestionActivity. The constructor looks up each bound view in the
 * given root, casts it to its field type and assigns it. It also wires the commit and back views
 * to onViewClicked through debouncing listeners. It keeps those two views so unbind can remove
 * their listeners, and unbind clears the target so a second call fails at once.
 */
package com.galnenia.bicyclerental2.feature.user.suggestion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  private View tvCommitView;

  private View leftTvView;

  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // With only the activity given, the lookup root is the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mGlH1 = Utils.findRequiredViewAsType(source, R.id.gl_h1, "field 'mGlH1'", Guideline.class);
    target.mGlH2 = Utils.findRequiredViewAsType(source, R.id.gl_h2, "field 'mGlH2'", Guideline.class);
    target.mEtSuggestion = Utils.findRequiredViewAsType(source, R.id.et_suggestion, "field 'mEtSuggestion'", EditText.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv gets no field, only the click handler, but it is still required, so the id must
    // exist under the same root.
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
    SuggestionActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mGlH1 = null;
    target.mGlH2 = null;
    target.mEtSuggestion = null;
    target.mTvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
