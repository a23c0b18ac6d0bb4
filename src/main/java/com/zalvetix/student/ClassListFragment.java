/*
 * Shows a course's chapters and lessons in an expandable list and sends taps to a video player or
 * an exam screen. onAttach copies the catalog and course state from the host ClassDetailActivity.
 * setup then calls newData, which appends a synthetic exam group and builds parallel group and
 * child lists for the adapter, plus a flat list saved with SpUtils.setmUrlList. Click handlers
 * choose what to open from each child's class type, and each player launch uses request code 123.
 * When the player returns, onActivityResult calls initData, which fetches course detail again and
 * rebuilds the same lists in place. Handlers index mChildListData and mCourseCatalogList with the
 * adapter's positions, so both lists must stay aligned with the data given to the adapter.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.ClassExpandListViewAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CourseCatalogListBean;
import com.zalvetix.common.domain.CourseDetailAllBean;
import com.zalvetix.common.domain.CourseStudyBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.ExamIsHaveBean;
import com.zalvetix.common.domain.ListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * Must be hosted by ClassDetailActivity: onAttach casts the activity without a check, so any other
 * host throws ClassCastException.
 */
public class ClassListFragment extends BaseFragment {

    /**
     * Bound by Butter Knife from R.id.lv_expand; newData and clickListener use it directly, so the
     * binding must exist before setup calls them.
     */
    @BindView(R.id.lv_expand)
    ExpandableListView lv_expand;
    /**
     * Groups shown by the adapter, ending with the synthetic exam group; initData clears and
     * refills this list in place rather than replacing it.
     */
    private List<CourseCatalogListBean> mCourseCatalogList;
    private ClassExpandListViewAdapter mExpandAdapter;
    /**
     * Children per group, index-aligned with mCourseCatalogList: entry i holds group i's lessons
     * followed by one placeholder item, and the click handlers read it with the adapter's
     * groupPosition and childPosition.
     */
    private List<List<ListBean>> mChildListData;
    private List<ListBean> mChildListDataItem;
    /**
     * Flat list of the children of every group, saved through SpUtils.setmUrlList for consecutive
     * network playback.
     */
    private List<ListBean> mUrlList;
    /**
     * Course total hours rounded to one decimal by getVideoTotal for the free-time comparison.
     */
    private String mVideoTotal;
    /**
     * The three exam children, with types 7, 8 and 9, held by the synthetic last group.
     */
    private List<ListBean> mChildLastData;
    /**
     * Synthetic exam group appended after the server's chapters on every build.
     */
    private CourseCatalogListBean mCataLastItem;
    /**
     * Mock exam entry, type 7, which the handlers send to examIsHave as type "5".
     */
    private ListBean mLastItem1;
    /**
     * Course-end exam entry, type 8, sent as exam type "3".
     */
    private ListBean mLastItem2;
    /**
     * Make-up exam entry, type 9, sent as exam type "4".
     */
    private ListBean mLastItem3;
    /**
     * After newData this is the same list object as mCourseCatalogList, not a copy, so player
     * launches that read cataName from it see the refreshed titles.
     */
    private List<CourseCatalogListBean> mTempCatalog;
    /**
     * Trailing placeholder appended to each group's children during a build.
     */
    private ListBean mItem;
    /**
     * Course source from the host; "obo" selects the click path that checks isCanBeLearn before
     * opening a video.
     */
    private String mSpoc;
    /**
     * Course status from the host; "finish" blocks every child click.
     */
    private String mStatus;
    /**
     * Media type from the host; "MOOC" sends non-obo taps through the free-time check, and
     * toPlayer and toPlayerMoocConfig pass it as the isSpoc extra.
     */
    private String mMediaType;
    /**
     * Host course id as text, sent with the exam and study-time requests.
     */
    private String mCourseId;
    /**
     * Count of finished videos in the group being processed; it is reset to 0 for each group.
     */
    private int length;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled. Every player launch in this class uses it, and the
        // refresh runs whatever resultCode the player returns.
        switch (requestCode) {
            case 123:
                // A new exam-group bean replaces the old one, so state set on the old bean during
                // the last build, such as setChapterIsFinish, is not carried into the rebuilt
                // list.
                mCataLastItem = new CourseCatalogListBean();
                //刷新数据
                initData();
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCourseCatalogList = new ArrayList<>();
        // The list reference comes from the host activity, and newData later appends the exam
        // group to this same list.
        mCourseCatalogList = ((ClassDetailActivity) activity).getCourseCatalogListData();
        mStatus = ((ClassDetailActivity) activity).getmStatus();
        mSpoc = ((ClassDetailActivity) activity).getmSpoc();
        mMediaType = ((ClassDetailActivity) activity).getmMediaType();
        // getCourseId is turned into a string here because every request map takes string values.
        mCourseId = String.valueOf(((ClassDetailActivity) activity).getCourseId());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classlist;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mChildListData = new ArrayList<>();
        mUrlList = new ArrayList<>();
        mChildLastData = new ArrayList<>();
        // These beans are created once and reused by newData and initData, which only reset their
        // titles and types.
        mCataLastItem = new CourseCatalogListBean();
        mLastItem1 = new ListBean();
        mLastItem2 = new ListBean();
        mLastItem3 = new ListBean();
        mTempCatalog = new ArrayList<>();
        // The adapter must exist before newData, which hands it the built lists.
        mExpandAdapter = new ClassExpandListViewAdapter(getActivity());
        // newData needs every collection created above; calling it earlier would fail on null
        // lists.
        newData();
        // The listeners read mChildListData at click time, so registering them after the build is
        // enough.
        clickListener();
    }

    //加载数据
    private void newData() {
        //去除ExpandableListView前面的指示器
        lv_expand.setGroupIndicator(null);

        // A transparent cache hint stops the list from painting a solid color behind rows while it
        // scrolls.
        lv_expand.setCacheColorHint(Color.TRANSPARENT);

        // Builds the display from the catalog received in onAttach, with no network call.
        // mTempCatalog becomes an alias of the same list, so it also gains the exam group appended
        // below.
        mTempCatalog = mCourseCatalogList;
        // The exam group's title reads "exam".
        mCataLastItem.setTitle("考试");

        mLastItem1.setTitle("模拟考试");

        // Types 7, 8 and 9 are the values the click handlers map to exam types "5", "3" and "4".
        mLastItem1.setClassType(7);
        mLastItem2.setTitle("结课考试");
        mLastItem2.setClassType(8);
        mLastItem3.setTitle("补考考试");
        mLastItem3.setClassType(9);

        // Clearing first keeps exactly three exam children if this list is built again.
        mChildLastData.clear();
        mChildLastData.add(0, mLastItem1);
        mChildLastData.add(1, mLastItem2);
        mChildLastData.add(2, mLastItem3);

        mCataLastItem.setList(mChildLastData);

        // The exam group goes last, so it is the group that the i == size - 1 test below selects.
        mCourseCatalogList.add(mCataLastItem);

        if (mCourseCatalogList != null) {
            for (int i = 0; i < mCourseCatalogList.size(); i++) {
                mChildListDataItem = new ArrayList<>();
                // The counter restarts for each group, so finished videos from one chapter never
                // count toward the next.
                length = 0;
                for (int j = 0; j < mCourseCatalogList.get(i).getList().size(); j++) {
                    mChildListDataItem.add(mCourseCatalogList.get(i).getList().get(j));
                    // Only a videoIsFinish value of exactly 1 counts as finished.
                    if (1 == mCourseCatalogList.get(i).getList().get(j).getVideoIsFinish()) {
                        length++;
                    }
                    // Checked after every child, so the flag is set once the count reaches the
                    // child total. For example, three children all finished give length 1, 2, 3,
                    // and the flag is set at j = 2. A group with no children never enters the loop
                    // and is never flagged, and this code only ever sets the flag to true.
                    if (length == mCourseCatalogList.get(i).getList().size()) {
                        mCourseCatalogList.get(i).setChapterIsFinish(true);
                    }
                }
                // Each group gets one extra child: a titled chapter test (type 6) for server
                // chapters, and an untitled type-10 item for the exam group, which the click
                // handlers ignore.
                mItem = new ListBean();
                if (i != (mCourseCatalogList.size() - 1)) {
                    mItem.setTitle("章节测试");
                    mItem.setClassType(6);
                } else {
                    mItem.setClassType(10);
                }
                mChildListDataItem.add(mItem);
                // Copied after the placeholder is added, so in this build mUrlList also holds the
                // type-6 and type-10 items.
                mUrlList.addAll(mChildListDataItem);
                // The order of adds keeps index i here equal to group i in mCourseCatalogList.
                mChildListData.add(mChildListDataItem);
            }

            //网络播放连续播放集合list
            SpUtils.setmUrlList(mUrlList);

            //设置适配器，父集合，子集合
            mExpandAdapter.setData(mCourseCatalogList, mChildListData);
            // setAdapter runs only here; initData reuses the attached adapter and just calls
            // notifyDataSetChanged.
            lv_expand.setAdapter(mExpandAdapter);
            //刷新适配器
            mExpandAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Fetches course detail for the current user and course, then rebuilds groups, children and
     * mUrlList in place with the same steps as newData. onActivityResult calls it after the player
     * returns.
     */
    public void initData() {

        // Emptied when the request is sent; only the success path below refills it.
        mUrlList.clear();

        //请求数据
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        // courseId is added only when the fragment's context is a ClassDetailActivity; otherwise
        // the request carries userId alone.
        if (context instanceof ClassDetailActivity) {
            map.put("courseId", String.valueOf(((ClassDetailActivity) context).getCourseId()));
        }
        Net.build(new ConstantNetUtils().COURSE_DETAIL, map, new NetCallBack<Result<CourseDetailAllBean>>() {
            @Override
            public void onResponse(final Result<CourseDetailAllBean> response, int id) {
                // Response code "316" opens LoginActivity with NEW_TASK and CLEAR_TASK, which
                // replaces the current task, and the catalog is not rebuilt.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // The rebuild is skipped if the fragment has no activity, for example after it
                    // detached while the request was pending. Otherwise it runs on the UI thread
                    // because it changes adapter data.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //刷新适配器
                                mChildListData.clear();

                                // Cleared and refilled in place, so mTempCatalog, which points at
                                // this same list, follows the new data.
                                mCourseCatalogList.clear();
                                // Expects getData() and its catalog list to be non-null for any
                                // code other than "316".
                                mCourseCatalogList.addAll(response.getData().getCourseCatalogList());

                                // Same exam-group setup as newData, applied to the reused beans;
                                // when the refresh follows the player, mCataLastItem is the new
                                // bean made in onActivityResult.
                                mCataLastItem.setTitle("考试");

                                mLastItem1.setTitle("模拟考试");

                                mLastItem1.setClassType(7);
                                mLastItem2.setTitle("结课考试");
                                mLastItem2.setClassType(8);
                                mLastItem3.setTitle("补考考试");
                                mLastItem3.setClassType(9);

                                // Without this clear, each refresh would add three more exam
                                // children to the reused list.
                                mChildLastData.clear();
                                mChildLastData.add(0, mLastItem1);
                                mChildLastData.add(1, mLastItem2);
                                mChildLastData.add(2, mLastItem3);

                                mCataLastItem.setList(mChildLastData);

                                // Appended after the server groups, so the exam group stays last.
                                mCourseCatalogList.add(mCataLastItem);
                                if (mCourseCatalogList.size() > 0) {
                                    for (int i = 0; i < mCourseCatalogList.size(); i++) {
                                        mChildListDataItem = new ArrayList<>();

                                        // Same finished-video count as in newData, restarted for
                                        // each group.
                                        length = 0;
                                        for (int j = 0; j < mCourseCatalogList.get(i).getList().size(); j++) {
                                            mChildListDataItem.add(mCourseCatalogList.get(i).getList().get(j));

                                            if (1 == mCourseCatalogList.get(i).getList().get(j).getVideoIsFinish()) {
                                                length++;
                                            }
                                            // As before, the flag is set once every child has
                                            // videoIsFinish 1; empty groups are never flagged.
                                            if (length == mCourseCatalogList.get(i).getList().size()) {
                                                mCourseCatalogList.get(i).setChapterIsFinish(true);
                                            }
                                        }

                                        // addAll copies the children present at this point, before
                                        // the placeholder is added below. In a refresh, mUrlList
                                        // therefore holds the lessons and the three exam items but
                                        // not the type-6 or type-10 placeholders.
                                        mUrlList.addAll(mChildListDataItem);

                                        // Each group again ends with a chapter test (type 6),
                                        // except the last group, which gets the untitled type-10
                                        // item.
                                        mItem = new ListBean();
                                        if (i != (mCourseCatalogList.size() - 1)) {
                                            mItem.setTitle("章节测试");
                                            mItem.setClassType(6);
                                        } else {
                                            mItem.setClassType(10);
                                        }
                                        mChildListDataItem.add(mItem);

                                        mChildListData.add(mChildListDataItem);

                                    }

                                    //网络播放连续播放集合list
                                    SpUtils.setmUrlList(mUrlList);

                                    //设置适配器，父集合，子集合
                                    mExpandAdapter.setData(mCourseCatalogList, mChildListData);
                                    //刷新适配器
                                    mExpandAdapter.notifyDataSetChanged();

                                }
                            }
                        });
                    }
                }
            }

            // Failures are ignored and the list shown stays as it was.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Registers the group, child and expand listeners. The handlers look up items by position when
     * clicked, so they use the most recently rebuilt lists.
     */
    private void clickListener() {
        //监听点击父集合
        lv_expand.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves expand and collapse to ExpandableListView.
                return false;
            }
        });
        //监听点击子集合，跳转到视频播放
        lv_expand.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A finished course shows a toast and opens nothing, including exams.
                if ("finish".equals(mStatus)) {
                    ToastUtil.showLongToastCenter("本课程已结课");
                } else {
                    if ("obo".equals(mSpoc)) {
                        // Type 1 is a video lesson. In the obo path it opens only when
                        // isCanBeLearn is true; otherwise a toast says the course must be studied
                        // in order.
                        if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 1) {
                            if (mChildListData.get(groupPosition).get(childPosition).isCanBeLearn()) {
                                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                //播放视频路径
                                if (mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson() != null) {
                                    // The fluent-quality URL is sent only when resolution data
                                    // exists, while videoUrl is sent in either case.
                                    intent.putExtra("videoUrlFluent", mChildListData.get(groupPosition).get(childPosition).getResVideoResolutionsJson().getFluencyModel());//流畅
                                }
                                intent.putExtra("videoUrl", mChildListData.get(groupPosition).get(childPosition).getTeachVideo());//高清源
                                //课程名称
                                intent.putExtra("className", mChildListData.get(groupPosition).get(childPosition).getTitle());
                                //目录名称
                                intent.putExtra("cataName", mTempCatalog.get(groupPosition).getTitle());
                                //课程Id
                                intent.putExtra("courseId", "" + mChildListData.get(groupPosition).get(childPosition).getCbiId());
                                //目录Id
                                intent.putExtra("cataId", "" + mChildListData.get(groupPosition).get(childPosition).getId());
                                //观看时长
                                intent.putExtra("videoTotal", "" + mChildListData.get(groupPosition).get(childPosition).getVideoLength());
                                //课时总时长h
                                intent.putExtra("totalHour", "" + mChildListData.get(groupPosition).get(childPosition).getTotalHour());
                                // 视频播放完成状态
                                intent.putExtra("videoIsfinish", "" + mChildListData.get(groupPosition).get(childPosition).getVideoIsFinish());
                                //课程来源
                                intent.putExtra("isSpoc", mSpoc);

                                // The tapped positions are saved under these keys alongside the
                                // list stored by SpUtils.setmUrlList.
                                SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPosition);
                                SpUtils.setInt(LeXunApplication.get(), "childPosition", childPosition);

                                // Reports the view before the player opens; the call is
                                // asynchronous and its result is ignored.
                                addVideoWatch(groupPosition, childPosition);
                                // Request code 123 makes onActivityResult refresh the catalog when
                                // the player closes.
                                startActivityForResult(intent, 123);

                            } else {
                                ToastUtil.showLongToastCenter("本课程是按序学习！");
                            }
                        } else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 6) {
                            // A chapter test uses exam type "2" and passes the group id as ccId;
                            // the other exam types pass "0".
                            examIsHave("2", mCourseCatalogList.get(groupPosition).getTitle(), "" + mCourseCatalogList.get(groupPosition).getId());
                        } else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 7) {
                            // Mock, course-end and make-up exams map to types "5", "3" and "4";
                            // the title passed is that of the tapped group, here the exam group.
                            examIsHave("5", mCourseCatalogList.get(groupPosition).getTitle(), "0");
                        } else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 8) {
                            examIsHave("3", mCourseCatalogList.get(groupPosition).getTitle(), "0");
                        } else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 9) {
                            examIsHave("4", mCourseCatalogList.get(groupPosition).getTitle(), "0");
                        } else if (mChildListData.get(groupPosition).get(childPosition).getClassType() == 10) {

                        } else {
                            // Type 10 goes to the empty branch above and does nothing; any other
                            // unmatched type is treated as an offline lesson.
                            ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
                        }
                    } else if (mMediaType.equals("MOOC")) {
                        // For MOOC courses, the saved flag "mookconfigistrue" skips the free-time
                        // check; without it, getVideoTotal fetches the study total first.
                        if (SpUtils.getBoolean(getActivity(), "mookconfigistrue")) {
                            toPlayer(groupPosition, childPosition);
                        } else {
                            getVideoTotal(groupPosition, childPosition);
                        }
                    } else {

                        // Other courses go straight to toPlayer, which opens videos without
                        // checking isCanBeLearn.
                        toPlayer(groupPosition, childPosition);

                    }
                }
                // Reports the click as unhandled; any screen has already been opened above.
                return false;
            }
        });
        // Only one group stays open: expanding a group collapses every other group.
        lv_expand.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //点击当前的，其他的都关闭
                for (int i = 0; i < mExpandAdapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        lv_expand.collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * 记录视频观看
     *
     * @param groupPosition
     * @param childPosition
     */
    private void addVideoWatch(int groupPosition, int childPosition) {
        // Records a view of the tapped lesson, using the child's id as catId and its cbiId as
        // courseId. Both callbacks are empty, so success and failure look the same to this class.
        Map<String, String> map = new HashMap<>();
        map.put("catId", "" + mChildListData.get(groupPosition).get(childPosition).getId());
        map.put("courseId", "" + mChildListData.get(groupPosition).get(childPosition).getCbiId());

        Net.build(new ConstantNetUtils().UPDATEVIDEOTIME, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 考试是否有接口
     */
    private void examIsHave(final String type, final String title, final String ccId) {
        Map<String, String> map = new HashMap<>();
        // The caller's ccId is used only for chapter tests (type "2"); every other type sends "0"
        // whatever ccId holds.
        if (type.equals("2")) {
            map.put("ccId", ccId);
        } else {
            map.put("ccId", "0");
        }
        map.put("type", type);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().EXAMISHAVE, map, new NetCallBack<Result<ExamIsHaveBean>>() {
            @Override
            public void onResponse(final Result<ExamIsHaveBean> response, int id) {
                // Status 0 opens HomeWorkActivity; any other status shows the server's message.
                // Both paths expect getData() to be non-null.
                if (response.getData().getStatus() == 0) {
                    Intent intent = new Intent(getActivity(), HomeWorkActivity.class);
                    // The group title fills both knowName and cataName. cataId is the caller's
                    // ccId, while the ccId and type extras come from the response.
                    intent.putExtra("knowName", title);
                    intent.putExtra("cataName", title);
                    intent.putExtra("courseId", mCourseId);
                    intent.putExtra("cataId", ccId);
                    intent.putExtra("ccId", "" + response.getData().getCcId());
                    intent.putExtra("type", response.getData().getType() + "");
                    // The screen title is chosen from the requested type; a type outside "2" to
                    // "5" sends no title extra.
                    if (type.equals("2")) {
                        intent.putExtra("title", "章节测试");
                    } else if (type.equals("3")) {
                        intent.putExtra("title", "结课考试");
                    } else if (type.equals("4")) {
                        intent.putExtra("title", "补考考试");
                    } else if (type.equals("5")) {
                        intent.putExtra("title", "模拟考试");
                    }
                    startActivity(intent);
                } else {
                    ToastUtil.showLongToastCenter(response.getData().getMessage());
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 获取课程观看时间总计
     */
    private void getVideoTotal(final int groupPos, final int childPos) {
        // Free-time gate for MOOC taps. It fetches the user's study record for the course, routes
        // non-video items as toPlayer does, and opens a video only if the course total is below
        // the saved allowance.
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().COURSE, map, new NetCallBack<Result<CourseStudyBean>>() {
            @Override
            public void onResponse(final Result<CourseStudyBean> response, int id) {
                // Code "316" sends the user to login and nothing else runs.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Types 6 to 9 go to examIsHave and return, and any type other than 10 gets
                    // the offline toast. Types 1 and 10 continue to the time check, and type 10
                    // then reaches toPlayerMoocConfig's empty branch.
                    if (1 != mChildListData.get(groupPos).get(childPos).getClassType()) {
                        if (mChildListData.get(groupPos).get(childPos).getClassType() == 6) {
                            examIsHave("2", mCourseCatalogList.get(groupPos).getTitle(), "" + mCourseCatalogList.get(groupPos).getId());
                            return;
                        }
                        if (mChildListData.get(groupPos).get(childPos).getClassType() == 7) {
                            examIsHave("5", mCourseCatalogList.get(groupPos).getTitle(), "0");
                            return;
                        }
                        if (mChildListData.get(groupPos).get(childPos).getClassType() == 8) {
                            examIsHave("3", mCourseCatalogList.get(groupPos).getTitle(), "0");
                            return;
                        }
                        if (mChildListData.get(groupPos).get(childPos).getClassType() == 9) {
                            examIsHave("4", mCourseCatalogList.get(groupPos).getTitle(), "0");
                            return;
                        }
                        if (mChildListData.get(groupPos).get(childPos).getClassType() != 10) {
                            ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
                            return;
                        }
                    }
                    // Locale.US guarantees a '.' decimal point so Double.valueOf can parse the
                    // text back; for example, a total of 2.46 becomes "2.5".
                    mVideoTotal = String.format(Locale.US, "%.1f", Double.valueOf(response.getData().getTotalHour()));
                    // Playback needs a non-empty "mookconfig" value strictly greater than that
                    // total. With a total of "2.5", "3" passes, while "2.5" or an empty value
                    // shows the toast saying free study time has ended. The value must be numeric
                    // because it is parsed with Double.valueOf.
                    if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "mookconfig"))
                            && Double.valueOf(SpUtils.getString(getActivity(), "mookconfig")) > Double.valueOf(mVideoTotal)) {
                        // The moocConfig argument is the course total converted by
                        // HxUtils.stringToInt, not the mookconfig setting.
                        toPlayerMoocConfig(groupPos, childPos, "" + HxUtils.stringToInt("" + response.getData().getTotalHour()));
                    } else {
                        ToastUtil.showLongToastCenter("免费学习时间已结束");
                    }
                }
            }

            // Errors are ignored, so the tap has no visible effect.
            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    //视频播放
    private void toPlayer(int groupPos, int childPos) {
        // Opens the player for video lessons (type 1) with no isCanBeLearn check and routes other
        // types as the obo handler does. Its isSpoc extra carries mMediaType rather than mSpoc.
        if (1 == mChildListData.get(groupPos).get(childPos).getClassType()) {
            // The view is reported before the intent is built; the request does not wait for a
            // reply.
            addVideoWatch(groupPos, childPos);

            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);

            if (mChildListData.get(groupPos).get(childPos).getResVideoResolutionsJson() != null) {
                intent.putExtra("videoUrlFluent", mChildListData.get(groupPos).get(childPos).getResVideoResolutionsJson().getFluencyModel());//流畅
            }
            intent.putExtra("videoUrl", mChildListData.get(groupPos).get(childPos).getTeachVideo());//将视频播放url传过去
            //课程名称
            intent.putExtra("className", mChildListData.get(groupPos).get(childPos).getTitle());
            //目录名称
            intent.putExtra("cataName", mTempCatalog.get(groupPos).getTitle());
            //课程Id
            intent.putExtra("courseId", "" + mChildListData.get(groupPos).get(childPos).getCbiId());
            //目录Id
            intent.putExtra("cataId", "" + mChildListData.get(groupPos).get(childPos).getId());
            //观看时长
            intent.putExtra("videoTotal", "" + mChildListData.get(groupPos).get(childPos).getVideoLength());
            //课时总时长h
            intent.putExtra("totalHour", "" + mChildListData.get(groupPos).get(childPos).getTotalHour());
            // 视频播放完成状态
            intent.putExtra("videoIsfinish", "" + mChildListData.get(groupPos).get(childPos).getVideoIsFinish());
            //课程来源
            intent.putExtra("isSpoc", mMediaType);

            // Saves the positions, as the obo path does, for use with the stored playback list.
            SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPos);
            SpUtils.setInt(LeXunApplication.get(), "childPosition", childPos);

            // Same request code 123, so returning from the player refreshes the catalog.
            startActivityForResult(intent, 123);
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 6) {
            examIsHave("2", mCourseCatalogList.get(groupPos).getTitle(), "" + mCourseCatalogList.get(groupPos).getId());
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 7) {
            examIsHave("5", mCourseCatalogList.get(groupPos).getTitle(), "0");
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 8) {
            examIsHave("3", mCourseCatalogList.get(groupPos).getTitle(), "0");
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 9) {
            examIsHave("4", mCourseCatalogList.get(groupPos).getTitle(), "0");
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 10) {

        } else {
            // Any type not handled above is treated as an offline lesson.
            ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
        }
    }

    //MOOC视频播放
    private void toPlayerMoocConfig(int groupPos, int childPos, String moocConfig) {
        // Same routing as toPlayer, except the player also receives moocConfig. Its only caller is
        // getVideoTotal, after the free-time check has passed.
        if (1 == mChildListData.get(groupPos).get(childPos).getClassType()) {

            addVideoWatch(groupPos, childPos);

            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("videoUrl", mChildListData.get(groupPos).get(childPos).getTeachVideo());//将视频播放url传过去

            if (mChildListData.get(groupPos).get(childPos).getResVideoResolutionsJson() != null) {
                intent.putExtra("videoUrlFluent", mChildListData.get(groupPos).get(childPos).getResVideoResolutionsJson().getFluencyModel());//流畅
            }
            //课程名称
            intent.putExtra("className", mChildListData.get(groupPos).get(childPos).getTitle());
            //目录名称
            intent.putExtra("cataName", mTempCatalog.get(groupPos).getTitle());
            //课程Id
            intent.putExtra("courseId", "" + mChildListData.get(groupPos).get(childPos).getCbiId());
            //目录Id
            intent.putExtra("cataId", "" + mChildListData.get(groupPos).get(childPos).getId());
            //观看时长
            intent.putExtra("videoTotal", "" + mChildListData.get(groupPos).get(childPos).getVideoLength());
            //课时总时长h
            intent.putExtra("totalHour", "" + mChildListData.get(groupPos).get(childPos).getTotalHour());
            //免费学习时间
            intent.putExtra("moocConfig", moocConfig);
            // 视频播放完成状态
            intent.putExtra("videoIsfinish", "" + mChildListData.get(groupPos).get(childPos).getVideoIsFinish());
            //课程来源
            intent.putExtra("isSpoc", mMediaType);

            // Positions are saved exactly as in toPlayer.
            SpUtils.setInt(LeXunApplication.get(), "groupPosition", groupPos);
            SpUtils.setInt(LeXunApplication.get(), "childPosition", childPos);

            startActivityForResult(intent, 123);
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 6) {
            examIsHave("2", mCourseCatalogList.get(groupPos).getTitle(), "" + mCourseCatalogList.get(groupPos).getId());
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 7) {
            examIsHave("5", mCourseCatalogList.get(groupPos).getTitle(), "0");
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 8) {
            examIsHave("3", mCourseCatalogList.get(groupPos).getTitle(), "0");
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 9) {
            examIsHave("4", mCourseCatalogList.get(groupPos).getTitle(), "0");
        } else if (mChildListData.get(groupPos).get(childPos).getClassType() == 10) {

        } else {
            // Types other than 1 and 6 to 10 get the offline-lesson toast here as well.
            ToastUtil.showLongToastCenter("此课程为线下课程,请按时线下课堂学习。");
        }
    }
}
