/*
 * Connects the views of the help-menu layout to OtherProblemActivity: the constructor looks up
 * each id under a root view, stores the results in the activity's fields and routes clicks on the
 * two rows and the left title text to onViewClicked. It also keeps its own references to the
 * clickable views so unbind can detach their listeners and clear the activity's fields, after
 * which a second unbind fails.
 */
package com.galnenia.bicyclerental2.feature.rent.otherproblem;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class OtherProblemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the already-unbound marker.
   */
  private OtherProblemActivity target;

  /**
   * Held only so unbind can remove the click listener; the two view fields below serve the same
   * purpose.
   */
  private View siBikeReturnFailView;

  private View siRechargeProtocolView;

  private View leftTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public OtherProblemActivity_ViewBinding(OtherProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherProblemActivity_ViewBinding(final OtherProblemActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is absent from the layout or has another type, so a
    // renamed id fails at bind time instead of later as a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    View view;
    // The row is looked up once, and that same view receives both the field assignment and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.si_bike_return_fail, "field 'mSiBikeReturnFail' and method 'onViewClicked'");
    target.mSiBikeReturnFail = Utils.castView(view, R.id.si_bike_return_fail, "field 'mSiBikeReturnFail'", SegmentItem.class);
    siBikeReturnFailView = view;
    // The debouncing listener drops a click that follows right after another, so a double tap does
    // not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'mVLine2'");
    view = Utils.findRequiredView(source, R.id.si_recharge_protocol, "field 'mSiRechargeProtocol' and method 'onViewClicked'");
    target.mSiRechargeProtocol = Utils.castView(view, R.id.si_recharge_protocol, "field 'mSiRechargeProtocol'", SegmentItem.class);
    siRechargeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // left_tv is a click target with no field, so only the listener and the stored view are set
    // up.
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
    OtherProblemActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mVLine = null;
    target.mSiBikeReturnFail = null;
    target.mVLine2 = null;
    target.mSiRechargeProtocol = null;

    siBikeReturnFailView.setOnClickListener(null);
    siBikeReturnFailView = null;
    siRechargeProtocolView.setOnClickListener(null);
    siRechargeProtocolView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
