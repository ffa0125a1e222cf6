/*
 * Switches a FrameLayout between its content children and four status panels by changing
 * visibility only. The constructor inflates the panels into this view and binds them with
 * ButterKnife. Children written in the layout file are added after that by inflation, and they are
 * not among the bound panels. Each show method may first set a panel's icon and message, then
 * calls showOnly, which walks every child and sets its visibility. The no-argument variants supply
 * default drawables and strings from resources.
 */
package com.garterex.right_core.widget.statuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garterex.right_core.R;

/**
 * 多状态管理：布局里写在本控件下的子 View 是内容，
 * 加载中、空数据、错误、网络错误四个状态面板来自 R.layout.widget_status_layout。
 * 显示某个状态时隐藏内容和其它面板；showContent 只显示内容。
 */
public class StatusLayout extends FrameLayout implements IStatusLayout {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;
    @BindView(R.id.layout_status_loading)
    LinearLayout layoutStatusLoading;
    @BindView(R.id.iv_empty_data)
    ImageView ivEmptyData;
    @BindView(R.id.tv_empty_data_msg)
    TextView tvEmptyDataMsg;
    @BindView(R.id.layout_status_empty_data)
    ConstraintLayout layoutStatusEmptyData;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.layout_status_error)
    ConstraintLayout layoutStatusError;
    @BindView(R.id.iv_network_error)
    ImageView ivNetworkError;
    @BindView(R.id.tv_network_error_msg)
    TextView tvNetworkErrorMsg;
    @BindView(R.id.layout_status_network_error)
    ConstraintLayout layoutStatusNetworkError;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_status_layout, this, true);
        // The bind call must come after inflate, because the @BindView fields look up views that
        // inflate creates.
        ButterKnife.bind(this);
    }

    @Override
    public void showContent() {
        // null matches no panel, so every panel is hidden and every other child is shown.
        showOnly(null);
    }

    @Override
    public void showLoading() {
        showOnly(layoutStatusLoading);
    }

    @Override
    public void showEmptyData(int iconResId, String msg) {
        // The icon and message are written before the panel is shown, and they stay until a later
        // call writes them again.
        ivEmptyData.setImageResource(iconResId);
        tvEmptyDataMsg.setText(msg);
        showOnly(layoutStatusEmptyData);
    }

    @Override
    public void showEmptyData() {
        showEmptyData(R.drawable.widget_status_empty, getContext().getString(R.string.widget_status_empty));
    }

    @Override
    public void showError(int iconResId, String msg) {
        ivError.setImageResource(iconResId);
        tvErrorMsg.setText(msg);
        showOnly(layoutStatusError);
    }

    @Override
    public void showError() {
        showError(R.drawable.widget_status_error, getContext().getString(R.string.widget_status_error));
    }

    @Override
    public void showNetworkError(int iconResId, String msg) {
        ivNetworkError.setImageResource(iconResId);
        tvNetworkErrorMsg.setText(msg);
        showOnly(layoutStatusNetworkError);
    }

    @Override
    public void showNetworkError() {
        showNetworkError(R.drawable.widget_status_network_error, getContext().getString(R.string.widget_status_network_error));
    }

    /**
     * 网络错误面板的点击（由 StatusLayout_ViewBinding 绑定）；没有页面设置重试，点击不做处理
     */
    @OnClick(R.id.layout_status_network_error)
    public void onViewClicked(View view) {
    }

    /**
     * panel 为 null 时显示内容，否则只显示该状态面板
     */
    private void showOnly(View panel) {
        // Children are read on every call, so content added after construction is covered too. For
        // example, showLoading sets a RecyclerView content child to GONE.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isStatusPanel(child)) {
                child.setVisibility(child == panel ? VISIBLE : GONE);
            } else {
                child.setVisibility(panel == null ? VISIBLE : GONE);
            }
        }
    }

    /**
     * Matches by identity against the four bound panel fields.
     */
    private boolean isStatusPanel(View child) {
        return child == layoutStatusLoading || child == layoutStatusEmptyData
                || child == layoutStatusError || child == layoutStatusNetworkError;
    }
}
