/*
 * Shows a teacher's sign-in sessions in two tabs: today's sessions in a swipeable list with live
 * countdowns, and history filtered by a course dropdown and a catalog dropdown. setup wires the
 * views, newData loads whichever tab isToday selects, and getCourse fills the course dropdown. A
 * background MyThread ticks every second over the shared mSignListData and posts message 1 to
 * handler, so the adapter redraws on the main thread. Pull-to-refresh and any result from
 * AddSignActivity (request 1) or EditSignActivity (request 2) call newData again. Each network
 * response whose code is "316" starts LoginActivity in a cleared task instead of updating the
 * screen.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.adapter.ClassSignRcyAdapter;
import com.zalvetix.common.adapter.TeacherHistorySignAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.GetCourseBean;
import com.zalvetix.common.domain.ManageSignBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.RecycleViewDivider;
import com.zalvetix.common.views.XCDropDownListView;
import com.zalvetix.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ManageSignActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_add_sign)
    TextView tv_add_sign;
    @BindView(R.id.lv_sign)
    SwipeMenuRecyclerView lv_sign;//进行中的签到
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.gr_signin)
    RadioGroup gr_signin;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView drop_down_list_view;
    @BindView(R.id.drop_down_list_view1)
    XCDropDownListView drop_down_list_view1;
    @BindView(R.id.lv_history)
    ListView lv_history;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;

    //加载动画
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_history_top)
    RelativeLayout rl_history_top;
    /**
     * todaySignAdapter feeds lv_sign for today's tab; historySignAdapter feeds lv_history for the
     * history tab.
     */
    private ClassSignRcyAdapter todaySignAdapter;
    private TeacherHistorySignAdapter historySignAdapter;
    /**
     * Rows of today's sessions. The same list object is handed to MyThread, so it is only cleared
     * and refilled, never reassigned, which lets the timer see each reload.
     */
    private List<ManageSignBean.RowsBean> mSignListData;
    private List<ManageSignBean.RowsBean> mHistorySignListData;
    /**
     * mCourseList and mKnowList hold the beans behind the two dropdowns, indexed by the position
     * each dropdown click reports.
     */
    private List<GetCourseBean.ListBean> mCourseList;
    private List<GetCourseBean.ListBean> mKnowList;
    /**
     * Chooses which tab newData loads; the radio group listener flips it.
     */
    private boolean isToday = true;
    /**
     * Ids of the chosen course and catalog item sent to historySign; choosing a new course resets
     * mCataId to an empty string.
     */
    private String mCourseId;
    private String mCataId;
    Handler handler;
    /**
     * Scratch countdown shared across rows while newData fills them, so it keeps its last value
     * between rows and between loads.
     */
    private long counttime;
    private MyThread timeThread;
    SimpleDateFormat sdf;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_signin;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_add_sign);
        // empty_view covers rl_list with a loading, no-data or error state and stays in loading
        // until a response calls success, nodata or errorNet.
        empty_view.bind(rl_list);
        empty_view.loading();
        iv_loding.setColors(new int[]{-15745295, -12463295, -541408, -957089, -13572414});
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mSignListData = new ArrayList<>();
        mHistorySignListData = new ArrayList<>();
        todaySignAdapter = new ClassSignRcyAdapter(this);
        historySignAdapter = new TeacherHistorySignAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv_sign.setLayoutManager(linearLayoutManager);
        lv_sign.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 20, this.getResources().getColor(R.color.bg_grey)));
        mCourseList = new ArrayList<>();
        mKnowList = new ArrayList<>();
        // newData only starts a request here, so its rows can arrive before or after the timer
        // thread below starts; the timer copes with an empty list.
        newData();
        getCourse();
        // Created on the main thread, so message 1 from the timer makes notifyData run on the UI
        // thread, where the adapter may be touched.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        todaySignAdapter.notifyData(mSignListData);
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        // The thread starts only after handler is assigned, because every tick posts to it; it
        // gets mSignListData by reference, not a copy.
        timeThread = new MyThread(mSignListData);
        new Thread(timeThread).start();
        refresh();
        lv_sign.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        lv_sign.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    /**
     * Requests the course list, gives drop_down_list_view the names in the same order as
     * mCourseList so click positions match, and registers click handlers for both dropdowns.
     */
    private void getCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("schoolId", DataProvider.getSchoolId());//学校Id
        map.put("userId", DataProvider.getUser_Id());//用户Id
        map.put("type", "false");
        Net.buildGet(new ConstantNetUtils().GET_COURSE, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    // Names are added in list order so dropdown position i names mCourseList entry
                    // i.
                    for (int i = 0; i <response.getData().getList().size(); i++) {
                        list.add(response.getData().getList().get(i).getName());
                    }
                    // addAll appends without clearing; only setup calls getCourse, so the list is
                    // filled once.
                    mCourseList.addAll(response.getData().getList());
                    drop_down_list_view.setItemsData(list);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
        drop_down_list_view.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position) {
                // Picking a course clears the catalog choice and its text, loads that course's
                // catalog items and shows history for the course with an empty catalog id.
                mCourseId = "" + mCourseList.get(position).getId();
                mCataId = "";
                drop_down_list_view1.setEditText("");
                getCataData("" + mCourseList.get(position).getId());
                historySign(mCourseId, mCataId);
            }
        });
        drop_down_list_view1.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes mKnowList, which getCataData filled in the same order as
                // the names it gave drop_down_list_view1.
                mCataId = "" + mKnowList.get(position).getId();
                historySign(mCourseId, mCataId);
            }
        });
    }

    private void getCataData(String cbiId) {
        // Cleared before the request so the old course's items never mix with the new ones; until
        // the response arrives the list is empty.
        mKnowList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("cbId", cbiId);
        map.put("type", "0");
        Net.buildGet(new ConstantNetUtils().GET_CATA, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    mKnowList.addAll(response.getData().getList());
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        list.add(response.getData().getList().get(i).getName());
                    }
                    drop_down_list_view1.setItemsData(list);

                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Registers the tab listener again on every call and loads the tab isToday selects; refresh
     * and onActivityResult call this to reload.
     */
    private void newData() {
        gr_signin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_today:
                        isToday = true;
                        tv_add_sign.setVisibility(View.VISIBLE);
                        lv_sign.setVisibility(View.VISIBLE);
                        rl_history_top.setVisibility(View.GONE);
                        lv_history.setVisibility(View.GONE);
                        // Switching to today reuses rows already loaded rather than requesting
                        // again, and only chooses between showing the list and the no-data image.
                        if (mSignListData.size() > 0) {
                                empty_view.success();
                        } else {
                            // 加载无数据图片
                            RequestOptions options = new RequestOptions();
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.nosigndata)
                                    .apply(options)
                                    .into(empty_iv_nodata);
                            empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                            empty_view.nodata();
                        }
                        break;
                    case R.id.rb_history:
                        isToday = false;
                        // Each switch to history resets both dropdown prompts and reloads with
                        // "-1" for both ids, so the shown rows no longer follow the earlier choice
                        // while mCourseId and mCataId keep their old values.
                        drop_down_list_view.setEditText("请选择课程");
                        drop_down_list_view1.setEditText("请选择知识点");
                        tv_add_sign.setVisibility(View.GONE);
                        lv_sign.setVisibility(View.GONE);
                        rl_history_top.setVisibility(View.VISIBLE);
                        lv_history.setVisibility(View.VISIBLE);
                        historySign("-1", "-1");
                        break;
                    default:
                }
            }
        });
        if (isToday) {
            //请求今日签到
            Map<String, String> map = new HashMap<>();
            map.put("userId", DataProvider.getUser_Id());
            // Only the first page, at most 30 sessions, is requested.
            map.put("currentPage", "1");
            map.put("pageSize", "30");
            Net.buildGet(new ConstantNetUtils().COURSESIGN, map, new NetCallBack<Result<ManageSignBean>>() {
                @Override
                public void onResponse(Result<ManageSignBean> response, int id) {
                    if ("316".equals(response.getCode())) {
                        Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Clearing and refilling in place keeps the list held by the timer in step
                        // with the screen.
                        mSignListData.clear();
                        // success is set before the rows are checked; nodata replaces it below
                        // when the list is empty.
                        empty_view.success();
                        mSignListData.addAll(response.getData().getRows());
                        if (mSignListData.size() > 0) {
                            todaySignAdapter.setData(mSignListData);
                            // Seeds each row's countdown: status 1 counts to signStartTime, status
                            // 2 to lateEndTime. Because counttime is a field, a row with any other
                            // status gets the value left from an earlier row or load.
                            for (int i = 0; i < mSignListData.size(); i++) {
                                if (mSignListData.get(i).getStatus() == 1) {
                                    counttime = HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getSignStartTime());
                                } else if (mSignListData.get(i).getStatus() == 2) {
                                    counttime = HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getLateEndTime());
                                }
                                mSignListData.get(i).setCountTime(counttime);
                            }
                            // The adapter is attached again on every load, so lv_sign rebinds to
                            // the refreshed rows.
                            lv_sign.setAdapter(todaySignAdapter);
                            todaySignAdapter.notifyDataSetChanged();
                        } else {
                            // 加载无数据图片
                            RequestOptions options = new RequestOptions();
                            Glide.with(getApplicationContext())
                                    .load(R.drawable.nosigndata)
                                    .apply(options)
                                    .into(empty_iv_nodata);
                            empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                            empty_view.nodata();
                        }
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                    empty_view.errorNet();
                }
            });
        } else {
            drop_down_list_view.setEditText("请选择课程");
            drop_down_list_view1.setEditText("请选择知识点");
            tv_add_sign.setVisibility(View.GONE);
            rl_history_top.setVisibility(View.VISIBLE);
            lv_sign.setVisibility(View.GONE);
            lv_history.setVisibility(View.VISIBLE);
            // Starting on the history tab loads it with "-1" for both ids, the same as switching
            // to it.
            historySign("-1", "-1");

        }

    }

    /**
     * 教师历史记录
     *
     * @param cbId
     */
    private void historySign(String cbId, String ccId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("cbId", cbId);
        map.put("ccId", ccId);
        map.put("currentPage", "1");
        // Only the first page, at most 100 rows, is requested.
        map.put("pageSize", "100");
        Net.buildGet(new ConstantNetUtils().TEACHERHISTORYSIGN, map, new NetCallBack<Result<ManageSignBean>>() {
            @Override
            public void onResponse(Result<ManageSignBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // As with today's list, success comes first and nodata replaces it when no
                    // rows come back.
                    empty_view.success();
                    mHistorySignListData.clear();
                    mHistorySignListData.addAll(response.getData().getRows());
                    if (mHistorySignListData.size() > 0) {
                        historySignAdapter.setData(mHistorySignListData);
                        lv_history.setAdapter(historySignAdapter);
                        historySignAdapter.notifyDataSetChanged();

                    } else {
                        // 加载无数据图片
                        RequestOptions options = new RequestOptions();
                        Glide.with(getApplicationContext())
                                .load(R.drawable.nosigndata)
                                .apply(options)
                                .into(empty_iv_nodata);
                        empty_nodata_notice.setText(getResources().getString(R.string.nosign));
                        empty_view.nodata();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Builds the same two right-side actions for every row: edit at menu position 0 and delete at
     * position 1, each R.dimen.x150 wide and the full row height.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int pos) {
            int width = getResources().getDimensionPixelSize(R.dimen.x150);
            int height = LinearLayout.LayoutParams.MATCH_PARENT;

            SwipeMenuItem editItem = new SwipeMenuItem(ManageSignActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.ccc))
                    .setText("编辑")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(editItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(ManageSignActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.homepage_red_line))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setWidth(width)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before acting, so it does not stay open after the row is removed
            // or the editor opens.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            final int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // Rows with status 2 ignore both actions. For other rows, position 1 deletes and
            // position 0 opens EditSignActivity with request code 2, whose result reloads the list
            // through onActivityResult.
            if (mSignListData.get(adapterPosition).getStatus() != 2) {
                //删除
                if (menuPosition == 1) {
                    deleteSign(mSignListData.get(adapterPosition).getId(), adapterPosition);
                } else {
                    //编辑
                    Intent intent = new Intent(ManageSignActivity.this, EditSignActivity.class);
                    intent.putExtra("signId", mSignListData.get(adapterPosition).getId() + "");
                    startActivityForResult(intent, 2);
                }
            }
        }
    };

    /**
     * 删除单个签到
     */
    private void deleteSign(int id, int pos) {
        // Sends the sign id under the key roomId. On success it removes the row at the position
        // taken at click time, so pos matches only if the list was not reloaded in between.
        Map map = new HashMap();
        map.put("roomId", id + "");
        Net.build(new ConstantNetUtils().DELETESIGN, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    mSignListData.remove(pos);
                    todaySignAdapter.setData(mSignListData);
                    // The adapter is set again after removal so lv_sign shows the shortened list.
                    lv_sign.setAdapter(todaySignAdapter);
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed delete leaves the row in place and shows the network error state.
                empty_view.errorNet();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_sign:
                Intent intent = new Intent(this, AddSignActivity.class);
                // Request code 1 makes onActivityResult reload today's list when the add screen
                // returns.
                startActivityForResult(intent, 1);
                break;
        }
    }

    //下拉刷新
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) hides the header after a fixed delay, not when newData's
                // request completes.
                refreshlayout.finishRefresh(2000);
                newData();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the current tab whatever resultCode is, including when the
        // screen was cancelled.
        switch (requestCode) {
            case 1:
                newData();
                break;
            case 2:
                newData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the timer thread after its current second.
        timeThread.endThread = true;
        // The thread may still finish one tick after this returns and post to handler.
        super.onDestroy();
    }

    //定时器逻辑代码
    class MyThread implements Runnable {
        /**
         * Written by onDestroy on the main thread; volatile makes the loop see the change.
         */
        volatile boolean endThread;
        /**
         * Same object as mSignListData, so both names below refer to one list.
         */
        List<ManageSignBean.RowsBean> signList;

        public MyThread(List<ManageSignBean.RowsBean> list) {
            this.signList = list;
        }

        @Override
        public void run() {
            while (!endThread) {
                // Any exception in a tick, including an interrupted sleep, is discarded and the
                // loop keeps running until endThread is set.
                try {
                    Thread.sleep(1000);
                    // Each second every row shows its current countdown formatted, then loses
                    // 1000. Example: 3000 shows and becomes 2000, then 1000, then 0; the tick that
                    // reads 0 shows it, stores -1000, then replaces that with the time left until
                    // lateEndTime.
                    for (int i = 0; i < signList.size(); i++) {
                        long counttime = mSignListData.get(i).getCountTime();
                        String finaltime = HxUtils.formatTime(counttime);
                        signList.get(i).setTime(finaltime);
                        signList.get(i).setCountTime(counttime - 1000);
                        // The reset fires only when the value read is exactly 0, so a countdown
                        // that is not a whole multiple of 1000 steps past 0 without switching to
                        // lateEndTime.
                        if (counttime == 0) {
                            mSignListData.get(i).setCountTime(HxUtils.timeDifference(sdf.format(new Date()), mSignListData.get(i).getLateEndTime()));
                        }
                    }
                    // A new message per tick; handler's case 1 pushes the updated rows to
                    // todaySignAdapter on the main thread.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (Exception e) {

                }
            }
        }
    }
}
