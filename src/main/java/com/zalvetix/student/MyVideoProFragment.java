/*
 * Lists the user's questions for the course and catalogue item being played in
 * VideoPlayerActivity: one page of up to 50, with pull-to-refresh only. newData builds the query
 * from the host's course id and the cataId stored in SpUtils, then fills the list. It also sets
 * the tap that opens MyProActivity with request code 83. Returning from that screen lands in
 * onActivityResult, which calls newData again, so replies posted there show up. mDuissList mirrors
 * the adapter's rows and is what a tap reads.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.ProblemListAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.DiscussListBean;
import com.zalvetix.common.domain.ProblemListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyVideoProFragment extends BaseFragment {
    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private ProblemListAdapter mAdapter;
    private List<DiscussListBean> mDuissList;
    private String mCourseId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast ties the fragment to VideoPlayerActivity. The id is kept as a String and sent
        // unchanged.
        mCourseId = ((VideoPlayerActivity) activity).getmCourseId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 83 matches the request code in the item click below, so any return from
            // MyProActivity reloads the list, whatever its result code.
            case 83:
                newData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pro;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mAdapter = new ProblemListAdapter(getActivity());
        mDuissList = new ArrayList<>();
        // Only a header is set; with no footer or load-more, rows past the first 50 are never
        // fetched.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        newData();
        refresh();
    }

    //下拉刷新
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
    }

    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbiId", mCourseId);
        // ccId comes from the "cataId" preference rather than from the host, so it is whatever was
        // stored there last.
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        Net.build(new ConstantNetUtils().PROLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void onResponse(Result<ProblemListBean> response, int id) {
                // Code 316 opens the login screen with NEW_TASK and CLEAR_TASK, which clears the
                // task holding this fragment's host.
                if ("316".equals(response.getCode())) {
                    Intent i = new Intent(LeXunApplication.get(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else {
                    // On an empty reply only the visibility changes. mDuissList keeps its earlier
                    // rows, but the hidden list cannot be tapped.
                    if (response.getData().getDiscussList().size() <= 0) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        // Cleared before adding because every reload fetches page 1; without it a
                        // refresh would double the rows and shift tap positions.
                        mDuissList.clear();
                        mDuissList.addAll(response.getData().getDiscussList());
                        mAdapter.setData(response.getData().getDiscussList());
                        lv_pro.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                intent.putExtra("proId", mDuissList.get(position).getId() + "");
                intent.putExtra("proTime", mDuissList.get(position).getCreateTimeStr());
                intent.putExtra("proContent", mDuissList.get(position).getContent());
                intent.putExtra("courseId", mCourseId);
                intent.putExtra("title","我的问题");
                // startActivityForResult sends the return to onActivityResult, which reloads the
                // list.
                startActivityForResult(intent, 83);
            }
        });
    }
}
