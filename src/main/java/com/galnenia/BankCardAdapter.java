/*
 * Shows a swipeable list of the user's bank cards, each row giving the card number, the bank name
 * and an icon looked up from that name. The caller passes the whole list to addData, which
 * replaces the current one and redraws every row. The swipe-menu base class builds a row by
 * calling onCreateContentView for the content layout and onCompatCreateViewHolder to wrap it, and
 * onBindViewHolder then fills it from the card at that position.
 */
package com.galnenia;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.galnenia.bean.BankCardBean;
import com.galnenia.bicyclerental2.R;
import com.galnenia.enums.BankCardType;

import java.util.ArrayList;
import java.util.List;

public class BankCardAdapter extends SwipeMenuAdapter<BankCardAdapter.DefaultViewHolder> {

    private List<BankCardBean> bankList = new ArrayList<>();

    private Context context;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is stored by reference and replaces the old one. It must not be null, because
     * getItemCount reads its size.
     */
    public void addData(List<BankCardBean> list) {
        this.bankList = list;
        notifyDataSetChanged();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.bankcard_item, null, false);
    }

    @Override
    public BankCardAdapter.DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new BankCardAdapter.DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(BankCardAdapter.DefaultViewHolder holder, int position) {
        BankCardBean bean = bankList.get(position);
        holder.cardnum.setText("卡号：" + bean.getBankCardNo());
        // If no icon is found for the bank name, setBankImg leaves the ImageView untouched, so a
        // reused row keeps the image it showed before.
        setBankImg(holder.bank_icon, bean.getBankName());
        holder.bank_name.setText(bean.getBankName());
    }

    // 根据银行名称设置银行卡图标
    private void setBankImg(ImageView imgCardIcon, String bankName) {
        Bitmap bm = BankCardType.getBankIcon(context, bankName);
        if (bm != null) {
            imgCardIcon.setImageBitmap(bm);
        }
    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    /**
     * Looks up the three row views once when the row is inflated, so binding does not search the
     * layout again.
     */
    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        private TextView cardnum;
        private TextView bank_name;
        private ImageView bank_icon;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            cardnum = (TextView) itemView.findViewById(R.id.card_num);
            bank_name = (TextView) itemView.findViewById(R.id.bank_name);
            bank_icon = (ImageView) itemView.findViewById(R.id.bank_icon);
        }
    }
}
