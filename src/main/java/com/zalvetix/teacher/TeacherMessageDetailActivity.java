/*
 * Shows one teacher message. setup reads the name, time, content and image extras from the
 * launching intent, then initData writes the text into the bound views. When an image path is
 * present, initData loads it into the round head image with Glide, prefixing the server address
 * stored under "serviceIot". The back icon closes the screen through onBackPressed.
 */
package com.zalvetix.teacher;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.views.CircleImageView;

public class TeacherMessageDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_head_image)
    CircleImageView iv_head_image;
    /**
     * Copied from the intent extras; each stays null when its extra is absent, and
     * TextView.setText(null) then shows empty text.
     */
    private String name;
    private String time;
    private String content;
    private String image;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_message_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Makes this activity the back icon's listener; onClick then dispatches by view id.
        ViewHelper.click(this,iv_back);
        if (getIntent()!=null){
            name = getIntent().getStringExtra("name");
            time = getIntent().getStringExtra("time");
            content = getIntent().getStringExtra("content");
            image = getIntent().getStringExtra("image");
        }
        initData();
    }

    private void initData() {
        tv_name.setText(name);
        tv_time.setText(time);
        tv_content.setText(content);
        // Skips loading for a null or empty path, so the head image keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(image)){
            RequestOptions options = new RequestOptions();
            // image holds a path relative to the stored server address
            String serverUrl = SpUtils.getString(LeXunApplication.get(), "serviceIot");
            // Plain concatenation: address "A" and path "p.png" give "Ap.png", so any separator
            // must already be in one of the two parts.
            Glide.with(this).load(serverUrl+image).apply(options).into(iv_head_image);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; clicks from other views fall through and do nothing.
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
