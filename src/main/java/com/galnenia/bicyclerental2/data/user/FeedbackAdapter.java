/*
 * Shows the user's submitted feedback entries in a plain RecyclerView. Each row shows the
 * submission time, the feedback text and a nested list of replies. A fresh SuggestionReplyAdapter
 * is built for the nested list on every bind. When an entry has no replies yet, a single
 * placeholder reply is made locally, so the nested list is never empty.
 */
package com.galnenia.bicyclerental2.data.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garterex.right_core.util.DateUtils;
import com.garterex.right_core.widget.UnScrollableRecyclerView;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.AdviceReplyListBean;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    private Context context;
    /**
     * Must not be null, because both getItemCount and onBindViewHolder use it without a check.
     */
    private List<SuggestionFeedbackBean> beanList;

    public FeedbackAdapter(Context context, List<SuggestionFeedbackBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public FeedbackAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_advice_feedback, parent, false);
        return new FeedbackAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FeedbackAdapter.ViewHolder holder, int position) {
        final SuggestionFeedbackBean bean = beanList.get(position);
        // createdTime is divided by 1000 before it is passed to the date helper.
        holder.tvAdviceTime.setText(DateUtils.stamp2stringWithMillisecond(bean.getCreatedTime() / 1000));
        holder.tvAdviceContent.setText(bean.getFeedbackContent());

        // Building a new nested adapter on each bind keeps the inner list matched to the current
        // entry, even when a row is recycled for another entry.
        SuggestionReplyAdapter adapter;
        // A null reply list and an empty reply list both lead to the placeholder branch.
        if (bean.getAdviceReplyList() != null && bean.getAdviceReplyList().size() > 0) {
            adapter = new SuggestionReplyAdapter(context, bean.getAdviceReplyList());
        } else {
            //如果还没有回复，显示"客服处理中..."
            List<AdviceReplyListBean> list = new ArrayList<>();
            AdviceReplyListBean replyBean = new AdviceReplyListBean();
            // The placeholder takes the feedback's own creation time as its reply time, since no
            // real reply exists yet.
            replyBean.setRepliedAt(bean.getCreatedTime());
            replyBean.setReply("客服处理中...");
            list.add(replyBean);
            adapter = new SuggestionReplyAdapter(context, list);
        }
        holder.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_advice)
        TextView tvAdvice;
        @BindView(R.id.tv_advice_time)
        TextView tvAdviceTime;
        @BindView(R.id.v_base)
        View vBase;
        @BindView(R.id.v_regular_triangle)
        View vRegularTriangle;
        @BindView(R.id.tv_advice_content)
        TextView tvAdviceContent;
        @BindView(R.id.recycler_view)
        UnScrollableRecyclerView recyclerView;
        @BindView(R.id.iv_divide_line)
        ImageView ivDivideLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
