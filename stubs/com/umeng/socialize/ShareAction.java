// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize): open() shows the platforms
// in a list dialog and reports the pick to the board listener; share() succeeds when the System
// property "umeng.account" is set and cancels otherwise.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /**
     * The media is dropped in this stub, unlike Umeng, which sends it with the share.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SnsPlatform snsPlatform = new SnsPlatform();
                snsPlatform.mKeyword = displayList[which].name().toLowerCase();
                boardListener.onclick(snsPlatform, displayList[which]);
            }
        }).show();
    }

    /**
     * Nothing is sent here. The callback gets onStart and then at once onResult or onCancel, and
     * onError is never called.
     */
    public void share() {
        callback.onStart(platform);
        if (UMShareAPI.account() == null) {
            callback.onCancel(platform);
        } else {
            callback.onResult(platform);
        }
    }
}
