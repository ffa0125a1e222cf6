/*
 * Feeds a list of suggestion feedback entries into a DelegateAdapter section, one row per entry.
 * Each row shows the suggestion text and time, then either the first reply with its time or a
 * default reply view. The LayoutHelper passed in is returned as is to the delegate host. Rows are
 * inflated from item_advice_reply, and the inner ViewHolder binds its fields through ButterKnife.
 * The list is kept by reference, so later changes the caller makes to it are seen by the next
 * count and bind.
 */
package com.galnenia.bicyclerental2.data.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.garterex.right_core.util.DateUtils;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.AdviceReplyListBean;
import com.galnenia.bicyclerental2.data.user.bean.SuggestionFeedbackBean;

import java.util.List;

public class SuggestionFeedbackAdapter extends DelegateAdapter.Adapter<SuggestionFeedbackAdapter.ViewHolder> {
    private Context               mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and no bind runs.
     */
    private List<SuggestionFeedbackBean> mFeedbackRespList;
    private LayoutHelper          mLayoutHelper;

    public SuggestionFeedbackAdapter(LayoutHelper layoutHelper, Context context, List<SuggestionFeedbackBean> list) {
        this.mLayoutHelper = layoutHelper;
        this.mContext = context;
        this.mFeedbackRespList = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row root's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_advice_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SuggestionFeedbackBean suggestionFeedbackBean = mFeedbackRespList.get(position);
        List<AdviceReplyListBean> replyList = suggestionFeedbackBean.getAdviceReplyList();
        holder.mIvDivideLine.setVisibility(View.VISIBLE);
        // Only the first reply is shown even when there are several; with three replies, only
        // replyList.get(0) is displayed. size() is called here, so the reply list of each entry
        // must be non-null.
        if (suggestionFeedbackBean.getAdviceReplyList().size() > 0) {
            // Both branches set all three reply views, because a recycled holder may still carry
            // the visibility left by the other branch.
            holder.mTvDefaultReply.setVisibility(View.GONE);
            holder.mTvReplyContent.setVisibility(View.VISIBLE);
            holder.mTvReplyContent.setText(replyList.get(0).getReply());
            holder.mTvReplyTime.setVisibility(View.VISIBLE);
            // repliedAt is divided by 1000 before formatting. createdTime below gets the same
            // scaling, so both times on a row are formatted alike.
            holder.mTvReplyTime.setText(DateUtils.stamp2stringWithMillisecond(replyList.get(0).getRepliedAt() / 1000));
        } else {
            holder.mTvDefaultReply.setVisibility(View.VISIBLE);
            holder.mTvReplyContent.setVisibility(View.GONE);
            holder.mTvReplyTime.setVisibility(View.GONE);
        }
        holder.mTvAdviceTime.setText(DateUtils.stamp2stringWithMillisecond(suggestionFeedbackBean.getCreatedTime() / 1000));
        holder.mTvAdviceContent.setText(suggestionFeedbackBean.getFeedbackContent());
    }

    @Override
    public int getItemCount() {
        return mFeedbackRespList == null ? 0 : mFeedbackRespList.size();
    }

    /**
     * Non-static inner class, so every holder keeps a reference to the adapter instance that
     * created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_advice_time)
        TextView     mTvAdviceTime;
        @BindView(R.id.tv_advice)
        TextView     mTvAdvice;
        @BindView(R.id.v_base)
        View         mVBase;
        @BindView(R.id.v_regular_triangle)
        View         mVRegularTriangle;
        @BindView(R.id.tv_advice_content)
        TextView     mTvAdviceContent;
        @BindView(R.id.tv_default_reply)
        TextView     mTvDefaultReply;
        @BindView(R.id.tv_reply_content)
        TextView     mTvReplyContent;
        @BindView(R.id.tv_reply_time)
        TextView     mTvReplyTime;
        @BindView(R.id.ll_reply)
        LinearLayout mLlReply;
        @BindView(R.id.iv_divide_line)
        ImageView    mIvDivideLine;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @BindView fields once per holder, so
            // onBindViewHolder uses them without any further lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
