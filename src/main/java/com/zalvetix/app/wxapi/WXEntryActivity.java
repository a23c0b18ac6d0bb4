/*
 * Adds nothing of its own; all behavior comes from WXCallbackActivity.
 */
package com.zalvetix.app.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
