/*
 * Shows one course's detail screen. It reads courseId and schoolId from the launching Intent and
 * requests the course detail. From the learner's status and the course media type it fills the
 * header and picks which tabs and action buttons appear. initViews rebuilds a four-column tab grid
 * and a ViewPager together whenever the title array mTitles changes, and tab clicks move the pager
 * and the selection flag. One click handler covers collecting, joining or playing, and sharing
 * through the UMeng share board, whose QQ path may first ask for storage permission.
 */
package com.zalvetix.student;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.adapter.ClassDetailTabRcyAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CourseAnnouncementBean;
import com.zalvetix.common.domain.CourseCatalogListBean;
import com.zalvetix.common.domain.CourseDetailAllBean;
import com.zalvetix.common.domain.CourseDetailBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.StringBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.RecycleViewDivider;
import com.zalvetix.common.widget.EmptyView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own click listener; onClick tells the registered views apart by id, and the public
 * getters let other code read the loaded course data.
 */
public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_mainpic)
    RelativeLayout rl_mainpic;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.rl_left_bottom)
    RelativeLayout rl_left_bottom;
    @BindView(R.id.tv_tolearn)
    TextView tv_tolearn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_classname)
    TextView tv_classname;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rcy_tab)
    RecyclerView rcy_tab;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_collect)
    ImageView tv_collect;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;

    /**
     * Adapter for the tab grid; it is handed mTitle as its data, so selection changes are made on
     * mTitle entries and then notified to the adapter.
     */
    private ClassDetailTabRcyAdapter mTabRcyAdapter;
    /**
     * mTitles supplies the tab names and the pager's page count; mTitle wraps each name in a
     * StringBean with a selection flag, and initViews rebuilds it from mTitles so both lists keep
     * the same length.
     */
    private String[] mTitles;
    private List<StringBean> mTitle;
    private CourseDetailBean mCourseDetailBean;
    private List<CourseCatalogListBean> mCourseCatalogList;
    /**
     * In-class status from the detail response; "coming" and "finish" each force their own tabs
     * and buttons, and any other value keeps the default handling.
     */
    private String mStatus;
    private String mUrl;
    private int mCouseId;
    private String mSchoolId;
    private List<CourseAnnouncementBean> mCourseAnnouncementBeen;
    private String mSpoc;
    private String mMediaType;
    private String mIsLearn;
    /**
     * Like state from the server: 1 shows the collected icon, and the collect click treats 2 as
     * not yet collected, flipping the value before it sends its request.
     */
    private int isCollect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classdetail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_top, tv_tolearn, iv_back, tv_collect, iv_share);
        // With no courseId extra the id defaults to 0; schoolId stays null without its extra and
        // is only sent by the MINI watch-time request.
        if (getIntent() != null) {
            mCouseId = getIntent().getIntExtra("courseId", 0);
            mSchoolId = getIntent().getStringExtra("schoolId");

        }
        empty_view.bind(rl_all);
        empty_view.loading();
        mTitle = new ArrayList<>();
        mTabRcyAdapter = new ClassDetailTabRcyAdapter(this);
        // Four columns, so eight tabs fill two rows and two tabs take half of one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rcy_tab.setLayoutManager(gridLayoutManager);
        rcy_tab.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.bg_grey)));
        // Five ARGB colors for the loading indicator.
        iv_loding.setColors(new int[]{0xFF0FBEF1, 0xFF41D341, 0xFFF7BD20, 0xFFF1655F, 0xFF30E6C2});
        // The tab adapter is created above, so it exists before initEvents attaches its click
        // listener and before any response can call initViews.
        initData();
        initEvents();
    }

    public void initData() {
        // setAlpha takes 0 to 255, so 60 leaves these two backgrounds about a quarter opaque (60 /
        // 255 ≈ 0.24).
        rl_mainpic.getBackground().setAlpha(60);
        rl_left_bottom.getBackground().setAlpha(60);
        // Fresh containers replace the earlier ones, so the getters return an empty bean and empty
        // lists until the response fills them, and a repeated call never appends to old data.
        mCourseDetailBean = new CourseDetailBean();
        mCourseCatalogList = new ArrayList<>();
        mCourseAnnouncementBeen = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("courseId", mCouseId + "");
        // The request runs asynchronously; onResponse and myError run later, after setup has
        // returned.
        Net.build(new ConstantNetUtils().COURSE_DETAIL, map, new NetCallBack<Result<CourseDetailAllBean>>() {
            @Override
            public void onResponse(Result<CourseDetailAllBean> response, int id) {
                // On response code "316" the app starts LoginActivity in a new, cleared task, and
                // nothing on this screen is filled.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // The empty view leaves its loading state here, or for the network error
                    // view in myError.
                    empty_view.success();
                    // response.getData() and its course detail are read without a null check, so a
                    // successful response must carry both.
                    mCourseDetailBean = response.getData().getCourseDetail();
                    mStatus = response.getData().getCourseDetail().getInClassStatus();
                    mSpoc = mCourseDetailBean.getVideoplay();
                    mMediaType = mCourseDetailBean.getModeltype();
                    mIsLearn = String.valueOf(response.getData().getIsLearn());
                    // The catalog list is added with no null check, while the announcements may be
                    // absent and are guarded below.
                    mCourseCatalogList.addAll(response.getData().getCourseCatalogList());
                    if (response.getData().getCourseAnnouncement() != null) {
                        mCourseAnnouncementBeen.addAll(response.getData().getCourseAnnouncement());
                    }
                    // The checks below run one after another, so later blocks override the tabs
                    // and visibility set earlier. Example with isLearn 1, status "coming" and
                    // media "MINI": this block shows tv_tolearn with two tabs, the MINI block
                    // relabels it and hides tv_collect, then the coming block rebuilds the two
                    // tabs and, because isLearn is 1, shows tv_collect and tv_tolearn again.
                    if (response.getData().getIsLearn() == 1) {
                        tv_tolearn.setVisibility(View.VISIBLE);
                        mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.classcomment)};
                        initViews();
                    } else if (!"finish".equals(mStatus)) {
                        mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.classcomment),
                                getResources().getString(R.string.publiccolumn), getResources().getString(R.string.classlist),
                                getResources().getString(R.string.classnote), getResources().getString(R.string.mypro),
                                getResources().getString(R.string.discuss), getResources().getString(R.string.allscore)
                        };
                        initViews();
                        tv_tolearn.setVisibility(View.GONE);
                        tv_collect.setVisibility(View.GONE);
                    }
                    // MINI courses relabel the learn button, and onClick then uses it to open the
                    // player instead of joining the class.
                    if ("MINI".equals(mMediaType)) {
                        tv_tolearn.setText("\u7acb\u5373\u64ad\u653e");
                        tv_collect.setVisibility(View.GONE);
                    }
                    // SPOC and MODEL courses hide learn, collect and share, unless the coming
                    // block below shows the first two again.
                    if ("SPOC".equals(mMediaType) || "MODEL".equals(mMediaType)) {
                        tv_tolearn.setVisibility(View.GONE);
                        tv_collect.setVisibility(View.GONE);
                        iv_share.setVisibility(View.GONE);
                    }

                    // A coming course always ends with two tabs, whatever was chosen above, and
                    // shows collect and learn only when isLearn is 1.
                    if ("coming".equals(mStatus)) {
                        mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.classcomment)};
                        initViews();
                        if (response.getData().getIsLearn() == 1) {
                            tv_collect.setVisibility(View.VISIBLE);
                            tv_tolearn.setVisibility(View.VISIBLE);
                        } else {
                            tv_collect.setVisibility(View.GONE);
                            tv_tolearn.setVisibility(View.GONE);
                        }
                    } else if ("finish".equals(mStatus)) {
                        mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.classcomment),
                                getResources().getString(R.string.publiccolumn), getResources().getString(R.string.classlist),
                                getResources().getString(R.string.classnote), getResources().getString(R.string.mypro),
                                getResources().getString(R.string.discuss), getResources().getString(R.string.allscore)
                        };
                        initViews();
                        tv_collect.setVisibility(View.GONE);
                        tv_tolearn.setVisibility(View.GONE);
                    }
                    isCollect = response.getData().getIsLike();
                    // Only the collected state swaps the icon here; in every other case the view
                    // keeps the image it already has.
                    if (response.getData().getIsLike() == 1) {
                        tv_collect.setImageDrawable(getResources().getDrawable(R.drawable.iscollect));
                    }
                    RequestOptions options = new RequestOptions();
                    options.placeholder(getResources().getDrawable(R.drawable.img_fault));
                    // The cover path from the response is appended to the "serviceIot" preference
                    // string, the same prefix shareTo uses. Loading with the application context
                    // ties the Glide request to the application's lifecycle rather than this
                    // activity's.
                    Glide.with(ClassDetailActivity.this.getApplicationContext()).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mCourseDetailBean.getCover()).apply(options).into(iv_top);
                    tv_title.setText(mCourseDetailBean.getName());
                    tv_classname.setText(mCourseDetailBean.getName());
                    tv_teacher.setText(mCourseDetailBean.getTeacherName());
                    // Concatenating an empty string turns the count into text before it goes to
                    // setText.
                    tv_num.setText(mCourseDetailBean.getUserCounts() + "");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                empty_view.errorNet();
            }
        });
    }

    /**
     * These getters return the fields filled by initData's response; before it arrives they give
     * the empty defaults, and the string getters give null.
     */
    public List<CourseAnnouncementBean> getPublicCommentData() {
        return mCourseAnnouncementBeen;
    }

    public CourseDetailBean getCourseDetailData() {
        return mCourseDetailBean;
    }

    public List<CourseCatalogListBean> getCourseCatalogListData() {
        return mCourseCatalogList;
    }

    public int getCourseId() {
        return mCouseId;
    }

    /**
     * Reads the loaded bean, so before the response arrives it reads the default-constructed
     * CourseDetailBean.
     */
    public int getTId() {
        return mCourseDetailBean.getChargePerson();
    }

    public String getmStatus() {
        return mStatus;
    }

    public String getmSpoc() {
        return mSpoc;
    }

    public String getmMediaType() {
        return mMediaType;
    }

    /**
     * Holds the response's isLearn as text and becomes "2" after a successful join.
     */
    public String getmIsLearn() {
        return mIsLearn;
    }

    /**
     * Rebuilds the grid data and a new pager adapter from mTitles, then selects a starting tab;
     * each call replaces the previous tabs and pages.
     */
    private void initViews() {
        // Cleared first so repeated calls, such as the several made in one response or the one
        // after joining, do not stack titles.
        mTitle.clear();
        for (int i = 0; i < Arrays.asList(mTitles).size(); i++) {
            StringBean sb = new StringBean();
            sb.setSelect(false);
            sb.setS(Arrays.asList(mTitles).get(i));
            mTitle.add(sb);
        }
        mTabRcyAdapter.setData(mTitle);
        rcy_tab.setAdapter(mTabRcyAdapter);
        mTabRcyAdapter.notifyDataSetChanged();
        // A new FragmentPagerAdapter is set on every call; getItem creates pages by position, so
        // with two titles only the first two fragment types are ever made.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 6 map one-to-one, and every higher position, which is 7 with
                // eight titles, gets AllScoreFragment.
                return position == 0 ? new BasicInformationFragment() :
                        position == 1 ? new ClassCommentFragment() :
                                position == 2 ? new PublicColumnFragment() :
                                        position == 3 ? new ClassListFragment() :
                                                position == 4 ? new ClassNoteFragment() :
                                                        position == 5 ? new MyProFragment() :
                                                                position == 6 ? new DiscussFragment() :
                                                                        new AllScoreFragment();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Every mTitles array in this class has 2 or 8 entries, so this branch means the full set:
        // the seven other pages stay loaded and the fourth tab (index 3, ClassListFragment) starts
        // selected.
        if (mTitle.size() >= 3) {
            mViewPager.setOffscreenPageLimit(7);
            mViewPager.setCurrentItem(3);
            mTitle.get(3).setSelect(true);
            mTabRcyAdapter.notifyItemChanged(3);
        } else if (mTitle.size() > 1) {
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.setCurrentItem(0);
            mTitle.get(0).setSelect(true);
            mTabRcyAdapter.notifyItemChanged(0);
        }
    }

    private void initEvents() {
        mTabRcyAdapter.setOnItemClickLitener(new ClassDetailTabRcyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

                // Positions 0 to 7 each move the pager to the page of the same index; any other
                // position leaves the pager where it is.
                if (position == 0) {
                    mViewPager.setCurrentItem(0);
                } else if (position == 1) {
                    mViewPager.setCurrentItem(1);
                } else if (position == 2) {
                    mViewPager.setCurrentItem(2);
                } else if (position == 3) {
                    mViewPager.setCurrentItem(3);
                } else if (position == 4) {
                    mViewPager.setCurrentItem(4);
                } else if (position == 5) {
                    mViewPager.setCurrentItem(5);
                } else if (position == 6) {
                    mViewPager.setCurrentItem(6);
                } else if (position == 7) {
                    mViewPager.setCurrentItem(7);
                }
                // All flags are cleared before the clicked one is set, so exactly one tab is
                // marked; mTitle.get(position) expects the position to be inside the list.
                for (int i = 0; i < mTitle.size(); i++) {
                    mTitle.get(i).setSelect(false);
                }
                mTitle.get(position).setSelect(true);
                mTabRcyAdapter.setData(mTitle);
                mTabRcyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_collect:
                Map<String, String> collectMap = new HashMap<>();
                collectMap.put("userId", DataProvider.getUser_Id());
                collectMap.put("courseId", mCouseId + "");
                // isCollect is flipped before the request goes out: 2 sends COLLECT and becomes 1,
                // any other value sends CANCEL_COLLECT and becomes 2. onResponse then reads the
                // new value to pick the toast and the icon.
                if (2 == isCollect) {
                    mUrl = new ConstantNetUtils().COLLECT;
                    isCollect = 1;
                } else {
                    mUrl = new ConstantNetUtils().CANCEL_COLLECT;
                    isCollect = 2;
                }
                Net.build(mUrl, collectMap, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        // Only code "200" changes the icon, and mUrl is then set to the opposite
                        // endpoint.
                        if (response.getCode().equals("200")) {
                            if (1 == isCollect) {
                                ToastUtil.showLongToastCenter("\u6536\u85cf\u6210\u529f");
                                mUrl = new ConstantNetUtils().CANCEL_COLLECT;
                                tv_collect.setImageDrawable(getResources().getDrawable(R.drawable.iscollect));
                            } else {
                                ToastUtil.showLongToastCenter("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                                mUrl = new ConstantNetUtils().COLLECT;
                                tv_collect.setImageDrawable(getResources().getDrawable(R.drawable.collect));
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        ToastUtil.showLongToastCenter("\u65e0\u6cd5\u6536\u85cf");
                    }
                });
                break;
            case R.id.iv_share:
                // Opens the share board with three platforms; the user's choice is handled by
                // shareBoardlistener.
                new ShareAction(ClassDetailActivity.this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
                break;
            case R.id.tv_tolearn:
                // equals is called on mMediaType, which only the detail response sets, so this
                // case expects the detail to have loaded.
                if (mMediaType.equals("MINI")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("schoolId", mSchoolId);
                    map.put("courseId", mCouseId + "");
                    // The watch-time request is sent without waiting: its callbacks are empty and
                    // the player opens at once with the video URL and course name.
                    Net.build(new ConstantNetUtils().UPDATEWATCHTIME, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                        }
                    });
                    Intent intent = new Intent(this, MiniVideoPlayerActivity.class);
                    intent.putExtra("videoUrl", mCourseDetailBean.getVideo());
                    intent.putExtra("className", mCourseDetailBean.getName());
                    startActivity(intent);
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", DataProvider.getUser_Id());
                    map.put("courseId", mCouseId + "");
                    // Non-MINI courses join the class. On code "200" both buttons hide, mIsLearn
                    // becomes "2" and the tabs are rebuilt: two for a coming course, eight
                    // otherwise.
                    Net.build(new ConstantNetUtils().JOIN_CLASS, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            if (response.getCode().equals("200")) {
                                tv_tolearn.setVisibility(View.GONE);
                                tv_collect.setVisibility(View.GONE);
                                mIsLearn = "2";
                                if ("coming".equals(mStatus)) {
                                    mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.classcomment)};
                                    initViews();
                                } else {
                                    mTitles = new String[]{getResources().getString(R.string.baseinfo), getResources().getString(R.string.classcomment),
                                            getResources().getString(R.string.publiccolumn), getResources().getString(R.string.classlist),
                                            getResources().getString(R.string.classnote), getResources().getString(R.string.mypro),
                                            getResources().getString(R.string.discuss), getResources().getString(R.string.allscore)
                                    };
                                    initViews();
                                }
                            }
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {
                            ToastUtil.showLongToastCenter("\u65e0\u6cd5\u52a0\u5165\u5b66\u4e60");
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the UMeng SDK receives the results of the platform apps it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the share-board choice: each platform's app is checked as installed before shareTo
     * runs, and a toast is shown when it is missing.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A null platform with the custom keyword does nothing.
            if (share_media == null) {
                if (snsPlatform.mKeyword.equals("umeng_sharebutton_custom")) {

                }
            } else if (share_media == SHARE_MEDIA.QQ) {
                if (UMShareAPI.get(getApplicationContext()).isInstall(ClassDetailActivity.this, SHARE_MEDIA.QQ)) {
                    // On Android 6.0 and later, QQ sharing first checks WRITE_EXTERNAL_STORAGE. If
                    // it is missing, both storage permissions are requested with code 123, and
                    // sharing continues in onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int permission = ActivityCompat.checkSelfPermission(ClassDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (permission != PackageManager.PERMISSION_GRANTED) {
                            String mPermissionList[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            //申请权限
                            final int REQUEST_PERMISSION = 123;
                            ActivityCompat.requestPermissions(ClassDetailActivity.this, mPermissionList, REQUEST_PERMISSION);
                        } else {
                            shareTo(share_media);
                        }
                    } else {
                        shareTo(share_media);
                    }
                } else {
                    ToastUtil.showLongToastCenter("\u8bf7\u5148\u5b89\u88c5QQ");
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                if (UMShareAPI.get(getApplicationContext()).isInstall(ClassDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareTo(share_media);
                } else {
                    ToastUtil.showLongToastCenter("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                }
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                // WEIXIN_CIRCLE is gated on the same WEIXIN install check as the WEIXIN case.
                if (UMShareAPI.get(getApplicationContext()).isInstall(ClassDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareTo(share_media);
                } else {
                    ToastUtil.showLongToastCenter("\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1");
                }
            }
        }
    };


    /**
     * Share outcome callbacks: onStart is ignored, while onResult, onError and onCancel each show
     * a short toast.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.showShortToastCenter("\u5206\u4eab\u6210\u529f");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShortToastCenter("\u5206\u4eab\u5931\u8d25");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShortToastCenter("\u5206\u4eab\u53d6\u6d88");
        }
    };



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for request 123 starts the QQ share; grantResults is not read.
        if (requestCode == 123) {
            shareTo(SHARE_MEDIA.QQ);
        }
    }

    /**
     * Builds a web-link share from the loaded bean. The cover and share-URL paths both get the
     * "serviceIot" prefix, the cover becomes the thumbnail with SCALE compression, and the outcome
     * goes to umShareListener.
     */
    public void shareTo(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(ClassDetailActivity.this, SpUtils.getString(LeXunApplication.get(), "serviceIot") + mCourseDetailBean.getCover());//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mCourseDetailBean.getShareUrl());
        web.setTitle(mCourseDetailBean.getShareTitle());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(mCourseDetailBean.getDescription());//描述
        new ShareAction(ClassDetailActivity.this).setPlatform(share_media)//传入平台
                .setCallback(umShareListener)//设置分享监听器
                .withMedia(web)
                .share();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMeng share API for this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
