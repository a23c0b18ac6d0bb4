/*
 * Shows the current user's certificates as pages of a ViewPager, with an "n/total" counter and
 * left and right arrows that step one page at a time. setup wires the clicks, creates the adapter
 * and the list, shows the empty view's loading state when a network is reported, then calls
 * newData. newData posts the user id to the certificate endpoint. On reply it either opens
 * LoginActivity, fills mData and the pager, or shows a no-certificate notice. A failed request
 * switches the empty view to its network-error state, and the page listener keeps the counter in
 * step with swipes and arrow taps.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.adapter.CertificateAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CertificateBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.MyCertificateBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CertificateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The adapter is given to the pager only after the first non-empty reply, so until then the
     * pager has no adapter.
     */
    private CertificateAdapter mAdapter;
    @BindView(R.id.viewPager) ViewPager mViewPager;
    /**
     * Holds the certificates from the server; the adapter shows them and updateNum uses their
     * count as the total.
     */
    private List<MyCertificateBean> mData;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_position) TextView tv_position;
    @BindView(R.id.iv_left) ImageView iv_left;
    @BindView(R.id.iv_right) ImageView iv_right;
    @BindView(R.id.empty_view)EmptyView empty_view;
    @BindView(R.id.iv_loding)MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata) ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice) TextView empty_nodata_notice;
    @BindView(R.id.rl_content) RelativeLayout rl_content;

    @Override protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, iv_left, iv_right);
        mAdapter = new CertificateAdapter(this);
        mData = new ArrayList<>();
        // Binds the empty view to rl_content before any of the state calls below are made on it.
        empty_view.bind(rl_content);
        // The loading state and indicator colors are set only when a network is reported, but
        // newData is called either way.
        if(HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        }
        newData();
    }

    /**
     * Sends one request for the user's certificates and attaches the page listener. It appends to
     * mData rather than replacing it, and setup calls it once on a freshly created list.
     */
    private void newData(){
        Map<String, String> map = new HashMap<>();
        map.put("userId",DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().CERTIFICATE, map, new NetCallBack<Result<CertificateBean>>() {
            @Override
            public void onResponse(Result<CertificateBean> response, int id) {
                // A "316" code opens LoginActivity with the new-task and clear-task flags;
                // clear-task only takes effect together with new-task. The empty view is left in
                // whatever state it was in.
                if("316".equals(response.getCode())){
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else{
                    // Every code other than "316" takes this branch, and the empty view is
                    // switched to success before the list is checked.
                    empty_view.success();
                    // With a non-empty list the pager is filled and the counter starts at the
                    // first page, so three certificates show "1/3".
                    if(response.getData().getMyCertificate().size()>0) {
                        mData.addAll(response.getData().getMyCertificate());
                        updateNum(0);
                        // The arrows are made visible only when there is at least one page to step
                        // through.
                        iv_left.setVisibility(View.VISIBLE);
                        iv_right.setVisibility(View.VISIBLE);
                        // setData runs before the adapter is attached, so the pager reads the full
                        // count when it attaches.
                        mAdapter.setData(mData);
                        mViewPager.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        RequestOptions options = new RequestOptions();
                        // An empty list loads the no-certificate drawable with default request
                        // options into the empty view's image. It then sets the notice saying no
                        // certificate has been earned and switches to the no-data state.
                        Glide.with(getApplicationContext()).load(R.drawable.nocertificate).apply(options).into(empty_iv_nodata);
                        empty_nodata_notice.setText("您还未获得任何证书");
                        empty_view.nodata();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed request only switches the empty view to its network-error state, and
                // the counter and arrows are left as they were.
                empty_view.errorNet();
            }
        });

        // Registered right after the request is issued, not inside its callback. onPageSelected
        // updates the counter for swipes and for setCurrentItem calls from the arrows.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Back closes the screen, and each arrow moves one page back or forward from the current item.
     */
    @Override public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_left:
                // ViewPager clamps the index to the adapter's range, so left on the first page or
                // right on the last page leaves the page unchanged.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1);
                break;
            case R.id.iv_right:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1);
                break;
        }
    }

    /**
     * Writes the 1-based page number over the list size. The int addition happens before the
     * string join, so position 2 of 5 gives "3/5".
     */
    private void updateNum(int position) {
        tv_position.setText(position + 1 + "/" + mData.size());
    }
}
