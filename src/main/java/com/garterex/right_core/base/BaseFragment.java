/*
 * Abstract base for fragments: it inflates and binds the layout, keeps the root view in a soft
 * reference across view destruction, and runs lazy-load hooks. onLazyLoad is called from
 * setUserVisibleHint and onResume, but acts only after onActivityCreated has set isInited and
 * while isVisible is true. In that state onResumeLoad runs on every call and onFirstLoad once per
 * view lifetime. onDestroyView resets the flags, so the next view lifetime loads again. useAlbum
 * and useCamera send picker results to this fragment's onActivityResult.
 */
package com.garterex.right_core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.garterex.right_core.imageloader.GlideEngine;

import java.lang.ref.SoftReference;

public abstract class BaseFragment extends Fragment {

    protected boolean isInited = false;      //页面是否已经初始化
    /**
     * Set only by setUserVisibleHint, so for a fragment whose host never calls it this stays false
     * and neither lazy hook ever runs.
     */
    protected boolean isVisible = false;       //是否对用户可见
    protected boolean isFirstLoad = true;   //是否是第一次打开该页面

    protected Context mContext;
    protected View mRootView;
    private Unbinder mUnbinder;
    /**
     * Holds the last destroyed root view so that onCreateView can hand it back instead of
     * inflating again, for as long as memory allows.
     */
    private SoftReference<View> mPreserveView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view that is still held is reused without inflating again; it is bound again, as
        // onDestroyView unbound it.
        this.mRootView = mPreserveView == null ? null : this.mPreserveView.get();
        if (this.mRootView == null) {
            this.mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        this.mUnbinder = ButterKnife.bind(this, this.mRootView);
        // Runs on every onCreateView, whether the view is new or reused, so the work done here
        // must be safe to repeat.
        onInitFragment(savedInstanceState);
        return this.mRootView;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void onInitFragment(@Nullable Bundle savedInstanceState);

    protected void onResumeLoad() {
    }

    protected void onFirstLoad() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Visibility can turn true before the view exists; onLazyLoad then does nothing, and the
        // later onResume call performs the load.
        if (isVisible) {
            onLazyLoad();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isInited = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        onLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mPreserveView = new SoftReference<>(getView());
        isInited = false;
        // Resetting both flags means a recreated view waits for onActivityCreated again and then
        // repeats onFirstLoad.
        isFirstLoad = true;

    }

    /**
     * 依赖于{@link BaseFragment#isInited}和{@link BaseFragment#isVisible}
     */
    private void onLazyLoad() {
        // Example for a pager tab: setUserVisibleHint(true) arrives before onActivityCreated and
        // does nothing; onResume then runs onResumeLoad and onFirstLoad; a later
        // setUserVisibleHint(true) runs only onResumeLoad.
        if (isInited && isVisible) {
            onResumeLoad();
            if (isFirstLoad) {
                onFirstLoad();
                isFirstLoad = false;
            }
        }
    }

    /**
     * Unlike the activity version, this also turns off image preview; the result comes back to the
     * fragment under request code 188.
     */
    protected void useAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(false)
                .previewVideo(false)
                .isGif(false)
                .isCamera(false)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .compress(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    protected void useAlbum(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(false)
                .previewVideo(false)
                .isGif(false)
                .isCamera(false)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .compress(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    protected void useCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(false)
                .previewVideo(false)
                .isGif(false)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    protected void useCamera(int requestCode) {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .previewImage(false)
                .previewVideo(false)
                .isGif(false)
                .compress(true)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .minimumCompressSize(100)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }
}
