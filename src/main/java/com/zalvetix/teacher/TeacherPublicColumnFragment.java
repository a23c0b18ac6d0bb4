/*
 * Lists a course's announcements for a teacher, lets the teacher add, edit or delete them, and
 * opens a detail screen on tap. setup builds the adapter and a two-item swipe menu, then calls
 * newData, which takes the course id from the host TeacherCourseActivity, requests the list and
 * refills mCourseAnnouncementList. The add button and the edit menu item both start
 * AddPublicColumnActivity with request code 1, and onActivityResult reloads for that code. The
 * list field is read by the menu handlers and the item click handler, each indexing it by row
 * position.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalvetix.R;
import com.zalvetix.common.adapter.TeacherCourseAccAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.TeacherPublicColumnBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.student.PublicColumnDetailActivity;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeacherPublicColumnFragment extends BaseFragment
        implements View.OnClickListener {

    @BindView(R.id.lv_public)
    SwipeMenuListView lv_public;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_add_public)
    TextView tv_add_public;

    private TeacherCourseAccAdapter mAdapter;
    /**
     * Set by newData from the host activity and passed to the add and edit screens; it stays null
     * if the host is not a TeacherCourseActivity.
     */
    private String courseId;
    /**
     * Every click handler indexes this list by row position, so it must stay in the order the
     * adapter shows.
     */
    private List<TeacherPublicColumnBean.CalistBean> mCourseAnnouncementList; //公告通知 列表数据

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving the add or edit screen with back also
        // triggers a reload.
        switch (requestCode) {
            case 1:
                newData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_publiccolumn;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this, tv_add_public);
        mCourseAnnouncementList = new ArrayList<>();
        mAdapter = new TeacherCourseAccAdapter(getActivity());

        // The creator runs for each row and gives every row an edit item at index 0 and a delete
        // item at index 1; onMenuItemClick below depends on that order.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xC9,
                        0xC9, 0xCE)));
                // set item width
                openItem.setWidth(DensityUtil.dp2px(70));
                // set item title
                openItem.setTitle("编辑");
                // set item title fontsize
                openItem.setTitleSize(16);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(DensityUtil.dp2px(70));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(deleteItem);
            }
        };
        lv_public.setMenuCreator(creator);

        lv_public.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the tapped item within the row's menu; position is the row in
                // mCourseAnnouncementList.
                switch (index) {
                    case 0:
                        // Edit passes the row's title, id (turned into text with + "") and content
                        // plus the course id, with addoredit "2" so the form edits rather than
                        // creates.
                        Intent intent = new Intent(getActivity(), AddPublicColumnActivity.class);
                        intent.putExtra("title", mCourseAnnouncementList.get(position).getTitle());
                        intent.putExtra("publicid", mCourseAnnouncementList.get(position).getId() + "");
                        intent.putExtra("content", mCourseAnnouncementList.get(position).getContent());
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("addoredit", "2"); //编辑为2，新增为1
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        //删除
                        Map map = new HashMap();
                        // The delete request sends the row id with status "delete"; the id is read
                        // by position at the moment the menu item is tapped.
                        map.put("id", mCourseAnnouncementList.get(position).getId() + "");
                        map.put("status", "delete");
                        Net.build(new ConstantNetUtils().DELETEPUBLIC, map, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result response, int id) {
                                // The row is removed locally only once the server accepts the
                                // delete. "316" opens login as the load does, another code shows
                                // its message; on error the list and the adapter stay unchanged.
                                if ("316".equals(response.getCode())) {
                                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else if ("200".equals(response.getCode())) {
                                    ToastUtil.showLongToastCenter("删除成功！");
                                    mCourseAnnouncementList.remove(position);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showLongToastCenter(response.getMessage());
                                }
                            }
                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                        break;
                }
                // A false return leaves closing the opened row menu to the swipe list.
                return false;
            }
        });
        // The menu opens only on a right-to-left swipe.
        lv_public.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        // First load; it also sets courseId before its request goes out, so the add button has an
        // id to pass.
        newData();
    }


    /**
     * Fetches the list again and replaces it when the answer arrives. Runs from setup and after
     * every add or edit screen returns.
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        // Sent on every load, together with courseid when the host can supply it.
        map.put("status","delete");
        // Under any other host no courseid is sent, and courseId keeps its previous value.
        if(context instanceof TeacherCourseActivity) {
            courseId = String.valueOf(((TeacherCourseActivity)context).getCourseId());
            map.put("courseid", String.valueOf(((TeacherCourseActivity)context).getCourseId()));
        }
        Net.build(new ConstantNetUtils().TEACHER_PUBLIC_COLUMN, map, new NetCallBack<Result<TeacherPublicColumnBean>>() {
            @Override
            public void onResponse(Result<TeacherPublicColumnBean> response, int id) {
                // NEW_TASK with CLEAR_TASK replaces the whole activity stack with the login
                // screen, so back does not return here.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    mCourseAnnouncementList.clear(); //先清空 避免重复
                    if (response.getData().getCalist() != null) {
                        mCourseAnnouncementList.addAll(response.getData().getCalist());
                    }
                    // With three rows returned, the list shows and tv_nodata hides; with none, or
                    // a null calist, the list hides and tv_nodata shows.
                    if (mCourseAnnouncementList.size() > 0) {
                        tv_nodata.setVisibility(View.GONE);
                        lv_public.setVisibility(View.VISIBLE);
                        mAdapter.setData(mCourseAnnouncementList);
                        // The same adapter instance is attached again on each non-empty load.
                        lv_public.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        tv_nodata.setVisibility(View.VISIBLE);
                        lv_public.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed request only shows the exception text; the list on screen is left as it
                // was.
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
        // Set again on each newData call, replacing the previous listener; a tap opens the detail
        // screen with the row's id under the key "publicId".
        lv_public.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PublicColumnDetailActivity.class);
                intent.putExtra("publicId", mCourseAnnouncementList.get(position).getId() + "");
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Add sends addoredit "1" with the current courseId and no announcement fields; it
            // shares request code 1 with edit, so onActivityResult reloads after either.
            case R.id.tv_add_public:
                Intent intent = new Intent(getActivity(), AddPublicColumnActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("addoredit", "1"); //编辑为2，新增为1
                startActivityForResult(intent, 1);
                break;
        }
    }

}
