package com.cyretra.ytb.base.util.image;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.BitmapFormat;
import unnamed.ImageLoaderBuilder;
import unnamed.ImageLoaderModule;
import unnamed.RequestOptions;

public class MyGlideModule extends ImageLoaderModule {

    @Override
    public final void applyOptions(final Context context, final ImageLoaderBuilder builder) {
        final RequestOptions requestOptions = new RequestOptions();
        // Low-RAM devices decode bitmaps with the smaller RGB_565 format
        requestOptions.format(AppUtils.isLowRamDevice(context) ? BitmapFormat.PREFER_RGB_565 : BitmapFormat.PREFER_ARGB_8888);
        // Locked before being installed as the defaults shared by every request.
        requestOptions.lock();
        builder.defaultRequestOptions = requestOptions;
    }

    @Override
    public final boolean isManifestParsingEnabled() {
        // False, so only the options set in this module are applied.
        return false;
    }

}
