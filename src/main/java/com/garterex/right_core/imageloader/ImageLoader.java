/*
 * Wraps one Glide load in a builder. builder(context) starts a Builder, the setters fill in the
 * view, URL and error image, build() copies them into an ImageLoader whose fields cannot change,
 * and load() starts the request. Nothing is checked when it is built.
 */
package com.garterex.right_core.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 图片加载: ImageLoader.builder(context).setImageView(iv).setUrl(url).setErrorResId(res).build()
 * .load() loads the URL into the ImageView with Glide, showing the error image (when one is set)
 * if the load fails or the URL is empty.
 */
public class ImageLoader {

    private final Context context;
    private final ImageView imageView;
    private final String url;
    /**
     * 0 means no error image; 0 is also the int default when setErrorResId is never called.
     */
    private final int errorResId;

    private ImageLoader(Builder builder) {
        this.context = builder.context;
        this.imageView = builder.imageView;
        this.url = builder.url;
        this.errorResId = builder.errorResId;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void load() {
        // The request is bound to the Context given to builder().
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (errorResId != 0) {
            request = request.error(errorResId);
        }
        request.into(imageView);
    }

    public static class Builder {
        private final Context context;
        private ImageView imageView;
        private String url;
        private int errorResId;

        /**
         * Private, so builder(context) is the only way in, and a Builder always has a Context.
         */
        private Builder(Context context) {
            this.context = context;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
