/*
 * Runs a chapter quiz for one entry of SpUtils.getDataList(), chosen by the "testPos" intent
 * extra, and grades the user's answers against answers parsed from each question's JSON. setup
 * loads the questions, then setData builds mRightAnswers, one entry per question, before the list
 * adapter is attached. Clicking tv_know sets isLock and registers a listener on the adapter. When
 * the adapter calls back, every question must have an answer, each becomes a CommitAnswerBean with
 * a correct flag, and the beans are posted while isLock is set. The entry is marked done only when
 * no question was wrong; otherwise the wrong 1-based question numbers are shown in a toast.
 */
package com.zalvetix.common.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalvetix.R;
import com.zalvetix.common.adapter.VideoTestAdapter;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ClassWorkListBean;
import com.zalvetix.common.domain.CommitAnswerBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Descriptions：章节测试页面
 */
public class VideoTestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Clicking this view arms the submit listener on the adapter.
     */
    @BindView(R.id.tv_know)
    TextView tv_know;
    @BindView(R.id.lv_video_test)
    MyListView lv_video_test;
    private VideoTestAdapter mAdapter;
    /**
     * Questions of the selected data-list entry; grading reads each item's getMyAnswer().
     */
    private List<ClassWorkListBean.ListBean> mList;
    private CommitAnswerBean answerBean;
    private List<CommitAnswerBean> mCommitList;
    /**
     * Comma-terminated, 1-based numbers of wrongly answered questions, e.g. "2,5,"; empty after
     * grading means every answer was right.
     */
    private String mPosition="";
    /**
     * Index i lines up with mList index i; each entry holds the HxUtils.sortString form of
     * question i's answer keys.
     */
    private String[] mRightAnswers;
    private String mJoinedAnswers = "";//拼接答案后的总字符串
    /**
     * Set by the tv_know click and cleared once answers are posted, so one click allows one
     * network submit.
     */
    private boolean isLock=false;
    /**
     * Kept as a string and parsed with Integer.parseInt whenever the data list is indexed; a
     * missing or non-numeric extra makes parseInt throw.
     */
    private String mTestPostion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_test;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, tv_know);
        mAdapter = new VideoTestAdapter(this);
        mList = new ArrayList<>();
        answerBean=new CommitAnswerBean();
        mCommitList=new ArrayList<>();
        if (getIntent()!=null){
            mTestPostion = getIntent().getStringExtra("testPos");
            // The selected entry's question list replaces the empty list created above.
            mList = SpUtils.getDataList().get(Integer.parseInt(mTestPostion)).getList();
        }
        setData();
    }

    private void setData() {
        for (int i = 0; i <mList.size(); i++) {
            // Only the keys of the answer JSON object are used, never its values.
            Map<String,Object> map = JSON.parseObject(mList.get(i).getAnswer());
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = HxUtils.sortString((String) iter.next());
                mJoinedAnswers=mJoinedAnswers+key;
            }
            // "#" closes each question's keys, e.g. keys that become "AB" and "0" give "AB#0#".
            mJoinedAnswers = mJoinedAnswers+ "#";
        }
        //每道题的所有正确答案，封装成数组，用于校对答案
        mRightAnswers= TextUtils.substring(mJoinedAnswers,0,mJoinedAnswers.length()-1).split("#");
        mAdapter.setData(mList);
        lv_video_test.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_know:
                isLock=true;
                //先刷新一下点击知道了时页面的状态
                mAdapter.notifyDataSetChanged();
                // Each click replaces the listener, and grading runs only when the adapter invokes
                // onItemClick; the list argument is ignored and mList is read instead.
                mAdapter.setOnDataNotifiListener(new VideoTestAdapter.OnDataNotifiListener() {
                    @Override
                    public void onItemClick(List<ClassWorkListBean.ListBean> list) {
                        // Cleared on each callback so a second attempt does not pile onto the
                        // previous result.
                        mPosition = "";
                        mCommitList.clear();
                        for (int i = 0; i < mList.size(); i++) {
                        //首先判断每道题是否有答案，有答案则用户提交了单选或者多选题
                            if (TextUtils.isEmpty(mList.get(i).getMyAnswer())) {
                                ToastUtil.showLongToastCenter("请填写答案");
                                // Any unanswered question stops grading before anything is posted,
                                // and isLock stays set for the next attempt.
                                return;
                            }
                            //判断题、单选题、多选题用户选择的答案，直接封装到一个javaBean对象中
                            answerBean=new CommitAnswerBean();
                            answerBean.setUserId(DataProvider.getUser_Id());
                            answerBean.setCwId(mList.get(i).getId()+"");
                            answerBean.setCourseId(mList.get(i).getCbiId()+"");
                            answerBean.setCataId(mList.get(i).getCcId()+"");
                            // Type 3 answers are sent as codes: choice "A" becomes "0", any other
                            // choice becomes "1".
                            if (mList.get(i).getType() == 3) {
                                if ((mList.get(i).getMyAnswer()).equals("A")) {
                                    answerBean.setAnswer("0");
                                }else{
                                    answerBean.setAnswer("1");
                                }
                            } else {
                                answerBean.setAnswer(mList.get(i).getMyAnswer());
                            }
                            //若题目为判断题
                            if (mList.get(i).getType() == 3) {
                                //用户选A且服务器端正确答案为0
                                if (mList.get(i).getMyAnswer().equals("A") && mRightAnswers[i].equals("0")) {
                                    answerBean.setCorrect("1");
                                    //用户选B且服务器端正确答案为1
                                } else if (mList.get(i).getMyAnswer().equals("B") && mRightAnswers[i].equals("1")) {
                                    answerBean.setCorrect("1");
                                } else {
                                    mPosition = mPosition+(i+1)+",";
                                    answerBean.setCorrect("0");
                                }
                                //判断用户给的答案与标准答案不相同  单选和多选
                            } else if (!(mList.get(i).getMyAnswer()).equals(HxUtils.sortString(mRightAnswers[i]))) {
                                mPosition = mPosition+(i+1)+",";
                                answerBean.setCorrect("0");
                            }else {
                                answerBean.setCorrect("1");
                            }
                            mCommitList.add(answerBean);
                        }
                        if (isLock) {
                            /**
                             * 提交答案
                             */
                            isLock=false;
                            Map<String,String> map= new HashMap<>();
                            // removeMutilyCwId edits mCommitList in place, keeping the first
                            // answer per cwId, and the result is sent as a JSON array under
                            // "answers".
                            map.put("answers",JSON.toJSONString(removeMutilyCwId(mCommitList)));
                            Net.build(new ConstantNetUtils().COMMIT, map, new NetCallBack<Result>() {
                                @Override
                                public void onResponse(Result response, int id) {
                                    if (response.getCode().equals("200")){
                                    }
                                }
                                @Override
                                public void myError(Call call, Exception e, int id) {

                                }
                            });
                        }
                        // With no wrong numbers, the shared entry is flagged done and the screen
                        // closes.
                        if (TextUtils.isEmpty(mPosition)){
                            //全部提交正确答案后添加一个标识，标识改课程已学习
                            SpUtils.getDataList().get(Integer.parseInt(mTestPostion)).setDone(true);
                            ToastUtil.showLongToastCenter("提交正确");
                            onBackPressed();
                        }else{
                            // The trailing comma is cut before display, so "2,5," is shown as
                            // "2,5".
                            ToastUtil.showLongToastCenter("第"+TextUtils.substring(mPosition,0,mPosition.length()-1)+"道题解答错误");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up is reported as unhandled.
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes to the default handling; every other key-down returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onBackPressed（），从回退栈中返回退出当前运行的 Activity，并呈现之前的 Activity
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
    /**
     * @param mAnswer 删除并去掉重复cwId答案
     */
    public List<CommitAnswerBean> removeMutilyCwId(List<CommitAnswerBean> mAnswer) {
        for (int i = 0; i < mAnswer.size() - 1; i++) {
            for (int j = mAnswer.size() - 1; j > i; j--) {
                if (mAnswer.get(j).getCwId().equals(mAnswer.get(i).getCwId())) {
                    mAnswer.remove(j);
                }
            }
        }
        return mAnswer;
    }
}
