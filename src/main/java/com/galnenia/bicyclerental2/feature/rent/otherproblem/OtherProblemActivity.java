/*
 * Shows a two-row help menu: one row opens the bike-return-failure screen, the other opens an
 * in-app web page for the recharge protocol, and the title bar's left text closes the screen. The
 * layout comes from getLayoutId, the annotated fields are filled by the view binding class, and
 * onInitActivity then adjusts the rows, so initView needs those bindings already in place.
 */
package com.galnenia.bicyclerental2.feature.rent.otherproblem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.base.BaseActivity;
import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.feature.rent.bikereturnfail.BikeReturnFailActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;

public class OtherProblemActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.si_bike_return_fail)
    SegmentItem mSiBikeReturnFail;
    @BindView(R.id.v_line2)
    View mVLine2;
    @BindView(R.id.si_recharge_protocol)
    SegmentItem mSiRechargeProtocol;


    /**
     * Passes no extras, so the screen has no input state to read or restore.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, OtherProblemActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_problem;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Hides the left icon of both rows so only their text shows; it dereferences the bound fields,
     * so it must run after binding.
     */
    private void initView() {
        mSiBikeReturnFail.getLeftImage().setVisibility(View.GONE);
        mSiRechargeProtocol.getLeftImage().setVisibility(View.GONE);
    }


    /**
     * One handler serves all three ids; the switch picks the action by the clicked view's id, and
     * any other id does nothing.
     */
    @OnClick({R.id.left_tv, R.id.si_bike_return_fail, R.id.si_recharge_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.si_bike_return_fail:
                BikeReturnFailActivity.newInstance(this);
                break;
            case R.id.si_recharge_protocol:
                // H5 page type of the recharge protocol
                H5Activity.newInstance(this, H5Request.RECHARGE_PROTOCOL);
                break;
            default:
                break;
        }
    }
}
