/*
 * Shows replies in a plain RecyclerView list, one item_reply row per reply with its text and
 * formatted time. The constructor's list is used directly for both the item count and binding. The
 * static ViewHolder gets its three text views through ButterKnife.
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

import com.garterex.right_core.util.DateUtils;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.AdviceReplyListBean;

import java.util.List;

public class SuggestionReplyAdapter extends RecyclerView.Adapter<SuggestionReplyAdapter.ViewHolder> {
    private List<AdviceReplyListBean> beanList;
    private Context                   context;

    public SuggestionReplyAdapter(Context context, List<AdviceReplyListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdviceReplyListBean replyListBean = beanList.get(position);
        // Every row stands for a real reply, so each bind hides the default-reply view and shows
        // both reply views.
        holder.tvDefaultReply.setVisibility(View.GONE);
        holder.tvReplyContent.setVisibility(View.VISIBLE);
        holder.tvReplyContent.setText(replyListBean.getReply());
        holder.tvReplyTime.setVisibility(View.VISIBLE);
        // repliedAt is divided by 1000 before formatting, the same scaling the feedback adapter
        // applies to its reply time.
        holder.tvReplyTime.setText(DateUtils.stamp2stringWithMillisecond(replyListBean.getRepliedAt() / 1000));
    }

    @Override
    public int getItemCount() {
        // No null check is made here, so beanList must be non-null whenever the list asks for its
        // count.
        return beanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_default_reply)
        TextView tvDefaultReply;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;
        @BindView(R.id.tv_reply_time)
        TextView tvReplyTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
