/*
 * Connects each view field of a SuggestionFeedbackAdapter.ViewHolder to its view inside an
 * inflated row, and later drops those references. The constructor looks up ten ids in the source
 * view and assigns the results into the holder. unbind clears the same ten fields and the stored
 * target, and it can succeed only once per binding.
 */
package com.galnenia.bicyclerental2.data.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.bicyclerental2.R;

public class SuggestionFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionFeedbackAdapter.ViewHolder target;

  public SuggestionFeedbackAdapter$ViewHolder_ViewBinding(SuggestionFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the found view has a different
    // class. The quoted text names the field in that failure.
    target.mTvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'mTvAdvice'", TextView.class);
    target.mTvAdviceTime = Utils.findRequiredViewAsType(source, R.id.tv_advice_time, "field 'mTvAdviceTime'", TextView.class);
    // These two fields are typed as plain View, so their lookup makes no class check.
    target.mVBase = Utils.findRequiredView(source, R.id.v_base, "field 'mVBase'");
    target.mVRegularTriangle = Utils.findRequiredView(source, R.id.v_regular_triangle, "field 'mVRegularTriangle'");
    target.mTvAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_advice_content, "field 'mTvAdviceContent'", TextView.class);
    target.mTvDefaultReply = Utils.findRequiredViewAsType(source, R.id.tv_default_reply, "field 'mTvDefaultReply'", TextView.class);
    target.mTvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'mTvReplyContent'", TextView.class);
    target.mTvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'mTvReplyTime'", TextView.class);
    target.mLlReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'mLlReply'", LinearLayout.class);
    target.mIvDivideLine = Utils.findRequiredViewAsType(source, R.id.iv_divide_line, "field 'mIvDivideLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuggestionFeedbackAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, which is what makes the repeat check above
    // work.
    this.target = null;

    target.mTvAdvice = null;
    target.mTvAdviceTime = null;
    target.mVBase = null;
    target.mVRegularTriangle = null;
    target.mTvAdviceContent = null;
    target.mTvDefaultReply = null;
    target.mTvReplyContent = null;
    target.mTvReplyTime = null;
    target.mLlReply = null;
    target.mIvDivideLine = null;
  }
}
