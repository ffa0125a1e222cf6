/*
 * A fault-report screen: it loads selectable fault types through the presenter, takes a bicycle
 * number (saved or scanned), one photo and a description, then submits them. Injection and view
 * binding must fill mPresenter and the bound fields before onInitActivity runs. initView builds
 * the adapter over mFaultBeans, and showFaults later refills that list in place. The chosen photo
 * lives in mCameraFile, which onActivityResult sets and uploadFault reads. On submit, the saved
 * rental record decides between the normal and the urgent presenter upload, and the presenter
 * answers through the show callbacks.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garterex.right_core.util.TextAndEditUtils;
import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.DialogFactory;
import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.data.rent.FaultAdapter;
import com.galnenia.bicyclerental2.data.rent.bean.BicycleRentBean;
import com.galnenia.bicyclerental2.data.rent.bean.FaultBean;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.feature.rent.scanunlock.ScanUnLockActivity;
import com.galnenia.bicyclerental2.feature.user.contactservice.ContactServiceActivity;
import com.galnenia.bicyclerental2.listener.TextWatcherAdapter;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;
import com.galnenia.bicyclerental2.util.app.permission.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadFaultsActivity extends AppBaseActivity<UploadFaultsPresenter>
        implements UploadFaultsContract.View {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.si_bikeNO)
    SegmentItem siBikeNO;

    @BindView(R.id.rv_faults)
    RecyclerView rvFaults;

    @BindView(R.id.iv_fault)
    ImageView ivFault;

    @BindView(R.id.et_description)
    EditText etDescription;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private static final int REQUEST_IMAGE = 10;


    /**
     * File of the chosen photo. It stays null until a gallery pick returns, and uploadFault will
     * not submit while it is null.
     */
    private File mCameraFile;
    
    /**
     * Bottom photo-source dialog, built on the first showPopUpWindow call and reused afterwards.
     */
    private DialogFactory mDialog;

    private FaultAdapter mFaultAdapter;
    /**
     * The adapter holds this same list instance, so it must be changed in place rather than
     * reassigned.
     */
    private List<FaultBean> mFaultBeans = new ArrayList<>();

    /**
     * No extras are passed; initView reads the bike number from SPUtils instead.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, UploadFaultsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the contract view, so the injected presenter reports back to
        // this screen.
        DaggerRentComponent.builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // Order matters: initView creates mFaultAdapter before initFaults starts the request whose
        // result calls notifyDataSetChanged on it.
        initView();
        initFaults();
        initListener();
    }

    private void initListener() {
        etDescription.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The toast fires only when the length is exactly 92 after an edit; other lengths
                // show nothing.
                if (s.length() == Config.Constant.INPUT_MAX_LENGTH) {
                    ToastUtils.show(mContext, "输入量已到最大限制");
                }
            }
        });
    }

    private void initView() {
        // When nothing is saved, the row keeps its layout text and the user fills it by scanning.
        String bicycleNo = SPUtils.getBicycleNo();
        if (!TextUtils.isEmpty(bicycleNo)) {
            siBikeNO.setRightText(bicycleNo);
        }

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        rvFaults.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvFaults.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled holders for view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 10);
        //设置适配器
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        // Two columns, so 5 faults take three rows and the last row holds one item.
        GridLayoutHelper helper = new GridLayoutHelper(2);

        // The adapter tracks which items are checked; uploadFault later reads them with
        // getCheckedFault.
        mFaultAdapter = new FaultAdapter(mContext, helper, mFaultBeans);

        delegateAdapter.addAdapter(mFaultAdapter);

        rvFaults.setAdapter(delegateAdapter);


        // Offsets 16 and 20 bound the closing contact-service phrase of the tip. That span is
        // recolored, and tapping it opens ContactServiceActivity.
        TextAndEditUtils.RequestBean  requestBean = new  TextAndEditUtils.RequestBean("以上说明信息不能解决您的问题,请联系客服。",
                16,20 ,tvTips);
        TextAndEditUtils.textColorChange(mContext, requestBean, new TextAndEditUtils.ClickText() {
            @Override
            public void onClickColorText(final View textView) {
                ContactServiceActivity.newInstance(mContext);
            }
        });
    }

    private void initFaults() {
        // Asynchronous: the result arrives in showFaults or showFaultsFailure.
        mPresenter.getFaults();
    }

    @Override
    public void showError() {
        // Runs the base error handling first, then adds a toast.
        super.showError();
        ToastUtils.show(mContext, "获取故障列表失败");
    }

    @Override
    public void showFaults(List<FaultBean> data) {
        // Clearing and refilling keeps the instance the adapter already holds.
        mFaultBeans.clear();
        mFaultBeans.addAll(data);
        mFaultAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFaultsFailure(String errMsg) {
        ToastUtils.show(mContext, errMsg);
    }

    @Override
    public void showUploadFaultsSuccess() {
        ToastUtils.show(mContext, "感谢您的反馈");
        // Closing after a successful report returns the user to the previous screen.
        finish();
    }

    @Override
    public void showUploadFaultsFailure(String errMsg) {
        ToastUtils.show(mContext, errMsg);
    }

    @OnClick({R.id.left_tv, R.id.si_bikeNO, R.id.iv_fault,
            R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.si_bikeNO:
                // onActivityResult reads a scan result under request code 0 with the extra
                // "result" and puts it in the bike number row.
                ScanUnLockActivity.newInstance(mContext, "扫码取号");
                break;
            case R.id.iv_fault:
                checkCameraPermission();
                break;
            case R.id.tv_submit:
                uploadFault();
                break;
            default:
                break;
        }
    }

    private void checkCameraPermission() {
        // The dialog opens only when the permission check calls back.
        PermissionUtils.checkCameraStoragePermission(mContext, () -> showPopUpWindow());
    }

    private void showPopUpWindow() {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.take_photo_layout, null);
        // Listeners go on the freshly inflated view, and the first call builds the dialog from
        // that view.
        setPopViewListeners(popupView);
        if (mDialog == null) {
            // Anchored to the bottom of the screen with a vertical offset of 100.
            mDialog = new DialogFactory.Builder(mContext, "")
                    .setContentView(popupView)
                    .setGravity(Gravity.BOTTOM)
                    .setVoffset(100)
                    .create();

            mDialog.show();
        } else if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    private void setPopViewListeners(View popupView) {
        TextView tvPhotoAlbum = popupView.findViewById(R.id.tv_photo_album);
        TextView tvTakePhoto = popupView.findViewById(R.id.tv_take_photo);
        TextView tvCancel = popupView.findViewById(R.id.tv_cancel);
        // Each choice starts its source and then dismisses the dialog.
        tvPhotoAlbum.setOnClickListener(v -> {
            useAlbum();
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        tvTakePhoto.setOnClickListener(v -> {
            useCamera();
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        });

    }

    private void uploadFault() {
        // Checks run in order: bike number, at least one fault, photo, then description. The first
        // one that fails shows a toast and returns without calling the presenter.
        String bicycleNo = siBikeNO.getRightText().getText().toString().trim();
        if (TextUtils.isEmpty(bicycleNo)) {
            ToastUtils.show(mContext, "车辆编号不能为空");
            return;
        }
        List<FaultBean> checkedFault = mFaultAdapter.getCheckedFault();
        if (checkedFault.size() == 0) {
            ToastUtils.show(mContext, "请选择至少一个故障种类");
            return;
        }
        if (mCameraFile == null) {
            ToastUtils.show(mContext, "请上传故障图片");
            return;
        }
        String description = etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            ToastUtils.show(mContext, "请输入故障描述");
            return;
        }
        // The trimmed description goes through CommonUtils.getLegalString before it is sent.
        description = CommonUtils.getLegalString(description);

        //查询故障是否在租车中
        BicycleRentBean bicycleRent = SPUtils.getUserInfo().getBicycleRent();
        if (bicycleRent ==  null) {
            mPresenter.uploadBikeFaults(checkedFault, description, bicycleNo, mCameraFile);
        } else {
            String bikeNo = bicycleRent.getBicycleNo();
            if (TextUtils.equals(bicycleNo, bikeNo)) {
                //车辆编号相同
                int id = bicycleRent.getId();  //租车表的id
                mPresenter.uploadUrgentlyBikeFaults(checkedFault, description, bicycleNo, String.valueOf(id), mCameraFile);
            } else {
                mPresenter.uploadBikeFaults(checkedFault, description, bicycleNo, mCameraFile);
            }

        }
      
       
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_faults;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled results leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == ScanUnLockActivity.REQUEST_CODE) {
                // The scanned code replaces the bike number shown in the row.
                String qrCode = data.getStringExtra("result");
                siBikeNO.setRightText(qrCode);
            } else if (requestCode == REQUEST_IMAGE) {
            } else if (requestCode == 3) {
                String[] paths = new String[1];
                paths[0] = mCameraFile.getAbsolutePath();
                if (paths != null && !TextUtils.isEmpty(paths[0])) {
                    Glide.with(this).load(paths[0]).centerCrop().into(ivFault);
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Uses the first selected item's compressed path as both the upload file and the
                // preview.
                if (selectList.size() > 0) {
                    mCameraFile = new File(selectList.get(0).getCompressPath());
                    Glide.with(this).load(selectList.get(0).getCompressPath()).centerCrop().into(ivFault);
                }
            }
        }

    }
}
