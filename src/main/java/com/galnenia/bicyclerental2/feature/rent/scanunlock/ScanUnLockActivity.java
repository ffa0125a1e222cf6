/*
 * Scans a bike's QR code with the camera and returns the bike number to the caller. The camera
 * opens when the surface is created, and again on resume if the surface already exists; it is
 * closed on pause or when the surface goes away. Each opening asks for one preview frame, which is
 * decoded with ZXing on a single background thread. Back on the UI thread, an unreadable or
 * non-matching code asks for the next frame, while a code that splits on '=' into at least two
 * pieces becomes a bike number, returned with RESULT_OK under the key result; a number entered in
 * ManualUnLockActivity is returned the same way.
 */
package com.galnenia.bicyclerental2.feature.rent.scanunlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garterex.right_core.util.ToastUtils;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;
import com.galnenia.bicyclerental2.base.AppBaseActivity;
import com.galnenia.bicyclerental2.di.component.AppComponent;
import com.galnenia.bicyclerental2.feature.rent.DaggerRentComponent;
import com.galnenia.bicyclerental2.feature.rent.RentModule;
import com.galnenia.bicyclerental2.feature.rent.manualunlock.ManualUnLockActivity;
import com.galnenia.bicyclerental2.util.app.RentUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 扫码取车号：相机预览帧交给 ZXing 解二维码，从码中读出车号，以 "result" 返回给调用者（请求码 0）。
 * 也可手动输入车号（ManualUnLockActivity），其结果原样返回。
 */
public class ScanUnLockActivity extends AppBaseActivity<ScanUnLockPresenter>
        implements ScanUnLockContract.View, SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Used both to launch this screen and by callers such as ReportBreakRulesActivity to recognise
     * its result.
     */
    public static final int REQUEST_CODE = 0;

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.capture_preview)
    SurfaceView capturePreview;
    @BindView(R.id.scan_line)
    ImageView scanLine;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.tv_sweep)
    TextView tvSweep;
    @BindView(R.id.tv_input_car_num)
    TextView tvInputCarNum;
    @BindView(R.id.cb_light)
    CheckBox cbLight;
    @BindView(R.id.capture_container)
    ConstraintLayout captureContainer;
    @BindView(R.id.capture_crop_view)
    ImageView captureCropView;

    /**
     * Non-null exactly while the camera is open; onDecoded checks it to drop results that arrive
     * after closing.
     */
    private Camera mCamera;
    /**
     * Preview size captured when the camera opens and copied for each frame, so the decoder reads
     * one consistent size.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Follows the SurfaceHolder callbacks, so onResume reopens the camera only when there is a
     * surface to draw on.
     */
    private boolean mSurfaceReady;
    /**
     * A single background thread, so frames are decoded one at a time and in order; it is shut
     * down in onDestroy.
     */
    private final ExecutorService mDecodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * Casts the context to Activity to start for a result, so it must be called with an Activity;
     * any other Context throws ClassCastException.
     */
    public static void newInstance(Context context, String title) {
        Intent intent = new Intent(context, ScanUnLockActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerRentComponent.builder()
                .appComponent(appComponent)
                .rentModule(new RentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_unlock;
    }

    @Override
    protected void onInitActivity(Bundle savedInstanceState) {
        // A null title keeps the text the title bar already has.
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            titleBar.getCenterTv().setText(title);
        }
        titleBar.setOnTitleBarListener(new TitleBar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        // The torch follows the checkbox; while the camera is closed the change is skipped, and
        // openCamera applies the checkbox state again.
        cbLight.setOnCheckedChangeListener((buttonView, isChecked) -> setTorch(isChecked));
        // Registers for surface callbacks; the first camera open happens in surfaceCreated.
        capturePreview.getHolder().addCallback(this);
        // Posted so that the crop view and the scan line are laid out and report real heights.
        captureCropView.post(this::startScanLine);
    }

    //扫描线在取景框内上下移动
    private void startScanLine() {
        // Returns early if the view field is null by the time the posted call runs.
        if (scanLine == null) {
            return;
        }
        // The travel distance is crop height minus line height, floored at 0: e.g. 600 px and 8 px
        // give a 592 px sweep, while a line taller than the frame gives no motion.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
                Math.max(0, captureCropView.getHeight() - scanLine.getHeight()));
        animation.setDuration(2000);
        // RESTART jumps back to the top each cycle, giving a 2-second downward sweep repeated
        // forever.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the surface is usually not ready yet, and surfaceCreated does the opening
        // instead.
        if (mSurfaceReady) {
            openCamera(capturePreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and reopened on resume if the surface still
        // exists.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running decode; if its result is still posted, onDecoded drops
        // it because the screen is finishing.
        mDecodeExecutor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera(holder);
    }

    /**
     * Size changes are not handled; the preview size is read once in openCamera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so that a later onResume does not open the camera onto a surface that is
        // gone.
        mSurfaceReady = false;
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        // Both surfaceCreated and onResume may call this; a second call returns here instead of
        // opening a second camera.
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() takes the first back-facing camera and returns null when the device
            // has none.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no back-facing camera");
            }
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when supported; otherwise the default focus mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Read after any parameter change, so the stored size matches the frames that will
            // arrive.
            Camera.Size size = mCamera.getParameters().getPreviewSize();
            mPreviewWidth = size.width;
            mPreviewHeight = size.height;
            // Rotates only the on-screen preview by 90 degrees; the frame bytes keep the sensor
            // orientation, and the decoder reads them unrotated.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            info.setText(R.string.scan_unlock_info);
            setTorch(cbLight.isChecked());
            // Starts the one-shot frame loop, in which each decoded frame asks for the next.
            requestFrame();
        } catch (IOException | RuntimeException e) {
            closeCamera();
            info.setText(R.string.scan_unlock_no_camera);
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            // The pending frame callback is removed before stopping, so no frame is delivered for
            // a released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Does nothing when the camera is closed or has no torch mode; otherwise it switches between
     * torch and off.
     */
    private void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            return;
        }
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }

    private void requestFrame() {
        if (mCamera != null) {
            // One-shot: the callback fires for a single frame and has to be set again after each
            // decode.
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is copied on the UI thread before the hand-off, since closing and reopening the
        // camera can change these fields.
        final int width = mPreviewWidth;
        final int height = mPreviewHeight;
        // Decoding runs off the UI thread, and its result is posted back so that onDecoded touches
        // views and the camera only on the UI thread.
        mDecodeExecutor.execute(() -> {
            String text = decode(data, width, height);
            runOnUiThread(() -> onDecoded(text));
        });
    }

    //预览帧（NV21）的亮度平面交给 ZXing 解二维码，未识别到返回 null
    private static String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame, at offset 0,0 with full width and height, not just the
            // on-screen frame box, and reverseHorizontal is false.
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onDecoded(String text) {
        // Drops results that arrive after the camera closed or the screen began finishing, so no
        // frame is requested from a released camera.
        if (mCamera == null || isFinishing()) {
            return;
        }
        // No code in this frame, so ask for the next one.
        if (text == null) {
            requestFrame();
        } else if (text.split("=").length < 2) {
            //不是车辆二维码，继续扫描
            info.setText(R.string.scan_unlock_unknown_code);
            requestFrame();
        } else {
            // Example: a code ending in no=12345 splits into two pieces and goes to
            // RentUtils.getBikeNum, while abc= gives one piece because trailing empty strings are
            // dropped, so it is rejected above.
            returnResult(RentUtils.getBikeNum(text));
        }
    }

    /**
     * Sets RESULT_OK with the number under result and closes, which is the pair
     * ReportBreakRulesActivity reads.
     */
    private void returnResult(String bikeNo) {
        Intent intent = new Intent();
        intent.putExtra("result", bikeNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_input_car_num)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_input_car_num) {
            // Manual entry starts its own activity for a result, and its answer is passed on in
            // onActivityResult.
            ManualUnLockActivity.newInstance(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful manual entry with data is passed on, and its value goes through
        // unchanged, without the '=' check used for scanned codes.
        if (requestCode == ManualUnLockActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            returnResult(data.getStringExtra("result"));
        }
    }

    @Override
    public void showSuccess() {
        finish();
    }

    @Override
    public void showResult(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
