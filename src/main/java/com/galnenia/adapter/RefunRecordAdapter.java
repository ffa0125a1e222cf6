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
        TextView textView = holder.getView(R.id.refun_status);
        TextView textView1 = holder.getView(R.id.because);
        setStatusData(textView, textView1, data);
        holder.setText(R.id.bankname, "备注：" + data.getBankName());
        holder.setText(R.id.refun_time, "转账时间：" + Util.date4alltime(data.getCreatedTime()));
        holder.setText(R.id.rec_time, "到帐时间：" + Util.date4str(data.getFinishTime()));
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

    private void setStatusData(TextView textView, TextView textView1, RefunBean bean) {

        int status = bean.getFinishType();
        textView1.setVisibility(View.GONE);
        switch (status) {
            case 0:
                textView.setText("受理中");
                break;
            case 1:
                textView.setText("退款成功");
                break;
            case 2:
                textView.setText("退款失败");
                textView1.setVisibility(View.VISIBLE);
                textView1.setText("失败原因：" + bean.getReasonRejected());
                break;
        }
    }
}
