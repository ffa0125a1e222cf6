/*
 * Binds BusCardActivity's view fields and click handlers by looking up ids in a root view, and
 * undoes this in unbind. The target and the two clickable views are kept so that unbind can null
 * the fields and detach the listeners. Any id that is missing, or a view of the wrong type, makes
 * the constructor throw.
 */
package com.galnenia.bicyclerental2.feature.user.buscard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class BusCardActivity_ViewBinding implements Unbinder {
  private BusCardActivity target;

  private View bindBusCardClickView;

  private View leftTvView;

  public BusCardActivity_ViewBinding(BusCardActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BusCardActivity_ViewBinding(final BusCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given type, and the quoted text names
    // the field in that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mIvEmptyBus = Utils.findRequiredViewAsType(source, R.id.iv_empty_bus, "field 'mIvEmptyBus'", ImageView.class);
    target.mTvEmptyBus = Utils.findRequiredViewAsType(source, R.id.tv_empty_bus, "field 'mTvEmptyBus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_bus_card, "field 'mTvBindBusCard' and method 'onViewClicked'");
    target.mTvBindBusCard = Utils.castView(view, R.id.tv_bind_bus_card, "field 'mTvBindBusCard'", TextView.class);
    bindBusCardClickView = view;
    // The debouncing listener drops rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBusCard = Utils.findRequiredViewAsType(source, R.id.iv_bus_card, "field 'mIvBusCard'", ImageView.class);
    target.mTvBusCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bus_card_num, "field 'mTvBusCardNum'", TextView.class);
    target.mRlBusCard = Utils.findRequiredViewAsType(source, R.id.rl_bus_card, "field 'mRlBusCard'", RelativeLayout.class);
    // left_tv has only a click handler and no field, so leftTvView keeps it solely so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusCardActivity target = this.target;
    // The target is cleared first, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvEmptyBus = null;
    target.mTvEmptyBus = null;
    target.mTvBindBusCard = null;
    target.mIvBusCard = null;
    target.mTvBusCardNum = null;
    target.mRlBusCard = null;

    // Removing the listeners drops their references to the anonymous classes that hold the target.
    bindBusCardClickView.setOnClickListener(null);
    bindBusCardClickView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
