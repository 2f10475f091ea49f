/*
 * Sets Glide's app-wide defaults: each request starts from one locked RequestOptions whose decode
 * format depends on device RAM, and manifest module discovery is turned off.
 */
package com.cyretra.ytb.base.util.image;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import unnamed.AppUtils;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(final Context context, final GlideBuilder builder) {
        final RequestOptions requestOptions = new RequestOptions();
        // Low-RAM devices decode bitmaps with the smaller RGB_565 format
        requestOptions.format(AppUtils.isLowRamDevice(context) ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        // Locking makes the shared default options immutable, so later requests cannot alter them
        // in place.
        requestOptions.lock();
        builder.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public final boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip scanning the manifest for older-style modules.
        return false;
    }

}
