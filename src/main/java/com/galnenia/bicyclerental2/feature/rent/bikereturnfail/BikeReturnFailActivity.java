/*
 * Screen for reporting a bike that could not be returned normally. Without a saved session it
 * opens login; otherwise it shows the stored bike number, lets the user rescan it through
 * ScanUnLockActivity, and lets them pick a photo from a bottom dialog once permission is granted.
 * Results from those screens arrive in onActivityResult and land in mBikeNo and mCameraFile. On
 * commit, checkCommitState validates the input and calls either the presenter's with-rent post or
 * its no-rent post, depending on the cached user's rental. The presenter reports back through the
 * four show callbacks.
 */
package com.galnenia.bicyclerental2.feature.rent.bikereturnfail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garterex.right_core.util.TextAndEditUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.rent.bean.BicycleRentBean;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.user.contactservice.ContactServiceActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.listener.TextWatcherAdapter;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.io.File;
import java.util.List;

/**
 * 异常归还车辆情况
 */
public class BikeReturnFailActivity extends AppBaseActivity<BikeReturnFailPresenter> implements BikeReturnFailContract.View
{
    @BindView(R.id.gl_w) Guideline   mGlW;
    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.v_line) View        mVLine;
    @BindView(R.id.tv_1) TextView    mTv1;
    @BindView(R.id.tv_2) TextView    mTv2;
    @BindView(R.id.tv_color) TextView    mTvColor;
    @BindView(R.id.tv_3) TextView    mTv3;
    @BindView(R.id.tv_input_num) TextView    mTvInputNum;
    @BindView(R.id.et_detail_info) EditText  mEtDetailInfo;
    @BindView(R.id.iv_take_photo) ImageView mIvTakePhoto;
    @BindView(R.id.tv_commit) TextView    mTvCommit;
    /**
     * Built on the first photo tap and reused afterwards, so later taps only show it again.
     */
    private DialogFactory mDialog;
    /**
     * Photo to upload. It stays null until a picture is chosen, and checkCommitState refuses to
     * submit while it is null.
     */
    private          File          mCameraFile;
    /**
     * onActivityResult accepts this request code but does nothing with it.
     */
    private static int REQUEST_IMAGE = 10;
    /**
     * Read from SPUtils in init. An empty value sends the user to login, and the value is passed
     * to both presenter posts.
     */
    private String sessionId="";
    /**
     * Empty until initView loads the saved number or a scan returns one. checkCommitState rejects
     * an empty value.
     */
    private String mBikeNo = "";
    /**
     * Assigned only on the with-rent path, from the cached rental's id.
     */
    private int mRentId;

    /**
     * Starts the screen without extras; every input comes from SPUtils or from the user.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, BikeReturnFailActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_bike_return_fail;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState)
    {
        init();

        initListener();
    }

    private void initListener() {
        mEtDetailInfo.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Warns only when an edit leaves exactly 100 characters. This listener never
                // shortens the text.
                if (s.length() == 100) {
                    ToastUtils.show(mContext,"输入量已到最大限制");
                }
            }
        });
    }

    /**
     * Without a session initView is skipped, so the saved bike number is not loaded and mBikeNo
     * stays empty.
     */
    private void init() {
        //已登录则初始化界面，否则去登录
        sessionId = SPUtils.getSession();
        if (!TextUtils.isEmpty(sessionId)) {
            initView();
        }else{
            LoginActivity.newInstance(this);
        }
    }

    private void initView() {
        //SOFT_INPUT_STATE_ALWAYS_HIDDEN 隐藏键盘窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //区域上色
        TextAndEditUtils.textColorChange(mContext, new TextAndEditUtils.RequestBean("2.若车辆已停入指定停靠点砖红色感应带区域并车辆已经锁好，而APP仍处于计费或临停状态，请联系客服。",45,49,mTvColor), new TextAndEditUtils.ClickText() {
            // Tapping the colored part of the sentence opens the contact-service screen.
            @Override
            public void onClickColorText(View view) {
                ContactServiceActivity.newInstance(BikeReturnFailActivity.this);
            }
        });
        //显示已保存的车辆编号
        String bicycleNo = SPUtils.getBicycleNo();
        // Only a non-empty saved number prefills the label and mBikeNo; otherwise the user has to
        // scan one.
        if (!TextUtils.isEmpty(bicycleNo)) {
            mBikeNo = bicycleNo;
            mTvInputNum.setText("车号:  "+bicycleNo);
        }

    }

    /**
     * Builds the rent component with a RentModule bound to this activity, then injects it; the
     * members injector sets mPresenter from the presenter provider.
     */
    @Override protected void setupActivityComponent(AppComponent appComponent)
    {
        DaggerRentComponent.builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);
    }

    /**
     * On success the screen toasts and closes. The failure callbacks only toast the message and
     * leave the form open for another try.
     */
    @Override
    public void showPostBikeReturnFailOnRentSuccess() {
        ToastUtils.show(this,R.string.commit_success);
        finish();
    }

    @Override
    public void showPostBikeReturnFailOnRentFailure(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public void showPostBikeReturnFailNoRentSuccess() {
        ToastUtils.show(this,R.string.commit_success);
        finish();
    }

    @Override
    public void showError() {
        // The base handling runs first, then a generic retry toast is shown on top of it.
        super.showError();
        ToastUtils.show(mContext,"提交失败,请稍后重试");
    }

    @Override
    public void showPostBikeReturnFailNoRentFailure(String msg) {
        ToastUtils.show(this,msg);
    }

    /**
     * One handler serves the four clicks wired up by the view binding.
     */
    @OnClick({R.id.tv_input_num, R.id.iv_take_photo, R.id.tv_commit, R.id.left_tv})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.left_tv:
                finish();
                break;

            case R.id.tv_input_num:
                // The scanned number comes back in onActivityResult under
                // ScanUnLockActivity.REQUEST_CODE and replaces mBikeNo.
                ScanUnLockActivity.newInstance(this,"扫码取号");
                break;

            case R.id.iv_take_photo:
                //权限
                checkCameraPermission();
                break;

            case R.id.tv_commit:
                checkCommitState();
                break;
        }
    }

    /**
     * 如果有租车记录且车号一致，请求有记录接口（描述 session 车号 rentId 照片）
     * 如果有记录，但是车号不一致，请求无记录接口（session 车号 照片）
     * 如果无记录  请求无记录接口
     */
    private void checkCommitState() {
        // Checks run in a fixed order (number, description, photo), and only the first missing
        // item is reported.
        if (TextUtils.isEmpty(mBikeNo)) {
            ToastUtils.show(this,"车辆编号不能为空");
            return;
        }
        // The trimmed text is filtered through CommonUtils.getLegalString. The filtered result,
        // not the raw text, is both checked and sent.
        String detailInfo = CommonUtils.getLegalString(mEtDetailInfo.getText().toString().trim());
        if (TextUtils.isEmpty(detailInfo)) {
            ToastUtils.show(this,"请填写问题描述");
            return;
        }
        if (mCameraFile == null) {
            ToastUtils.show(this,"请上传照片");
            return;
        }
        UserInfo userInfo = SPUtils.getUserInfo();
        // With no cached user the report is not sent; the user is sent to login and every screen
        // is closed.
        if (userInfo != null) {
            BicycleRentBean bicycleRent = userInfo.getBicycleRent();
            if (bicycleRent != null) {
                // The rent id is used only when the saved number equals the one being reported.
                // For example, saved "A" and scanned "B" take the no-rent post. An id of 42 is
                // sent as "42" by appending it to an empty string.
                if (TextUtils.equals(SPUtils.getBicycleNo(), mBikeNo)) {
                    mRentId = bicycleRent.getId();
                    mPresenter.postBikeReturnFailOnRent(detailInfo,sessionId,mBikeNo,mRentId+"",mCameraFile);
                }else{
                    mPresenter.postBikeReturnFailNoRent(sessionId,mBikeNo,mCameraFile);
                }
            }else {
                mPresenter.postBikeReturnFailNoRent(sessionId,mBikeNo,mCameraFile);
            }
        }else {
            ToastUtils.show(this,"未获取用户信息，重新登陆");
            CommonUtils.gotoLoginWithFinishAll(mContext);
        }
    }


    private void checkCameraPermission() {
        // showPopUpWindow runs as the callback handed to the camera-and-storage permission check.
        PermissionUtils.checkCameraStoragePermission(mContext,() -> showPopUpWindow());
    }
    private void showPopUpWindow() {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.take_photo_layout, null);
        setPopViewListeners(contentView);
        if (null == mDialog) {
            // The dialog is anchored to the bottom of the screen with a vertical offset of 100.
            mDialog =
                    new DialogFactory.Builder(mContext, "").setContentView(contentView).setGravity(Gravity.BOTTOM).setVoffset(100).create();
            mDialog.show();
        } else {
            mDialog.show();
        }
    }
    private void setPopViewListeners(View contentView) {
        TextView  album = contentView.findViewById(R.id.tv_photo_album);
        TextView  camera = contentView.findViewById(R.id.tv_take_photo);
        TextView  cancel = contentView.findViewById(R.id.tv_cancel);
        // Each choice starts its action before dismissing. The isShowing check skips dismiss when
        // the dialog is already gone.
        album.setOnClickListener( view -> {
            useAlbum();
            //为了防止为空
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });

        camera.setOnClickListener(view -> {
            useCamera();
            //为了防止为空
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });

        cancel.setOnClickListener(view -> {
            //为了防止为空
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan or picker leaves mBikeNo and mCameraFile
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ScanUnLockActivity.REQUEST_CODE) {
                // A scanned number overwrites any saved one. checkCommitState later compares the
                // two to choose between the with-rent and no-rent posts.
                mBikeNo = data.getStringExtra("result");
                Log.e("bikeNO",mBikeNo);
                mTvInputNum.setText("车号:  "+mBikeNo);
            }else if (requestCode == REQUEST_IMAGE){
                //此请求无需处理
            }else if (requestCode == 3) {
                // This branch only reloads the preview and never sets mCameraFile, so mCameraFile
                // has to be non-null when request code 3 returns.
                String path = mCameraFile.getAbsolutePath();
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(this)
                            .load(path)
                            .centerCrop()
                            .into(mIvTakePhoto);
                }
            }else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Only the first selected item is used; its compressed path becomes both the
                // upload file and the preview. An empty selection changes nothing.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size()>0) {
                    mCameraFile = new File(selectList.get(0).getCompressPath());
                    Glide.with(this)
                            .load(selectList.get(0).getCompressPath())
                            .centerCrop()
                            .into(mIvTakePhoto);
                }

            }
        }
    }
}
