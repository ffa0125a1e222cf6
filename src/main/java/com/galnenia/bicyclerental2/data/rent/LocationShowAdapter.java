/*
 * Lists map input tips, each with a name and an address, inside a vlayout DelegateAdapter section,
 * and turns a tap on a tip into a chosen place. In search mode the tap returns the tip's latitude,
 * longitude and name to the hosting Activity as a result and closes it. Otherwise it posts a
 * MessageAddressEvent with the name on the default EventBus. Only tips that carry a point are
 * tappable, and each bind first clears any listener so a recycled row never keeps a previous tip's
 * action.
 */
package com.galnenia.bicyclerental2.data.rent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.galnenia.bicyclerental2.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description :用于地址选择的适配器
 */

public class LocationShowAdapter extends DelegateAdapter.Adapter<LocationShowAdapter.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    private List<Tip> mTipList;

    /**
     * Set at construction; chooses between returning an Activity result and posting an EventBus
     * event on tap.
     */
    private boolean mIsSearch;

    public LocationShowAdapter(LayoutHelper layoutHelper, Context context, List<Tip> tipList, boolean isSearch) {
        mLayoutHelper = layoutHelper;
        mContext = context;
        mTipList = tipList;
        mIsSearch = isSearch;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public LocationShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_layout, parent, false);
        return new LocationShowAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationShowAdapter.ViewHolder holder, int position) {
        Tip tip = mTipList.get(position);
        holder.itemView.setOnClickListener(null);
        if (tip != null) {
            final String name = tip.getName();
            String address = tip.getAddress();
            holder.mTvLocationName.setText(name);
            holder.mTvLocationAddress.setText(address);
            LatLonPoint point = tip.getPoint();
            if (point != null) {
                // Copied into finals so the anonymous listener can still read them after bind
                // returns.
                final double latitude = point.getLatitude();
                final double longitude = point.getLongitude();
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mIsSearch) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The receiving Activity must read these exact keys; renaming one here
                            // breaks the returned result.
                            bundle.putDouble("latitude", latitude);
                            bundle.putDouble("longitude", longitude);
                            bundle.putString("locationName", name);
                            intent.putExtras(bundle);
                            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                            ((Activity) mContext).finish();
                        } else {
                            // Only the name travels in this event; because the one-argument
                            // constructor is used, mSearch stays false and both coordinates stay
                            // at 0.0.
                            EventBus.getDefault().post(new MessageAddressEvent(name));
                        }
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // Unlike FaultAdapter, there is no null check here, so the tip list must be non-null.
        return mTipList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_location)
        ImageView mIvLocation;
        @BindView(R.id.tv_location_name)
        TextView mTvLocationName;
        @BindView(R.id.tv_location_address)
        TextView mTvLocationAddress;

        /**
         * Holds the same view as itemView.
         */
        public View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Being a non-static inner class, it can only be instantiated through an adapter instance, as
     * onBindViewHolder does.
     */
    public class MessageAddressEvent {
        String mLocationName;
        double mLon;
        double mLat;
        /**
         * False for name events; it becomes true only through the coordinate constructor or
         * setSearch.
         */
        boolean mSearch = false;


        public MessageAddressEvent(String locationName) {
            super();
            mLocationName = locationName;
        }

        /**
         * Takes longitude first, then latitude; the location name stays null.
         */
        public MessageAddressEvent(double lon, double lat) {
            super();
            mSearch = true;
            mLon = lon;
            mLat = lat;
        }

        public String getLocationName() {
            return mLocationName;
        }

        public void setLocationName(String locationName) {
            mLocationName = locationName;
        }

        public double getLon() {
            return mLon;
        }

        public void setLon(double lon) {
            mLon = lon;
        }

        public double getLat() {
            return mLat;
        }

        public void setLat(double lat) {
            mLat = lat;
        }

        public boolean isSearch() {
            return mSearch;
        }

        public void setSearch(boolean search) {
            mSearch = search;
        }
    }

}
