// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize): a picture to share; nothing is
// sent anywhere, so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, String url) {
    }
}
