/*
 * Shows the teacher's own discussions for one course in a swipeable, paged list, and lets the
 * teacher add, edit, open or delete them. The host activity supplies the course id and status when
 * the fragment attaches. setup builds the swipe menu, loads page 1 and wires pull-to-refresh and
 * load-more. mDuissList is the shared row list that every click handler indexes by position:
 * newData replaces it, loadMore appends to it and a successful delete removes from it. Every
 * screen launched from here uses request code 2, and returning from any of them reloads from page
 * 1.
 */
package com.zalvetix.teacher;

import android.app.Activity;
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
import com.zalvetix.common.adapter.TeacherDiscussAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.TeacherDiscussBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.student.MyProActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * description:我的讨论
 */

public class TeacherDiscussFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.lv_pro)
    SwipeMenuListView lv_pro;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.tv_add_discuss)
    TextView tv_add_discuss;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Rows currently shown. Positions from both list clicks and swipe-menu clicks index into this
     * list, so it must stay in step with the rows the adapter displays.
     */
    private List<TeacherDiscussBean.ListBean> mDuissList;
    /**
     * Scratch list holding one load-more page before it is appended to mDuissList. It is cleared
     * at the start of each loadMore call.
     */
    private List<TeacherDiscussBean.ListBean> mItemData;
    private TeacherDiscussAdapter mAdapter;
    /**
     * Read from the host in onAttach. It is sent with every request and passed to each screen
     * launched from here.
     */
    private int mCourseId;
    private String mStatus;
    /**
     * Last page requested. newData resets it to 1, and each load-more adds 1 before sending its
     * request.
     */
    private int mCurrentPage = 1;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseId = ((TeacherCourseActivity) activity).getCourseId();
        mStatus = ((TeacherCourseActivity) activity).getmStatus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                //更新完成后重新请求数据
                newData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_discuss;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this, tv_add_discuss);

        //初始化适配器
        mAdapter = new TeacherDiscussAdapter(getActivity());
        //初始化讨论集合
        mDuissList = new ArrayList<>();
        mItemData = new ArrayList<>();
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));


        //创建侧滑按钮
        createSwipe();

        //请求数据
        newData();
        //加载更多、刷新界面
        refresh();

    }

    /**
     * Gives each row a left-swipe menu whose item order sets the index passed to the click
     * listener: 0 is the grey edit item and 1 is the red delete item, each 70dp wide.
     */
    private void createSwipe() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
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
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(16);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lv_pro.setMenuCreator(creator);

        // listener item click event
        lv_pro.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // position indexes mDuissList, so it only matches the tapped row while that list
                // mirrors the adapter's rows.
                switch (index) {
                    case 0:
                        //跳转到发布讨论界面
                        Intent intent = new Intent(getActivity(), AddDiscussActivity.class);
                        // addoredit "2" opens AddDiscussActivity in edit mode with the existing id
                        // and content. The add button sends "1" without them.
                        intent.putExtra("discussId", mDuissList.get(position).getId() + "");
                        intent.putExtra("content", mDuissList.get(position).getContent());
                        intent.putExtra("courseId", mCourseId + "");
                        intent.putExtra("addoredit", "2");
                        startActivityForResult(intent, 2);

                        break;
                    case 1:
                        // Delete request body: the row's id, the teacher flag and the course id,
                        // all as strings.
                        Map map = new HashMap();
                        map.put("id", mDuissList.get(position).getId() + "");
                        map.put("isTea", "true");
                        map.put("courseId",mCourseId+"");
                        Net.build(new ConstantNetUtils().TEACHER_DELETE_DISCUSS, map, new NetCallBack<Result>() {

                            @Override
                            public void onResponse(Result response, int id) {
                                // The row is removed locally only after the server accepts the
                                // delete. "316" opens login as the loads do, another code shows
                                // its message, and myError leaves the list unchanged.
                                if ("316".equals(response.getCode())) {
                                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                                    getActivity().finish();
                                } else if ("200".equals(response.getCode())) {
                                    ToastUtil.showLongToastCenter("删除成功！");
                                    mDuissList.remove(position);
                                    mAdapter.setData(mDuissList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtil.showLongToastCenter(response.getMessage());
                                }
                            }

                            @Override
                            public void myError(okhttp3.Call call, Exception e, int id) {
                            }
                        });
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });

        // Only leftward swipes open the menu.
        lv_pro.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);


    }

    /**
     * Reloads from the first page with the own-only, unanswered filter and 10 rows per page. The
     * item click listener is set again on every call, replacing the previous one.
     */
    private void newData() {
        //重新从第一页开始分页
        mCurrentPage = 1;
        Map map = new HashMap();
        map.put("onlyMe", "true");
        map.put("courseId", mCourseId + "");
        map.put("isAnswer", "0");
        map.put("currentPage", "1");
        map.put("pageSize", "10");

        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {

            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                // A 316 code opens the login screen and finishes the host activity, leaving the
                // list as it was.
                if ("316".equals(response.getCode())) {
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    // Cleared when the answer arrives, so it replaces the earlier rows instead of
                    // being appended to them, and rows still shown until then stay clickable.
                    mDuissList.clear();
                    // An empty first page hides the list and shows the no-data text. The
                    // just-cleared mDuissList is then empty as well.
                    if (response.getData().getList().size() <= 0) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        lv_pro.setVisibility(View.VISIBLE);
                        tv_nodata.setVisibility(View.GONE);
                        mDuissList.addAll(response.getData().getList());

                        // The adapter gets the response list while mDuissList holds the same rows
                        // in the same order, so click positions line up. setAdapter runs again on
                        // each reload.
                        mAdapter.setData(response.getData().getList());
                        lv_pro.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(okhttp3.Call call, Exception e, int id) {
            }
        });
        lv_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // Opening a discussion passes its id, time and content, plus the course id and
                // status, to MyProActivity. Request code 2 makes the list reload on return.
                Intent intent = new Intent(getActivity(), MyProActivity.class);
                intent.putExtra("proId", mDuissList.get(position).getId() + "");
                intent.putExtra("proTime", mDuissList.get(position).getCreateTimeStr());
                intent.putExtra("proContent", mDuissList.get(position).getContent());
                intent.putExtra("courseId", mCourseId + "");
                intent.putExtra("status", mStatus);
                intent.putExtra("title", "讨论区");
                startActivityForResult(intent, 2);
            }
        });
    }

    private void refresh() {
        // Both indicators close on a fixed 2000 ms delay rather than when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                newData();
                //重新加载数据集
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                // The page number is raised before the request. After the first load, the first
                // load-more asks for page 2 and the next for page 3, until a pull-refresh resets
                // it to 1.
                mCurrentPage += 1;
                loadMore(mCurrentPage);
            }
        });

    }

    /**
     * Fetches one more page with the same filters as newData and appends it to mDuissList.
     */
    private void loadMore(int currentPage) {
        mItemData.clear();

        Map map = new HashMap();
        map.put("onlyMe", "true");
        map.put("courseId", mCourseId + "");
        map.put("isAnswer", "0");
        map.put("currentPage", currentPage + "");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().STUPRO, map, new NetCallBack<Result<TeacherDiscussBean>>() {
            @Override
            public void onResponse(Result<TeacherDiscussBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                    getActivity().finish();
                } else {
                    // mCurrentPage is read when the reply arrives, and the no-data view shows only
                    // when it is 1. An empty later page falls to the else branch and appends
                    // nothing; with 20 rows shown, a page of 4 makes 24.
                    if (response.getData().getList().size() <= 0 && mCurrentPage == 1) {
                        lv_pro.setVisibility(View.GONE);
                        tv_nodata.setVisibility(View.VISIBLE);
                    } else {
                        mItemData.addAll(response.getData().getList());
                        mDuissList.addAll(mItemData);
                        // Unlike newData, this points the adapter at mDuissList itself.
                        mAdapter.setData(mDuissList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(okhttp3.Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_discuss:
                //跳转到发布讨论界面
                Intent intent = new Intent(getActivity(), AddDiscussActivity.class);
                intent.putExtra("courseId", mCourseId + "");
                intent.putExtra("addoredit", "1");
                startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }

}
