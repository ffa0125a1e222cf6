/*
 * Binds RentActivity's view fields to layout views by id and wires seven views to the activity's
 * single onViewClicked handler; unbind undoes all of it. Lookups go through the required-view
 * helpers, which fail when an id is missing or the view has the wrong type. The seven clicked
 * views are also kept in private fields so that unbind can detach their listeners. left_tv and
 * right_tv are held only here, with no field on the activity. unbind may run once; a second call
 * throws.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class RentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the binding as cleared.
   */
  private RentActivity target;

  private View tvReturnQuestionView;

  private View tvTemporaryParkingView;

  private View ivRefreshMapView;

  private View tvScanLockView;

  private View ivCustomerView;

  private View leftTvView;

  private View rightTvView;

  public RentActivity_ViewBinding(RentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched as a plain View, cast for the activity
    // field, and stored for unbind.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mMapView'", MapView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvReturnTips = Utils.findRequiredViewAsType(source, R.id.tv_return_tips, "field 'tvReturnTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_question, "field 'tvReturnQuestion' and method 'onViewClicked'");
    target.tvReturnQuestion = Utils.castView(view, R.id.tv_return_question, "field 'tvReturnQuestion'", TextView.class);
    tvReturnQuestionView = view;
    // Debouncing listeners ignore rapid repeat taps. All seven views route to the same
    // onViewClicked, so the handler must tell them apart by the view it receives, for example by
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    target.clRent = Utils.findRequiredViewAsType(source, R.id.cl_rent, "field 'clRent'", ConstraintLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBicycleNo = Utils.findRequiredViewAsType(source, R.id.tv_bicycle_no, "field 'tvBicycleNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_temporary_parking, "field 'tvTemporaryParking' and method 'onViewClicked'");
    target.tvTemporaryParking = Utils.castView(view, R.id.tv_temporary_parking, "field 'tvTemporaryParking'", TextView.class);
    tvTemporaryParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh_map, "field 'ivRefreshMap' and method 'onViewClicked'");
    target.ivRefreshMap = Utils.castView(view, R.id.iv_refresh_map, "field 'ivRefreshMap'", ImageView.class);
    ivRefreshMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_lock, "field 'tvScanLock' and method 'onViewClicked'");
    target.tvScanLock = Utils.castView(view, R.id.tv_scan_lock, "field 'tvScanLock'", TextView.class);
    tvScanLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "field 'ivCustomer' and method 'onViewClicked'");
    target.ivCustomer = Utils.castView(view, R.id.iv_customer, "field 'ivCustomer'", ImageView.class);
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // Bound only for the click; the description names no field, so the activity gets no reference
    // to this view.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentActivity target = this.target;
    // The target doubles as the cleared flag, so a second unbind throws instead of clearing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound activity field so the activity keeps no references to these views after
    // unbind.
    target.titleBar = null;
    target.mMapView = null;
    target.ivFlag = null;
    target.tvReturnTips = null;
    target.tvReturnQuestion = null;
    target.tvAddress = null;
    target.rlTips = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.clRent = null;
    target.tvStatus = null;
    target.tvBicycleNo = null;
    target.tvTemporaryParking = null;
    target.llMid = null;
    target.ivRefreshMap = null;
    target.tvScanLock = null;
    target.ivCustomer = null;
    target.llAction = null;

    // Each listener is removed before its stored view is dropped, so the view no longer calls back
    // into the activity.
    tvReturnQuestionView.setOnClickListener(null);
    tvReturnQuestionView = null;
    tvTemporaryParkingView.setOnClickListener(null);
    tvTemporaryParkingView = null;
    ivRefreshMapView.setOnClickListener(null);
    ivRefreshMapView = null;
    tvScanLockView.setOnClickListener(null);
    tvScanLockView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
  }
}
