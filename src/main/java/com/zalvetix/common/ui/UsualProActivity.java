/*
 * Lists common questions fetched from the server and opens a question's detail screen when a row
 * is tapped. setup gives the RecyclerView a vertical layout and dividers, ties the empty view to
 * it and puts it in its loading state. initData then creates the adapter and the list and requests
 * page 1 with 20 rows, and itemClickLister attaches the row listener. The response sets the empty
 * view's state: rows fill mInfoList and the adapter, no rows show no-data, a network failure shows
 * the error state, and "316" goes to login.
 */
package com.zalvetix.common.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.UsualProAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.RowsBean;
import com.zalvetix.common.domain.UsualProBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 常见问题
 */

public class UsualProActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rcy_info)
    RecyclerView rcy_info;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;

    private UsualProAdapter mInfoListAdapter;//数据列表
    /**
     * Rows behind the list. The click listener reads title and content from it by the clicked
     * position.
     */
    private List<RowsBean> mInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usual_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcy_info.setLayoutManager(linearLayoutManager);
        rcy_info.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        empty_view.bind(rcy_info);
        empty_view.loading();
        // Five opaque ARGB colors for the loading indicator.
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        initData();
        // Has to follow initData, which creates mInfoListAdapter; called earlier, the adapter
        // would still be null and this would throw.
        itemClickLister();
    }

    private void initData() {
        mInfoListAdapter = new UsualProAdapter(this);
        mInfoList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        // Only the first page, at most 20 rows, is requested; no further pages are loaded here.
        map.put("currentPage", "1");
        map.put("pageSize", "20");
        Net.build(new ConstantNetUtils().UAUALPRO, map, new NetCallBack<Result<UsualProBean>>() {
            @Override
            public void onResponse(Result<UsualProBean> response, int id) {
                // "316" goes to login; other codes than "200" leave the empty view in its loading
                // state.
                if (response.getCode().equals("200") || "316".equals(response.getCode())) {
                    if ("316".equals(response.getCode())) {
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // success runs before the row count is checked, and nodata then replaces
                        // it when the page is empty.
                        empty_view.success();
                        if (response.getData().getRows().size() > 0) {
                            mInfoList.addAll(response.getData().getRows());
                            mInfoListAdapter.setmData(mInfoList);
                            // The adapter is attached only here, so the RecyclerView has none
                            // until rows arrive.
                            rcy_info.setAdapter(mInfoListAdapter);
                            mInfoListAdapter.notifyDataSetChanged();
                        } else {
                            empty_view.nodata();
                        }
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // Network failures switch the empty view from loading to its error state.
                empty_view.errorNet();
            }
        });


    }

    private void itemClickLister() {
        mInfoListAdapter.setOnItemClickLitener(new UsualProAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int p) {
                Intent intent =new Intent(getApplicationContext(), ProDetailActivity.class);
                // p is the adapter position, used as an index into mInfoList.
                intent.putExtra("title",mInfoList.get(p).getTitle());
                intent.putExtra("content",mInfoList.get(p).getContent());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
