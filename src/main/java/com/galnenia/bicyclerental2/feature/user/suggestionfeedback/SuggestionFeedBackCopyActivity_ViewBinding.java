/*
 * ButterKnife binding for SuggestionFeedBackCopyActivity. It binds the title bar, list, refresh
 * layout and status layout into the activity's fields and routes clicks on left_tv to
 * onViewClicked; unbind reverses both. Each lookup fails at bind time if the id is missing or the
 * view has another type.
 */
package com.galnenia.bicyclerental2.feature.user.suggestionfeedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.R;

public class SuggestionFeedBackCopyActivity_ViewBinding implements Unbinder {
  private SuggestionFeedBackCopyActivity target;

  private View leftTvView;

  public SuggestionFeedBackCopyActivity_ViewBinding(SuggestionFeedBackCopyActivity target) {
    // Searches from the window's decor view, so left_tv is found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestionFeedBackCopyActivity_ViewBinding(final SuggestionFeedBackCopyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRvSuggestionFeedback = Utils.findRequiredViewAsType(source, R.id.rv_suggestion_feedback, "field 'mRvSuggestionFeedback'", RecyclerView.class);
    target.mSrllSuggestionFeedback = Utils.findRequiredViewAsType(source, R.id.srll_suggestion_feedback, "field 'mSrllSuggestionFeedback'", SwipeRefreshLoadLayout.class);
    target.mSlSuggestionFeedback = Utils.findRequiredViewAsType(source, R.id.sl_suggestion_feedback, "field 'mSlSuggestionFeedback'", StatusLayout.class);
    // left_tv has no field; the view is kept in leftTvView only so unbind can detach its listener.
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
    SuggestionFeedBackCopyActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds the views after unbind.
    target.mTitleBar = null;
    target.mRvSuggestionFeedback = null;
    target.mSrllSuggestionFeedback = null;
    target.mSlSuggestionFeedback = null;

    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
