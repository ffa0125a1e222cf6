/*
 * Looks up the scan screen's views in a root view and stores them in the activity's fields. It
 * also routes clicks on the car number input text to the activity's onViewClicked. unbind reverses
 * this by clearing the fields and the click listener, and it may run only once per binding.
 */
package com.galnenia.bicyclerental2.feature.rent.scanunlock;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class ScanUnLockActivity_ViewBinding implements Unbinder {
    private ScanUnLockActivity target;

    /**
     * Keeps the clickable view so unbind can still detach its listener after the activity's field
     * has been cleared.
     */
    private View view7f090257;

    public ScanUnLockActivity_ViewBinding(ScanUnLockActivity target) {
        // With no root given, the activity's window decor view is searched, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanUnLockActivity_ViewBinding(final ScanUnLockActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
        target.scanLine = Utils.findRequiredViewAsType(source, R.id.scan_line, "field 'scanLine'", ImageView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.tvSweep = Utils.findRequiredViewAsType(source, R.id.tv_sweep, "field 'tvSweep'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_input_car_num, "field 'tvInputCarNum' and method 'onViewClicked'");
        target.tvInputCarNum = Utils.castView(view, R.id.tv_input_car_num, "field 'tvInputCarNum'", TextView.class);
        view7f090257 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cbLight = Utils.findRequiredViewAsType(source, R.id.cb_light, "field 'cbLight'", CheckBox.class);
        target.captureContainer = Utils.findRequiredViewAsType(source, R.id.capture_container, "field 'captureContainer'", ConstraintLayout.class);
        target.captureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'captureCropView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ScanUnLockActivity target = this.target;
        // Nulling target first makes a second unbind fail here instead of touching fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.capturePreview = null;
        target.scanLine = null;
        target.info = null;
        target.tvSweep = null;
        target.tvInputCarNum = null;
        target.cbLight = null;
        target.captureContainer = null;
        target.captureCropView = null;

        view7f090257.setOnClickListener(null);
        view7f090257 = null;
    }
}
