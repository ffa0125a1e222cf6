/*
 * Renders one row per BillingDetailBean inside a vlayout DelegateAdapter, using the LayoutHelper
 * supplied by the caller. mType, fixed at construction, picks which bean fields fill the row's
 * four text views. Recharge rows derive their label from status and rechargeType, and their
 * channel from tradeChannel. Consumer rows use fixed labels, and refund rows use tradeStatus,
 * tradeType, amount and tradeTime. Times are divided by 1000 before DateUtils formats them, and
 * amounts get a fixed suffix appended.
 */
package com.galnenia.bicyclerental2.data.pay.bean;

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
import com.garterex.right_core.util.DateUtils;
import com.galnenia.bicyclerental2.Config.BillingDetail;
import com.galnenia.bicyclerental2.R;

import java.util.List;

public class BillingDetailsAdapter extends DelegateAdapter.Adapter<BillingDetailsAdapter.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * The caller's list is kept by reference, so the rows shown follow later changes to that list.
     */
    private List<BillingDetailBean> mBillingDetailBeans;
    /**
     * mType is matched against the BillingDetail constants. A null value makes the String switch
     * throw NullPointerException, and a value matching none sets no text.
     */
    private String mType;

    public BillingDetailsAdapter(LayoutHelper layoutHelper, Context context,
                                 List<BillingDetailBean> billingDetailBeans, String type) {
        this.mLayoutHelper = layoutHelper;
        this.mContext = context;
        this.mBillingDetailBeans = billingDetailBeans;
        this.mType = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies layout parameters.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_billing_detail,
                parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BillingDetailBean billingDetailBean = mBillingDetailBeans.get(position);
        // Case labels on a String switch must be compile-time constants, and matching uses equals,
        // so BillingDetail.RECHARGE and the others must be constant Strings.
        switch (mType) {
            case BillingDetail.RECHARGE:
                int statusCode = billingDetailBean.getStatus();
                switch (statusCode) {
                    case 0:
                    case 1:
                        holder.tvType.setText("未支付");
                        break;
                    case 2:
                        int rechargeType = billingDetailBean.getRechargeType();
                        // rechargeType 1 selects the first label; 0 or any other value selects the
                        // second.
                        holder.tvType.setText(rechargeType == 1 ? "押金充值" : "余额充值");
                        break;
                    case 3:
                        holder.tvType.setText("取消");
                        break;
                }
                holder.tvPayType.setText(getRechargePayType(billingDetailBean.getTradeChannel()));
                // The double is joined as Java prints it, so 12.5 shows as 12.5 and 10 shows as
                // 10.0 before the suffix.
                holder.tvPayMoney.setText(billingDetailBean.getTradeAmount() + "元");
                // Dropping the last three digits turns 1500000000123 into 1500000000 before
                // DateUtils formats it.
                holder.tvPayTime.setText(DateUtils.stamp2stringWithMillisecond(billingDetailBean.getLastModifyDate() / 1000));
                break;

            case BillingDetail.CONSUMER:
                holder.tvType.setText("骑行订单");
                holder.tvPayType.setText("钱包支付");
                holder.tvPayMoney.setText(billingDetailBean.getTradeAmount() + "元");
                holder.tvPayTime.setText(DateUtils.stamp2stringWithMillisecond(billingDetailBean.getLastModifyDate() / 1000));
                break;

            case BillingDetail.REFUND:
                // Only tradeStatus 0 gets the pending label; every other value gets the completed
                // one.
                holder.tvType.setText(billingDetailBean.getTradeStatus() == 0 ? "押金退款待完成" : "押金退款成功");
                holder.tvPayType.setText(getRefundPayType(billingDetailBean.getTradeType()));
                // Refund rows read amount, not tradeAmount, and tradeTime instead of
                // lastModifyDate.
                holder.tvPayMoney.setText(billingDetailBean.getAmount() + "元");
                holder.tvPayTime.setText(DateUtils.stamp2stringWithMillisecond(billingDetailBean.getTradeTime() / 1000));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows instead of failing.
        return (mBillingDetailBeans == null) ? 0 : mBillingDetailBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the four annotated fields through the ViewHolder's binding class,
            // so the item layout must contain all four ids as TextViews.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Maps a recharge tradeChannel code to its label: 1 to 4 and 11 to 13 have one each. Any other
     * code, such as 5, returns an empty string, leaving the pay type blank.
     */
    private String getRechargePayType(int payType) {
        String message = "";
        switch (payType) {
            case 1:
                message = "IC卡电子钱包支付";
                break;
            case 2:
                message = "IC卡免密免签支付";
                break;
            case 3:
                message = "IC卡预授权";
                break;
            case 4:
                message = "IC卡预授权完成";
                break;
            case 11:
                message = "支付宝支付";
                break;
            case 12:
                message = "微信支付";
                break;
            case 13:
                message = "银联手机支付";
                break;
        }
        return message;
    }

    /**
     * Refund codes are numbered separately from recharge channels: here 2 and 3 mean what 11 and
     * 12 mean in getRechargePayType. Unknown codes return an empty string.
     */
    private String getRefundPayType(int payType) {
        String message = "";
        switch (payType) {
            case 1:
                message = "银行卡支付";
                break;
            case 2:
                message = "支付宝支付";
                break;
            case 3:
                message = "微信支付";
                break;
        }
        return message;
    }
}
