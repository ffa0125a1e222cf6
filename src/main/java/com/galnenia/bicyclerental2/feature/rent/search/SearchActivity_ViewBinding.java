/*
 * Connects SearchActivity's fields to views in its layout and wires three listeners. Clicks on the
 * left and right title texts go to onViewClicked, and text changes on the view with id et go to
 * onTextChanged. Each listening view is kept in a field so that unbind can remove exactly the
 * listener it added, and then clear the activity's fields. unbind may run only once.
 */
package com.galnenia.bicyclerental2.feature.rent.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.ConstraintEditText;
import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.galnenia.bicyclerental2.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view7f09013f;
    private View view7f09018c;
    private View view7f09009c;
    /**
     * The watcher is kept because removeTextChangedListener needs the same instance that was
     * added.
     */
    private TextWatcher view7f09009cTextWatcher;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Searches the window decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        target.mTvMyLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'mTvMyLocation'", TextView.class);
        // mVLine2 is typed as a plain View, so no cast check is made for it.
        target.mVLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'mVLine2'");
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_location_list, "field 'mRvLocationList'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ConstraintEditText.class);
        // These title views are looked up only to attach listeners and are not stored on the
        // activity, so the binding keeps them itself.
        view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
        view7f09013f = view;
        // Both title texts share one onViewClicked, and the activity tells them apart by id; the
        // debouncing listener drops repeated quick clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClicked'");
        view7f09018c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This view is cast to TextView below, so a view of another type with this id would throw
        // ClassCastException.
        view = Utils.findRequiredView(source, R.id.et, "method 'onTextChanged'");
        view7f09009c = view;
        view7f09009cTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f09009cTextWatcher);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws here, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1 = null;
        target.mTvMyLocation = null;
        target.mVLine2 = null;
        target.mStatusLayout = null;
        target.mRvLocationList = null;
        target.mTitleBar = null;
        target.mEtSearch = null;

        // Detaching the listeners stops these views from calling back into the activity through
        // this binding once it is unbound.
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09018c.setOnClickListener(null);
        view7f09018c = null;
        ((TextView) view7f09009c).removeTextChangedListener(view7f09009cTextWatcher);
        view7f09009cTextWatcher = null;
        view7f09009c = null;
    }
}
