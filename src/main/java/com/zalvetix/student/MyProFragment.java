/*
 * Lists the current user's questions for one course inside ClassDetailActivity, ten per page, with
 * pull-to-refresh and load-more. setup builds the adapter and the lists, newData loads page 1, and
 * refresh wires the two gestures. Load-more raises mCurrentPage before loadMore requests that
 * page. mDuissList holds every shown row in display order, and a tap reads it to open
 * MyProActivity, so it has to stay in step with the adapter. Code 316 from either request sends
 * the user to login and closes the host activity.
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

public class MyProFragment extends BaseFragment  {
    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private ProblemListAdapter mAdapter;
    /**
     * Every row currently shown, page after page, in display order. The item click indexes into it
     * by position.
     */
    private List<DiscussListBean> mDuissList;
    /**
     * Holds one load-more page at a time. loadMore clears it first, then appends it to mDuissList.
     */
    private List<DiscussListBean> mItemData;
    /**
     * Last page requested: 1 after a refresh, then one higher for each load-more.
     */
    private int mCurrentPage=1;
    /**
     * Read from the host in onAttach and sent as cbiId in string form.
     */
    private int mCourseId;
    private String mStatus;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Because of these casts, the fragment can only be attached to ClassDetailActivity; any
        // other host throws ClassCastException here.
        mCourseId = ((ClassDetailActivity) activity).getCourseId();
        mStatus=((ClassDetailActivity) activity).getmStatus();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_pro;
    }
    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mAdapter=new ProblemListAdapter(getActivity());
        mDuissList =new ArrayList<>();
        mItemData=new ArrayList<>();
        // The header and footer enable the pull-down and pull-up gestures whose listeners
        // refresh() installs.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //网络请求
        newData();
        //下拉刷新
        refresh();
    }

    //首次加载数据
    private void newData() {
        // Also called on each pull-down refresh. It always asks for page 1 with pageSize 10.
        Map<String,String> map=new HashMap<>();
        map.put("userId",DataProvider.getUser_Id());
        map.put("cbiId",mCourseId+"");
        map.put("currentPage","1");
        map.put("pageSize","10");
        Net.build(new ConstantNetUtils().PROLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void onResponse(Result<ProblemListBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    // isAdded guards getActivity(), which is null once the fragment is detached;
                    // the reply can arrive after the user has left.
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                } else {
                    // A refresh starts again from page 1 and drops the earlier pages once its
                    // reply is here, so the next load-more asks for page 2 again; a failed
                    // refresh keeps the rows and mDuissList as they are.
                    mDuissList.clear();
                    mCurrentPage = 1;
                    // An empty page 1 swaps the list for the no-data text.
                    if (response.getData().getDiscussList().size() <= 0) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        mDuissList.addAll(response.getData().getDiscussList());
                        // The adapter gets the response list, while mDuissList holds the same rows
                        // in the same order, so tap positions match. After the next load-more, the
                        // adapter is handed mDuissList itself.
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
        // Set again on every newData call, replacing the earlier listener. It reads mDuissList at
        // tap time, so it sees the current rows.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(),MyProActivity.class);
                // MyProActivity reads these back under the same keys, and status decides there
                // whether replies can be sent.
                intent.putExtra("proId",mDuissList.get(position).getId()+"");
                intent.putExtra("courseId",mCourseId+"");
                intent.putExtra("proTime",mDuissList.get(position).getCreateTimeStr());
                intent.putExtra("proContent",mDuissList.get(position).getContent());
                intent.putExtra("status",mStatus);
                intent.putExtra("title","我的问题");
                startActivity(intent);
            }
        });
    }

     //下拉刷新和上拉加载
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after two seconds, whatever the request is
                // doing; the list updates whenever the reply arrives.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                //加载更多
                mCurrentPage++;
                loadMore(mCurrentPage);
            }
        });
    }
    //加载更多
    private void loadMore(int currentPage) {
        // Clearing first means mItemData holds only this page's rows when the reply appends them.
        mItemData.clear();
        Map<String,String> map=new HashMap<>();
        map.put("userId",DataProvider.getUser_Id());
        map.put("cbiId",mCourseId+"");
        map.put("currentPage",currentPage+"");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().PROLIST, map, new NetCallBack<Result<ProblemListBean>>() {
            @Override
            public void onResponse(Result<ProblemListBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                } else {
                    if (response.getData().getDiscussList().size() <= 0 && mCurrentPage == 1) {//第一次进行上拉，无数据
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        mItemData.addAll(response.getData().getDiscussList());
                        // The new page goes after the earlier rows, and from here on the adapter
                        // shows mDuissList itself, so taps and display share one list. A later
                        // page that comes back empty adds nothing and leaves the rows as they are.
                        mDuissList.addAll(mItemData);
                        mAdapter.setData(mDuissList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // The next load-more asks for the same page again.
                mCurrentPage--;
            }
        });
    }
}
