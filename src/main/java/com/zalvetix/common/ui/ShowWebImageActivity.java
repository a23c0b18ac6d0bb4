/*
 * Shows one image, loaded with Glide from the intent's string extra "image", and leaves when that
 * image is tapped. setup registers this activity as the image view's click listener, reads the
 * extra and starts the load. onClick answers a tap on the image with onBackPressed.
 */
package com.zalvetix.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;

/**
 * 展示图片
 */

public class ShowWebImageActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.show_webimage_imageview)
    ImageView show_webimage_imageview;

    private String imagePath = null;

    @Override
    protected int getLayoutId() {
        return R.layout.pop_show_wv_pic;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, show_webimage_imageview);
        // With no "image" extra this is null, and that null goes straight to Glide as the model to
        // load.
        imagePath = getIntent().getStringExtra("image");

        // Default options: no placeholder, error image or transformation is set.
        RequestOptions options=new RequestOptions();
        Glide.with(this).load(imagePath).apply(options).into(show_webimage_imageview);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.show_webimage_imageview:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
