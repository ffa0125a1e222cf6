/*
 * A form for reporting an overdue return. The user types an order number, attaches an image from
 * the camera or album through a bottom dialog, and picks one of two payment options held as
 * mPayCode 1 or 2; submit sends the session, order number, that code as text and the image file to
 * the presenter. Submit stays disabled until the order number is non-blank and mCameraFile is set,
 * re-checked after each text change and image result. The presenter answers through the three show
 * methods, and only success finishes the screen.
 */
package com.galnenia.bicyclerental2.feature.user.customerservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config.H5Request;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.user.DaggerUserComponent;
import com.galnenia.bicyclerental2.feature.user.UserModule;
import com.galnenia.bicyclerental2.feature.user.h5.H5Activity;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.io.File;
import java.util.List;

public class CustomerServiceActivity extends AppBaseActivity<CustomerServicePresenter> implements CustomerServiceContract.View {

    /**
     * Results with this request code are skipped by onActivityResult.
     */
    private static int REQUEST_IMAGE = 10;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_first)
    TextView mTvFirst;
    @BindView(R.id.tv_second)
    TextView mTvSecond;
    @BindView(R.id.v_line)
    View mVLine;
    @BindView(R.id.tv_third)
    TextView mTvThird;
    @BindView(R.id.iv_take_photo)
    ImageView mIvTakePhoto;
    @BindView(R.id.et_order_num)
    EditText mEtOrderNum;
    @BindView(R.id.tv_find_order)
    TextView mTvFindOrder;
    @BindView(R.id.forth_tv)
    TextView mForthTv;
    @BindView(R.id.fifth_tv)
    TextView mFifthTv;
    @BindView(R.id.tv_wei_xin)
    TextView mTvWeiXin;
    @BindView(R.id.tv_zhi_fu_bao)
    TextView mTvZhiFuBao;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    private File mCameraFile;
    /**
     * 2 is also the value initWeiXinChoose sets; initZhiFuBaoChoose sets 1. Sent as text, for
     * example "2".
     */
    private int mPayCode = 2;
    private DialogFactory mDialog;

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        init();
    }

    /**
     * Stays disabled until checkButtonEnable finds both an order number and an image.
     */
    private void init() {
        mTvSubmit.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the user component from the app component and a module over this view, then
        // injects, which fills mPresenter before any click can use it.
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showAddReturnOverDueSuccess() {
        ToastUtils.show(this, R.string.commit_success);
        finish();
    }

    @Override
    public void showAddReturnOverDueFailure(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void showError() {
        super.showError();
        ToastUtils.show(mContext, "提交失败,请稍后重试");
    }

    @OnClick({R.id.iv_take_photo, R.id.tv_find_order, R.id.tv_submit, R.id.left_tv, R.id.tv_wei_xin, R.id.tv_zhi_fu_bao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_take_photo:
                checkCameraPermission();
                break;
            case R.id.tv_find_order:
                H5Activity.newInstance(this, H5Request.QUERY_ORDER);
                break;
            case R.id.left_tv:
                finish();
                break;
            case R.id.tv_wei_xin:
                initWeiXinChoose();
                break;
            case R.id.tv_zhi_fu_bao:
                initZhiFuBaoChoose();
                break;
            case R.id.tv_submit:
                // Values are read at tap time; the button's enabled state is the only gate on
                // empty input.
                String sessionId = SPUtils.getSession();
                String orderCode = mEtOrderNum.getText().toString().trim();
                mPresenter.addReturnOverDue(sessionId, orderCode, "" + mPayCode, mCameraFile);
                break;
            default:
                break;
        }
    }

    private void checkCameraPermission() {
        PermissionUtils.checkCameraStoragePermission(mContext, () -> {
            showPopUpWindow();
        });
    }

    private void initZhiFuBaoChoose() {
        // Swaps the highlight: the chosen option gets the primary background and white text, the
        // other common_bg and black.
        mPayCode = 1;
        mTvZhiFuBao.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mTvZhiFuBao.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTvWeiXin.setBackgroundColor(ContextCompat.getColor(this, R.color.common_bg));
        mTvWeiXin.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    private void initWeiXinChoose() {
        mPayCode = 2;
        mTvWeiXin.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mTvWeiXin.setTextColor(ContextCompat.getColor(this, R.color.white));
        mTvZhiFuBao.setBackgroundColor(getResources().getColor(R.color.common_bg));
        mTvZhiFuBao.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    /**
     * A new content view is inflated and wired on each call, but it only becomes the dialog's
     * content when the dialog is first created; later calls re-show the existing dialog with its
     * first view, and skip show if it is already visible.
     */
    private void showPopUpWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.take_photo_layout, null);
        setPopViewListeners(view);
        if (mDialog == null) {
            mDialog = new DialogFactory.Builder(mContext, "")
                    .setContentView(view)
                    .setGravity(Gravity.BOTTOM)
                    .setVoffset(100)
                    .create();
            mDialog.show();
        } else {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    /**
     * Each choice starts its action and then dismisses; the null and isShowing checks keep dismiss
     * from running on a missing or closed dialog.
     */
    private void setPopViewListeners(View view) {
        TextView tvPhotoAlbum = view.findViewById(R.id.tv_photo_album);
        TextView tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvPhotoAlbum.setOnClickListener(v -> {
            useAlbum();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        tvTakePhoto.setOnClickListener(v -> {
            useCamera();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
    }

    @OnTextChanged(value = R.id.et_order_num, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        checkButtonEnable();
    }

    private void checkButtonEnable() {
        // trim() makes whitespace count as empty. Example: "  " with an image keeps submit
        // disabled; "123" with an image enables it.
        if (!TextUtils.isEmpty(mEtOrderNum.getText().toString().trim()) && mCameraFile != null) {
            mTvSubmit.setEnabled(true);
        } else {
            mTvSubmit.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results whose code is not REQUEST_IMAGE are handled.
        if (resultCode == Activity.RESULT_OK && requestCode != REQUEST_IMAGE) {
            if (requestCode == 3) {
                // Requires mCameraFile to already point at the captured file; it is read here, not
                // set.
                String path = mCameraFile.getAbsolutePath();
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(this)
                            .load(path)
                            .centerCrop()
                            .into(mIvTakePhoto);
                }
                checkButtonEnable();
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {//相册
                // Only the first picked item is used, and its compressed path also becomes
                // mCameraFile so submit sends that file.
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                // An empty pick leaves the previous image and file in place.
                if (localMedia.size() > 0) {
                    mCameraFile = new File(localMedia.get(0).getCompressPath());
                    Glide.with(this)
                            .load(localMedia.get(0).getCompressPath())
                            .centerCrop()
                            .into(mIvTakePhoto);
                }
                checkButtonEnable();
            }
        }

    }

    @OnTextChanged(value = R.id.et_order_num, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @OnTextChanged(value = R.id.et_order_num, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
