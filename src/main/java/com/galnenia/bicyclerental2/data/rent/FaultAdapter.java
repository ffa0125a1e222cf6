/*
 * Shows fault entries as checkboxes inside a vlayout DelegateAdapter section and tracks which ones
 * the user has ticked. The ticked beans live in mCheckedFault. A row click toggles its bean in
 * that list and refreshes the whole adapter, so onBindViewHolder redraws each checkbox from the
 * list rather than from the widget's own state. Callers read the selection through
 * getCheckedFault.
 */
package com.galnenia.bicyclerental2.data.rent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.rent.bean.FaultBean;

import java.util.ArrayList;
import java.util.List;

public class FaultAdapter extends DelegateAdapter.Adapter<FaultAdapter.ViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;

    private List<FaultBean> mFaultBeans;

    /**
     * Beans the user has ticked, in the order they were added; row checkbox state is derived from
     * membership here.
     */
    private List<FaultBean> mCheckedFault = new ArrayList<>();

    public FaultAdapter(Context context, LayoutHelper layoutHelper, List<FaultBean> faultBeans) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mFaultBeans = faultBeans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fault, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FaultBean bean = mFaultBeans.get(position);
        // Both branches set the state explicitly because holders are recycled, and a reused
        // checkbox would otherwise keep the previous row's tick.
        if (mCheckedFault.contains(bean)) {
            holder.cbFault.setChecked(true);
        } else {
            holder.cbFault.setChecked(false);
        }
        holder.cbFault.setText(bean.getFaultContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision reads the widget's current state: a checked row removes its bean,
                // an unchecked one adds it.
                if (holder.cbFault.isChecked()) {//当前已选择，取消
                    mCheckedFault.remove(bean);
                    // Rebinding every row redraws each checkbox from mCheckedFault; without it the
                    // widget would not reflect the list change.
                    notifyDataSetChanged();
                } else {//未选择
                    mCheckedFault.add(bean);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mFaultBeans == null ? 0 : mFaultBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_fault)
        CheckBox cbFault;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller show on the next
     * bind.
     */
    public List<FaultBean> getCheckedFault() {
        return mCheckedFault;
    }
}
