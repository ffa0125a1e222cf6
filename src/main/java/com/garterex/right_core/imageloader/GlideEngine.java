/*
 * Serves PictureSelector's image loads through Glide, from one lazily created shared instance.
 * Each method starts a Glide request for the given Context. Plain loads go straight into the
 * ImageView. The preview load uses its own ImageViewTarget to report the start and end of loading
 * to the callback. Folder covers and grid thumbnails are decoded at fixed pixel sizes,
 * center-cropped, and show the library's placeholder drawable until they load.
 */
package com.garterex.right_core.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector 的图片加载引擎, backed by Glide. One shared instance.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Set on the first call of createGlideEngine and reused after that.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 加载图片
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads with Glide's default Drawable decoding and no size override, so Glide sizes the
        // image to the view.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * 加载预览图片: shown in imageView (the long-image view is hidden), with the loading callback
     * told when loading starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Hiding the long-image view leaves only the ImageView showing the preview; a null
        // long-image view is allowed.
        if (longImageView != null) {
            longImageView.setVisibility(View.GONE);
        }
        imageView.setVisibility(View.VISIBLE);
        // asBitmap makes the target receive a Bitmap, which setResource can put straight onto the
        // view.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The super call keeps ImageViewTarget's placeholder handling; no
                        // placeholder is set on this request.
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed load also ends loading, so the callback's indicator does not
                        // stay shown.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        // setResource is where ImageViewTarget delivers the result. A null
                        // resource still ends loading but leaves the view as it is.
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        if (resource != null) {
                            // view is the ImageView handed to this target's constructor.
                            view.setImageBitmap(resource);
                        }
                    }
                });
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // sizeMultiplier scales the 180 by 180 override, so the cover is requested at 90 by 90
        // pixels.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表图片
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Thumbnails are requested at 200 by 200 pixels and center-cropped, with no size
        // multiplier.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
