/*
 * Shows a detail screen whose text comes from the launching intent's "title" and "content" extras.
 * setup registers the back arrow for clicks, reads both extras into fields, then calls initData to
 * push them into the views. The title fills both title views, and tapping the back arrow acts like
 * a system back press.
 */
package com.zalvetix.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;

public class ProDetailActivity extends BaseActivity implements View.OnClickListener {
    private String mTiltle;
    private String mContent;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_second_title)
    TextView tv_second_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back);
        if(getIntent() != null){
            mTiltle = getIntent().getStringExtra("title");
            mContent = getIntent().getStringExtra("content");
        }
        // initData must run after the extras are read; called earlier, it would write the
        // still-null fields into the views.
        initData();
    }

    private void initData() {
        tv_title.setText(mTiltle);
        tv_second_title.setText(mTiltle);
        // The two full-width spaces indent the first line of the body text.
        tv_content.setText("　　"+mContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
