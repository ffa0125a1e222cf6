/*
 * Lists refund records. Each row shows the amount, a status, a note, the transfer time and the
 * arrival time, and has a tap area that opens or closes a lower section. Data comes from RefunBean
 * entries in mDataList. setStatusData turns the finish type into a status label and shows the
 * rejection reason only for failed refunds.
 */
package com.galnenia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnenia.bean.RefunBean;
import com.galnenia.bicyclerental2.R;
import com.galnenia.lrecycleadapter.ListBaseAdapter;
import com.galnenia.lrecycleadapter.SuperViewHolder;
import com.galnenia.utils.Util;

public class RefunRecordAdapter extends ListBaseAdapter<RefunBean> {
    public RefunRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.refun_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RefunBean data = mDataList.get(position);
        holder.setText(R.id.refun_money, "退款金额：" + data.getAmount());
        TextView statusView = holder.getView(R.id.refun_status);
        TextView reasonView = holder.getView(R.id.because);
        setStatusData(statusView, reasonView, data);
        holder.setText(R.id.bankname, "备注：" + data.getBankName());
        holder.setText(R.id.refun_time, "转账时间：" + Util.date4alltime(data.getCreatedTime()));
        holder.setText(R.id.rec_time, "到帐时间：" + Util.date4str(data.getFinishTime()));
        // The listener is set again on every bind, replacing the one already on that view. It
        // reads the lower section's current visibility on each click, so the open or closed state
        // lives in the view itself: closing shows the down arrow and opening shows the up arrow.
        holder.getView(com.github.jdsjlzx.R.id.up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int visib = holder.getView(com.github.jdsjlzx.R.id.bottom).getVisibility();
                if (visib == View.VISIBLE) {
                    ((ImageView) holder.getView(com.github.jdsjlzx.R.id.icon)).setImageResource(R.drawable.prob_down);
                    holder.getView(com.github.jdsjlzx.R.id.bottom).setVisibility(View.GONE);
                } else {
                    ((ImageView) holder.getView(com.github.jdsjlzx.R.id.icon)).setImageResource(R.drawable.prob_up);
                    holder.getView(com.github.jdsjlzx.R.id.bottom).setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setStatusData(TextView statusView, TextView reasonView, RefunBean bean) {

        int status = bean.getFinishType();
        // The reason is hidden first so that a reused row from a failed refund does not keep
        // showing it. Only finish type 2 makes it visible again, and any type other than 0, 1 or 2
        // leaves the status text unchanged.
        reasonView.setVisibility(View.GONE);
        switch (status) {
            case 0:
                statusView.setText("受理中");
                break;
            case 1:
                statusView.setText("退款成功");
                break;
            case 2:
                statusView.setText("退款失败");
                reasonView.setVisibility(View.VISIBLE);
                reasonView.setText("失败原因：" + bean.getReasonRejected());
                break;
        }
    }
}
