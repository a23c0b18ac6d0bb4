/*
 * Lists the notes for the course being played in VideoPlayerActivity, using the same note layout
 * and NoteAdapter as the course note list. onAttach takes the course id from the host; setup
 * creates the adapter and list, fetches once, and then registers pull-to-refresh, which repeats
 * the same request each time. There is no load-more: each request asks for page 1 with up to 50
 * rows, and each reply replaces the whole list. A reply with code "316" opens LoginActivity in a
 * new, cleared task.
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
import com.zalvetix.common.utils.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ClassVideoNoteFragment extends BaseFragment {
    @BindView(R.id.lv_note)
    ListView lv_note;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private NoteAdapter mNoteAdapter;
    private List<ClassNoteListBean> mNoteList;
    private String mCourseId;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes the host is a VideoPlayerActivity; any other host throws
        // ClassCastException.
        mCourseId = ((VideoPlayerActivity) activity).getmCourseId();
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
        // Only a header is installed, because this fragment never loads further pages.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        newData();
        refresh();
    }

    private void refresh() {

        //刷新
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
        map.put("courseId", "" + mCourseId);
        // The catalog id is read through SpUtils under the key "cataId" each time newData runs, so
        // every request uses whatever value was stored most recently.
        map.put("catalogId", SpUtils.getString(getActivity(), "cataId"));
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        Net.build(new ConstantNetUtils().NOTELIST, map, new NetCallBack<Result<NoteAllBean>>() {

            @Override
            public void onResponse(Result<NoteAllBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    // These flags start the login screen as the root of a new task and clear the
                    // existing task, which removes the player screen as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Clearing before adding means each reply replaces the rows; for example, a
                    // refresh that returns 3 notes after an earlier reply of 7 shows 3.
                    mNoteList.clear();
                    mNoteList.addAll(response.getData().getClassNoteList());
                    if (mNoteList.size() > 0) {
                        lv_note.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        mNoteAdapter.setData(response.getData().getClassNoteList());
                        lv_note.setAdapter(mNoteAdapter);
                        mNoteAdapter.notifyDataSetChanged();

                    } else {
                        // Every request here is for page 1, so any empty reply switches to the
                        // empty-state text.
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

}
