/*
 * Shows a vertical, divider-separated list of notices fetched once from the MESSAGE endpoint, and
 * opens InfoDetailActivity for a tapped item. setup configures the RecyclerView, then initData
 * creates the adapter and its backing list and starts the request, then itemClickLister attaches
 * the tap handler to that same adapter. On a "200" response the fetched items are appended to
 * mInfoList. The adapter and the click handler both read mInfoList, so a tapped position maps to
 * the same entry. The back image is handled in onClick, which calls onBackPressed.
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
import com.zalvetix.common.adapter.InfoListAdapter;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.InfoAllListBean;
import com.zalvetix.common.domain.InfoListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InfoListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rcy_info)
    RecyclerView rcy_info;
    private InfoListAdapter mInfoListAdapter;
    private List<InfoListBean> mInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_list;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Passes this activity, which is a View.OnClickListener, along with iv_back; onClick below
        // handles the R.id.iv_back case.
        ViewHelper.click(this, iv_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcy_info.setLayoutManager(linearLayoutManager);
        rcy_info.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // initData must run first because it creates mInfoListAdapter. Calling itemClickLister
        // before it would dereference a null adapter.
        initData();
        itemClickLister();
    }

    private void initData() {
        mInfoListAdapter = new InfoListAdapter(this);
        mInfoList = new ArrayList<>();
        /**
         * 通告列表 传入分页请求
         */
        final Map<String, String> map = new HashMap<>();
        // Only the first page of 20 entries is requested, and nothing here fetches later pages.
        map.put("currentPage", "1");
        map.put("pageSize", "20");

        Net.build(new ConstantNetUtils().MESSAGE, map, new NetCallBack<Result<InfoAllListBean>>() {
            @Override
            public void onResponse(Result<InfoAllListBean> response, int id) {
                if (response.getCode().equals("200")) {
                    //只显示第一页20条数据
                    mInfoList.addAll(response.getData().getInfoList());

                    // The adapter is attached only after a successful response. For any other
                    // code, the RecyclerView stays without an adapter and the list stays empty.
                    mInfoListAdapter.setmData(mInfoList);
                    rcy_info.setAdapter(mInfoListAdapter);
                    mInfoListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed request shows the exception message in a long, centered toast, and the
                // list is left empty.
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
    }

    /**
     * item的点击事件
     */
    private void itemClickLister() {
        mInfoListAdapter.setOnItemClickLitener(new InfoListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), InfoDetailActivity.class);
                // position indexes mInfoList, the same list handed to the adapter through
                // setmData. The item's id travels to the detail screen under the "infoId" extra.
                intent.putExtra("infoId", mInfoList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
