/*
 * Fills a LocationShowAdapter.ViewHolder's icon, name and address views from the source view by
 * id. ButterKnife's required lookup fails if a view is missing or of the wrong type. unbind nulls
 * the three fields again and can run only once.
 */
package com.galnenia.bicyclerental2.data.rent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.bicyclerental2.R;

public class LocationShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocationShowAdapter.ViewHolder target;

  public LocationShowAdapter$ViewHolder_ViewBinding(LocationShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    target.mTvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'mTvLocationName'", TextView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'mTvLocationAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationShowAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLocation = null;
    target.mTvLocationName = null;
    target.mTvLocationAddress = null;
  }
}
