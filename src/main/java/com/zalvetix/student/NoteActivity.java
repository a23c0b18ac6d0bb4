/*
 * Screen where a student writes a question or a note for a course and cataId and posts it. The
 * intent's tag picks the title and endpoint in newData. On send, doNetWork checks the text, builds
 * the request map and posts it through Net, and isLock blocks further posts until a request fails
 * or is rejected. A response with code "200" closes the screen.
 */
package com.zalvetix.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class NoteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    TextView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.et_comment)
    EditText et_comment;

    /**
     * Taken from the intent extras and sent as they are in the request; each is null if its extra
     * is absent.
     */
    private String mCourseId, mCataId;

    /**
     * Intent extra "tag": "problem" selects the question title and the ANSWER endpoint, and any
     * other value selects the note title and the NOTE endpoint.
     */
    private String mTag;

    /**
     * Endpoint chosen once in newData and used by every send.
     */
    private String mUrl;

    /**
     * Set when a submit starts so that repeated taps on send do not post again. Empty input and a
     * submit that fails reset it.
     */
    private boolean isLock;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_note;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
        if (getIntent() != null) {
            mTag = getIntent().getStringExtra("tag");
            mCourseId = getIntent().getStringExtra("courseId");
            mCataId = getIntent().getStringExtra("cataId");
        }
        // Starts unlocked so the first tap on send can post.
        isLock = false;
        newData();
    }

    private void newData() {
        // Example: tag "problem" gives the title 提问 and the ANSWER url, while tag "note" gives the
        // title 笔记 and the NOTE url.
        if (mTag.equals("problem")) {
            tv_title.setText("提问");
            mUrl = new ConstantNetUtils().ANSWER;
        } else {
            tv_title.setText("笔记");
            mUrl = new ConstantNetUtils().NOTE;
        }

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns, and repeats on every change once the length reaches 140. The text
                // itself is cut by the field's maxLength in the layout.
                if (s.length() >= 140) {
                    ToastUtil.showLongToastCenter("最多输入140字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Taps that arrive while a post is in flight are dropped here, not queued.
                if (!isLock) {
                    doNetWork();
                }

                break;
        }
    }

    private void doNetWork() {
        // Locked before the empty check so the flag covers the whole request; the empty branch
        // releases it at once.
        isLock = true;
        if (et_comment.getText().toString().equals("")) {
            ToastUtil.showLongToastCenter("请填写内容");
            isLock = false;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", DataProvider.getUser_Id());
            map.put("courseId", mCourseId);
            map.put("cataId", mCataId);
            // schoolId is added only for notes; questions carry just userId, courseId, cataId and
            // content.
            if (!mTag.equals("problem")) {
                map.put("schoolId", DataProvider.getSchoolId());
            }
            // The text is read again here and sent as typed; only a completely empty field is
            // refused, so text made only of spaces still passes the check above.
            map.put("content", et_comment.getText().toString());
            Net.build(mUrl, map, new NetCallBack<Result>() {
                @Override
                public void myError(Call call, Exception e, int id) {
                    // Unlocks so the user can retry after a network error; the exception message
                    // is shown as it is.
                    isLock = false;
                    ToastUtil.showLongToastCenter(e.getMessage());
                }

                @Override
                public void onResponse(Result response, int id) {
                    // Only code "200" is a success and closes the screen. Otherwise the server's
                    // message is shown and the text stays to be sent again.
                    if (!"200".equals(response.getCode())) {
                        isLock = false;
                        ToastUtil.showLongToastCenter(response.getMessage());
                        return;
                    }
                    ToastUtil.showLongToastCenter("提交成功");
                    // isLock stays set on success because the screen is leaving.
                    onBackPressed();
                }
            });
        }

    }

}
