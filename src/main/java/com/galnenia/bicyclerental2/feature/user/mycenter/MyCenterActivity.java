/*
 * Shows the rider's personal center: the avatar, a masked phone number and whether real-name
 * certification is done, plus entries that open the wallet, card, route, settings and other
 * screens. Values cached in SPUtils are shown at once. The activity asks MyCenterPresenter only
 * when a value is missing or certification is not yet recorded as true. The presenter's callbacks
 * then save the server's answer back to SPUtils and refresh the same views. Both mPresenter and
 * the bound views are used from init onward, so injection and binding must be done before
 * onInitActivity runs.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garterex.right_core.imageloader.ImageLoader;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.user.bean.HeadPortraitsResponse;
import com.galnenia.bicyclerental2.data.user.bean.RiderBean;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.aboutus.AboutUsActivity;
import com.galnenia.bicyclerental2.feature.user.bankcard.BankCardActivity;
import com.galnenia.bicyclerental2.feature.user.buscard.BusCardActivity;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.feature.user.mywallet.MyWalletActivity;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateActivity;
import com.galnenia.bicyclerental2.feature.user.personaldata.PersonalDataActivity;
import com.galnenia.bicyclerental2.feature.user.setting.SettingActivity;
import com.galnenia.bicyclerental2.feature.user.suggestion.SuggestionActivity;
import com.galnenia.bicyclerental2.feature.user.suggestionfeedback.SuggestionFeedBackCopyActivity;
import com.galnenia.bicyclerental2.feature.user.travelroute.TravelRouteActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;

public class MyCenterActivity extends AppBaseActivity<MyCenterPresenter> implements MyCenterContract.View {


    /**
     * Bound by MyCenterActivity_ViewBinding; the clickable ones route their clicks to
     * onViewClicked.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.si_wallet)
    SegmentItem mSiWallet;
    @BindView(R.id.si_bankCard)
    SegmentItem mSiBankCard;
    @BindView(R.id.si_busCard)
    SegmentItem mSiBusCard;
    @BindView(R.id.si_course)
    SegmentItem mSiCourse;
    @BindView(R.id.si_protocol)
    SegmentItem mSiProtocol;
    @BindView(R.id.si_we)
    SegmentItem mSiWe;
    @BindView(R.id.si_suggestion)
    SegmentItem mSiSuggestion;
    @BindView(R.id.si_setting)
    SegmentItem mSiSetting;
    @BindView(R.id.si_suggestion_feedback)
    SegmentItem mSiSuggestionFeedBack;
    @BindView(R.id.iv_head_pic)
    ImageView mIvHeadPic;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @BindView(R.id.tv_certification)
    TextView mTvCertification;
    @BindView(R.id.tv_certificated)
    TextView mTvCertificated;
    @BindView(R.id.cl_personal_data)
    ConstraintLayout mClPersonalData;

    /**
     * Starts the screen with no extras; nothing is read from the intent, and all data comes from
     * SPUtils and the presenter.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MyCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_center;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to UserModule and injects mPresenter, so the presenter's view
        // callbacks land back on this instance.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build().inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so a portrait URL saved to SPUtils while
        // it was hidden is shown. On first start this repeats the load that init has already done.
        loadHeadPic();
    }



    /**
     * With a cached URL, Glide shows it center-cropped. With no cached URL, ImageLoader gets the
     * empty URL and R.drawable.yellow_bike as its error image, and the presenter fetches the
     * portrait. showGetHeadPortraitsSuccess then caches the URL, so later calls take the Glide
     * branch and send no request.
     */
    private void loadHeadPic(){
        String headPic = SPUtils.getHeadPic();
        if(!TextUtils.isEmpty(headPic)){
            Glide.with(this).load(headPic).centerCrop().into(mIvHeadPic);
        }else {
            ImageLoader.builder(mContext)
                    .setImageView(mIvHeadPic)
                    .setErrorResId(R.drawable.yellow_bike)
                    .setUrl(headPic)
                    .build()
                    .load();
            //获取头像
            mPresenter.getHeadPortraits();
        }
    }

    /**
     * Fills the header from SPUtils. A cached true certification state is used without a request.
     * A false state triggers getUserDetails, whose answer may flip it. This runs again after a
     * successful certification result in onActivityResult.
     */
    private void init(){
        loadHeadPic();
        if(SPUtils.getCertificationState()){
            mTvCertification.setVisibility(View.INVISIBLE);
            mTvCertificated.setVisibility(View.VISIBLE);
        }else {
            mTvCertification.setVisibility(View.VISIBLE);
            mTvCertificated.setVisibility(View.INVISIBLE);
            //获取用户信息，判断是否已经认证
            mPresenter.getUserDetails();
        }
        //手机号码
        String userPhoneNum = SPUtils.getUserPhoneNum();
        if(!TextUtils.isEmpty(userPhoneNum)){
            StringBuffer encryptedPhoneNumber = new StringBuffer(userPhoneNum);
            // Masks characters 3 to 6, since end index 7 is exclusive: 12345678901 becomes
            // 123****8901.
            encryptedPhoneNumber.replace(3, 7, "****");
            mTvPhoneNumber.setText(encryptedPhoneNumber.toString());
        }else {
            // With no cached number, the server is asked and showGetUserDetailsSuccess sets the
            // text. When certification is also false, this is a second getUserDetails request.
            mPresenter.getUserDetails();
        }

    }

    @Override
    public void showGetUserDetailsSuccess(UserInfo userInfo) {
        RiderBean rider = userInfo.getRider();
        if(rider != null){
            String realName = rider.getRealname();
            String idCardNo = rider.getIdCardNo();
            String mobileNo = rider.getMobileNo();
            if(!TextUtils.isEmpty(realName)){
                SPUtils.saveRealName(realName);
            }
            if(!TextUtils.isEmpty(idCardNo)){
                SPUtils.saveIDCard(idCardNo);
            }
            if(!TextUtils.isEmpty(mobileNo)){
                SPUtils.saveUserPhoneNum(mobileNo);
            }
            if(!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCardNo)){
                SPUtils.saveCertificationState(true);
                mTvCertificated.setVisibility(View.VISIBLE);
                mTvCertification.setVisibility(View.INVISIBLE);
            }else {
                SPUtils.saveCertificationState(false);
                mTvCertificated.setVisibility(View.INVISIBLE);
                mTvCertification.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(mobileNo)){
                // Same masking as init, so the header looks the same whether the number came from
                // the cache or from the server.
                StringBuffer encryptedPhoneNumber = new StringBuffer(mobileNo);
                encryptedPhoneNumber.replace(3, 7, "****");
                mTvPhoneNumber.setText(encryptedPhoneNumber.toString());
            }
        }

    }

    @Override
    public void showGetUserDetailsFailure(String message) {
        // Server error descriptions and transport errors both arrive here as a toast; the views
        // keep what they already show.
        ToastUtils.show(this, message);
    }

    @Override
    public void showGetHeadPortraitsSuccess(HeadPortraitsResponse response) {
        // The base URL and file path are joined as is, with no separator added, so any slash
        // between them must come from one of the two parts.
        String picUrl = response.getServerUrl() + response.getFilePath();
        if (response.getServerUrl() != null && response.getFilePath() != null) {
            //保存头像信息到本地
            SPUtils.saveHeadPic(picUrl);
            // The URL was cached just before this, so the next loadHeadPic takes the Glide branch
            // and skips the request.
            Glide.with(this).load(picUrl).centerCrop().into(mIvHeadPic);
        }
    }

    @Override
    public void showGetHeadPortraitsFailure(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * One handler serves every entry. left_tv finishes the screen, tv_certification opens
     * NameAuthenticateActivity, and each other entry starts its own screen. An id added here must
     * also be wired in MyCenterActivity_ViewBinding, or its click never reaches this method.
     */
    @OnClick({R.id.left_tv, R.id.si_wallet, R.id.si_bankCard, R.id.si_busCard,
            R.id.si_course, R.id.si_suggestion_feedback,
            R.id.si_protocol, R.id.si_we, R.id.si_suggestion, R.id.si_setting, R.id.tv_certification,
            R.id.cl_personal_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_wallet:
                // 钱包
                MyWalletActivity.newInstance(mContext);
                break;
            case R.id.cl_personal_data:
                PersonalDataActivity.newInstance(this);
                break;
            case R.id.left_tv:
                //返回
                finish();
                break;
            case R.id.si_bankCard:
                BankCardActivity.newInstance(this);
                break;
            case R.id.si_busCard:
                BusCardActivity.newInstance(this);
                break;
            case R.id.si_course:
                TravelRouteActivity.newInstance(this);
                break;
            case R.id.si_protocol:
                // The second argument is passed through to H5Activity, which decides what it
                // shows.
                H5Activity.newInstance(this, H5Request.RENT_PROTOCOL);
                break;
            case R.id.si_we:
                AboutUsActivity.newInstance(this);
                break;
            case R.id.si_suggestion:
                SuggestionActivity.newInstance(this);
                break;
            case R.id.si_suggestion_feedback:
                SuggestionFeedBackCopyActivity.actionStart(mContext);
                break;
            case R.id.si_setting:
                SettingActivity.newInstance(mContext);
                break;
            case R.id.tv_certification:
                NameAuthenticateActivity.newInstance(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 with RESULT_OK and an int extra "result" of 1 reruns init; a missing
        // extra reads as 0 and changes nothing. init reads SPUtils again: a saved true state shows
        // the certified label at once, otherwise getUserDetails asks the server.
        if (requestCode == NameAuthenticateActivity.REQUEST_CODE) {//实名认证
            if (resultCode == RESULT_OK) {
                int result = data.getIntExtra("result", 0);
                if (result == 1) {//实名认证成功
                    init();
                }
            }
        }
    }
}
