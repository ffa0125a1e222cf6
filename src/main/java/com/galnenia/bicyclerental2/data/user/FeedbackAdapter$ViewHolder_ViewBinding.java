/*
 * Links a FeedbackAdapter.ViewHolder to the seven views of one feedback row and later releases
 * them. The constructor fills every field by id, and unbind clears them again. unbind is allowed
 * once, after construction.
 */
package com.galnenia.bicyclerental2.data.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.UnScrollableRecyclerView;
import com.galnenia.bicyclerental2.R;

public class FeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.ViewHolder target;

  public FeedbackAdapter$ViewHolder_ViewBinding(FeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Typed lookups cast the found view and fail at once, naming the field, if the id is missing
    // or the class does not match.
    target.tvAdvice = Utils.findRequiredViewAsType(source, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    target.tvAdviceTime = Utils.findRequiredViewAsType(source, R.id.tv_advice_time, "field 'tvAdviceTime'", TextView.class);
    // vBase and vRegularTriangle are looked up as plain View with no cast, so any view class with
    // these ids is accepted.
    target.vBase = Utils.findRequiredView(source, R.id.v_base, "field 'vBase'");
    target.vRegularTriangle = Utils.findRequiredView(source, R.id.v_regular_triangle, "field 'vRegularTriangle'");
    target.tvAdviceContent = Utils.findRequiredViewAsType(source, R.id.tv_advice_content, "field 'tvAdviceContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", UnScrollableRecyclerView.class);
    target.ivDivideLine = Utils.findRequiredViewAsType(source, R.id.iv_divide_line, "field 'ivDivideLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdvice = null;
    target.tvAdviceTime = null;
    target.vBase = null;
    target.vRegularTriangle = null;
    target.tvAdviceContent = null;
    target.recyclerView = null;
    target.ivDivideLine = null;
  }
}
