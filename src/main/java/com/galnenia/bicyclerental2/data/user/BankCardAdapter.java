/*
 * Shows a list of bound bank cards as one vlayout DelegateAdapter section. Each row shows the bank
 * name, the last four characters of the card number and a logo chosen from the bank name. The
 * caller passes in the layout helper, the context and the list, and the adapter keeps that list
 * reference. Taps and long presses on a row go to optional listeners. These listeners are read
 * when the event happens, so they can be set before or after the rows are bound.
 */
package com.galnenia.bicyclerental2.data.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.bean.BankCardResponse;
import com.galnenia.bicyclerental2.listener.OnItemClickListener;
import com.galnenia.bicyclerental2.listener.OnItemLongClickListener;
import com.galnenia.bicyclerental2.util.app.ChooseBankLogoUtil;

import java.util.List;

public class BankCardAdapter extends DelegateAdapter.Adapter<BankCardAdapter.ViewHolder>{
    /**
     * onCreateLayoutHelper returns this unchanged, so the section is laid out however the caller
     * configured the helper.
     */
    private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    private List<BankCardResponse> mBankCardResponseList;

    private OnItemClickListener<BankCardResponse> mOnItemClickListener;
    private OnItemLongClickListener<BankCardResponse> mOnItemLongClickListener;

    public BankCardAdapter(LayoutHelper layoutHelper, Context context, List<BankCardResponse> bankCardResponseList) {
        mLayoutHelper = layoutHelper;
        mContext = context;
        mBankCardResponseList = bankCardResponseList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BankCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_bank_card, parent, false);
        return new BankCardAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BankCardResponse bankCardResponse = mBankCardResponseList.get(position);
        // A null entry is skipped completely, so the recycled row keeps the text and click
        // handlers from its last bind.
        if (bankCardResponse != null) {
            String bankName = bankCardResponse.getBankName();
            holder.mTvBankName.setText(bankName);
            String bankCardNo = bankCardResponse.getBankCardNo();
             // Keeps only the last four characters, so "12345678" becomes "5678". The card number
             // must not be null and must have at least four characters for substring to succeed.
             String lastFour= bankCardNo.substring(bankCardNo.length()-4,bankCardNo.length());
            holder.mTvCardNumber.setText(lastFour);

            // The logo is chosen from the same bankName string that is displayed, so the shown
            // name and the logo always come from one field.
            ChooseBankLogoUtil.setLogo(mContext,holder.mIvLogo,bankName);

            // The handler captures this bind's entry and position. It is replaced on every rebind,
            // so a recycled row reports the entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is checked when the tap happens, so a tap before any
                    // listener is set does nothing.
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(view,bankCardResponse,position);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnItemLongClickListener != null){
                        mOnItemLongClickListener.onItemLongClick(view,bankCardResponse,position);
                    }
                    // Returning true consumes the long press even when no listener is set, so
                    // Android does not also deliver a normal click for the same gesture.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mBankCardResponseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_root)
        RelativeLayout mRlRoot;
        @BindView(R.id.bg_layout)
        RelativeLayout mBgLayout;
        @BindView(R.id.tv_bankName)
        TextView mTvBankName;
        @BindView(R.id.tv_bankType)
        TextView mTvBankType;
        @BindView(R.id.tv_cardNumber)
        TextView mTvCardNumber;
        @BindView(R.id.iv_logo)
        ImageView mIvLogo;

        public View mView;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // Binding happens in the constructor so the annotated fields are filled before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Passing null stops forwarding taps, because the click handler checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener<BankCardResponse> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Passing null stops forwarding long presses, but they are still consumed.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<BankCardResponse> onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }
}
