/*
 * Shows a paged discussion list for the course of the hosting ClassDetailActivity and opens a
 * detail screen for a tapped row. onAttach reads the course id and status from the host. setup
 * builds the adapter and lists, fetches page 1 through newData, and wires pull-to-refresh and
 * load-more. Refresh calls newData again, which replaces mDuissList; load-more advances
 * mCurrentPage and calls loadMore, which appends to mDuissList. mDuissList and mCurrentPage are
 * shared by both network callbacks and the row click handler, and a reply code of "316" in either
 * request sends the user to LoginActivity.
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
import com.zalvetix.common.adapter.DiscussListAdapter;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DiscussFragment extends BaseFragment {

    /**
     * Read once in onAttach; sent as "cbiId" and forwarded to the detail screen as "courseId".
     */
    private int mCourseId;
    private DiscussListAdapter mAdapter;
    /**
     * Rows in the order the list shows them, so a tapped position indexes straight into this list.
     */
    private List<DiscussListBean> mDuissList;
    /**
     * Number of the last page asked for; loadMore's failure path steps it back.
     */
    private int mCurrentPage = 1;
    /**
     * Scratch holder for one load-more page, cleared before each request.
     */
    private List<DiscussListBean> mItemData;
    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private String mStatus;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;




    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseId = ((ClassDetailActivity) activity).getCourseId();
        mStatus = ((ClassDetailActivity) activity).getmStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mAdapter = new DiscussListAdapter(getActivity());
        // The list must exist before newData runs, because newData's reply clears it.
        mDuissList = new ArrayList<>();
        mItemData = new ArrayList<>();
        // The header and footer give the layout the pull-down and pull-up indicators that trigger
        // the listeners set in refresh.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        newData();
        // Only installs listeners; no further request goes out until the user pulls.
        refresh();
    }


    /**
     * Requests page 1 of ten items. Its reply clears mDuissList and the page first, so a refresh
     * replaces the rows instead of appending to them, and a failed one leaves them as they are.
     */
    private void newData() {
        // All parameters travel as strings, with a fixed page size of 10 matching loadMore.
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbiId", mCourseId+"");
        map.put("currentPage", "1");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().DISCUSSLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void myError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Result<ProblemListBean> response, int id) {
                // Response code "316" opens LoginActivity and finishes the host activity instead
                // of showing any data, unless the fragment has already left it.
                if ("316".equals(response.getCode())) {
                    //重新登录
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                } else {
                    mDuissList.clear();
                    mCurrentPage = 1;
                    // An empty first page hides the list and shows tv_nodata instead.
                    if (response.getData().getDiscussList().size() <= 0) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        mDuissList.addAll(response.getData().getDiscussList());
                        mAdapter.setData(response.getData().getDiscussList());
                        lv_pro.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // Set again on every call, replacing the earlier listener. It reads mDuissList at click
        // time, so it also sees rows added later by loadMore.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                // Prefixing an empty string turns the id into text for the extra.
                intent.putExtra("proId", "" + mDuissList.get(position).getId());
                intent.putExtra("proTime", mDuissList.get(position).getCreateTimeStr());
                intent.putExtra("proContent", mDuissList.get(position).getContent());
                intent.putExtra("courseId", "" + mCourseId);
                intent.putExtra("status", mStatus);
                intent.putExtra("title", "讨论区");
                startActivity(intent);
            }
        });


    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after 2000 ms on its own, however long the reply
                // takes.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The page is advanced before the request, for example from 1 to 2 on the first
                // pull-up; a failed request steps it back to 1.
                mCurrentPage++;
                loadMore(mCurrentPage);

            }
        });
    }

    private void loadMore(int currentPage) {
        // Clearing here keeps rows from an earlier page out of this page's append.
        mItemData.clear();
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbiId", mCourseId + "");
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().DISCUSSLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void myError(Call call, Exception e, int id) {
                // The next load-more asks for the same page again.
                mCurrentPage--;
            }

            @Override
            public void onResponse(Result<ProblemListBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    //重新登录
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                } else {
                    // The no-data view is shown only while still on page 1. An empty later page
                    // falls to the else branch and appends nothing.
                    if (response.getData().getDiscussList().size() <= 0 && mCurrentPage == 1) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        mItemData.addAll(response.getData().getDiscussList());
                        // Example: with ten rows shown, page 2 returns ten more, so mDuissList
                        // grows to twenty and the adapter is given the whole list.
                        mDuissList.addAll(mItemData);
                        mAdapter.setData(mDuissList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


}
