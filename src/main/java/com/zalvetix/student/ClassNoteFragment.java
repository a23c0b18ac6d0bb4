/*
 * Shows a course's notes in a ListView with pull-to-refresh and load-more, taking the course id
 * and status from the host ClassDetailActivity when the fragment is attached. setup creates the
 * adapter and lists, fetches page 1 with newData and only then registers the refresh listeners.
 * newData replaces the shown rows with one page, while loadMore raises the shared mCurrentPage
 * counter and appends the next page to mNoteList. Both requests ask for pages of 10 rows, and a
 * reply with code "316" opens LoginActivity and finishes the host activity without touching the
 * list.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.NoteAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ClassNoteListBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.NoteAllBean;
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

public class ClassNoteFragment extends BaseFragment {
    @BindView(R.id.lv_note)
    ListView lv_note;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private NoteAdapter mNoteAdapter;
    private List<ClassNoteListBean> mNoteList;
    private int mCourseId;
    private String mStatus;
    /**
     * The last page requested. It starts at 1, is raised before each load-more and is reset to 1
     * when a refresh reply arrives, so after two load-mores it is 3, and the next successful
     * refresh sets it back to 1.
     */
    private int mCurrentPage = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both casts assume the host is a ClassDetailActivity; attaching this fragment to any
        // other activity throws ClassCastException here.
        mCourseId = ((ClassDetailActivity) activity).getCourseId();
        mStatus = ((ClassDetailActivity) activity).getmStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_note;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mNoteAdapter = new NoteAdapter(getActivity());
        mNoteList = new ArrayList<>();
        // mItemData has no initialiser where it is declared further down, so it is created here,
        // before any loadMore can clear it.
        mItemData = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // The first page is requested before the listeners exist, because refresh only registers
        // them and sends nothing itself.
        newData(mCurrentPage);
        refresh();
    }

    private void newData(final int currentPage) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", "" + mCourseId);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().NOTELIST, map, new NetCallBack<Result<NoteAllBean>>() {

            @Override
            public void onResponse(Result<NoteAllBean> response, int id) {
                // isAdded guards startActivity and getActivity, which need the fragment to still
                // be attached; if it has been detached, the reply is dropped.
                if ("316".equals(response.getCode())) {
                    //重新登录
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                    return;
                }
                // The list and the page start again when the reply arrives, not when the request
                // is sent, so a refresh that fails keeps the rows shown.
                mNoteList.clear();
                mCurrentPage = 1;
                mNoteList.addAll(response.getData().getClassNoteList());
                if (mNoteList.size() > 0) {
                    lv_note.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    // The adapter gets the reply's own list here, whereas loadMore hands it
                    // mNoteList.
                    mNoteAdapter.setData(response.getData().getClassNoteList());
                    lv_note.setAdapter(mNoteAdapter);
                    mNoteAdapter.notifyDataSetChanged();

                } else {
                    // Only a first-page request that returns no rows switches to the empty-state
                    // text; otherwise the views keep whatever visibility they had.
                    if (currentPage == 1) {
                        lv_note.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    private void refresh() {

        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after 2000 ms, whenever the reply
                // arrives, and the request always asks for page 1.
                refreshlayout.finishRefresh(2000);
                newData(1);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The counter is raised before the request is sent, so the first load-more after a
                // refresh asks for page 2; myError lowers it again.
                mCurrentPage++;
                loadMore(mCurrentPage);
            }
        });
    }

    /**
     * Scratch list for a single load-more reply. It is cleared at the start of each loadMore and
     * then copied onto the end of mNoteList.
     */
    private List<ClassNoteListBean> mItemData;

    private void loadMore(final int currentPage) {
        mItemData.clear();
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", "" + mCourseId);
        map.put("currentPage", "" + currentPage);
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().NOTELIST, map, new NetCallBack<Result<NoteAllBean>>() {

            @Override
            public void onResponse(Result<NoteAllBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    //重新登录
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                    return;
                }
                mItemData.addAll(response.getData().getClassNoteList());
                // Appending keeps the earlier pages, so after page 1 with 10 rows and page 2 with
                // 10 rows, the adapter holds 20.
                mNoteList.addAll(mItemData);
                if (mNoteList.size() > 0) {
                    mNoteAdapter.setData(mNoteList);
                    mNoteAdapter.notifyDataSetChanged();
                } else {
                    if (currentPage == 1) {
                        lv_note.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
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
