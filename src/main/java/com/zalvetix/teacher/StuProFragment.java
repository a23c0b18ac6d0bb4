/*
 * Lists student questions for the host's course in a paged ListView with pull-to-refresh and
 * load-more. onAttach copies the course id and status from TeacherCourseActivity. setup builds the
 * adapter and lists, attaches the header and footer, and calls newData to fetch page 1 of STUPRO;
 * refresh then registers the listeners. newData restarts from page 1 and rebuilds mDuissList,
 * while loadMore requests a later page and appends it. The item click handler reads mDuissList by
 * position, so that list must stay in step with the rows shown. A response code of "316" opens
 * LoginActivity and finishes the host activity.
 */
package com.zalvetix.teacher;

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
import com.zalvetix.common.adapter.StuProListAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.TeacherDiscussBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.student.MyProActivity;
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

public class StuProFragment extends BaseFragment {

    @BindView(R.id.lv_pro)
    ListView lv_pro;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private StuProListAdapter mAdapter;
    /**
     * Holds every question loaded so far across pages, in display order, and the item click
     * handler indexes it by row position.
     */
    private List<TeacherDiscussBean.ListBean> mDuissList;
    /**
     * Holds a single load-more page and is cleared before each request.
     */
    private List<TeacherDiscussBean.ListBean> mItemData;
    private int mCourseId;
    /**
     * The last page requested. newData resets it to 1 and each load-more adds one, e.g. two
     * load-mores after a refresh ask for page 3.
     */
    private int mCurrentPage = 1;
    private String mStatus;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseId = ((TeacherCourseActivity) activity).getCourseId();
        mStatus = ((TeacherCourseActivity) activity).getmStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stu_pro;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mAdapter = new StuProListAdapter(getActivity());
        mDuissList = new ArrayList<>();
        mItemData = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // newData also installs the item click listener, so taps are handled even before the first
        // response arrives.
        newData();
        refresh();
    }

    private void newData() {//加载数据
        // Clearing the list and resetting the page before the request makes a refresh discard
        // earlier pages, and the next load-more asks for page 2 again.
        mDuissList.clear();
        mCurrentPage = 1;
        Map map = new HashMap();
        map.put("onlyMe","false");
        map.put("courseId", mCourseId + "");//课程ID
        map.put("isAnswer", 0 + "");//是否回答
        // The page is fixed to "1" here, with 10 items per page.
        map.put("currentPage","1");//当前页
        map.put("pageSize","10");//页面条数
        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {
            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                if("316".equals(response.getCode())){
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                }else  if(response.getData().getList().size()<=0){
                    lv_pro.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }else{
                    lv_pro.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    mDuissList.addAll(response.getData().getList());
                    mAdapter.setData(response.getData().getList());
                    // The adapter is re-attached on every non-empty refresh.
                    lv_pro.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });

        // Each newData call sets a new listener that replaces the previous one. The position
        // indexes mDuissList, e.g. with pages of 10, tapping row 11 opens the first item of page
        // 2.
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                intent.putExtra("proId",mDuissList.get(position).getId()+"");
                intent.putExtra("courseId",mCourseId+"");
                intent.putExtra("proTime",mDuissList.get(position).getCreateTimeStr());
                intent.putExtra("proContent",mDuissList.get(position).getContent());
                intent.putExtra("status", mStatus);
                intent.putExtra("title","我的问题");//标题;
                startActivity(intent);
            }
        });

    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after 2000 ms, whatever the timing of the
                // request that newData sends next.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The counter is incremented before loadMore, so the request carries the next page
                // number, e.g. 1 becomes 2 on the first load-more.
                mCurrentPage = mCurrentPage + 1;
                loadMore(mCurrentPage);

            }
        });
    }

    private void loadMore(int currentPage) {
        mItemData.clear();
        Map map = new HashMap();
        map.put("courseId", mCourseId + "");//课程ID
        map.put("isAnswer", 0 + "");//是否回答
        map.put("onlyMe","false");
        map.put("currentPage", currentPage + "");//当前页
        map.put("pageSize","10");//页面条数
        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {
            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                if("316".equals(response.getCode())){
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                }else if(response.getData().getList().size()<=0 && mCurrentPage==1){
                    lv_pro.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }else {
                    mItemData.addAll(response.getData().getList());
                    // The new page goes after the earlier ones, and the whole accumulated list is
                    // handed to the adapter.
                    mDuissList.addAll(mItemData);
                    mAdapter.setData(mDuissList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Errors are ignored, and the footer still closes on finishLoadmore's delay.
            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }
}
