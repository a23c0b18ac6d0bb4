/*
 * Shows the signed-in user's courses as a tab list, with a four-column grid of week entries above
 * it, using data from the course, weekly-schedule and favourites endpoints. setup creates the
 * lists and adapters and then calls newData. The course reply fills three lists, and the list view
 * shows the one named by checkedTab, or the favourites that collect fetches. All tabs share one
 * CollectCourseAdapter whose backing list is swapped with setData, and the row click handler
 * indexes the list matching checkedTab, so the tab string and the adapter's data have to move
 * together. Returning from a row's grade page with request code 3456 refetches the courses.
 */
package com.zalvetix.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.adapter.CourseStartTimeAdapter;
import com.zalvetix.common.adapter.CurrentCorseHorizontalAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CollectCourseBean;
import com.zalvetix.common.domain.DataListBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.FavoriteCourseBean;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.domain.MyCourseBean;
import com.zalvetix.common.domain.WeekCourseBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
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

public class StudyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.rb_collect)
    RadioButton rb_collect;
    /**
     * Holds one of the four literals "nowclass", "startclass", "endclass" or "collect"; the tab
     * listener, newData, onActivityResult and the row click handler all compare against these
     * exact strings, so a value outside them falls through every branch.
     */
    private String checkedTab = "nowclass";
    @BindView(R.id.rcy_curr_week)
    RecyclerView rcy_curr_week;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_class)
    MyListView lv_class;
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
    /**
     * Feeds the week grid rcy_curr_week; its click listener is attached in itemOnclicker, which
     * needs this adapter to already exist.
     */
    private CurrentCorseHorizontalAdapter currentCorseHorizontalAdapter;
    private CourseStartTimeAdapter courseStartTimeAdapter;

    /**
     * One adapter serves every tab: setData only stores the list reference, so later clear and
     * addAll calls on that same list change what it shows once notifyDataSetChanged runs.
     */
    private CollectCourseAdapter collectCourseAdapter;
    /**
     * Week entries from the COURSE_WEEK reply; a grid click position indexes straight into this
     * list.
     */
    private List<DataListBean> mNextWeekData;
    /**
     * The three course lists are created once in setup and always refilled in place, so the
     * reference held by the shared adapter stays the list being updated.
     */
    private List<FavoriteCourseBean> nowClassList;
    private List<FavoriteCourseBean> endClassList;
    private List<FavoriteCourseBean> readyClassList;
    /**
     * Favourites filled by collect and shown with the adapter flag "1".
     */
    private List<FavoriteCourseBean> mCollectCourseList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    /**
     * Reacts only to request code 3456, which the adapter's grade link passes to
     * startActivityForResult. The result code and data are ignored, so any return from that
     * screen, including a cancel, triggers a refetch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3456:
                Map<String, String> map = new HashMap<>();
                map.put("userId", DataProvider.getUser_Id());
                map.put("currentPage", "1");
                map.put("pageSize", "1000");
                Net.build(new ConstantNetUtils().MY_COURSE, map, new NetCallBack<Result<MyCourseBean>>() {
                    @Override
                    public void onResponse(final Result<MyCourseBean> response, int id) {
                        // A reply code of "316" opens LoginActivity instead of showing data;
                        // isAdded is checked first because Fragment.startActivity throws when the
                        // fragment is not attached.
                        if ("316".equals(response.getCode()) && isAdded()) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            // CLEAR_TASK only takes effect together with NEW_TASK, and the pair
                            // starts login in a fresh task with the old activities removed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            empty_view.success();
                            if (checkedTab.equals("nowclass")) {
                                if (nowClassList.size() <= 0) {
                                    noData();
                                } else {
                                    if (getActivity() != null) {

                                        // The list mutation and adapter calls are posted to the
                                        // main thread; the null check skips the update when the
                                        // fragment has already left its activity by the time the
                                        // reply arrives.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                nowClassList.clear();
                                                nowClassList.addAll(response
                                                        .getData().getNowClass());
                                                // Flag "0" makes rows show the progress bar and the
                                                // teacher's school rather than the favourites
                                                // layout.
                                                collectCourseAdapter.setData(nowClassList, "0");
                                                lv_class.setAdapter(collectCourseAdapter);
                                                collectCourseAdapter.notifyDataSetChanged();
                                            }
                                        });

                                    }
                                }
                            } else if (checkedTab.equals("startclass")) {
                                if (readyClassList.size() <= 0) {
                                    noData();
                                } else {
                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                readyClassList.clear();
                                                readyClassList.addAll(response
                                                        .getData().getReadyClass());
                                                collectCourseAdapter.setData(readyClassList, "0");
                                                lv_class.setAdapter(collectCourseAdapter);
                                                collectCourseAdapter.notifyDataSetChanged();
                                            }
                                        });

                                    }
                                }
                            } else if (checkedTab.equals("endclass")) {
                                if (endClassList.size() <= 0) {
                                    noData();
                                } else {
                                    if (getActivity() != null) {

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                endClassList.clear();
                                                endClassList.addAll(response
                                                        .getData().getEndClass());
                                                collectCourseAdapter.setData(endClassList, "0");
                                                lv_class.setAdapter(collectCourseAdapter);
                                                collectCourseAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                }
                            } else if (checkedTab.equals("collect")) {
                                // The favourites tab does not use this reply; it issues its own
                                // FAVORITE_COURSE request.
                                collect();
                            }

                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // Any request failure switches the empty view to its network-error state.
                        empty_view.errorNet();
                    }
                });
                break;
        }
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        // Everything below depends on the bound views from the base setup being present.
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this, tv_signin);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Four week entries per row; the divider uses the bg_grey colour at a thickness of 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcy_curr_week.setLayoutManager(gridLayoutManager);
        rcy_curr_week.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.bg_grey)));
        // Lists and adapters are created before initData, setOnChangeListener and itemOnclicker
        // run, because the replies and listeners dereference all of them.
        mNextWeekData = new ArrayList<>();
        nowClassList = new ArrayList<>();
        endClassList = new ArrayList<>();
        readyClassList = new ArrayList<>();
        collectCourseAdapter = new CollectCourseAdapter(getActivity());
        currentCorseHorizontalAdapter = new CurrentCorseHorizontalAdapter(getActivity());
        courseStartTimeAdapter = new CourseStartTimeAdapter(getActivity());
        mCollectCourseList = new ArrayList<>();
        // Binds the empty view to lv_class before any of the state calls made here and in the
        // replies.
        empty_view.bind(lv_class);
        // The loading state and indicator colours are set only when a network is available;
        // offline, the empty view keeps its earlier state until a reply or error arrives.
        if(HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        }

        // The favourites tab is hidden unless the stored "usertype" equals 5; this is checked once
        // per setup.
        if (SpUtils.getInt(getContext(), "usertype") != 5) {
            rb_collect.setVisibility(View.GONE);
        }
        // initData only starts asynchronous requests, so the listeners registered next are in
        // place before any reply is handled.
        initData();
        setOnChangeListener();
        refresh();
        itemOnclicker();
    }

    /**
     * The fetches in newData clear their lists when each reply arrives and then append with
     * addAll, so a pull-to-refresh neither duplicates an entry nor empties the rows shown before.
     */
    private void initData() {
        newData();

    }

    /**
     * A tab switch sets checkedTab first, so later replies and row clicks use the new tab. Course
     * tabs reuse the lists already fetched without any network call, while the favourites tab
     * refetches every time it is selected.
     */
    private void setOnChangeListener() {
        gr_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nowclass:
                        checkedTab = "nowclass";
                        // An empty list shows the no-data view and returns early, skipping
                        // setAdapter and the notifyDataSetChanged at the end.
                        if (nowClassList.size() <= 0) {
                            noData();
                            return;
                        } else {
                            empty_view.success();
                        }
                        collectCourseAdapter.setData(nowClassList, "0");
                        lv_class.setAdapter(collectCourseAdapter);
                        break;
                    case R.id.rb_startclass:
                        checkedTab = "startclass";
                        if (readyClassList.size() <= 0) {
                            noData();
                            return;
                        } else {
                            empty_view.success();
                        }
                        collectCourseAdapter.setData(readyClassList, "0");
                        lv_class.setAdapter(collectCourseAdapter);
                        break;
                    case R.id.rb_endclass:
                        checkedTab = "endclass";
                        if (endClassList.size() <= 0) {
                            noData();
                            return;
                        } else {
                            empty_view.success();
                        }
                        collectCourseAdapter.setData(endClassList, "0");
                        lv_class.setAdapter(collectCourseAdapter);

                        break;
                    case R.id.rb_collect:
                        checkedTab = "collect";
                        // Until collect()'s reply arrives, the list shows the favourites already
                        // held, which are the rows a click indexes.
                        collectCourseAdapter.setData(mCollectCourseList, "1");
                        collect();
                        break;
                }
                // Reached by the favourites case and by non-empty course tabs; empty course tabs
                // returned earlier.
                collectCourseAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Shared no-data state for the three course tabs: Glide loads the noclass drawable into the
     * empty image, the notice text is set, and the empty view switches to no-data. collect has its
     * own copy of this with different text.
     */
    private void noData() {
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(R.drawable.noclass)
                .apply(options).into(empty_iv_nodata);
        empty_nodata_notice.setText("您还没有学习任何课程");
        empty_view.nodata();
    }


    /**
     * Starts two independent requests, the course lists and the week grid; their replies can
     * arrive in either order, and each one touches only its own list and adapter.
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("currentPage", "1");
        // A single request for page 1 with a page size of 1000, so any courses beyond the first
        // 1000 are not fetched.
        map.put("pageSize", "1000");
        Net.build(new ConstantNetUtils().MY_COURSE, map, new NetCallBack<Result<MyCourseBean>>() {
            @Override
            public void onResponse(Result<MyCourseBean> response, int id) {
                if ("316".equals(response.getCode()) && isAdded()) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    empty_view.success();
                    nowClassList.clear();
                    endClassList.clear();
                    readyClassList.clear();
                    // Only getNowClass is null-checked. When it is null, all three lists stay
                    // empty after the clears above, and the end and ready lists are not read at
                    // all.
                    if (response.getData().getNowClass() != null) {
                        nowClassList.addAll(response.getData().getNowClass());
                        endClassList.addAll(response.getData().getEndClass());
                        readyClassList.addAll(response.getData().getReadyClass());
                    }

                    // Picks the list for the current tab. Each empty case shows no-data and
                    // returns before setAdapter, so the no-data view is not replaced.
                    if (checkedTab.equals("nowclass")) {
                        if (nowClassList.size() <= 0) {
                            noData();
                            return;
                        }
                        collectCourseAdapter.setData(nowClassList, "0");
                    } else if (checkedTab.equals("startclass")) {
                        if (readyClassList.size() <= 0) {
                            noData();
                            return;
                        }
                        collectCourseAdapter.setData(readyClassList, "0");
                    } else if (checkedTab.equals("endclass")) {
                        if (endClassList.size() <= 0) {
                            noData();
                            return;
                        }

                        collectCourseAdapter.setData(endClassList, "0");
                    } else if (checkedTab.equals("collect")) {
                        // The favourites tab ignores this reply and fetches its own data; the
                        // return skips setAdapter because collect attaches the adapter itself.
                        collect();
                        return;
                    }
                    lv_class.setAdapter(collectCourseAdapter);
                    if (collectCourseAdapter != null) {
                        collectCourseAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
        Map<String, String> weekMap = new HashMap<>();
        weekMap.put("userId", DataProvider.getUser_Id());
        // Unlike the course request, a "316" code here uses CLEAR_TOP, has no isAdded check, and
        // also finishes the host activity.
        Net.build(new ConstantNetUtils().COURSE_WEEK, weekMap, new NetCallBack<Result<WeekCourseBean>>() {
            @Override
            public void onResponse(Result<WeekCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    // Replaces mNextWeekData when the reply arrives.
                    mNextWeekData.clear();
                    mNextWeekData.addAll(response.getData().getDataList());
                    // The adapter is given the same list object that grid clicks index into, so a
                    // click position matches the list entry.
                    currentCorseHorizontalAdapter.setData(mNextWeekData);
                    rcy_curr_week.setAdapter(currentCorseHorizontalAdapter);
                    if (currentCorseHorizontalAdapter != null) {
                        currentCorseHorizontalAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A week-grid failure also puts the course list's empty view into the error state,
                // even when the course request succeeded.
                empty_view.errorNet();
            }
        });
    }

    /**
     * Both listeners read their lists when the click happens, so they always use the data of the
     * most recent reply or tab switch.
     */
    private void itemOnclicker() {

        currentCorseHorizontalAdapter.setOnItemClickLitener(new CurrentCorseHorizontalAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A week with an empty entry list ignores the click, so the popup only opens for
                // weeks that have something to show.
                if (mNextWeekData.get(position).getList().size() > 0) {
                    showCourse(mNextWeekData.get(position).getList(), mNextWeekData.get(position).getWeekString());
                }
            }
        });
        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list that matches checkedTab, which is the same list
                // the shared adapter was given for that tab.
                Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                if ("collect".equals(checkedTab)) {
                    intent.putExtra("courseId", mCollectCourseList.get(position).getId());
                    // A putaway value of 0 shows a toast and returns without opening the detail
                    // screen; the same value shows the tv_putAway label on the row.
                    if (mCollectCourseList.get(position).getPutaway() == 0) {
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                } else if ("nowclass".equals(checkedTab)) {
                    intent.putExtra("courseId", nowClassList.get(position).getId());
                    if (nowClassList.get(position).getPutaway() == 0) {
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                } else if ("startclass".equals(checkedTab)) {
                    intent.putExtra("courseId", readyClassList.get(position).getId());
                    if (readyClassList.get(position).getPutaway() == 0) {
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                } else if ("endclass".equals(checkedTab)) {
                    intent.putExtra("courseId", endClassList.get(position).getId());
                    if (endClassList.get(position).getPutaway() == 0) {
                        ToastUtil.showLongToastCenter("该课程已下架");
                        return;
                    }
                }
                // If checkedTab matched none of the branches, the detail screen starts with no
                // courseId extra.
                startActivity(intent);
            }
        });
    }

    /**
     * Pull-to-refresh reruns both fetches through initData.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed delay of 2000 ms, whether or not the replies
                // have arrived.
                refreshlayout.finishRefresh(2000);
                initData();

            }
        });
    }

    /**
     * Requests page 1 with a page size of 10, so at most the first ten favourites are listed and
     * clickable.
     */
    private void collect() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("currentPage", "1");
        map.put("pageSize", "10");
        Net.build(new ConstantNetUtils().FAVORITE_COURSE, map, new NetCallBack<Result<CollectCourseBean>>() {
            @Override
            public void onResponse(Result<CollectCourseBean> response, int id) {
                // The list is refilled in place, so an adapter already pointing at
                // mCollectCourseList since the tab switch sees the new rows.
                mCollectCourseList.clear();
                mCollectCourseList.addAll(response.getData().getFavoriteCourse());
                empty_view.success();
                // With no favourites, the same no-data image is shown, but with the favourites
                // notice text.
                if (mCollectCourseList.size() <= 0) {
                    RequestOptions options = new RequestOptions();
                    Glide.with(context)
                            .load(R.drawable.noclass)
                            .apply(options).into(empty_iv_nodata);
                    empty_nodata_notice.setText("您还没有收藏任何课程");
                    empty_view.nodata();
                } else {
                    collectCourseAdapter.setData(mCollectCourseList, "1");
                    lv_class.setAdapter(collectCourseAdapter);

                    collectCourseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
    }

    /**
     * Builds a popup for one week, titled with its week string, that lists that week's entries
     * through the shared courseStartTimeAdapter.
     */
    private void showCourse(List<ListBean> list, String week) {
        View viewPopWindow = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_course, null);
        MyListView listView = (MyListView) viewPopWindow.findViewById(R.id.lv_course);
        TextView tv_title = (TextView) viewPopWindow.findViewById(R.id.tv_title);
        TextView tv_know = (TextView) viewPopWindow.findViewById(R.id.tv_know);
        final PopupWindow popupWindow = new PopupWindow(viewPopWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //popwindow点击外围不消失,
        popupWindow.setOutsideTouchable(false);
        //用于定位弹窗的父布局
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_study, null);
        //显示位置
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // These window attributes are captured so the dismiss listener can write them back.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();

        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // An alpha of 1f makes the activity window fully opaque again once the popup
                // closes.
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        tv_title.setText(week);
        // The same adapter is reused for every popup, so setData replaces whatever the previous
        // popup showed.
        courseStartTimeAdapter.setData(list);
        listView.setAdapter(courseStartTimeAdapter);
        courseStartTimeAdapter.notifyDataSetChanged();
        // The button dismisses the popup, which also runs the dismiss listener above.
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Registered in setup through ViewHelper.click for tv_signin only, which opens SignInActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_signin:
                getActivity().startActivity(new Intent(getActivity(), SignInActivity.class));
                break;
        }
    }

    /**
     * Renders FavoriteCourseBean rows for all four tabs. The collect flag "1" selects the
     * favourites layout (school name, no progress), and any other value selects the course layout.
     */
    private class CollectCourseAdapter extends BaseAdapter {

        private List<FavoriteCourseBean> mData;
        private Context context;
        private String collect;

        public CollectCourseAdapter(Context context) {
            this.context = context;
        }

        /**
         * getCount dereferences mData, so setData must run before the adapter is attached to a
         * list.
         */
        public void setData(List<FavoriteCourseBean> data, String collect) {
            mData = data;
            this.collect = collect;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, which the click handler relies on through the position
            // argument.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows cache their child views in a ViewHolder stored as the tag; recycled rows
            // take the holder back from the tag instead of searching the views again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_course, parent, false);
                viewHolder.headphoto = (ImageView) convertView.findViewById(R.id.image); //幕布
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);   //标题
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);     //老师名字
                viewHolder.tv_percent = (TextView) convertView.findViewById(R.id.tv_percent);    //进度
                viewHolder.pb_progressbar = (ProgressBar) convertView.findViewById(R.id.pb_progressbar); //进度条
                viewHolder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);   //分数
                viewHolder.tv_school = (TextView) convertView.findViewById(R.id.tv_school); //学校
                viewHolder.tv_people = (TextView) convertView.findViewById(R.id.tv_people); //上课人数
                viewHolder.tv_grade = (TextView) convertView.findViewById(R.id.tv_see_grade);   //查看成绩
                viewHolder.tv_putAway = (TextView) convertView.findViewById(R.id.tv_putaway);   //下架标记
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            RequestOptions options = new RequestOptions();
            options.placeholder(context.getResources().getDrawable(R.drawable.img_fault));
            Glide.with(context)
                    .load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getCover())
                    .apply(options).into(viewHolder.headphoto);
            viewHolder.tv_title.setText(mData.get(position).getName());
            viewHolder.tv_name.setText(mData.get(position).getTeacherName());
            // In favourites mode the progress bar and percentage are hidden, and the school comes
            // from getSchoolName instead of getTeacherSchoolName.
            if ("1".equals(collect)) {
                viewHolder.tv_school.setText(mData.get(position).getSchoolName());
                viewHolder.pb_progressbar.setVisibility(View.GONE);
                viewHolder.tv_percent.setVisibility(View.GONE);
                viewHolder.pb_progressbar.setProgress(mData.get(position).getLearnProgress());
                viewHolder.tv_percent.setText(mData.get(position).getLearnProgress() + "%");
            } else {
                // Visibility is set explicitly in both branches because a recycled row keeps
                // whatever visibility it had from an earlier binding.
                viewHolder.pb_progressbar.setVisibility(View.VISIBLE);
                viewHolder.tv_percent.setVisibility(View.VISIBLE);
                viewHolder.tv_school.setText(mData.get(position).getTeacherSchoolName());
                viewHolder.pb_progressbar.setProgress(mData.get(position).getLearnProgress());
                viewHolder.tv_percent.setText(mData.get(position).getLearnProgress() + "%");
            }

            // When getStuCount is null the people count falls back to getUserCounts.
            if (mData.get(position).getStuCount() == null) {
                viewHolder.tv_people.setText(mData.get(position).getUserCounts());
            } else {
                viewHolder.tv_people.setText(mData.get(position).getStuCount());
            }
            // Both branches set visibility, so a recycled row never keeps the removed-course label
            // from another course.
            if (mData.get(position).getPutaway() == 0) {
                viewHolder.tv_putAway.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_putAway.setVisibility(View.GONE);
            }
            // The listener is replaced on every binding, so a recycled row's link uses its current
            // position. startActivityForResult is the fragment's own, so the 3456 result comes
            // back to this fragment's onActivityResult.
            viewHolder.tv_grade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CourseActivity.class);
                    // Concatenating with "" turns the id and name into String extras.
                    intent.putExtra("courseId", "" + mData.get(position).getId());
                    intent.putExtra("coursename", "" + mData.get(position).getName());
                    intent.putExtra("stuId", DataProvider.getUser_Id());
                    startActivityForResult(intent, 3456);
                }
            });

            // The score is wrapped in a coloured font tag before the fixed suffix; a score of 85,
            // for example, becomes "<font color='#ff7a3f'>85</font>" followed by the suffix.
            viewHolder.tv_score.setText(Html.fromHtml("<font color='#ff7a3f'>" + mData.get(position).getScore() + "</font>分"));
            return convertView;
        }


        /**
         * Caches the child views of one inflated row so getView can rebind them without searching
         * the views again.
         */
        private class ViewHolder {
            ImageView headphoto;
            TextView tv_title;
            TextView tv_name;
            TextView tv_percent;
            ProgressBar pb_progressbar;
            TextView tv_score;
            TextView tv_school;
            TextView tv_people;
            TextView tv_putAway;
            TextView tv_grade;
        }

    }
}
