/*
 * Connects SettingActivity's views and clicks. It looks up each view by id, stores the three
 * fields on the activity, and sends clicks from all four views to onViewClicked. It keeps its own
 * references to the clickable views so that unbind can detach their listeners. The activity's
 * layout must already be set, because findRequiredView throws when an id is not found.
 */
package com.galnenia.bicyclerental2.feature.user.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.galnenia.bicyclerental2.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View viewClearCache;
    private View viewCheckVersion;
    private View viewLogout;
    private View viewLeft;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the whole activity layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.si_clear_cache, "field 'siClearCache' and method 'onViewClicked'");
        target.siClearCache = Utils.castView(view, R.id.si_clear_cache, "field 'siClearCache'", SegmentItem.class);
        viewClearCache = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable post has run, so a
        // fast double tap gives only one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.si_check_version, "field 'siCheckVersion' and method 'onViewClicked'");
        target.siCheckVersion = Utils.castView(view, R.id.si_check_version, "field 'siCheckVersion'", SegmentItem.class);
        viewCheckVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
       // left_tv gets no field on the activity, only the click handler.
       view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
        viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws. The target is cleared before the fields, which makes this check
        // work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.siClearCache = null;
        target.siCheckVersion = null;
        target.tvLogout = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewCheckVersion.setOnClickListener(null);
        viewCheckVersion = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewLeft.setOnClickListener(null);
        viewLeft = null;
    }

}
