package com.tortanix.collection.utils.boxing;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tortanix.collection.R;

/**
 * 加载Glide
 */
public class GlideIBoxingMediaLoader implements IBoxingMediaLoader {

    @Override
    public void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height) {
        final String rawPath = "file://" + absPath;
        // Glide.with throws IllegalArgumentException for a context that is no longer usable, such
        // as a destroyed activity. In that case the request is dropped silently.
        try {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.icon_image_default)
                    .placeholder(R.mipmap.icon_image_default);
            Glide.with(img.getContext())
                    .load(rawPath)
                    .apply(options)
                    .into(img);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void displayRaw(@NonNull ImageView img, @NonNull String absPath, int width, int height, final IBoxingCallback callback) {
        final String rawPath = "file://" + absPath;
        // preload fetches without a view target, so the listener is the only place where the image
        // reaches img.
        Glide.with(img.getContext())
                .load(rawPath)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning true tells Glide the failure was handled. Without a callback
                        // it returns false and Glide's default handling applies.
                        if (callback != null) {
                            callback.onFail(e);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The drawable is set only when a callback is present. With no callback,
                        // the loaded image is never shown.
                        if (resource != null && callback != null) {
                            img.setImageDrawable(resource);
                            callback.onSuccess();
                            return true;
                        }
                        return false;
                    }
                })
                .preload();
    }

}
