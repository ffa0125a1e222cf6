/*
 * Connects MybooksActivity's view fields to the views in an inflated layout by id, and clears them
 * again when the binding is released.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MybooksActivity_ViewBinding<T extends MybooksActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MybooksActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type, so a layout change fails at bind time instead of later.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", LRecyclerView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    target.myprice = Utils.findRequiredViewAsType(source, R.id.myprice, "field 'myprice'", TextView.class);
    target.custPrice = Utils.findRequiredViewAsType(source, R.id.cust_price, "field 'custPrice'", TextView.class);
    target.tupPrice = Utils.findRequiredViewAsType(source, R.id.tup_price, "field 'tupPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.query = null;
    target.myprice = null;
    target.custPrice = null;
    target.tupPrice = null;

    // Dropping target also lets the activity be garbage-collected even if this binding object is
    // still held somewhere.
    this.target = null;
  }
}
