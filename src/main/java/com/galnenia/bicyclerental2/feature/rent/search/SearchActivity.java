/*
 * Lets the user search for a place. Each non-blank, trimmed text typed into the search field is
 * sent to the AMap input tips service, and the returned tips fill a list shown inside the status
 * layout. Callers open the screen with newInstance, which starts it for a result with REQUEST_CODE
 * and passes the current location text to show at the top. onGetInputtips copies the results into
 * mTipList, which is the list given to the adapter, and builds the list view only on the first
 * successful reply. The right title button runs doSearch, which reports an empty keyword or
 * missing network with toasts.
 */
package com.galnenia.bicyclerental2.feature.rent.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.util.NetworkUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.ConstraintEditText;
import com.garterex.right_core.widget.TitleBar;
import com.garterex.right_core.widget.statuslayout.StatusLayout;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.rent.LocationShowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点搜索
 */
public class SearchActivity extends BaseActivity implements Inputtips.InputtipsListener {
    /**
     * Request code passed to startActivityForResult by newInstance.
     */
    public static final int REQUEST_CODE = 7;
    /**
     * Intent extra key for the location text that initMyLocation reads back.
     */
    private static final String LOCATION = "location";
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_my_location)
    TextView mTvMyLocation;
    @BindView(R.id.v_line2)
    View mVLine2;
    @BindView(R.id.status_layout)
    StatusLayout mStatusLayout;
    @BindView(R.id.rv_location_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_search)
    ConstraintEditText mEtSearch;

    /**
     * Set by doSearch from the search field's content.
     */
    private String mKeyWord;
    /**
     * Created lazily by initRecyclerView, so it stays null until the first successful reply that
     * carries at least one tip.
     */
    private LocationShowAdapter mAdapter;
    //输入提示结果
    private List<Tip> mTipList = new ArrayList<>();

    /**
     * The context must be an Activity because it is cast in order to start this screen for a
     * result; an application context would throw ClassCastException.
     */
    public static void newInstance(Context context, String location) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(LOCATION, location);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initMyLocation();
        initListener();

    }

    private void initMyLocation() {
        String location = getIntent().getStringExtra(LOCATION);
        // A null or empty extra leaves the layout's own text in place.
        if (!TextUtils.isEmpty(location)) {
            mTvMyLocation.setText(location);
        }

    }

    private void initListener() {
        mEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setCetCanInput();
            }
        });
    }

    /**
     * Called on every text change of the view with id et, so each keystroke can start a new tips
     * request.
     */
    @OnTextChanged(value = R.id.et, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        searchForInput(s);
    }

    private void searchForInput(CharSequence s) {
        // Trimming makes input made only of spaces count as empty, which hides the results instead
        // of sending a query.
        String keyword = s.toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            // Each call builds a new query and Inputtips object; the results arrive later through
            // this activity's onGetInputtips.
            InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, "");
            Inputtips inputTips = new Inputtips(this, inputtipsQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            // Hiding the layout clears nothing: mTipList keeps the last tips until the next
            // successful reply replaces them.
            mStatusLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.left_tv, R.id.right_tv})
    public void onViewClicked(View view) {
        // Only the left and right title texts are bound here; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                doSearch();
                break;
        }
    }

    private void doSearch() {
        // An empty keyword shows a prompt toast, plus a second toast if the network is also down;
        // a non-empty keyword only warns when the network is unavailable.
        mKeyWord = mEtSearch.getInputContent();
        if ("".equals(mKeyWord)) {
            ToastUtils.show(this, "请输入搜索关键字");
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastUtils.show(mContext, "网络异常，请检查网络");
            }
        } else if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show(mContext, "网络异常，请检查网络");
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Replies with any other code, or with a null or empty tip list, are ignored, so the
        // previous results stay on screen.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (tipList != null && tipList.size() > 0) {
                if (mTipList != null) {
                    // mTipList is refilled in place rather than reassigned, because it is the list
                    // instance handed to the adapter in initRecyclerView.
                    mTipList.clear();
                    mTipList.addAll(tipList);
                    mStatusLayout.setVisibility(View.VISIBLE);
                    mStatusLayout.showContent();
                    // Runs before notifyDataSetChanged so that mAdapter is non-null on the first
                    // success; later replies only refresh the list.
                    initRecyclerView();
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initRecyclerView() {
        // This guard makes the setup run once; for example, the third tips reply finds mAdapter
        // already set and returns at once.
        if (mAdapter != null) {
            return;
        }
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRvLocationList.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvLocationList.setRecycledViewPool(viewPool);
        // Keeps up to 15 spare holders of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 15);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mAdapter = new LocationShowAdapter(linearLayoutHelper, this, mTipList, true);
        delegateAdapter.addAdapter(mAdapter);
        mRvLocationList.setAdapter(delegateAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen is paused, using the window token of the
        // custom widget's inner EditText.
        closeKeyboard(mEtSearch.getEt(), mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static helper that needs a context able to supply the input method service and an edit text
     * whose window token identifies the window to hide the keyboard for.
     */
    public static void closeKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }
}
