/*
 * Connects TravelRouteActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and wires the left_tv click to onViewClicked; unbind reverses all of
 * this. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.galnenia.bicyclerental2.feature.user.travelroute;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.garterex.right_core.widget.swiperefreshload.SwipeRefreshLoadLayout;
import com.galnenia.bicyclerental2.R;

public class TravelRouteActivity_ViewBinding implements Unbinder {
  private TravelRouteActivity target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View leftTvView;

  public TravelRouteActivity_ViewBinding(TravelRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelRouteActivity_ViewBinding(final TravelRouteActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another type, fails here with an
    // exception naming the field instead of leaving the field null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mTvTotalDistance = Utils.findRequiredViewAsType(source, R.id.tv_total_distance, "field 'mTvTotalDistance'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mTvTotalExpense = Utils.findRequiredViewAsType(source, R.id.tv_total_expense, "field 'mTvTotalExpense'", TextView.class);
    target.mRvTravelRoute = Utils.findRequiredViewAsType(source, R.id.rv_travel_route, "field 'mRvTravelRoute'", RecyclerView.class);
    target.mSrllTravelRoute = Utils.findRequiredViewAsType(source, R.id.srll_travel_route, "field 'mSrllTravelRoute'", SwipeRefreshLoadLayout.class);
    target.mSlTravelRoute = Utils.findRequiredViewAsType(source, R.id.sl_travel_route, "field 'mSlTravelRoute'", StatusLayout.class);
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TravelRouteActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvTotalDistance = null;
    target.mTvTotalTime = null;
    target.mTvTotalExpense = null;
    target.mRvTravelRoute = null;
    target.mSrllTravelRoute = null;
    target.mSlTravelRoute = null;

    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
