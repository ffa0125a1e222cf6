/*
 * Binds a StatusLayout's child views from a source view into its fields and sends clicks on the
 * network-error panel to the layout's onViewClicked. The constructor looks up each id under source
 * and assigns the matching field. unbind clears those fields and detaches the click listener.
 * unbind can succeed only once per binding, because it nulls target and throws on any later call.
 */
package com.garterex.right_core.widget.statuslayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.R;

/**
 * 多状态管理
 *
 */
public class StatusLayout_ViewBinding implements Unbinder {

    /**
     * Held until unbind; a null value afterwards marks the binding as already cleared.
     */
    private StatusLayout target;
    /**
     * Kept here so unbind can still reach the view to remove its listener once target's field is
     * nulled.
     */
    private View layoutStatusNetworkErrorView;

    public StatusLayout_ViewBinding(StatusLayout target) {
        // Uses the layout itself as the root when searching for the child ids.
        this(target, target);
    }

    public StatusLayout_ViewBinding(StatusLayout target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or has the wrong
        // view type, so the inflated layout must contain all of these ids.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvLoadingMsg = Utils.findRequiredViewAsType(source, R.id.tv_loading_msg, "field 'tvLoadingMsg'", TextView.class);
        target.layoutStatusLoading = Utils.findRequiredViewAsType(source, R.id.layout_status_loading, "field 'layoutStatusLoading'", LinearLayout.class);
        target.ivEmptyData = Utils.findRequiredViewAsType(source, R.id.iv_empty_data, "field 'ivEmptyData'", ImageView.class);
        target.tvEmptyDataMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_data_msg, "field 'tvEmptyDataMsg'", TextView.class);
        target.layoutStatusEmptyData = Utils.findRequiredViewAsType(source, R.id.layout_status_empty_data, "field 'layoutStatusEmptyData'", ConstraintLayout.class);
        target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
        target.layoutStatusError = Utils.findRequiredViewAsType(source, R.id.layout_status_error, "field 'layoutStatusError'", ConstraintLayout.class);
        target.ivNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'ivNetworkError'", ImageView.class);
        target.tvNetworkErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_network_error_msg, "field 'tvNetworkErrorMsg'", TextView.class);

        View view;
        // Looked up untyped first so the same view both fills the field and receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_status_network_error, "field 'layoutStatusNetworkError' and method 'onViewClicked'");
        target.layoutStatusNetworkError = Utils.castView(view, R.id.layout_status_network_error, "field 'layoutStatusNetworkError'", ConstraintLayout.class);
        layoutStatusNetworkErrorView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }

        });
    }

    @Override
    public void unbind() {
        StatusLayout target = this.target;
        // Guards against a second unbind: target is nulled before the fields are cleared, so a
        // repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.tvLoadingMsg = null;
        target.layoutStatusLoading = null;
        target.ivEmptyData = null;
        target.tvEmptyDataMsg = null;
        target.layoutStatusEmptyData = null;
        target.ivError = null;
        target.tvErrorMsg = null;
        target.layoutStatusError = null;
        target.ivNetworkError = null;
        target.tvNetworkErrorMsg = null;
        target.layoutStatusNetworkError = null;

        // Removing the listener releases the anonymous listener's reference to target.
        layoutStatusNetworkErrorView.setOnClickListener(null);
        layoutStatusNetworkErrorView = null;
    }
}
