// Stand-in for the Umeng share SDK's UMWeb (com.umeng.socialize): a web page to share; nothing is
// sent anywhere, so it keeps nothing.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
