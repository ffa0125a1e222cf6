/*
 * Watches the touches passing to its scrollable child without intercepting them. On ACTION_DOWN it
 * records the finger's y and whether the child could scroll further up or down. On ACTION_UP,
 * onGestureEnd compares the total drag with the threshold and may start a refresh or a load,
 * showing the matching spinner. mRefreshing and mLoading block new triggers until
 * onFinishFreshAndLoad clears both and hides both spinners.
 */
package com.garterex.right_core.widget.swiperefreshload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新、上拉加载更多。
 * 包住一个可滚动的子 View（如 RecyclerView）：内容已在顶部时向下拖动松手触发 onRefresh，
 * 已在底部时向上拖动松手触发 onLoadMore；进行中在顶部/底部显示进度圈，
 * 由 onFinishFreshAndLoad 结束。
 */
public class SwipeRefreshLoadLayout extends FrameLayout {

    /**
     * 触发刷新或加载所需的拖动距离（dp）
     */
    private static final int TRIGGER_DISTANCE_DP = 60;

    private final ProgressBar mHeaderProgress;
    private final ProgressBar mFooterProgress;
    private final float mTriggerDistance;

    private OnFreshListener mListener;
    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownY;
    private boolean mAtTopOnDown;
    private boolean mAtBottomOnDown;

    public SwipeRefreshLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // At density 2.75 the threshold is 165 px.
        mTriggerDistance = TRIGGER_DISTANCE_DP * density;
        // The spinners are 36 dp square and sit 10 dp from the top or bottom edge.
        int size = (int) (36 * density);
        int margin = (int) (10 * density);

        mHeaderProgress = new ProgressBar(context);
        LayoutParams headerLp = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        headerLp.topMargin = margin;
        mHeaderProgress.setLayoutParams(headerLp);
        mHeaderProgress.setVisibility(GONE);

        mFooterProgress = new ProgressBar(context);
        LayoutParams footerLp = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        footerLp.bottomMargin = margin;
        mFooterProgress.setLayoutParams(footerLp);
        mFooterProgress.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 进度圈放在最后，盖在内容上面
        addView(mHeaderProgress);
        addView(mFooterProgress);
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    /**
     * 结束刷新和加载更多
     */
    public void onFinishFreshAndLoad() {
        mRefreshing = false;
        mLoading = false;
        mHeaderProgress.setVisibility(GONE);
        mFooterProgress.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 只观察手势，事件照常分发给子 View
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                View target = getTarget();
                // canScrollVertically(-1) false means the child is already at its top. With no
                // child, both flags are false.
                mAtTopOnDown = target != null && !target.canScrollVertically(-1);
                mAtBottomOnDown = target != null && !target.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_UP:
                // The raw difference is positive for a downward drag. ACTION_CANCEL is not
                // handled, so a cancelled gesture starts nothing.
                onGestureEnd(ev.getY() - mDownY);
                break;
            default:
                break;
        }
        // Returns the normal dispatch result, so the child still scrolls and receives clicks.
        return super.dispatchTouchEvent(ev);
    }

    private void onGestureEnd(float dy) {
        // Nothing starts without a listener or while either operation is running, so a refresh and
        // a load cannot overlap.
        if (mListener == null || mRefreshing || mLoading) {
            return;
        }
        View target = getTarget();
        if (target == null) {
            return;
        }
        // A refresh needs the drag to start at the top and the child to still be at the top on
        // release. Example: a 200 px downward drag from the top against a 165 px threshold calls
        // onRefresh.
        if (dy > mTriggerDistance && mAtTopOnDown && !target.canScrollVertically(-1)) {
            mRefreshing = true;
            mHeaderProgress.setVisibility(VISIBLE);
            mListener.onRefresh();
        } else if (dy < -mTriggerDistance && !target.canScrollVertically(1)
                && (mAtBottomOnDown || target.canScrollVertically(-1))) {
            // 拖到底部后松手，或在底部继续上拉
            mLoading = true;
            // A load needs an upward drag past the threshold with the child at its bottom on
            // release. The child must also have been at the bottom on down, or be able to scroll
            // up at release.
            mFooterProgress.setVisibility(VISIBLE);
            mListener.onLoadMore();
        }
    }

    /**
     * 第一个不是进度圈的子 View
     */
    private View getTarget() {
        // Only the first non-spinner child is watched; any later children are ignored.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderProgress && child != mFooterProgress) {
                return child;
            }
        }
        return null;
    }

    /**
     * Called from touch dispatch on the UI thread. Each call must be ended with
     * onFinishFreshAndLoad before another refresh or load can start.
     */
    public interface OnFreshListener {

        void onRefresh();

        void onLoadMore();
    }
}
