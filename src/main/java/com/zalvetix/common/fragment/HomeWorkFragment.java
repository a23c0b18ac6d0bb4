/*
 * Shows the homework state for one course chapter inside a video player screen and opens the
 * homework screen on request. setup registers pull-to-refresh and calls examIsHaveFirst, which
 * queries EXAMISHAVE for the chapter id and then chains newData to fill the label and button. A
 * button tap runs examIsHave, which opens HomeWorkActivity for result 333. Returning from that
 * screen clears isLock and reloads the state. The fields mChapterId, mCommitStatus and isLock
 * carry state between these steps.
 */
package com.zalvetix.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ExamIsHaveBean;
import com.zalvetix.common.domain.GetExamInfoBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.student.HomeWorkActivity;
import com.zalvetix.student.VideoPlayerActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeWorkFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.btn_start_exam)
    Button btn_start_exam;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Read from the host in onAttach and sent as courseId in every request here.
     */
    private String mCourseId;
    /**
     * Set from cbiId in EXAMISHAVE responses; newData sends it as chapterId, so newData has to run
     * after examIsHaveFirst has stored it.
     */
    private String mChapterId;
    /**
     * String form of commitStatus from the last newData response, passed on to HomeWorkActivity;
     * it stays null until newData first succeeds.
     */
    private String mCommitStatus;
    /**
     * Blocks button taps while HomeWorkActivity is open: set true when it is launched, cleared on
     * result 333 or when the server refuses.
     */
    private boolean isLock = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a VideoPlayerActivity, or this cast throws ClassCastException.
        mCourseId = ((VideoPlayerActivity) activity).getmCourseId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 333 is handled, and resultCode and data are ignored, so any return
        // from the homework screen reloads the state.
        switch (requestCode) {
            case 333:

                isLock = false;
                examIsHaveFirst();
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homework;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(HomeWorkFragment.this, btn_start_exam);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // This only registers the listener and sends no request; the first load comes from
        // examIsHaveFirst on the next line.
        refresh();
        examIsHaveFirst();

    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The header closes after 2000 ms whether or not the request below has returned.
                refreshlayout.finishRefresh(2000);
                examIsHaveFirst();

            }
        });
    }

    /**
     * 第一次进入
     */
    private void examIsHaveFirst() {
        Map<String, String> map = new HashMap<>();
        // ccId comes from the stored preference "cataId", while the intent extra "cataId" later
        // carries mChapterId instead.
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("type", "1");
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().EXAMISHAVE, map,
                new NetCallBack<Result<ExamIsHaveBean>>() {

                    @Override
                    public void onResponse(Result<ExamIsHaveBean> response,
                                           int id) {
                        // Code "316" goes to login and clears the task.
                        if ("316".equals(response.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        // The status is ignored here, unlike in examIsHave; cbiId is turned into a
                        // string (12 becomes "12") before newData is chained, so the second
                        // request uses the new chapter id.
                        mChapterId = response.getData().getCbiId() + "";
                        newData();
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        ToastUtil.showLongToastCenter(e.getMessage());
                    }

                });
    }


    /**
     * 检查是否可以答题，可以则进入作业页面
     */
    private void examIsHave() {
        Map<String, String> map = new HashMap<>();
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("type", "1");
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().EXAMISHAVE, map,
                new NetCallBack<Result<ExamIsHaveBean>>() {

                    @Override
                    public void onResponse(Result<ExamIsHaveBean> response,
                                           int id) {
                        // Code "316" goes to login and clears the task.
                        if ("316".equals(response.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        }
                        // Status 0 opens the homework screen; any other value shows the server
                        // message and leaves the button unlocked.
                        if (response.getData().getStatus() == 0) {
                            isLock = true;
                            mChapterId = response.getData().getCbiId() + "";
                            Intent intent = new Intent(getActivity(),
                                    HomeWorkActivity.class);
                            intent.putExtra("courseId", mCourseId);
                            intent.putExtra("cataId", mChapterId);
                            intent.putExtra("ccId", SpUtils.getString(getActivity(), "cataId"));
                            intent.putExtra("commitStatus", mCommitStatus);
                            intent.putExtra("type", "1");
                            intent.putExtra("title", "课后作业");
                            // Request code 333 is the one onActivityResult checks for.
                            startActivityForResult(intent, 333);
                        } else {
                            isLock = false;
                            ToastUtil.showLongToastCenter(response.getData().getMessage());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        ToastUtil.showLongToastCenter(e.getMessage());
                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_exam:
                // Taps are dropped while isLock is true, so only one homework screen is launched
                // until it returns.
                if (!isLock) {
                    examIsHave();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取考试基本信息
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("ccId", SpUtils.getString(getActivity(), "cataId"));
        map.put("chapterId", mChapterId);
        map.put("type", "1");
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().GETEXAMBASEINFO, map,
                new NetCallBack<Result<GetExamInfoBean>>() {

                    @Override
                    public void onResponse(Result<GetExamInfoBean> response,
                                           int id) {
                        // The button is made visible on every successful response.
                        btn_start_exam.setVisibility(View.VISIBLE);
                        mCommitStatus = response.getData().getCommitStatus() + "";
                        // A commitStatus of 1 shows the student score, formatted by
                        // HxUtils.getOneDecimal, and relabels the button; any other value shows
                        // the deadline instead.
                        if (response.getData().getCommitStatus() == 1) {
                            tv_nodata.setText(Html.fromHtml("得分:<font color='#FF0000'><big>"
                                    + HxUtils.getOneDecimal(Double.parseDouble(response.getData()
                                    .getStuScore()))
                                    + "</font>"));
                            btn_start_exam.setText("查看试卷");

                        } else {
                            // Both a null examTitle and an empty endTime lead to the same
                            // no-deadline text.
                            if (response.getData().getExamTitle() == null) {
                                tv_nodata.setText("截止日期:无");

                            } else {
                                if (TextUtils.isEmpty(response.getData().getExamTitle()
                                        .getEndTime())) {
                                    tv_nodata.setText("截止日期:无");
                                } else {
                                    tv_nodata.setText("截止日期:"
                                            + response.getData().getExamTitle().getEndTime());
                                }
                            }
                            btn_start_exam.setText("开始答题");
                        }

                    }

                    // On failure the text and button keep whatever state they had before, and the
                    // error is shown.
                    @Override
                    public void myError(Call call, Exception e, int id) {
                        ToastUtil.showLongToastCenter(e.getMessage());
                    }

                });
    }

}
