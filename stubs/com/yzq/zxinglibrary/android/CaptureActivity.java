// Stand-in for zxinglibrary's CaptureActivity (com.yzq.zxinglibrary), the camera QR scanner: it
// finishes at once with the text of the System property "zxing.scan.text" as the scanned code
// (extra "codedContent", RESULT_OK), or RESULT_CANCELED when the property is unset.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("zxing.scan.text");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        }
        finish();
    }
}
