/*
 * Shows the signed-in user's stored profile and lets the user pick a new avatar from the album or
 * the camera. The avatar, a masked phone number, the real name and the verification state are read
 * from SPUtils when the screen starts. A click on the avatar row triggers a permission check, then
 * a bottom dialog, then the picker, and the picker's result arrives in onActivityResult. The
 * chosen file is kept in mCameraFile and handed to the presenter for upload. The presenter answers
 * through the contract's success or failure callback, and on success the same file path is saved
 * and displayed.
 */
package com.galnenia.bicyclerental2.feature.user.personaldata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.nameauthentication.NameAuthenticateActivity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.io.File;
import java.util.List;

public class PersonalDataActivity extends AppBaseActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.si_head_portraits)
    SegmentItem mSiHeadPortraits;
    @BindView(R.id.si_phone)
    SegmentItem mSiPhone;
    @BindView(R.id.si_name)
    SegmentItem mSiName;
    @BindView(R.id.si_certification)
    SegmentItem mSiCertification;

    /**
     * Bottom dialog offering the album, camera and cancel choices; it is built on the first click
     * in showPopUpWindow and reused after that.
     */
    private DialogFactory mDialog;

    /**
     * Image most recently chosen for upload. It is set in onActivityResult before the upload
     * starts and read again in showUpLoadHeadPortraitsSuccess, so it must still point at the
     * uploaded file when that callback arrives.
     */
    private File mCameraFile;

    /**
     * Request codes compared against requestCode in onActivityResult; USE_CAMERA and USE_ALBUM are
     * also the values handed to the picker calls.
     */
    private final static int REQUEST_IMAGE = 10;
    private final static int USE_CAMERA = 11;//拍照
    private final static int USE_ALBUM = 12;//相册

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, PersonalDataActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The user component is given this activity through UserModule, and inject fills
        // mPresenter; this must finish before any click or upload can reach the presenter.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {

        // The avatar is loaded from the stored path first; an empty value leaves the row with its
        // default image.
        initHeadPortraits();

        initPersonalData();
    }

    private void initHeadPortraits() {
        // Holds whatever string was saved last, which after a successful upload on this screen is
        // a local absolute file path; Glide loads both URLs and file paths from a String.
        String headPic = SPUtils.getHeadPic();
        if (!TextUtils.isEmpty(headPic)) {
            Glide.with(this).load(headPic).centerCrop().into(mSiHeadPortraits.getRightImage());
        }
    }

    private void initPersonalData() {
        String phone = SPUtils.getUserPhoneNum();
        // Masks the characters at positions 3 through 6, so "13812345678" becomes "138****5678".
        // The stored number needs at least three characters, or replace throws; a number shorter
        // than seven has its whole tail replaced, so "12345" becomes "123****".
        StringBuilder phoneNum = new StringBuilder(phone).replace(3, 7, "****");
        mSiPhone.getRightText().setText(phoneNum);
        String realName = SPUtils.getRealName();
        if (!TextUtils.isEmpty(realName)) {
            mSiName.getRightText().setText(realName);
        }
        boolean state = SPUtils.getCertificationState();
        // A verified user gets a grey, non-clickable row without an arrow, so the verification
        // screen cannot be opened again. Both branches set every property because this method runs
        // again from onActivityResult.
        if (state) {
            mSiCertification.setClickable(false);
            mSiCertification.getArrow().setVisibility(View.GONE);
            mSiCertification.getRightText().setText(R.string.name_verified);
            mSiCertification.getRightText().setTextColor(ContextCompat.getColor(this,R.color.thirdTextColor));
        }else {
            mSiCertification.setClickable(true);
            mSiCertification.getArrow().setVisibility(View.VISIBLE);
            mSiCertification.getRightText().setText(R.string.name_not_verified);
            mSiCertification.getRightText().setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }
    }

    /**
     * One handler serves the three bound views; the view binding forwards debounced clicks here,
     * and the view id decides the action.
     */
    @OnClick({R.id.left_tv, R.id.si_head_portraits, R.id.si_certification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.si_head_portraits:
                checkCameraPermission();
                break;
            case R.id.si_certification:
                NameAuthenticateActivity.newInstance(this);
                break;
        }
    }

    private void showPopUpWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.take_photo_layout, null);
        //设置弹窗按钮监听
        setPopViewListeners(contentView);
        // The dialog is created once, anchored at the bottom with a vertical offset of 100, and
        // later clicks only show it again.
        if (mDialog == null) {
            mDialog = new DialogFactory.Builder(mContext, "")
                    .setContentView(contentView)
                    .setGravity(Gravity.BOTTOM)
                    .setVoffset(100)
                    .create();
            mDialog.show();
        } else {
            mDialog.show();
        }
    }

    //检查相机权限
    private void checkCameraPermission() {
        // The dialog opens only through the callback passed to
        // PermissionUtils.checkCameraStoragePermission, never directly from the click.
        PermissionUtils.checkCameraStoragePermission(mContext, this::showPopUpWindow);
    }

    private void setPopViewListeners(View view) {
        TextView album = view.findViewById(R.id.tv_photo_album);
        TextView camera = view.findViewById(R.id.tv_take_photo);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        //相册监听
        album.setOnClickListener(v -> {
            // The picker is started with USE_ALBUM, and onActivityResult matches that code; the
            // dialog is dismissed afterwards only if it is still showing.
            useAlbum(USE_ALBUM);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        //相机监听
        camera.setOnClickListener(v -> {
            // The picker is started with USE_CAMERA and shares the album's result handling in
            // onActivityResult.
            useCamera(USE_CAMERA);
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        //取消监听
        cancel.setOnClickListener(v -> mDialog.dismiss());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    break;
                // Request code 3 re-sends whatever mCameraFile currently holds and does not read
                // data.
                case 3:
                    mPresenter.upLoadHeadPortraits(mCameraFile);
                    break;
                case USE_ALBUM:
                case USE_CAMERA:
                    // Both picker paths return the same list type. Only the first entry is used,
                    // through its compressed path, and an empty list starts no upload.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        mCameraFile = new File(images.get(0).getCompressPath());
                        mPresenter.upLoadHeadPortraits(mCameraFile);
                    }
                    break;
                case NameAuthenticateActivity.REQUEST_CODE:
                    // The phone, name and verification rows are refreshed only when the "result"
                    // extra equals 1; a missing extra reads as 0.
                    int isCertification = data.getIntExtra("result",0);
                    if (isCertification == 1){
                        initPersonalData();
                    }
                    break;
            }
        }
    }

    @Override
    public void showUpLoadHeadPortraitsSuccess() {
        ToastUtils.show(this, "上传头像成功");
        // Saves the local path of the uploaded file rather than a server address, so
        // initHeadPortraits shows this file on the next visit.
        String headPic = mCameraFile.getAbsolutePath();
        SPUtils.saveHeadPic(headPic);
        if (!TextUtils.isEmpty(headPic)) {
            Glide.with(this).load(headPic).centerCrop().into(mSiHeadPortraits.getRightImage());
        }

    }

    @Override
    public void showUpLoadHeadPortraitsFailure(String errorMsg) {
        // Shows the message from either a response whose codeId is not 1 or a failed request.
        ToastUtils.show(this, errorMsg);
    }
}
