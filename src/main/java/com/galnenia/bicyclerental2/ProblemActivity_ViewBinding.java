/*
 * Fills the view fields of a ProblemActivity from a root view and clears them again. The
 * constructor looks up each id under source and checks its type. unbind nulls the same six fields
 * and drops the target, so a second unbind throws.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or its view has another type; the quoted
    // text names the field in that error.
    target.explistview = Utils.findRequiredViewAsType(source, R.id.explistview, "field 'explistview'", ExpandableListView.class);
    target.questionList = Utils.findRequiredViewAsType(source, R.id.question_list, "field 'questionList'", RecyclerView.class);
    target.remalQuestion = Utils.findRequiredViewAsType(source, R.id.remal_question, "field 'remalQuestion'", TextView.class);
    target.remalTime = Utils.findRequiredViewAsType(source, R.id.remal_time, "field 'remalTime'", TextView.class);
    target.submitQuestion = Utils.findRequiredViewAsType(source, R.id.submit_question, "field 'submitQuestion'", TextView.class);
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.sub_layout, "field 'subLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.explistview = null;
    target.questionList = null;
    target.remalQuestion = null;
    target.remalTime = null;
    target.submitQuestion = null;
    target.subLayout = null;

    // Clearing target last is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
