/*
 * Screen for reporting a rule break: the user gets a location (prefilled from the launching
 * Intent), a bike number from ScanUnLockActivity, a description and one photo, and commit() checks
 * these before handing them to the injected presenter. Scan and photo results arrive in
 * onActivityResult and are stored in mBikeNo and mCameraFile, and commit() refuses to send while
 * either is missing. The presenter answers through showReportBreakRulesSuccess, which closes the
 * screen, or showReportBreakRulesFailure, which only shows a toast. Without a stored session, init
 * opens the login screen and leaves the location unfilled.
 */
package com.galnenia.bicyclerental2.feature.rent.reportbreakrules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.user.login.LoginActivity;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.io.File;
import java.util.List;

/**
 * 举报违规：地点、车号（扫码获取）、描述和照片
 */
public class ReportBreakRulesActivity extends AppBaseActivity<ReportBreakRulesPresenter>
        implements ReportBreakRulesContract.View {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_location)
    EditText mEtLocation;
    @BindView(R.id.tv_input_num)
    TextView mTvInputNum;
    @BindView(R.id.et_detail_info)
    EditText mEtDetailInfo;
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Bottom dialog for choosing the photo source, created on first use and reused afterwards.
     */
    private DialogFactory mDialog;
    /**
     * Photo chosen through the picture selector; it stays null until a selection returns, and
     * commit() will not submit while it is null.
     */
    private File mCameraFile;
    /**
     * Starts empty and is set only from a scan-screen result, which also covers manual entry made
     * inside that screen, so no report can be sent before one returns.
     */
    private String mBikeNo = "";
    /**
     * Read in onInitActivity and passed unchanged to the presenter with each report.
     */
    private String sessionId = "";

    /**
     * Starts the screen with the location text under the extra key locationName, which
     * onInitActivity reads back; a null or empty value leaves the field as laid out.
     */
    public static void newInstance(Context context, String locationName) {
        Intent intent = new Intent(context, ReportBreakRulesActivity.class);
        intent.putExtra("locationName", locationName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_break_rules;
    }

    /**
     * Builds the rent component with a RentModule bound to this view and injects the presenter,
     * whose constructor receives this view.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRentComponent.builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        //已登录则初始化界面，否则去登录
        sessionId = SPUtils.getSession();
        // The login screen is started but this one is not finished, so it stays underneath with
        // the location unfilled.
        if (TextUtils.isEmpty(sessionId)) {
            LoginActivity.newInstance(this);
            return;
        }
        String locationName = getIntent().getStringExtra("locationName");
        if (!TextUtils.isEmpty(locationName)) {
            mEtLocation.setText(locationName);
        }
    }

    /**
     * One handler for four ids; left_tv has no field here and only closes the screen.
     */
    @OnClick({R.id.tv_input_num, R.id.iv_take_photo, R.id.tv_commit, R.id.left_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_input_num:
                // Opens the scanner for a result; its reply lands in onActivityResult under
                // ScanUnLockActivity.REQUEST_CODE.
                ScanUnLockActivity.newInstance(this, "扫码取号");
                break;
            case R.id.iv_take_photo:
                // The photo dialog opens only when PermissionUtils invokes this callback after its
                // camera and storage check.
                PermissionUtils.checkCameraStoragePermission(mContext, () -> showPopUpWindow());
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: bike number, then description, then photo. The first missing item is
     * shown as a toast and nothing is sent. The location is optional.
     */
    private void commit() {
        if (TextUtils.isEmpty(mBikeNo)) {
            ToastUtils.show(this, "车辆编号不能为空");
            return;
        }
        // The description is trimmed and passed through getLegalString before the empty check, so
        // the check applies to the filtered text, not the raw input.
        String detailInfo = CommonUtils.getLegalString(mEtDetailInfo.getText().toString().trim());
        if (TextUtils.isEmpty(detailInfo)) {
            ToastUtils.show(this, "请填写违规描述");
            return;
        }
        if (mCameraFile == null) {
            ToastUtils.show(this, "请上传照片");
            return;
        }
        // The location may be empty; the presenter then sends the description without a location
        // prefix.
        String location = mEtLocation.getText().toString().trim();
        mPresenter.reportBreakRules(sessionId, detailInfo, mBikeNo, location, mCameraFile);
    }

    /**
     * A fresh content view is inflated and its listeners are set on each call.
     */
    private void showPopUpWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.take_photo_layout, null);
        setPopViewListeners(contentView);
        // The dialog is built only once, on the first call, and later calls just show it again.
        if (mDialog == null) {
            mDialog = new DialogFactory.Builder(mContext, "")
                    .setContentView(contentView)
                    .setGravity(Gravity.BOTTOM)
                    .setVoffset(100)
                    .create();
        }
        mDialog.show();
    }

    private void setPopViewListeners(View contentView) {
        TextView album = contentView.findViewById(R.id.tv_photo_album);
        TextView camera = contentView.findViewById(R.id.tv_take_photo);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        // Each choice starts its source and then closes the dialog; the picked image is read in
        // onActivityResult under PictureConfig.CHOOSE_REQUEST.
        album.setOnClickListener(v -> {
            useAlbum();
            dismissDialog();
        });
        camera.setOnClickListener(v -> {
            useCamera();
            dismissDialog();
        });
        cancel.setOnClickListener(v -> dismissDialog());
    }

    /**
     * The check makes this a no-op before the dialog exists or once it is already hidden.
     */
    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Success shows a toast and closes the screen; the failure paths below leave it open so the
     * user can submit again.
     */
    @Override
    public void showReportBreakRulesSuccess() {
        ToastUtils.show(this, R.string.commit_success);
        finish();
    }

    @Override
    public void showReportBreakRulesFailure(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * Keeps the base class's error handling, then adds a toast of its own.
     */
    @Override
    public void showError() {
        super.showError();
        ToastUtils.show(mContext, "提交失败,请稍后重试");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or pick leaves the earlier bike number and photo in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == ScanUnLockActivity.REQUEST_CODE) {
                // Overwrites any earlier number; the label then shows the prefix 车号: followed by
                // the scanned value.
                mBikeNo = data.getStringExtra("result");
                mTvInputNum.setText("车号:  " + mBikeNo);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used; an empty list keeps the earlier photo.
                if (selectList.size() > 0) {
                    // The compressed copy's path serves both as the upload file and as the source
                    // of the centre-cropped preview.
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
