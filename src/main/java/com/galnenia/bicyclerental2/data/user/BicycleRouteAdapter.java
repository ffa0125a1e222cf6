/*
 * Shows ride records as one vlayout DelegateAdapter section. Each row shows the start time, the
 * bicycle number, the ride duration, the distance and the fare. Every value is read from the
 * BicycleRouteResp at that position and turned into text when the row is bound. Nothing is
 * computed ahead of time.
 */
package com.galnenia.bicyclerental2.data.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.BicycleRouteResp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BicycleRouteAdapter extends DelegateAdapter.Adapter<BicycleRouteAdapter.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never asked to read
     * from it.
     */
    private List<BicycleRouteResp> mListBeans;

    public BicycleRouteAdapter(LayoutHelper layoutHelper, Context context, List<BicycleRouteResp> listBeans) {
        mLayoutHelper = layoutHelper;
        mContext = context;
        mListBeans = listBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BicycleRouteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_bicycle_route, parent, false);
        return new BicycleRouteAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BicycleRouteAdapter.ViewHolder holder, int position) {
        BicycleRouteResp bicycleRouteResp = mListBeans.get(position);
        // Date treats beginTime as milliseconds since the epoch. A new SimpleDateFormat is built
        // on every bind and uses the device's default time zone.
        long beginTime = bicycleRouteResp.getBeginTime();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(beginTime));
        int rentTime = bicycleRouteResp.getRentTime();
        double tradeAmount = bicycleRouteResp.getTradeAmount();
        String bicycleNo = bicycleRouteResp.getBicycleNo();
        double distance = bicycleRouteResp.getDistance();

        holder.mTvTime.setText(time);
        holder.mTvBicycleNum.setText(bicycleNo);
        // rentTime is shown as given, with a minutes unit label. No conversion is done here.
        holder.mTvRideTime.setText("骑行时间:"+rentTime+"分钟");
        // Any distance below 1000 is shown as 0, so 850 gives 0. From 1000 up, the raw double
        // quotient is printed, so 2500 gives 2.5 and 1234 gives 1.234.
        if (distance / 1000 < 1 ){
            holder.mTvRideDistance.setText("骑行里程:"+"0公里");
        }else{
            // distance is in metres, shown in kilometres
            holder.mTvRideDistance.setText("骑行里程:"+(distance / 1000)+"公里");
        }
        // The amount is printed with Double's default text form, so 2 prints as 2.0.
        holder.mTvRideExpense.setText("骑行费用:"+tradeAmount+"元");
    }

    @Override
    public int getItemCount() {
        return mListBeans==null ? 0 : mListBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_bicycle_num)
        TextView mTvBicycleNum;
        @BindView(R.id.tv_ride_time)
        TextView mTvRideTime;
        @BindView(R.id.tv_ride_distance)
        TextView mTvRideDistance;
        @BindView(R.id.tv_ride_expense)
        TextView mTvRideExpense;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures the fields exist before the first
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
