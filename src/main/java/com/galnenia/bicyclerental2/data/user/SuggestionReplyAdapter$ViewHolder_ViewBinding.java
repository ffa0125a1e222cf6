/*
 * Assigns the three reply text views of a SuggestionReplyAdapter.ViewHolder from an inflated row,
 * and clears them again on unbind. Each lookup fails if its id is missing or the view is not a
 * TextView.
 */
package com.galnenia.bicyclerental2.data.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.bicyclerental2.R;

public class SuggestionReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuggestionReplyAdapter.ViewHolder target;

  public SuggestionReplyAdapter$ViewHolder_ViewBinding(SuggestionReplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDefaultReply = Utils.findRequiredViewAsType(source, R.id.tv_default_reply, "field 'tvDefaultReply'", TextView.class);
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestionReplyAdapter.ViewHolder target = this.target;
    // A second call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultReply = null;
    target.tvReplyContent = null;
    target.tvReplyTime = null;
  }
}
