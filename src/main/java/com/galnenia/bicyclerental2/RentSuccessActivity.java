/*
 * Shows the details of a rental that has just started, using the "rider" and "rent" objects the
 * caller passes as serializable extras. setview reads them, initView writes the time, pickup
 * address, vehicle number, distance and a fixed good-condition status into the text views, and
 * setDec turns the unlock password into a row of digit images.
 */
package com.galnenia.bicyclerental2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galnenia.base.BaseActivity;
import com.galnenia.bean.RiderBean;
import com.galnenia.bean.UserRentBean;
import com.galnenia.utils.Util;

public class RentSuccessActivity extends BaseActivity {
    @BindView(R.id.rent_time)
    TextView rentTime;
    @BindView(R.id.rent_dress)
    TextView rentDress;
    @BindView(R.id.rent_num)
    TextView rentNum;
    @BindView(R.id.rent_status)
    TextView rentStatus;
    @BindView(R.id.rent_pwd)
    TextView rentPwd;
    @BindView(R.id.paslayout)
    LinearLayout paslayout;
    @BindView(R.id.rent_msg)
    TextView rentMsg;
    @BindView(R.id.top)
    LinearLayout top;
    private RiderBean rider = null;
    private UserRentBean rent = null;
    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_rent_success);
        title.setText("租车通知");
        rider = (RiderBean) getIntent().getExtras().getSerializable("rider");
        rent = (UserRentBean) getIntent().getExtras().getSerializable("rent");
    }

    @Override
    protected void initView() {
        // When either extra is missing, all the views keep their layout defaults.
        if (rider == null || rent == null) return;
        rentTime.setText("租车时间：" + Util.date4alltime(rent.getBeginTime()));
        rentDress.setText("租车地点：" + rider.getViBeginAddress());
        rentNum.setText("车辆编号：" + rider.getTerminalNo());
        rentStatus.setText("车辆状态：良好");
        setDec(paslayout, rent.getOpendPwd());
        rentMsg.setText("车辆已行驶" + rent.getDistance() + "公里");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Passwords shorter than six characters add nothing; otherwise each character adds one
     * ImageView, and only 1, 2 and 3 get an image, so "123321" yields six images and any other
     * character adds a blank one.
     */
    private void setDec(LinearLayout paslayout, String psd) {
        if(psd.length() >= 6) {
            char[] pas = new char[psd.length()];
            for (int i=0;i<psd.length();i++) {
                pas[i] = psd.charAt(i);
            }
            for (int k=0;k<pas.length;k++) {
                ImageView imageView = new ImageView(context);
                if (String.valueOf(pas[k]).equals("1")) {
                    imageView.setImageResource(R.drawable.p1);
                } else if (String.valueOf(pas[k]).equals("2")) {
                    imageView.setImageResource(R.drawable.o2);
                } else if (String.valueOf(pas[k]).equals("3")) {
                    imageView.setImageResource(R.drawable.g3);
                }
                paslayout.addView(imageView);
            }
        }
    }
}
