/*
 * Shows one homework or exam for a course, lets the student answer it, and submits the answers.
 * setup reads the intent extras and calls newData, which either loads the questions at once
 * through getExam or first fetches the header info and commit status. getExam combines the exam
 * layout, its answer records and any local draft into mTxarrList, which ExamRcyAdapter shows and
 * edits. Submitting runs from the commit button through getExamEndTime (deadline check),
 * sureToCommit (confirmation), the adapter callback and popupHandler to toAnswer. toAnswer posts
 * the answers and, if that fails, stores them as a draft under the "answer" key.
 */
package com.zalvetix.student;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalvetix.R;
import com.zalvetix.common.adapter.ExamAnswerAllBean;
import com.zalvetix.common.adapter.ExamRcyAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.CommitExamScoreBean;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.ExamListBean;
import com.zalvetix.common.domain.GetExamBean;
import com.zalvetix.common.domain.GetExamInfoBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.views.MyRecyclerView;
import com.zalvetix.common.views.RecycleViewDivider;
import com.zalvetix.common.widget.EmptyView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

public class HomeWorkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from intent extras in setup. mType decides which id is sent as ccId in every request:
     * "1" sends mKnowId, "2" sends mChapterId, and any other value sends "0".
     */
    private String mCourseId, mChapterId, mKnowId, mTitle,mType,mCommitStatus;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_start_exam)
    Button btn_start_exam;
    @BindView(R.id.lv_exam)
    MyRecyclerView lv_exam;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.rl_center)
    RelativeLayout rl_center;
    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.tv_cata_name)
    TextView tv_cata_name;
    @BindView(R.id.tv_know_name)
    TextView tv_know_name;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    private List<ExamListBean> mListExam;
    /**
     * Flat list of every question, shared by getExam (which fills it), the adapter (which shows
     * and edits it) and toAnswer (which reads each question's type, trueOrder and myAnswer).
     */
    private List<ExamListBean.TxarrBean> mTxarrList;
    /**
     * Answer records from the server, matched to mTxarrList by position rather than by id.
     */
    private List<GetExamBean.ExamAnswerBean> mExamAnswer;
    private List<ExamAnswerAllBean.BlankAnswersBean> mBlankAnswersList;
    private List<ExamAnswerAllBean.AnswersBean> mAnswersList;
    private ExamAnswerAllBean.AnswersBean mAnswerBean;
    private ExamAnswerAllBean.BlankAnswersBean mBlankAnswerBean;
    private ExamRcyAdapter mExamAdapter;
    /**
     * Scratch lists. toAnswer replaces them with new instances for each question, so no bean
     * shares a value list with another.
     */
    private List<String> mAnswerItem;
    /**
     * Draft answers restored from local storage in getExam. It starts empty, so the restore step
     * is skipped when no draft matches.
     */
    private List<ExamAnswerAllBean.AnswersBean> mMyAnswerList;
    private List<String> mBlankAnswerItem;
    /**
     * Set by getExam. It is sent as exId on submit and, joined to the user id, forms the draft
     * storage key.
     */
    private String mExamId;
    private String mEndTime;
    /**
     * Set true only when the student confirms submission, and cleared by toAnswer before it posts.
     * A later handler message then only rebuilds the answer lists and does not submit again.
     */
    private boolean isLock=false;
    @BindView(R.id.tv_myclass)
    TextView tv_myclass;
    @BindView(R.id.tv_score)
    TextView tv_score;

    /**
     * Runs on the thread that created the activity. Message 1 is posted from the adapter callback
     * set in sureToCommit and triggers toAnswer, which submits the answers.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toAnswer();
                default:
                    break;
            }
        }
    };
    /**
     * Drafts that failed to submit are kept here, one map per save, and persisted under the
     * "answer" key. It starts from the drafts already stored there, so saving keeps those of
     * other exams.
     */
    private List<Map<String, String>> answer = SpUtils.getMapInfo(LeXunApplication.get(), "answer");
    /**
     * One map reused by every failed submit. Its key is the user id joined to the exam id, so a
     * later failure overwrites the value stored under that key in this map.
     */
    private Map<String, String> answerItem = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, btn_start_exam,tv_commit);
        if(getIntent()!=null){
            mCourseId = getIntent().getStringExtra("courseId");
            mChapterId=getIntent().getStringExtra("cataId");
            mKnowId=getIntent().getStringExtra("ccId");
            mType=getIntent().getStringExtra("type");
            mTitle=getIntent().getStringExtra("title");
            mCommitStatus=getIntent().getStringExtra("commitStatus");
        }
        // The loading(), success() and errorNet() calls made elsewhere switch the state of this
        // view, which is bound to the scroll view.
        empty_view.bind(scroll_view);
        tv_myclass.setText(mTitle);
        mListExam = new ArrayList<>();
        mTxarrList = new ArrayList<>();
        mExamAnswer = new ArrayList<>();
        mBlankAnswersList = new ArrayList<>();
        mAnswersList = new ArrayList<>();
        mAnswerItem = new ArrayList<>();
        mBlankAnswerItem = new ArrayList<>();
        mMyAnswerList = new ArrayList<>();
        mExamAdapter = new ExamRcyAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        lv_exam.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.bg_grey)));
        lv_exam.setLayoutManager(linearLayoutManager);
        lv_exam.setHasFixedSize(true);
        lv_exam.setNestedScrollingEnabled(false);
        newData();


    }

    /**
     * Type "1" with a commitStatus loads the questions straight away. Other types, and type "1"
     * without a commitStatus, first load the header info, then decide from its commit status. The
     * type extra must be present, because equals is called on it directly.
     */
    private void newData() {
        if(mType.equals("1")&&!TextUtils.isEmpty(mCommitStatus)){
            empty_view.loading();
            // commitStatus "1" hides the commit button here. getExam(2) then hides it again when
            // its request succeeds.
            if(mCommitStatus.equals("1")){
                tv_commit.setVisibility(View.GONE);
            }
            getExam(2);
        }else{
            // The header request sends chapterId as well as ccId. For type "2" both carry the
            // chapter id, and for other types chapterId carries the course id.
            Map<String, String> map = new HashMap<>();
            if(mType.equals("1")){
                map.put("ccId", mKnowId);
                map.put("chapterId", mChapterId);
            }else if(mType.equals("2")){
                map.put("ccId", mChapterId);
                map.put("chapterId", mChapterId);
            }else{
                map.put("ccId", "0");
                map.put("chapterId", mCourseId);
            }
            map.put("type", mType);
            map.put("courseId", mCourseId);
            Net.build(new ConstantNetUtils().GETEXAMBASEINFO, map, new NetCallBack<Result<GetExamInfoBean>>() {
                @Override
                public void onResponse(Result<GetExamInfoBean> response, int id) {
                    if (!response.getCode().equals("200")) {
                        ToastUtil.showLongToastCenter(response.getMessage());
                        return;
                    }
                    // Runs only after a 200 code, so a failed request leaves the start button in
                    // its layout default state.
                    btn_start_exam.setVisibility(View.VISIBLE);
                    if(mType.equals("1")){
                        tv_cata_name.setText("第"+response.getData().getExamTitle().getChapterOrder()+"章"+response.getData().getExamTitle().getChapterName());
                        tv_know_name.setText(response.getData().getExamTitle().getCatalogOrder()+response.getData().getExamTitle().getKnowledgeName());
                        tv_end_time.setText("截止日期:" + response.getData().getExamTitle().getEndTime());
                    }else if(mType.equals("2")){
                        tv_cata_name.setText(response.getData().getExamTitle().getCourseName());
                        tv_know_name.setText(response.getData().getExamTitle().getCatalogOrder()+response.getData().getExamTitle().getChapterName());
                        tv_end_time.setText("截止日期:" + response.getData().getExamTitle().getEndTime());
                    }else{
                        //期末考试
                        tv_cata_name.setText(response.getData().getExamTitle().getCourseName());
                        tv_know_name.setText("开始时间:"+response.getData().getExamTitle().getBegintime());
                        tv_end_time.setText("时长:"+HxUtils.formatTimeSecond(response.getData().getExamTitle().getKeepLong())+"  及格分:"+response.getData().getExamTitle().getJigeScore()+"分"+"   总分：100分");
                    }
                    // An exam already committed according to the server is shown in review form.
                    // getExam(1) skips the visibility branch that getExam(2) runs, so this block
                    // sets the visibility itself. The mCommitStatus field is not updated from this
                    // response.
                    if (response.getData().getCommitStatus() == 1) {
                        lv_exam.setVisibility(View.VISIBLE);
                        tv_score.setVisibility(View.VISIBLE);
                        getExam(1);
                        rl_center.setVisibility(View.VISIBLE);
                        tv_commit.setVisibility(View.GONE);
                        btn_start_exam.setVisibility(View.GONE);
                        tv_score.setText(Html.fromHtml("得分:"+"<font color='#FF0000'><big>"+HxUtils.getOneDecimal(Double.valueOf(response.getData().getStuScore()))+"</font>"));
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_commit:
                getExamEndTime();
                break;
            case R.id.btn_start_exam:
                // Starting the exam goes through getExam(2), which shows the list and the commit
                // button once the questions arrive.
                empty_view.loading();
                getExam(2);
                break;
        }

    }

    private void toAnswer() {
        // Both lists are cleared so that repeated calls, one per handler message, rebuild them
        // from the current mTxarrList instead of appending to them.
        mAnswersList.clear();
        mBlankAnswersList.clear();
        for (int i = 0; i < mTxarrList.size(); i++) {
            mAnswerBean = new ExamAnswerAllBean.AnswersBean();
            mBlankAnswerBean = new ExamAnswerAllBean.BlankAnswersBean();
            mAnswerItem = new ArrayList<>();
            mBlankAnswerItem = new ArrayList<>();
            // Every question needs a non-null myAnswer and a numeric trueOrder, because split and
            // Integer.parseInt are called on them directly. trueOrder comes from the answer record
            // id set in getExam.
            if (mTxarrList.get(i).getType().equals("4")) {
                // Type "4" keeps each comma-separated piece as one blank. For example, "x,y" gives
                // ["x","y"], and an empty answer gives a single empty blank.
                mBlankAnswerItem.addAll(Arrays.asList(mTxarrList.get(i).getMyAnswer().split(",")));
                mBlankAnswerBean.setQid(Integer.parseInt(mTxarrList.get(i).getTrueOrder()));
                mBlankAnswerBean.setValue(mBlankAnswerItem);
                mBlankAnswersList.add(mBlankAnswerBean);
            } else {
                if (mTxarrList.get(i).getType().equals("3")) {
                    //对错题
                    if (mTxarrList.get(i).getMyAnswer().equals("A")) {
                        mAnswerItem.add("0");
                    } else if(mTxarrList.get(i).getMyAnswer().equals("B")) {
                        mAnswerItem.add("1");
                    }else {
                        mAnswerItem.add("");
                    }
                }else if(mTxarrList.get(i).getType().equals("5")){
                    //简答
                    mAnswerItem.add(mTxarrList.get(i).getMyAnswer());

                }
                else {
                    // Other types keep one entry per character, with empty pieces from split("")
                    // removed by removeBlackList. For example, "ABD" gives ["A","B","D"].
                    mAnswerItem.addAll(removeBlackList(Arrays.asList(mTxarrList.get(i).getMyAnswer().split(""))));
                }
                mAnswerBean.setQid(Integer.parseInt(mTxarrList.get(i).getTrueOrder()));
                mAnswerBean.setValue(mAnswerItem);
                mAnswersList.add(mAnswerBean);
            }
        }
        // Only the first message after a confirmation gets past this check, because the flag is
        // cleared straight away.
        if(isLock){
            isLock=false;
            Map<String, String> map = new HashMap<>();
            map.put("courseId", mCourseId);
            map.put("type",mType);
            if(mType.equals("1")){
                map.put("ccId", mKnowId);
                map.put("knoId",mKnowId);
            }else if(mType.equals("2")){
                map.put("ccId", mChapterId);
                map.put("knoId",mChapterId);
            }else{
                map.put("ccId", "0");
                map.put("knoId","0");
            }
            map.put("exId",mExamId);
            map.put("examination","");
            // Both dedup helpers change the lists in place, keeping the first entry for each qid,
            // before fastjson turns them into JSON strings.
            map.put("answers", JSON.toJSONString(removeMutilyCwId(mAnswersList)));
            map.put("blankAnswers", JSON.toJSONString(removeMutilyCwIdBlank(mBlankAnswersList)));
            Net.build(new ConstantNetUtils().COMMITEXAM, map, new NetCallBack<Result<CommitExamScoreBean>>() {
                @Override
                public void onResponse(Result<CommitExamScoreBean> response, int id) {
                    empty_view.success();
                    if (response.getCode().equals("200")) {
                        showCourse(""+HxUtils.getOneDecimal(response.getData().getScore()));
                        rl_center.setVisibility(View.GONE);
                        tv_commit.setVisibility(View.GONE);
                        btn_start_exam.setVisibility(View.GONE);
                        // A successful submit deletes the local draft for this user and exam. The
                        // adapter is then locked, so the answers can be reviewed but not changed.
                        SpUtils.removeMapInfo(LeXunApplication.get(), DataProvider.getUser_Id()+mExamId, answer);
                        mExamAdapter.setData(mTxarrList);
                        mExamAdapter.setLock(true);
                        lv_exam.setAdapter(mExamAdapter);
                        mExamAdapter.notifyDataSetChanged();
                    } else {
                        // Blank answers are copied into mAnswersList with the same qid and value,
                        // so the draft holds every answer in one list. getExam reads that list
                        // back for all question types. For example, blank qid 12 with ["x","y"]
                        // becomes an answer bean with qid 12 and ["x","y"].
                        for (int i = 0; i < mBlankAnswersList.size(); i++) {
                            mAnswerBean = new ExamAnswerAllBean.AnswersBean();
                            mAnswerBean.setQid(mBlankAnswersList.get(i).getQid());
                            mAnswerBean.setValue(mBlankAnswersList.get(i).getValue());
                            mAnswersList.add(mAnswerBean);
                        }
                        ToastUtil.showLongToastCenter("提交失败,已保存到本地");
                        // The draft is saved as the JSON of the deduplicated combined list, under
                        // the user id joined to the exam id.
                        answerItem.put(DataProvider.getUser_Id()+mExamId, JSON.toJSONString(removeMutilyCwId(mAnswersList)));
                        answer.add(answerItem);
                        SpUtils.saveMapInfo(LeXunApplication.get(), "answer", answer);
                    }
                }

                @Override
                public void myError(Call call, Exception e, int id) {
                    // A network error takes the same save path as a non-200 reply. It also
                    // switches the state view to its network error state.
                    empty_view.errorNet();
                    ToastUtil.showLongToastCenter("提交失败,已保存到本地");
                    for(int i=0;i<mBlankAnswersList.size();i++){
                        mAnswerBean=new ExamAnswerAllBean.AnswersBean();
                        mAnswerBean.setQid(mBlankAnswersList.get(i).getQid());
                        mAnswerBean.setValue(mBlankAnswersList.get(i).getValue());
                        mAnswersList.add(mAnswerBean);
                    }
                    answerItem.put(DataProvider.getUser_Id()+mExamId, JSON.toJSONString(removeMutilyCwId(mAnswersList)));
                    answer.add(answerItem);
                    SpUtils.saveMapInfo(LeXunApplication.get(), "answer", answer);
                }
            });
        }
    }

    /**
     * Loads the questions and binds them to the adapter unlocked. toCommit 2 also sets the
     * visibility of the list and commit button from mCommitStatus, while any other value leaves
     * visibility to the caller. mTxarrList and mExamAnswer are appended to, not cleared, on each
     * successful call.
     */
    private void getExam(final int toCommit) {
        Map<String, String> map = new HashMap<>();
        if(mType.equals("1")){
            map.put("ccId", mKnowId);
        }else if(mType.equals("2")) {
            map.put("ccId", mChapterId);
        }else{
            map.put("ccId","0");
        }
        map.put("type", mType);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().GETEXAM, map, new NetCallBack<Result<GetExamBean>>() {
                    @Override
                    public void onResponse(Result<GetExamBean> response, int id) {
                        empty_view.success();
                        if (response.getCode().equals("200")) {
                            if(toCommit==2){
                                //如果已经提交了
                                if(!TextUtils.isEmpty(mCommitStatus)&&mCommitStatus.equals("1")){
                                    rl_center.setVisibility(View.GONE);
                                    lv_exam.setVisibility(View.VISIBLE);
                                    tv_commit.setVisibility(View.GONE);
                                }else{
                                    rl_center.setVisibility(View.GONE);
                                    tv_commit.setVisibility(View.VISIBLE);
                                    lv_exam.setVisibility(View.VISIBLE);
                                }
                            }
                            // The end time is kept as a string. getExamEndTime refetches it before
                            // a submit instead of using this value.
                            mEndTime=response.getData().getExamination().getEndTimeToDate();
                            // filePath holds a JSON array of question groups. Each group's txarr
                            // is appended in order, which gives one flat, ordered question list.
                            mListExam = JSONArray.parseArray(response.getData().getExamination().getFilePath(), ExamListBean.class);
                            mExamId=response.getData().getExamination().getId()+"";
                            mExamAnswer.addAll(response.getData().getExamAnswer());
                            for (int i = 0; i < mListExam.size(); i++) {
                                mTxarrList.addAll(mListExam.get(i).getTxarr());
                            }
                            // The j-th answer record supplies optionCount, trueOrder (its id) and
                            // score for the j-th flattened question. The question order in
                            // filePath must therefore match the order of the answer records, and
                            // mTxarrList needs at least as many entries as mExamAnswer.
                            for (int j = 0; j < mExamAnswer.size(); j++) {
                                mTxarrList.get(j).setOptionCount(mExamAnswer.get(j).getOptionCount() + "");
                                mTxarrList.get(j).setTrueOrder(mExamAnswer.get(j).getId() + "");
                                mTxarrList.get(j).setScore(mExamAnswer.get(j).getScore() + "");
                            }
                            // Searches every stored draft map for the key made of the user id and
                            // exam id with a non-empty value. Each match overwrites mMyAnswerList,
                            // so the last matching map in the stored list wins.
                            for(int i=0;i<SpUtils.getMapInfo(LeXunApplication.get(), "answer").size();i++){
                                Set<String> keset = SpUtils.getMapInfo(LeXunApplication.get(), "answer").get(i).keySet();
                                for (String key : keset) {
                                    if(key.equals(DataProvider.getUser_Id()+mExamId)&&!TextUtils.isEmpty(SpUtils.getMapInfo(LeXunApplication.get(), "answer").get(i).get(DataProvider.getUser_Id()+mExamId))){
                                        mMyAnswerList = JSONArray.parseArray(SpUtils.getMapInfo(LeXunApplication.get(), "answer").get(i).get(DataProvider.getUser_Id()+mExamId), ExamAnswerAllBean.AnswersBean.class);
                                    }
                                }
                            }
                            //填充本地数据
                            if(mMyAnswerList.size()>0){
                                // Each draft answer goes to the question whose trueOrder equals
                                // its qid, wherever it stands. For example, qid 57 matches
                                // trueOrder "57".
                                for(int i=0;i<mMyAnswerList.size();i++){
                                    for(int j=0;j<mTxarrList.size();j++){
                                        if(mTxarrList.get(j).getTrueOrder().equals(mMyAnswerList.get(i).getQid()+"")){
                                            mTxarrList.get(j).setMyAnswer(HxUtils.listToString(mMyAnswerList.get(i).getValue()));
                                        }
                                    }
                                }
                            }
                            // The adapter is unlocked so the student can answer or edit, including
                            // any restored draft answers.
                            mExamAdapter.setData(mTxarrList);
                            mExamAdapter.setLock(false);
                            lv_exam.setAdapter(mExamAdapter);
                            mExamAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongToastCenter(response.getMessage());
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        empty_view.errorNet();
                    }
                }

        );
    }

    /**
     * Removes later entries whose qid repeats an earlier one, in place, and returns the same list.
     * j runs downward so that a removal does not shift entries still to be checked. For example,
     * qids [3,5,3,7,5]: i=0 removes index 2, giving [3,5,7,5]; i=1 removes index 3, giving
     * [3,5,7].
     */
    public List<ExamAnswerAllBean.AnswersBean> removeMutilyCwId(List<ExamAnswerAllBean.AnswersBean> mAnswer) {
        for (int i = 0; i < mAnswer.size() - 1; i++) {
            for (int j = mAnswer.size() - 1; j > i; j--) {
                if (mAnswer.get(j).getQid() == mAnswer.get(i).getQid()) {
                    mAnswer.remove(j);
                }
            }
        }
        return mAnswer;
    }

    /**
     * Same first-wins, in-place dedup by qid, applied to blank answers.
     */
    public List<ExamAnswerAllBean.BlankAnswersBean> removeMutilyCwIdBlank(List<ExamAnswerAllBean.BlankAnswersBean> mAnswer) {
        for (int i = 0; i < mAnswer.size() - 1; i++) {
            for (int j = mAnswer.size() - 1; j > i; j--) {
                if (mAnswer.get(j).getQid() == mAnswer.get(i).getQid()) {
                    mAnswer.remove(j);
                }
            }
        }
        return mAnswer;
    }

    /**
     * Returns a new list and leaves the argument unchanged. Empty strings are removed from every
     * position except the last, and a list of fewer than two entries is returned as it is. For
     * example, ["","A","C"] gives ["A","C"], and [""] stays [""].
     */
    public List<String> removeBlackList(List<String> mAnswer) {
        List<String> answerCopy=new ArrayList<>(mAnswer);
        if(answerCopy.size()>=2){
            for(int i=0;i<answerCopy.size()-1;i++){
                if(TextUtils.isEmpty(answerCopy.get(i))){
                    answerCopy.remove(i);
                }
            }
        }
        return answerCopy;
    }

    /**
     * Asks for confirmation in a bottom popup and dims the activity window while the popup is
     * shown. Confirming locks the adapter and registers a listener. Submission itself starts only
     * when the adapter calls that listener, which posts message 1 to popupHandler after 1000 ms.
     */
    private void sureToCommit() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_clean_cache, null);
        final TextView btnSure = (TextView) view.findViewById(R.id.btn_camera);
        btnSure.setText("确认");
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        // A freshly inflated layout is passed only as the parent view for showAtLocation.
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window alpha is lowered to 0.5 while the popup is open, and the dismiss listener
        // sets it back to 1.0.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                empty_view.loading();
                // Setting the flag before the adapter is locked and refreshed means that the
                // toAnswer call the callback leads to will submit.
                isLock=true;
                mExamAdapter.setLock(isLock);
                mExamAdapter.notifyDataSetChanged();
                // Each confirmation replaces the listener. The list passed to it is ignored,
                // because toAnswer reads mTxarrList directly.
                mExamAdapter.setOnDataNotifiListener(new ExamRcyAdapter.OnDataNotifiListener() {
                    @Override
                    public void onItemClick(List<ExamListBean.TxarrBean> list) {
                        popupHandler.sendEmptyMessageDelayed(1,1000);
                    }
                });
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Shows a centred result popup over the dimmed window. The value "end" is a marker from
     * getExamEndTime and shows the closed-exam message. Any other value is shown as the score in
     * large red text.
     */
    private void showCourse(String score) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_score, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        final PopupWindow popupWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.fragment_study, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        if(score.equals("end")){
            tv_title.setText("考试已经结束不能提交");
        }else{
            tv_title.setText(Html.fromHtml("得分:"+"<font color='#FF0000'><big>"+score+"</font>"));
        }

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Refetches the exam before a submit so the deadline check uses the server's current end time.
     * Only mEndTime is updated; the question list is left alone.
     */
    private void getExamEndTime() {
        Map<String, String> map = new HashMap<>();
        if(mType.equals("1")){
            map.put("ccId", mKnowId);
        }else if(mType.equals("2")) {
            map.put("ccId", mChapterId);
        }else{
            map.put("ccId","0");
        }
        map.put("type", mType);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().GETEXAM, map, new NetCallBack<Result<GetExamBean>>() {
                    @Override
                    public void onResponse(Result<GetExamBean> response, int id) {
                        if (!response.getCode().equals("200")) {
                            ToastUtil.showLongToastCenter(response.getMessage());
                            return;
                        }
                        mEndTime = response.getData().getExamination().getEndTimeToDate();
                        // The current time is formatted as "yyyy-MM-dd HH:mm:ss" before it is
                        // compared with the end time string. When HxUtils.compare_date returns 1,
                        // the submit is refused and the commit button is hidden; any other result
                        // goes on to confirmation.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if(1==HxUtils.compare_date(sdf.format(new Date()), mEndTime)){
                            showCourse("end");
                            tv_commit.setVisibility(View.GONE);
                        }else{
                            sureToCommit();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                }

        );
    }
}
