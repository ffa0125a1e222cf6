/*
 * Lists recharge and payment records, grouped by day, with a date header shown above the first
 * record of each day. ListBaseAdapter supplies mDataList and the row layout. onBindItemHolder
 * treats a record as a header the first time its day string is added to timelist, and records it
 * in headlist so that later rebinds of that same record still show the header. clear empties both
 * collections along with the data, so headers are worked out again from scratch.
 */
package com.galnenia.adapter;

import android.content.Context;
import android.view.View;

import com.galnenia.bean.RechargeBean;
import com.galnenia.bicyclerental2.R;
import com.galnenia.lrecycleadapter.ListBaseAdapter;
import com.galnenia.lrecycleadapter.SuperViewHolder;
import com.galnenia.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class MyBookAdapter extends ListBaseAdapter<RechargeBean> {

    private List<RechargeBean> headlist = new ArrayList<>();
    /**
     * Holds the day strings already seen, sorted and without duplicates. add returns false for a
     * day that is already present.
     */
    private TreeSet<String> timelist = new TreeSet<>();

    public MyBookAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.book_item;
    }

    @Override
    public void clear() {
        headlist.clear();
        timelist.clear();
        super.clear();
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RechargeBean bean = mDataList.get(position);
        holder.getView(R.id.timelayout).setVisibility(View.GONE);
        //检测日期集合是否存在
        if (timelist.add(Util.date4day((bean.getLastModifyDate())))) {
            headlist.add(bean);
        }
        if (headlist.contains(bean)) {
            holder.getView(R.id.timelayout).setVisibility(View.VISIBLE);
            holder.setText(R.id.times, Util.date4day((bean.getLastModifyDate())));

        }
        // Channel 12 gets the WeChat icon, 11 the Alipay icon and 99 the head icon. Any other
        // channel leaves the image as it was.
        if (bean.getTradeChannel() == 12){
            holder.setImageResource(R.id.imgtype,R.drawable.wx_icon);
        }else if (bean.getTradeChannel() == 11){
            holder.setImageResource(R.id.imgtype,R.drawable.alipay_icon);
        }else if (bean.getTradeChannel() == 99){
            holder.setImageResource(R.id.imgtype,R.drawable.head_small);
        }
        // Statuses 0 and 1 both show 未支付 with the bare amount. Status 2 shows the channel label,
        // with a plus sign for channels 12 and 11 and a minus sign for 99. Status 3 shows the
        // cancelled label. Any other status sets neither text.
        switch (bean.getStatus()) {
            case 0://待支付
                holder.setText(R.id.paytype,"未支付");
                holder.setText(R.id.price,String.valueOf(bean.getTradeAmount()));
                break;
            case 1:
                holder.setText(R.id.paytype,"未支付");
                holder.setText(R.id.price,String.valueOf(bean.getTradeAmount()));
                break;
            case 2:
                if (bean.getTradeChannel() == 12){
                    holder.setText(R.id.paytype,"微信");
                    holder.setText(R.id.price,"+"+String.valueOf(bean.getTradeAmount()));
                }else if(bean.getTradeChannel() == 11){
                    holder.setText(R.id.paytype,"支付宝");
                    holder.setText(R.id.price,"+"+String.valueOf(bean.getTradeAmount()));
                }else if(bean.getTradeChannel() == 99){
                    holder.setText(R.id.paytype,"余额");
                    holder.setText(R.id.price,"-"+String.valueOf(bean.getTradeAmount()));
                }
                break;
            case 3://订单取消
                holder.setText(R.id.paytype,"订单取消");
                holder.setText(R.id.price,String.valueOf(bean.getTradeAmount()));
                break;
        }

    }

}
