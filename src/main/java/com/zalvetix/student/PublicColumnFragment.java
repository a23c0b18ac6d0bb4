/*
 * Lists the announcements of the hosting ClassDetailActivity. onAttach takes the list from the
 * host, setup creates the adapter, and newData shows either the list or the no-data text. Tapping
 * a row opens PublicColumnDetailActivity for that announcement.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.CourseAccAdapter;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.domain.CourseAnnouncementBean;
import com.zalvetix.common.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PublicColumnFragment extends BaseFragment {

    @BindView(R.id.lv_public)
    MyListView lv_public;

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    /**
     * Taken from ClassDetailActivity in onAttach; setup replaces it with an empty list when the
     * host is another activity or returns null.
     */
    private List<CourseAnnouncementBean> mCourseAnnouncementList;

    private CourseAccAdapter mAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ClassDetailActivity) {
            // Read from the host each time the fragment attaches.
            mCourseAnnouncementList = ((ClassDetailActivity) activity).getPublicCommentData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publiccolumn;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        if (mCourseAnnouncementList == null) {
            mCourseAnnouncementList = new ArrayList<>();
        }
        mAdapter = new CourseAccAdapter(getActivity());
        newData();
    }

    private void newData() {
        // The adapter is attached only when there are rows; with none, the list stays hidden and
        // has no adapter.
        if (mCourseAnnouncementList.size()>0) {
            tv_nodata.setVisibility(View.GONE);
            lv_public.setVisibility(View.VISIBLE);
            mAdapter.setData(mCourseAnnouncementList);
            lv_public.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            lv_public.setVisibility(View.GONE);
        }
        // The listener is set in both branches, but a hidden list gets no taps.
        lv_public.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PublicColumnDetailActivity.class);
                // position indexes the same list that was given to the adapter, and + "" turns the
                // id into the String that PublicColumnDetailActivity reads as "publicId".
                intent.putExtra("publicId", mCourseAnnouncementList.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }

}
