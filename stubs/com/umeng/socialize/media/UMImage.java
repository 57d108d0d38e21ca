// Stand-in for Umeng social's com.umeng.socialize.media.UMImage (the Umeng SDK can't be had):
// the image of a share, from a URL or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Ignores its arguments.
     */
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
