/*
 * Runs a guide screen: a horizontal pager of pages from LeadAdapter with a dot indicator, and an
 * entry button shown only on the third page. Tapping that button stores false for the lead flag,
 * opens the login screen and closes this one.
 */
package com.galnenia.bicyclerental2.feature.user.lead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.util.DensityUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.data.user.LeadAdapter;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.listener.OnPageChangeListenerAdapter;
import com.galnenia.bicyclerental2.util.app.SPUtils;

/**
 * @description: 引导页
 */
public class LeadActivity extends BaseActivity {
    @BindView(R.id.uvp)
    UltraViewPager ultraViewPager;
    @BindView(R.id.tv_experience)
    TextView tvExperience;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, LeadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initViewPager();
        initListener();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead;
    }

    private void initViewPager() {
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        //初始化UltraPagerAdapter 适配器
        LeadAdapter adapter = new LeadAdapter();
        ultraViewPager.setAdapter(adapter);

        // Indicator settings are chained on getIndicator() and take effect when build() is called
        // at the end.
        ultraViewPager.initIndicator();
        // The margin lifts the indicator 30dp above the bottom edge. The 5dp dot radius is
        // converted to pixels with the screen density, e.g. 10px at density 2.0.
        ultraViewPager.getIndicator()
                .setMargin(0,0,0, DensityUtils.dp2px(mContext,30))
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setNormalColor(Color.GRAY)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));

        //设置指示器的位置 水平居中底部
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        ultraViewPager.getIndicator().build();



    }

    private void initListener() {
        ultraViewPager.setOnPageChangeListener(new OnPageChangeListenerAdapter(){
            @Override
            public void onPageSelected(int page){
              // Page indices start at 0, so 2 is the third page; on any other page the button is
              // GONE and takes up no space.
              if (page==2){
                  tvExperience.setVisibility(View.VISIBLE);
              }else {
                  tvExperience.setVisibility(View.GONE);

              }
            }
        });
        tvExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the lead flag before leaving, and finish() removes this screen so that
                // pressing back on the login screen does not return to the guide.
                SPUtils.saveIsNeedGotoLead(false);
                LoginActivity.newInstance(mContext);
                finish();

            }
        });
    }
}
