/*
 * Links a BicycleRouteAdapter.ViewHolder to the five TextViews of one ride-record row and later
 * releases them. The constructor sets each field by id lookup, and unbind clears them. unbind
 * works once and only after construction.
 */
package com.galnenia.bicyclerental2.data.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.bicyclerental2.R;

public class BicycleRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BicycleRouteAdapter.ViewHolder target;

  public BicycleRouteAdapter$ViewHolder_ViewBinding(BicycleRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup casts the found view to TextView. A missing id or a view of another class fails
    // right away and names the field.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvBicycleNum = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_num, "field 'mTvBicycleNum'", TextView.class);
    target.mTvRideTime = Utils.findRequiredViewAsType(source, R.id.tv_ride_time, "field 'mTvRideTime'", TextView.class);
    target.mTvRideDistance = Utils.findRequiredViewAsType(source, R.id.tv_ride_distance, "field 'mTvRideDistance'", TextView.class);
    target.mTvRideExpense = Utils.findRequiredViewAsType(source, R.id.tv_ride_expense, "field 'mTvRideExpense'", TextView.class);
  }

  @Override
  public void unbind() {
    BicycleRouteAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvBicycleNum = null;
    target.mTvRideTime = null;
    target.mTvRideDistance = null;
    target.mTvRideExpense = null;
  }
}
