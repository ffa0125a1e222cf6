/*
 * First-run guide: a ViewPager of three image pages with a row of radio buttons as page dots, plus
 * skip and start buttons. A "first" flag in the "isfirst" preferences decides whether the guide is
 * shown; once set, initView goes straight to MainActivity. startApp, reached by either button or
 * by swiping past the last page, sets the flag and opens MainActivity. Two methods annotated with
 * request code 100 handle a permission result: a grant registers the push intent service, and a
 * permanent denial opens the settings dialog.
 */
package com.galnenia.bicyclerental2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.igexin.sdk.PushManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.galnenia.base.BaseActivity;
import com.galnenia.broadcastrec.WelcomeFragment;
import com.galnenia.services.MyIntentService;

import java.util.List;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.startapp)
    TextView startapp;
    @BindView(R.id.jump)
    TextView jump;
    /**
     * One guide page per drawable; its length sets both the adapter count and how many dot buttons
     * initData adds.
     */
    private int[] pager = {R.drawable.wc1, R.drawable.wc2, R.drawable.wc3};
    /**
     * 用于ViewPager滑动判断
     */
    private boolean misScrolled;
    private SharedPreferences sharedPreferences = null;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_welcome);
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // The flag is false until startApp writes it, so only later launches skip the guide.
        sharedPreferences = context.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
        boolean isfirst = sharedPreferences.getBoolean("first", false);
        if (isfirst) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void setListener() {
        startapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp();
            }
        });
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startApp();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Relies on initData having added one dot per page, so getChildAt(position) is a
            // RadioButton for every position.
            @Override
            public void onPageSelected(int position) {
                // 选中第几页，第几个RadioButton选中
                ((RadioButton) radiogroup.getChildAt(position)).setChecked(true);
                // 跳过按钮显示与否
                if (position == viewpager.getAdapter().getCount() - 1) {
                    jump.setVisibility(View.INVISIBLE);
                    startapp.setVisibility(View.VISIBLE);
                } else {
                    jump.setVisibility(View.VISIBLE);
                    startapp.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 调用ViewPager的SCROLL_STATE_IDLE事件：变为空闲状态事件，并且当前显示的是最后一页
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        // misScrolled is false only when a drag ended without a settling phase. On
                        // the last page a swipe that cannot move further goes DRAGGING then IDLE,
                        // so startApp runs; arriving there from page two goes DRAGGING, SETTLING,
                        // IDLE, so it does not.
                        if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1 & !misScrolled) {
                            startApp();
                        }
                        // Set after each idle, so a later idle without a fresh drag does not start
                        // the app.
                        misScrolled = true;
                        break;
                     // 页面正在滑动事件
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        misScrolled = false;
                        break;
                     // 手指离开屏幕后页面自动滑向最终位置
                    case ViewPager.SCROLL_STATE_SETTLING:
                        misScrolled = true;
                        break;
                }
            }
        });
    }

    private void startApp() {
        sharedPreferences = context.getSharedPreferences("isfirst", Context.MODE_PRIVATE);
        // commit writes the flag synchronously, so it is stored before this activity finishes.
        sharedPreferences.edit().putBoolean("first", true).commit();
        startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    protected void initData() {
        // One LayoutParams object with 20-pixel side margins is shared by every dot.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        // 设置四周的间隔
        layoutParams.setMargins(20, 0, 20, 0);
        // 根据ViewPager的pager的个数添加RadioButton
        for (int i = 0; i < pager.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.diyradiobutton, null);
            radioButton.setLayoutParams(layoutParams);
            radiogroup.addView(radioButton);
        }
        ((RadioButton) radiogroup.getChildAt(0)).setChecked(true);
        // 设置ViewPager的适配器
        viewpager.setAdapter(new PagerAdapter(getSupportFragmentManager()));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called by AndPermission when request 100 is granted; it registers MyIntentService with the
     * push manager using the application context.
     */
    @PermissionYes(100)
    private void getLocationYes(List<String> grantedPermissions) {

        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), MyIntentService.class);


    }

    /**
     * Called when request 100 is denied; only permissions the user has denied for good lead to the
     * settings dialog, again under code 100.
     */
    @PermissionNo(100)
    private void getLocationNo(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 100).show();
        }
    }

    /**
     * Builds one WelcomeFragment per drawable in pager, chosen by position.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return WelcomeFragment.newInstance(pager[position]);
        }

        @Override
        public int getCount() {
            return pager.length;
        }
    }

}
