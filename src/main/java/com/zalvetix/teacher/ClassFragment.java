/*
 * Shows a teacher's courses in two parts: a four-column grid of this week's schedule and a list of
 * courses for the tab picked in gr_study. setup wires the views and adapters, then initData starts
 * two requests whose callbacks fill mNextWeekData and endClassList and hand them to their
 * adapters. isCheck remembers the selected tab, so a pull-to-refresh asks for the same course type
 * again. Tapping a week cell opens a popup of that cell's entries, tapping a course opens
 * TeacherCourseActivity with its id, and tv_signin opens ManageSignActivity. Every network
 * callback checks isAdded() before it touches any view.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.adapter.CourseStartTimeAdapter;
import com.zalvetix.common.adapter.CurrentCorseHorizontalAdapter;
import com.zalvetix.common.adapter.TeacherCourseAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataListBean;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.domain.TeacherCourseBean;
import com.zalvetix.common.domain.TeacherWeekCourseBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.RecycleViewDivider;
import com.zalvetix.common.widget.EmptyView;
import com.zalvetix.common.widget.MyListView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ClassFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Key of the selected course tab; newData maps "nowclass" to type "3", "startclass" to "2" and
     * any other value to "4". It starts as "nowclass", so the first load asks for type "3".
     */
    private String isCheck = "nowclass";
    private TeacherCourseAdapter teacherCourseAdapter;
    /**
     * Week schedule entries; the week callback appends to this list, so initData must clear it
     * before each reload or a refresh would show every entry twice.
     */
    private List<DataListBean> mNextWeekData;
    /**
     * Courses from whichever tab's response arrived last; all three tabs share this one list, and
     * lv_class clicks index into it.
     */
    private List<TeacherCourseBean.CourseListBean> endClassList;
    @BindView(R.id.lv_class)
    MyListView lv_class;
    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.rb_collect)
    RadioButton rb_collect;
    @BindView(R.id.tv_signin)
    TextView tv_signin;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.rcy_curr_week)
    RecyclerView rcy_curr_week;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private CurrentCorseHorizontalAdapter currentCorseHorizontalAdapter;
    private CourseStartTimeAdapter courseStartTimeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        //绑定需要点击的控件
        ViewHelper.click(this, tv_signin);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        // Week entries are laid out four to a row, with a divider in the bg_grey colour.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcy_curr_week.setLayoutManager(gridLayoutManager);
        rcy_curr_week.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 1,
                getResources().getColor(R.color.bg_grey)));

        // The lists and adapters are created here, before initData and itemOnclicker, because the
        // request callbacks and the click listeners both use them.
        mNextWeekData = new ArrayList<>();
        endClassList = new ArrayList<>();
        teacherCourseAdapter = new TeacherCourseAdapter(getActivity());
        currentCorseHorizontalAdapter = new CurrentCorseHorizontalAdapter(getActivity());
        courseStartTimeAdapter = new CourseStartTimeAdapter(getActivity());
        // empty_view switches lv_class between the loading, success, no-data and network-error
        // states that the callbacks below select.
        empty_view.bind(lv_class);
        // The loading state and indicator colours are set only when a network is available;
        // otherwise the empty view keeps its current state until a callback changes it.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{-15745295, -12463295, -541408, -957089, -13572414});
        }
        //判断用户类型
        if (SpUtils.getInt(getContext(), "usertype") != 5) {
            // Any user type other than 5 loses the rb_collect tab and sees tv_signin relabelled.
            rb_collect.setVisibility(View.GONE);
            tv_signin.setText("点名");
        }
        // initData starts the requests before the listeners are registered; the listeners react
        // only to later user actions, so this order loses no response.
        initData();
        setOnChangeListener();
        refresh();
        itemOnclicker();
    }

    /**
     * Clears both lists and refetches them; used on first setup and on every pull-to-refresh.
     */
    private void initData() {
        endClassList.clear();
        mNextWeekData.clear();
        newData();
    }

    private void setOnChangeListener() {
        gr_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Each case stores the tab key, starts a request for its type, and then renders
                // endClassList as it stands at that moment; getCourseList's callback replaces the
                // list when the new response arrives. The empty case returns early and skips
                // notifyDataSetChanged, since noData has already switched the view.
                switch (checkedId) {
                    case R.id.rb_nowclass:
                        isCheck = "nowclass";
                        getCourseList("3");
                        if (endClassList.size() <= 0) {
                            noData();
                            return;
                        }
                        empty_view.success();
                        teacherCourseAdapter.setData(endClassList);
                        break;
                    case R.id.rb_startclass:
                        isCheck = "startclass";
                        getCourseList("2");
                        if (endClassList.size() <= 0) {
                            noData();
                            return;
                        }
                        empty_view.success();
                        teacherCourseAdapter.setData(endClassList);
                        break;
                    case R.id.rb_endclass:
                        isCheck = "endclass";
                        getCourseList("4");
                        if (endClassList.size() <= 0) {
                            noData();
                            return;
                        }
                        empty_view.success();
                        teacherCourseAdapter.setData(endClassList);
                        break;
                }
                teacherCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the no-course picture and message in the empty view; reached both when a response has
     * no courses and when a tab is switched while endClassList is empty.
     */
    private void noData() {
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(R.drawable.noclass).apply(options).into(empty_iv_nodata);
        empty_nodata_notice.setText("您还没有开设任何课程");
        empty_view.nodata();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void newData() {
        //按当前选中的类型获取课程
        if (isCheck.equals("nowclass")) {
            getCourseList("3");
        } else if (isCheck.equals("startclass")) {
            getCourseList("2");
        } else {
            getCourseList("4");
        }
        //请求本周的课程
        Net.buildGetNoMap(new ConstantNetUtils().TEACHER_COURSE_WEEK,
                new NetCallBack<Result<TeacherWeekCourseBean>>() {
                    @Override
                    public void onResponse(Result<TeacherWeekCourseBean> response, int id) {
                        // Code "316" sends the user to LoginActivity and finishes the host
                        // activity, as long as the fragment is still added. Any other code with
                        // data is treated as success and its data is appended; a response after
                        // the fragment left, or without data, changes nothing.
                        if ("316".equals(response.getCode()) && isAdded()) {
                            /**用户登录已过期或在其他设备上登录，请重新登录*/
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            // CLEAR_TOP removes the activities above an existing LoginActivity in
                            // the task instead of stacking a second one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();
                        } else if (isAdded() && null != response.getData()) {
                            // Appends the week's entries to the list initData left empty, then
                            // attaches the adapter; the adapter is set on every successful
                            // response, not once in setup.
                            mNextWeekData.addAll(response.getData().getDataList());
                            currentCorseHorizontalAdapter.setData(mNextWeekData);
                            rcy_curr_week.setAdapter(currentCorseHorizontalAdapter);
                            currentCorseHorizontalAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // A failure of either request shows the network-error state, while the
                        // fragment is still added and its views bound.
                        if (isAdded()) {
                            empty_view.errorNet();
                        }
                    }
                });
    }

    /**
     * 按类型获取课程列表
     */
    private void getCourseList(String type) {
        // The only query parameter is the course type, for example "2" when the startclass tab is
        // selected.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        Net.buildGet(new ConstantNetUtils().TEACHERCOURSELIST, map,
                new NetCallBack<Result<TeacherCourseBean>>() {
                    @Override
                    public void onResponse(Result<TeacherCourseBean> response, int id) {
                        // This redirect also requires isAdded(), because startActivity from an
                        // unattached fragment throws. When the fragment is not added, its views
                        // are unbound, so the response is dropped. NEW_TASK|CLEAR_TASK replaces
                        // the whole task instead of finishing one activity.
                        if ("316".equals(response.getCode()) && isAdded()) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (isAdded()) {
                            // A response counts as success whether or not it carries data; null
                            // data leaves endClassList empty and leads to noData.
                            empty_view.success();
                            // Clearing first makes each response replace the previous tab's
                            // courses rather than add to them.
                            endClassList.clear();
                            if (null != response.getData()) {
                                endClassList.addAll(response.getData().getCourseList());
                            }

                            // Example: a response with three courses fills endClassList with 3
                            // items and shows them in lv_class; one with zero courses or null data
                            // shows the no-course view instead.
                            if (endClassList.size() <= 0) {
                                noData();
                            } else {
                                teacherCourseAdapter.setData(endClassList);
                                lv_class.setAdapter(teacherCourseAdapter);
                                teacherCourseAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        if (isAdded()) {
                            empty_view.errorNet();
                        }
                    }
                });
    }


    /**
     * 本周课程和课程列表的点击监听
     */
    private void itemOnclicker() {
        // Registers both item listeners; it runs after the adapters exist, so neither adapter
        // reference is null here.
        currentCorseHorizontalAdapter.setOnItemClickLitener(new CurrentCorseHorizontalAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, final int position) {
                //弹出此课程时间段的注意事项
                if (mNextWeekData.get(position).getList().size() > 0) {
                    // Only entries with at least one item open the popup, titled with that entry's
                    // week string; tapping an empty cell does nothing.
                    showCourse(mNextWeekData.get(position).getList(), mNextWeekData.get(position).getWeekString());
                }
            }
        });
        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes endClassList, the list last given to teacherCourseAdapter; the
                // course id travels as the "courseId" extra.
                Intent intent = new Intent(getActivity(), TeacherCourseActivity.class);
                intent.putExtra("courseId", endClassList.get(position).getId());//id
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after a 2000 ms delay, whenever
                // the requests finish; initData then clears both lists and refetches the current
                // tab and the week.
                refreshlayout.finishRefresh(2000);
                initData();
            }
        });
    }


    /**
     * 本周开课弹窗
     */
    private void showCourse(final List<ListBean> list, String title) {
        // Builds a new popup for each tap; only the shared courseStartTimeAdapter is reused, and
        // it receives the new list.
        View view = LayoutInflater.from(getActivity()).
                inflate(R.layout.popwindow_course, null);
        final MyListView lv_course = (MyListView) view.findViewById(R.id.lv_course);
        final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_study, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // The current window attributes are written back unchanged; on dismiss the listener sets
        // alpha to 1 so the activity window is fully opaque again.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        tv_title.setText(title);
        //依据此课程 的发布 时间设定 当前课程的注意事项
        courseStartTimeAdapter.setData(list);
        lv_course.setAdapter(courseStartTimeAdapter);
        courseStartTimeAdapter.notifyDataSetChanged();
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only tv_signin is registered with this listener in setup, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.tv_signin:
                //签到管理
                getActivity().startActivity(new Intent(getActivity(), ManageSignActivity.class));
                break;
        }
    }
}
