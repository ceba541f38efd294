package com.pelmevex.vplus.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class VPImageStyleUtils {

    /** Shows the drawable while loading, for an empty URI and on failure. */
    public static DisplayImageOptions getDefaultListDrawableOptions(int drawableId) {
        return new DisplayImageOptions.Builder().showImageOnLoading(drawableId)
                .showImageForEmptyUri(drawableId).showImageOnFail(drawableId)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    /** A round head icon of the given size in pixels, inset by the border. */
    public static DisplayImageOptions getHeadIconOptions(int size, int border) {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(size / 2, border)).build();
    }
}
