/*
 * Loads remote images into ImageViews with Glide, with optional placeholder and error drawables
 * where a resource id of 0 means none. Each shorter loadImage overload delegates to the
 * six-argument one, which reports the outcome to an optional listener; loadCircleImage makes the
 * same request with a circular crop and no listener. getRequestBuilder builds the shared request,
 * which caches the decoded resource on disk.
 */
package com.caldavel.unistyleapp.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldavel.unistyleapp.edm.common.Utility;

public class ImageHelper {

    public interface ImageLoadListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * @param context          context
     * @param imageView        imageView
     * @param url              url
     * @param defaultImage     defaultImage
     * @param errorImage       errorImage
     * @param imageLoadListener load image callback
     */
    public static void loadImage(final Context context, final ImageView imageView, final String url, final int defaultImage, final int errorImage, final ImageLoadListener imageLoadListener) {
        // When Utility.isInvalidContext rejects the context the call does nothing, and the
        // listener is not called either.
        if (Utility.isInvalidContext(context)) {
            return;
        }

        // An empty or null url makes no Glide request: the listener gets onFailed at once and the
        // default image is shown if one was given.
        if (!TextUtils.isEmpty(url)) {
            getRequestBuilder(context, url, defaultImage, errorImage)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageView.setImageResource(errorImage);
                            if (imageLoadListener != null) {
                                imageLoadListener.onFailed();
                            }
                            // Returning false lets Glide go on with its own failure handling,
                            // including any error drawable set in getRequestBuilder.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (imageLoadListener != null) {
                                imageLoadListener.onSuccess();
                            }
                            // Returning false lets Glide put the drawable into the view as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            if (imageLoadListener != null) {
                imageLoadListener.onFailed();
            }

            if (defaultImage != 0) {
                imageView.setImageResource(defaultImage);
            }
        }
    }

    public static void loadImage(final Context context, final ImageView imageView, final String url, final int defaultImage, final int errorImage) {
        loadImage(context, imageView, url, defaultImage, errorImage, null);
    }

    /**
     * placeHolderId serves only as the default image; no error image or listener is used.
     */
    public static void loadImage(final Context context, final ImageView imageView, final String url, final int placeHolderId) {
        loadImage(context, imageView, url, placeHolderId, 0, null);
    }

    /**
     * No placeholder, error image or listener.
     */
    public static void loadImage(final Context context, final ImageView imageView, final String url) {
        loadImage(context, imageView, url, 0, 0, null);
    }

    public static void loadImage(final Context context, final ImageView imageView, final String url, final ImageLoadListener imageLoadListener) {
        loadImage(context, imageView, url, 0, 0, imageLoadListener);
    }

    /**
     * Unlike loadImage, an empty url returns without any callback, and the error image is never
     * set directly.
     */
    public static void loadCircleImage(final Context context, final ImageView imageView, final String url, final int defaultImage, final int errorImage) {
        if (Utility.isInvalidContext(context)) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            if (defaultImage != 0) {
                imageView.setImageResource(defaultImage);
            }

            return;
        }

        getRequestBuilder(context, url, defaultImage, errorImage).circleCrop().into(imageView);
    }

    /**
     * Placeholder and error drawables are added only for non-zero ids, since 0 means "none" for
     * every caller in this class.
     */
    private static RequestBuilder<Drawable> getRequestBuilder(Context context, String url, int defaultImageId, int errorImageId) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        if (defaultImageId != 0) {
            requestBuilder.placeholder(defaultImageId);
        }

        if (errorImageId != 0) {
            requestBuilder.error(errorImageId);
        }

        return requestBuilder;
    }
}
