/*
 * Connects CityActivity's radio group, province label and two recycler views to its layout and
 * clears them again on unbind.
 */
package com.galnenia.bicyclerental2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
	  protected T target;

	  @UiThread
	  public CityActivity_ViewBinding(T target, View source) {
	    this.target = target;

	    // Each lookup finds the view by id in source and casts it to the field's type. If the view
	    // is absent or of another type, the lookup fails rather than leaving the field null.
	    target.cityGroup = Utils.findRequiredViewAsType(source, R.id.city_group, "field 'cityGroup'", RadioGroup.class);
	    target.provinceName = Utils.findRequiredViewAsType(source, R.id.province_name, "field 'provinceName'", TextView.class);
	    target.cityrecycle = Utils.findRequiredViewAsType(source, R.id.cityrecycle, "field 'cityrecycle'", RecyclerView.class);
	    target.hotrecycle = Utils.findRequiredViewAsType(source, R.id.hotrecycle, "field 'hotrecycle'", RecyclerView.class);
	  }

	  @Override
	  @CallSuper
	  public void unbind() {
	    T target = this.target;
	    // Calling unbind twice throws, since the first call cleared target.
	    if (target == null) throw new IllegalStateException("Bindings already cleared.");

	    target.cityGroup = null;
	    target.provinceName = null;
	    target.cityrecycle = null;
	    target.hotrecycle = null;

	    this.target = null;
	  }
	}
