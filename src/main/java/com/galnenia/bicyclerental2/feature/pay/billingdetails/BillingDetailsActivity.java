/*
 * Hosts three BillingDetailsFragment pages, one per detail type, in a ViewPager tied to a
 * TabLayout. newInstance puts a boolean into the launching Intent, and init reads it back to pick
 * the starting tab. init also builds the fragments and titles in matching order and installs the
 * adapter. The title bar's left view closes the screen.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.BillingDetail;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.pay.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillingDetailsActivity extends BaseActivity {

    private static final String RETURN_SIGNAL = "returnSignal";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String[] mTabTitles;
    private List<Fragment> mFragmentList;
    private FragmentAdapter mFragmentAdapter;

    /**
     * returnSignal is stored under RETURN_SIGNAL; true opens on the third tab, while false or a
     * missing extra opens on the first.
     */
    public static void newInstance(Context context, boolean returnSignal) {
        Intent intent = new Intent(context, BillingDetailsActivity.class);
        intent.putExtra(RETURN_SIGNAL, returnSignal);
        context.startActivity(intent);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        init();
        initListener();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_details;
    }

    private void init() {
        boolean returnSignal = getIntent().getBooleanExtra(RETURN_SIGNAL, false);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(BillingDetailsFragment.newInstance(BillingDetail.RECHARGE));
        mFragmentList.add(BillingDetailsFragment.newInstance(BillingDetail.CONSUMER));
        mFragmentList.add(BillingDetailsFragment.newInstance(BillingDetail.REFUND));
        // Titles pair with fragments by index, so reordering one array means reordering the other.
        mTabTitles = new String[]{"充值明细", "消费明细", "退款明细"};
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), this, mTabTitles, mFragmentList);
        viewpager.setAdapter(mFragmentAdapter);
        // The limit equals the page count, so all three fragments stay alive and keep their loaded
        // lists while the user switches tabs.
        viewpager.setOffscreenPageLimit(mFragmentList.size());
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        if (returnSignal) {
            // Index 2 is the refund fragment, the third one added above.
            viewpager.setCurrentItem(2);
        }else {
            viewpager.setCurrentItem(0);
        }

    }

    private void initListener() {
        titleBar.getLeftTv().setOnClickListener(v -> finish());
    }


}
