/*
 * Builds the home screen: one request fills the banner pager, a large ad, a horizontal course row,
 * a mini-video row and a news list, and a second request fills a category drawer. Tapping a
 * category, a "more" link or a chip in the filter popup hides rl_homepage, shows rl_frame and runs
 * doSearchNetWork, whose results fill lv_class. The chosen filters are kept in string fields that
 * each chip updates before it re-runs the search with all of them. setup must run first, because
 * it creates the lists, adapters, popup views and listeners that every later call uses.
 * Pull-to-refresh reloads the home data and repeats the last search.
 */
package com.zalvetix.common.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.adapter.CourseListAdapter;
import com.zalvetix.common.adapter.DrawLeftAdapter;
import com.zalvetix.common.adapter.HomePageAdAdapter;
import com.zalvetix.common.adapter.HomePageRcyBottomAdapter;
import com.zalvetix.common.adapter.HorizontalListViewAdapter;
import com.zalvetix.common.adapter.HorizontalMiniVideoAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.AdvListBean;
import com.zalvetix.common.domain.BannerListBean;
import com.zalvetix.common.domain.CategoryBean;
import com.zalvetix.common.domain.CategoryCouseBean;
import com.zalvetix.common.domain.CategoryListBean;
import com.zalvetix.common.domain.CourseListBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.HomePageBean;
import com.zalvetix.common.domain.InfoListBean;
import com.zalvetix.common.domain.MiniVideoListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.InfoDetailActivity;
import com.zalvetix.common.ui.InfoListActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.SystemUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.MyRecyclerView;
import com.zalvetix.common.views.ViewPagerScroller;
import com.zalvetix.common.widget.AutoPlayViewPager;
import com.zalvetix.common.widget.EmptyView;
import com.zalvetix.common.widget.ExpandViewRect;
import com.zalvetix.student.ClassDetailActivity;
import com.zalvetix.teacher.TeacherCourseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Handles clicks for the header views and for every chip in the filter popup in one onClick,
 * dispatching on the view id.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared instance handed out by getInstance; once created, the same fragment object is
     * returned on every later call.
     */
    private static HomePageFragment instance = null;
    @BindView(R.id.rcy_mini)
    RecyclerView rcy_mini;
    @BindView(R.id.ll_dot_layout)
    LinearLayout dotLayout;
    @BindView(R.id.viewpager)
    AutoPlayViewPager mViewPager;
    @BindView(R.id.tv_nodata_notice)
    TextView tv_nodata_notice;
    @BindView(R.id.iv_nodata)
    ImageView iv_left_nodata;
    @BindView(R.id.view_no)
    View view_no;
    @BindView(R.id.rl_homepage)
    RelativeLayout rl_homepage;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.iv_sort)
    ImageView iv_sort;
    @BindView(R.id.tv_news)
    TextView tv_news;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_shouqi)
    TextView tv_shouqi;
    @BindView(R.id.lv_left)
    ListView lv_left;
    @BindView(R.id.lv_class)
    ListView lv_class;
    @BindView(R.id.tv_more_course)
    TextView tv_more_course;
    @BindView(R.id.tv_more_mini)
    TextView tv_more_mini;
    @BindView(R.id.rl_frame)
    RelativeLayout rl_frame;
    @BindView(R.id.tv_message_more)
    TextView tv_message_more;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.h_listview)
    RecyclerView h_listview;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.rcy_bottom)
    MyRecyclerView rcy_bottom;
    /**
     * Switches between loading, error and content states for rl_all, which it is bound to in
     * setup.
     */
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.rl_all)
    ScrollView rl_all;
    @BindView(R.id.empty_iv_nodata)
    ImageView iv_nodata;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_up_arrow)
    ImageView iv_up_arrow;
    @BindView(R.id.rl_mini)
    RelativeLayout rl_mini;
    /**
     * Pull-to-refresh container; its listener is installed by refresh() at the end of setup.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private List<InfoListBean> mInfoData;
    private List<CategoryListBean> mCategoryData;
    /**
     * Entry named 全部 that the category callback inserts at index 0 of mCategoryData; the same
     * object is reused on every load, so its check flag survives reloads.
     */
    private CategoryListBean mItemCategory;
    private List<BannerListBean> mBannerData;
    private List<CourseListBean> mCourseData;
    /**
     * Results of the latest doSearchNetWork call; lv_class rows and their click positions index
     * into this list.
     */
    private List<CourseListBean> mSortCourseData;
    private List<MiniVideoListBean> mMiniVideoData;
    private List<AdvListBean> mAdvData;
    /**
     * Filter popup built in setup around the pop_select_class layout, which holds all the chip
     * TextViews and coverView.
     */
    private PopupWindow mPopupWindow;
    /**
     * Semi-transparent area of the popup; tapping it closes the popup (see showPopwindow).
     */
    private View coverView;
    private DrawLeftAdapter mDrawLeftAdapter;
    private HorizontalListViewAdapter mHListViewAdapter;
    private CourseListAdapter mCourseListAdapter;
    private HomePageAdAdapter mHomePageAdAdapter;
    private HorizontalMiniVideoAdapter mMiNiVideoAdapter;
    private HomePageRcyBottomAdapter mBottomViewAdapter;
    private FragmentManager manager;
    private FragmentTransaction ft;
    /**
     * Course status sent as courseStatus: "" for all, "2", "1" or "3" from the status chips.
     */
    private String mCourseStatus = "";
    /**
     * Sort order sent as courseSeq: "0", "1" or "2" from the sort chips; "0" is also forced by the
     * category and "more" paths.
     */
    private String mCourseSort = "0";
    /**
     * Label copied into tv_sort only after a search succeeds, so it lags behind a failed request.
     */
    private String mCategory = "全部";
    /**
     * Category number sent as category; empty until a category row or a "more" link sets it ("0"
     * for the more links).
     */
    private String mCategoryId = "";
    /**
     * Course type sent as modeltype: "", "SPOC", "MOOC", "FREE" or "MINI" from the type chips.
     */
    private String mSpocSort = "";
    /**
     * School scope sent as mySchool: "1" from tv_my_school, "0" from tv_other_school.
     */
    private String mMyschool = "1";
    //判断当前页面
    private String mMoreType;
    private TextView tv_all;
    private TextView tv_nowclass;
    private TextView tv_ready;
    private TextView tv_end;
    private TextView tv_zuixin;
    private TextView tv_redu;
    private TextView tv_pingfen;
    private TextView tv_mooc;
    private TextView tv_spoc;
    private TextView tv_free;
    private TextView tv_spoc_all;
    private TextView tv_mini;
    private TextView tv_my_school;
    private TextView tv_other_school;
    /**
     * True while the popup is closed; tv_shouqi clears it when opening the popup and the popup's
     * dismiss listener sets it back to true.
     */
    private boolean isExpand = true;

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test inside the lock stops two racing callers from both constructing one.
     */
    public static HomePageFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageFragment.class) {
                if (instance == null) {
                    instance = new HomePageFragment();

                }
            }
        }
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    /**
     * Wires the views and state in a fixed order: layout managers and the popup views first, then
     * click registration, lists and adapters, and only then initData, clickListener and refresh,
     * which all depend on those objects existing.
     */
    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        manager = getFragmentManager();
        // The course row and the mini-video row each get their own horizontal manager, since a
        // LayoutManager can serve only one RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        h_listview.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManagerMini = new LinearLayoutManager(getActivity());
        linearLayoutManagerMini.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_mini.setLayoutManager(linearLayoutManagerMini);
        empty_view.bind(rl_all);
        // The loading state and indicator colours are set only when a network is reported; without
        // one, empty_view is left in its initial state until a request callback changes it.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        }
        LinearLayoutManager bottomLayoutManager = new LinearLayoutManager(getActivity());
        rcy_bottom.setLayoutManager(bottomLayoutManager);
        // rcy_bottom sits inside the ScrollView rl_all; with nested scrolling off, the outer
        // ScrollView does the scrolling instead of the list.
        rcy_bottom.setHasFixedSize(true);
        rcy_bottom.setNestedScrollingEnabled(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Inflated with no parent because it becomes the popup's content; the chip views must
        // therefore be found on this view, not on rootView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_class, null);
        coverView = view.findViewById(R.id.ll_cover);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_nowclass = (TextView) view.findViewById(R.id.tv_nowclass);
        tv_ready = (TextView) view.findViewById(R.id.tv_ready);
        tv_end = (TextView) view.findViewById(R.id.tv_end);
        tv_zuixin = (TextView) view.findViewById(R.id.tv_zuixin);
        tv_redu = (TextView) view.findViewById(R.id.tv_redu);
        tv_pingfen = (TextView) view.findViewById(R.id.tv_pingfen);
        tv_spoc = (TextView) view.findViewById(R.id.tv_spoc);
        tv_spoc_all = (TextView) view.findViewById(R.id.tv_spoc_all);
        tv_mooc = (TextView) view.findViewById(R.id.tv_mooc);
        tv_free = (TextView) view.findViewById(R.id.tv_free);
        tv_mini = (TextView) view.findViewById(R.id.tv_sort_mini);
        tv_my_school = (TextView) view.findViewById(R.id.tv_my_school);
        tv_other_school = (TextView) view.findViewById(R.id.tv_other_school);
        // Registers this fragment as the click listener for header views and popup chips alike, so
        // onClick receives them all and tells them apart by id.
        ViewHelper.click(this, iv_sort, tv_news, iv_center, ll_left, tv_message_more, tv_sort, tv_shouqi,
                tv_all, tv_nowclass, tv_ready, tv_end, tv_zuixin, tv_redu, tv_pingfen, tv_more_course, iv_no, tv_more_mini, tv_mooc, tv_spoc, tv_free, tv_spoc_all, tv_mini, tv_my_school, tv_other_school);
        ExpandViewRect.expandViewTouchDelegate(tv_shouqi, 20, 20, 20, 20);
        // 100 of 255 gives the cover about 39% opacity (100 / 255 ≈ 0.39).
        coverView.getBackground().setAlpha(100);//0~255透明度值
        // Full-width popup whose height follows its content.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDrawLeftAdapter = new DrawLeftAdapter(getActivity());
        mCourseListAdapter = new CourseListAdapter(getActivity());
        mItemCategory = new CategoryListBean();
        mBannerData = new ArrayList<>();
        mAdvData = new ArrayList<>();
        mCourseData = new ArrayList<>();
        mInfoData = new ArrayList<>();
        mCategoryData = new ArrayList<>();
        mMiniVideoData = new ArrayList<>();
        mSortCourseData = new ArrayList<>();
        // 80 of 255 leaves the drawer background about 31% opaque.
        ll_left.getBackground().setAlpha(80);//0~255透明度值
        mHListViewAdapter = new HorizontalListViewAdapter(getActivity());
        mMiNiVideoAdapter = new HorizontalMiniVideoAdapter(getActivity());
        mBottomViewAdapter = new HomePageRcyBottomAdapter(getActivity());
        // initData only starts the requests; their callbacks fill the lists and adapters created
        // above when the responses arrive.
        initData();
        // Item listeners are attached to adapters that already exist, before any data has loaded,
        // so they read the backing lists at tap time.
        clickListener();
        refresh();

    }

    /**
     * Sends two independent requests, home content and categories; their callbacks may finish in
     * either order and each touches only its own lists and views. Runs again on every
     * pull-to-refresh.
     */
    private void initData() {
        //版本判断
        if (SystemUtils.getSystemVersionInt() < SystemUtils.getSystemVersionApi()) {
            ToastUtil.showLongToastCenter("您的手机版本过低，可能造成部分功能无法正常使用。");
        }
        Map<String, String> map = new HashMap<>();
        // The home request is keyed by the current user id.
        map.put("userId", DataProvider.getUser_Id());
        Net.build(new ConstantNetUtils().HOMEPAGE, map, new NetCallBack<Result<HomePageBean>>() {
            @Override
            public void onResponse(Result<HomePageBean> response, int id) {
                // On a non-200 code only the indicator is hidden; lists, adapters and empty_view
                // keep what they had, so an earlier successful load stays on screen.
                if (!response.getCode().equals("200")) {
                    iv_loding.setVisibility(View.GONE);
                    return;
                } else {
                    // These lists are cleared first, so a refresh replaces their content
                    // rather than appending to it.
                    mBannerData.clear();
                    mAdvData.clear();
                    mInfoData.clear();
                    mCourseData.clear();
                    mMiniVideoData.clear();
                    // Switches empty_view to its content state before the lists are refilled.
                    empty_view.success();
                    HomePageBean data = response.getData();
                    mBannerData.addAll(data.getBannerList());
                    mAdvData.addAll(data.getAdvList());
                    mInfoData.addAll(data.getInfoList());
                    // The course list alone is null-checked; when it is null, mCourseData stays
                    // empty after the clear and the course row shows no items.
                    if (data.getCourseList() != null) {
                        mCourseData.addAll(data.getCourseList());
                    }
                    RequestOptions option = new RequestOptions();
                    // The image URL is the stored "serviceIot" string followed by the relative
                    // logo path; that relative path is also saved under "logo" for other screens.
                    Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + response.getData().getLogo()).apply(option).into(iv_logo);//学校logo
                    SpUtils.setString(LeXunApplication.get(), "logo", response.getData().getLogo());
                    // The mini-video row is hidden when the list is null or empty, and shown again
                    // when a later load has some.
                    if (data.getMiniVideoList() != null && data.getMiniVideoList().size() > 0) {
                        // The same adapter instance is reused across refreshes; it is set on
                        // rcy_mini again each time.
                        rl_mini.setVisibility(View.VISIBLE);
                        mMiniVideoData.addAll(data.getMiniVideoList());
                        mMiNiVideoAdapter.setData(mMiniVideoData);
                        rcy_mini.setAdapter(mMiNiVideoAdapter);
                        mMiNiVideoAdapter.notifyDataSetChanged();
                    } else {
                        rl_mini.setVisibility(View.GONE);
                    }

                    RequestOptions option_ad = new RequestOptions();
                    // Only the first ad entry is used, loaded into iv_center; with no ads,
                    // iv_center keeps its previous image.
                    if (mAdvData != null && mAdvData.size() > 0) {
                        Glide.with(getActivity()).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mAdvData.get(0).getImage()).apply(option_ad).into(iv_center);//大广告
                    }
                    // The adapter is given mCourseData itself, so item clicks at a position read
                    // the same list the row displays.
                    mHListViewAdapter.setData(mCourseData);
                    h_listview.setAdapter(mHListViewAdapter);
                    mHListViewAdapter.notifyDataSetChanged();
                    mBottomViewAdapter.setmData(mInfoData);
                    rcy_bottom.setAdapter(mBottomViewAdapter);
                    mBottomViewAdapter.notifyDataSetChanged();
                    // With at least one banner, the pager and its dots are rebuilt on every load;
                    // with none, the static iv_ad image is shown instead.
                    if (mBannerData.size() > 0) {
                        initViewPager();
                    } else {
                        iv_ad.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                iv_loding.setVisibility(View.GONE);
                empty_view.errorNet();
            }
        });

        //获取分类数据
        Map<String, String> map_course = new HashMap<>();
        // Categories are requested for the current school.
        map_course.put("schoolId", DataProvider.getSchoolId());
        Net.build(new ConstantNetUtils().CATEGORY_LIST, map_course, new NetCallBack<Result<CategoryBean>>() {
            @Override
            public void onResponse(Result<CategoryBean> response, int id) {
                if (response.getCode().equals("200")) {
                    mCategoryData.clear();
                    mCategoryData.addAll(response.getData().getCategoryList());
                    mItemCategory.setName("全部");
                    // Inserting at index 0 shifts every server entry down one place. For example,
                    // three server categories give four rows, and row 1 is the server's first
                    // category.
                    mCategoryData.add(0, mItemCategory);
                    mDrawLeftAdapter.setData(mCategoryData);
                    lv_left.setAdapter(mDrawLeftAdapter);
                    mDrawLeftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A failed category request also puts empty_view into the network-error state,
                // even if the home request succeeded.
                iv_loding.setVisibility(View.GONE);
                empty_view.errorNet();
            }
        });

    }

    /**
     * Installs the pull-to-refresh handler.
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after a 2000 ms delay whatever the
                // requests return, so the header can close before the data arrives.
                refreshlayout.finishRefresh(2000);
                initData();
                // Repeats the last search with the stored filter fields. This runs even while the
                // home view is showing, and a null mMoreType sends it to the course list.
                doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, mMoreType, mMyschool);
            }
        });
    }

    /**
     * Attaches row-tap handlers to the four lists. Each handler reads the tapped item from the
     * same list its adapter was given, so a position always refers to the data currently shown.
     */
    private void clickListener() {
        //课程详情
        mHListViewAdapter.setOnItemClickLitener(new HorizontalListViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // A stored usertype of 4 opens TeacherCourseActivity; any other value, including a
                // missing one, opens ClassDetailActivity.
                if (SpUtils.getInt(getContext(), "usertype") == 4) {
                    intent = new Intent(getActivity(), TeacherCourseActivity.class);
                } else {
                    intent = new Intent(getActivity(), ClassDetailActivity.class);
                }
                // Home-row courses pass only courseId; the mini-video and search-result paths also
                // pass schoolId.
                intent.putExtra("courseId", mCourseData.get(position).getId());
                startActivity(intent);
            }
        });
        //MINI详情
        mMiNiVideoAdapter.setOnItemClickLitener(new HorizontalMiniVideoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                intent.putExtra("courseId", mMiniVideoData.get(position).getId());
                // The school id is turned into a string by appending an empty string before it is
                // put in the intent.
                intent.putExtra("schoolId", mMiniVideoData.get(position).getSchoolId() + "");
                startActivity(intent);
            }
        });
        //最新资讯
        mBottomViewAdapter.setOnItemClickLitener(new HomePageRcyBottomAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                intent.putExtra("infoId", mInfoData.get(position).getId());
                startActivity(intent);
            }
        });
        //左侧点击事件
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category closes the drawer, swaps to the result frame and leaves
                // only the tapped row checked.
                mDrawerLayout.closeDrawer(Gravity.LEFT);
                rl_frame.setVisibility(View.VISIBLE);
                rl_homepage.setVisibility(View.GONE);
                for (int i = 0; i < mCategoryData.size(); i++) {
                    mCategoryData.get(i).setCheck(false);
                }
                mCategoryData.get(position).setCheck(true);
                mDrawLeftAdapter.notifyDataSetChanged();
                mCategory = mCategoryData.get(position).getName();
                // The category number is stored as a string; it is sent as the category parameter
                // here and by every later search.
                mCategoryId = mCategoryData.get(position).getNum() + "";
                // This request sends an empty type, sort "0" and empty status, while mSpocSort,
                // mCourseSort and mCourseStatus keep their values; a later chip tap or refresh
                // sends those stored values again.
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork("", "0", "", mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork("", "0", "", mCategoryId, "courseList", mMyschool);
                }
            }
        });
        //右侧点击事件
        lv_class.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Same usertype branch as the home course row, applied to the search results.
                if (SpUtils.getInt(getContext(), "usertype") == 4) {
                    intent = new Intent(getActivity(), TeacherCourseActivity.class);
                } else {
                    intent = new Intent(getActivity(), ClassDetailActivity.class);
                }
                intent.putExtra("courseId", mSortCourseData.get(position).getId());
                intent.putExtra("schoolId", mSortCourseData.get(position).getSchoolId() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Each filter chip follows one pattern: store its value in the matching field, grey its whole
     * group, highlight itself, then search with all stored fields. The endpoint is picked from
     * mMoreType.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sort:
                // Opens the category drawer from the header icon.
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.tv_spoc://SPOC
                mSpocSort = "SPOC";
                setSpocNormalColor();
                tv_spoc.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_spoc.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            // Opens the drawer and closes the popup; the dismiss listener then resets isExpand, so
            // the next tv_shouqi tap opens the popup again.
            case R.id.tv_sort:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
                mPopupWindow.dismiss();
                break;
            case R.id.tv_shouqi:
                // Only the opening branch clears isExpand; the closing branch relies on the
                // popup's dismiss listener to set it back to true.
                if (isExpand) {
                    iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_top));
                    showPopwindow();
                    isExpand = false;
                } else {
                    iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.iv_no:
                mDrawerLayout.openDrawer(Gravity.LEFT);
                break;
            // Resets the category to 全部 with id "0" and checks mItemCategory. Sort "0" and empty
            // status are sent, while the stored type and school filters are kept. Any mMoreType
            // other than "mini" selects the course-list endpoint.
            case R.id.tv_more_course:
                mMoreType = "coureList";
                mCategory = "全部";
                mCategoryId = "0";
                rl_frame.setVisibility(View.VISIBLE);
                rl_homepage.setVisibility(View.GONE);
                for (int i = 0; i < mCategoryData.size(); i++) {
                    mCategoryData.get(i).setCheck(false);
                }
                // mItemCategory is the 全部 entry that the category callback puts at the front; it
                // exists before the category request has answered, or when it failed.
                mItemCategory.setCheck(true);
                mDrawLeftAdapter.notifyDataSetChanged();
                doSearchNetWork(mSpocSort, "0", "", mCategoryId, "courseList", mMyschool);
                break;
            // Same reset as the course link, but it stores "mini" in mMoreType, so this search and
            // every later one use the mini endpoint until the course link is tapped.
            case R.id.tv_more_mini:
                mMoreType = "mini";
                mCategory = "全部";
                mCategoryId = "0";
                rl_frame.setVisibility(View.VISIBLE);
                rl_homepage.setVisibility(View.GONE);
                for (int i = 0; i < mCategoryData.size(); i++) {
                    mCategoryData.get(i).setCheck(false);
                }
                mItemCategory.setCheck(true);
                mDrawLeftAdapter.notifyDataSetChanged();
                doSearchNetWork(mSpocSort, "0", "", mCategoryId, "mini", mMyschool);
                break;
            // News "more" link opens the full info list.
            case R.id.tv_message_more:
                startActivity(new Intent(getActivity(), InfoListActivity.class));
                break;
            case R.id.tv_mooc://MOOC
                mSpocSort = "MOOC";
                setSpocNormalColor();
                tv_mooc.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_mooc.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_spoc_all:
                mSpocSort = "";
                setSpocNormalColor();
                tv_spoc_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_spoc_all.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork("", mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork("", mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_free:
                mSpocSort = "FREE";
                setSpocNormalColor();
                tv_free.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_free.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_sort_mini:
                mSpocSort = "MINI";
                setSpocNormalColor();
                tv_mini.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_mini.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            // These two ids are registered in setup but take no action here.
            case R.id.ll_left:
                break;
            case R.id.iv_center:
                break;
            // The status chips send "" (all), "2", "1" or "3" as courseStatus; only the tv_ready
            // chip ("1") hides the tv_pingfen sort chip, and the other three show it again.
            case R.id.tv_all:
                mCourseStatus = "";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_all.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_all.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_nowclass:
                mCourseStatus = "2";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_nowclass.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_nowclass.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_ready:
                mCourseStatus = "1";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.GONE);
                tv_ready.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_ready.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_end:
                mCourseStatus = "3";
                setStatusNormalColor();
                tv_pingfen.setVisibility(View.VISIBLE);
                tv_end.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_end.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            // The sort chips send "0", "1" or "2" as courseSeq.
            case R.id.tv_zuixin:
                mCourseSort = "0";
                setSortNormalColor();
                tv_zuixin.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_zuixin.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_redu:
                mCourseSort = "1";
                setSortNormalColor();
                tv_redu.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_redu.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_pingfen:
                mCourseSort = "2";
                setSortNormalColor();
                tv_pingfen.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_pingfen.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            // mySchool is "1" for this school only and "0" for the whole platform; schoolId is
            // still sent from DataProvider either way.
            case R.id.tv_my_school://我的学校
                mMyschool = "1";
                setSchoolNormalColor();
                tv_my_school.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_my_school.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            case R.id.tv_other_school://全平台
                mMyschool = "0";
                setSchoolNormalColor();
                tv_other_school.setBackground(getResources().getDrawable(R.drawable.shape_blue));
                tv_other_school.setTextColor(getResources().getColor(R.color.text_bottom));
                if ("mini".equals(mMoreType)) {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "mini", mMyschool);
                } else {
                    doSearchNetWork(mSpocSort, mCourseSort, mCourseStatus, mCategoryId, "courseList", mMyschool);
                }
                break;
            default:
                break;
        }
    }

    //spoc课程类型恢复默认色
    private void setSpocNormalColor() {
        tv_spoc_all.setBackground(null);
        tv_spoc_all.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_spoc.setBackground(null);
        tv_spoc.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_mooc.setBackground(null);
        tv_mooc.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_free.setBackground(null);
        tv_free.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_mini.setBackground(null);
        tv_mini.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    //课程状态字体恢复默认色
    private void setStatusNormalColor() {
        tv_all.setBackground(null);
        tv_all.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_nowclass.setBackground(null);
        tv_nowclass.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_ready.setBackground(null);
        tv_ready.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_end.setBackground(null);
        tv_end.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    //排序状态字体恢复默认色
    private void setSortNormalColor() {
        tv_zuixin.setBackground(null);
        tv_zuixin.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_redu.setBackground(null);
        tv_redu.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_pingfen.setBackground(null);
        tv_pingfen.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    //学校默认字体恢复默认色
    private void setSchoolNormalColor() {
        tv_my_school.setBackground(null);
        tv_my_school.setTextColor(getResources().getColor(R.color.tv_grey));
        tv_other_school.setBackground(null);
        tv_other_school.setTextColor(getResources().getColor(R.color.tv_grey));
    }

    /**
     * Always asks for page 1 with up to 100 rows, so results past the first 100 are never fetched.
     * The request carries the type, sort, status, category and school-scope filters plus the
     * current schoolId.
     */
    private void doSearchNetWork(String modeltype, String seq, String status, String category, String type, String myschool) {
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", "1");
        map.put("pageSize", "100");
        map.put("modeltype", modeltype);
        map.put("courseSeq", seq);
        map.put("courseStatus", status);
        map.put("category", category);
        map.put("schoolId", DataProvider.getSchoolId());
        map.put("mySchool", myschool);
        // A type of "mini" selects the mini-video endpoint; every other value, null included,
        // selects the course list.
        Net.build("mini".equals(type) ? new ConstantNetUtils().GETMOREMINI : new ConstantNetUtils().COURSE_LIST, map, new NetCallBack<Result<CategoryCouseBean>>() {
            @Override
            public void onResponse(Result<CategoryCouseBean> response, int id) {
                if (response.getCode().equals("200")) {
                    tv_sort.setText(mCategory);
                    mSortCourseData.clear();
                    // The shared list is cleared and refilled in place, so an adapter that already
                    // holds it sees the new rows.
                    mSortCourseData.addAll(response.getData().getCourseList());
                    // An empty result shows the no-course notice and tells the adapter, which may
                    // hold this same list, that its rows are gone. The list adapter is only set
                    // when there are courses.
                    if (mSortCourseData.size() == 0) {
                        iv_left_nodata.setVisibility(View.VISIBLE);
                        tv_nodata_notice.setVisibility(View.VISIBLE);
                        tv_nodata_notice.setText("暂无课程!");
                        mCourseListAdapter.notifyDataSetChanged();
                    } else {
                        iv_left_nodata.setVisibility(View.GONE);
                        tv_nodata_notice.setVisibility(View.GONE);
                        mCourseListAdapter.setData(mSortCourseData);
                        lv_class.setAdapter(mCourseListAdapter);
                        mCourseListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                iv_loding.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 弹框
     */
    private void showPopwindow() {
        // Listeners are set again on every opening, replacing the previous ones, so there is only
        // ever one cover handler and one dismiss handler.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(getActivity());
        }
        mPopupWindow.update();
        //是否可以触摸控件，包含子控件
        mPopupWindow.setTouchable(true);
        //点击其他消失
        mPopupWindow.setOutsideTouchable(true);
        // Tapping the dimmed cover closes the popup and restores the arrow; the dismiss listener
        // then resets isExpand.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                iv_up_arrow.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
            }
        });
        //Popupwindow消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isExpand = true;
            }
        });
        //显示在view_no控件下方（0，0）位置
        mPopupWindow.showAsDropDown(view_no, 0, 0);
    }

    /**
     * Turns the pager position into a dot index with a modulo of the banner count. For example,
     * item 2002 with 3 banners gives 2002 % 3 = 1, so only the second dot is enabled. mBannerData
     * must be non-empty for the division.
     */
    private void updateDescAndDot() {
        int currentPage = mViewPager.getCurrentItem() % mBannerData.size();
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            dotLayout.getChildAt(i).setEnabled(i == currentPage);
        }
    }

    /**
     * Rebuilds the dots before anything else, so updateDescAndDot finds one child per banner. The
     * page listener is attached before the adapter and starting item are set. Starting at item
     * 2000 with 3 banners maps to dot 2000 % 3 = 2. Auto-play starts only after the custom
     * scroller is installed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initViewPager() {
        initDot();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateDescAndDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mHomePageAdAdapter = new HomePageAdAdapter(getActivity());
        mHomePageAdAdapter.setData(mBannerData);
        mViewPager.setAdapter(mHomePageAdAdapter);
        mViewPager.setDirection(AutoPlayViewPager.Direction.LEFT);
        // A large starting item leaves room to swipe backwards; the dot index still comes from the
        // modulo in updateDescAndDot.
        mViewPager.setCurrentItem(2000);
        ViewPagerScroller mPagerScroller = new ViewPagerScroller(getActivity());
        //初始化
        mPagerScroller.initViewPagerScroll(mViewPager);
        mViewPager.start();
        mHomePageAdAdapter.notifyDataSetChanged();
    }

    /**
     * Clears old dots first, so a refresh replaces them instead of adding more. Each banner gets a
     * 25×25 px view with a 17 px left margin, except the first. For 3 banners that is 25 + 17 + 25
     * + 17 + 25 = 109 px in total.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void initDot() {
        dotLayout.removeAllViews();

        for (int i = 0; i < mBannerData.size(); i++) {
            View view = null;
            // While the fragment has no activity no view is created, and that dot is skipped, so
            // the dot count can fall short of the banner count.
            if (getActivity() != null) {
                view = new View(getActivity());
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25, 25);
            params.leftMargin = i == 0 ? 0 : 17;
            if (view != null) {
                view.setLayoutParams(params);
                Drawable drawable = getResources().getDrawable(R.drawable.selector_dot);
                view.setBackground(drawable);
                dotLayout.addView(view);
            }
        }
    }
}
