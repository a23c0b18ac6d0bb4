/*
 * Shows one question with its replies and lets the user post a reply to it. setup copies the
 * question id, course id, time, content, title and status from the launching Intent into the
 * m-fields. It then calls newData, which fetches the replies from PRODETAIL and fills the header
 * and list. addlistener then wires the reply box. Sending picks one of two endpoints by the stored
 * usertype; a success clears the box and calls newData again, so the list reloads from the server.
 * Both requests read the m-fields, so setup has to fill them before either runs.
 */
package com.zalvetix.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.TeacherProblemAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.DiscussListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyProActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lv_teacher_list)
    ListView lv_teacher_list;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_minago)
    TextView tv_minago;
    @BindView(R.id.tv_myclass)
    TextView tv_myclass;
    @BindView(R.id.tv_sum)
    TextView tv_sum;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_replay)
    EditText et_replay;
    @BindView(R.id.tv_send)
    TextView tv_send;

    /**
     * Copied once from the launching Intent in setup. mId is the question id: it is sent as dissId
     * for the detail and as parentId for replies. mStatus only decides whether the reply bar
     * shows.
     */
    private String mContent, mCourseId, mId, mTime,mTitle,mStatus;
    /**
     * A single adapter lives for the whole screen; each reload hands it the new sub list instead
     * of building another.
     */
    private TeacherProblemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pro;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // The activity is the click listener for both views, and onClick tells them apart by view
        // id.
        ViewHelper.click(this, iv_back, tv_send);
        mAdapter=new TeacherProblemAdapter(this);
        if (getIntent() != null) {
            mId = getIntent().getStringExtra("proId");
            mTime = getIntent().getStringExtra("proTime");
            mContent = getIntent().getStringExtra("proContent");
            mCourseId = getIntent().getStringExtra("courseId");
            mTitle=getIntent().getStringExtra("title");
            mStatus=getIntent().getStringExtra("status");
        }
        // A "finish" status hides the whole reply bar, so no reply can be sent. MyVideoProFragment
        // passes no status, so questions opened from there keep the bar.
        if ("finish".equals(mStatus)){
            ll_bottom.setVisibility(View.GONE);
        }
        tv_myclass.setText(mTitle);
        //网络请求
        newData();
       //监听数据变化
        addlistener();
    }

    /**
     * Runs on open and again after each successful reply. It sends the question id as dissId
     * together with courseId.
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("dissId", mId);
        map.put("courseId", mCourseId);
        Net.build(new ConstantNetUtils().PRODETAIL, map, new NetCallBack<Result<DiscussListBean>>() {
            @Override
            public void onResponse(Result<DiscussListBean> response, int id) {
                // Code 316 opens the login screen. NEW_TASK lets the Intent built on the
                // application context start, and CLEAR_TASK removes this screen and the rest of
                // the task, so back does not return here.
                if ("316".equals(response.getCode())) {
                    Intent i = new Intent(LeXunApplication.get(), LoginActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else if (!"200".equals(response.getCode())) {
                    // Any other failure, e.g. a question deleted meanwhile, carries no data.
                    ToastUtil.showLongToastCenter(response.getMessage());
                } else {
                    try {
                        // The relative time is computed from the time passed in the Intent, not
                        // from the reply, and is redone on every reload. If the string does not
                        // match the pattern, only this line is skipped; the count, content and
                        // list below still fill in.
                        Date date = HxUtils.stringToDate(mTime, "yyyy-MM-dd HH:mm:ss");
                        tv_minago.setText(HxUtils.timeAgo(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tv_sum.setText(response.getData().getSubCount());
                    tv_content.setText(mContent);
                    // The same adapter instance is attached again on each reload and notified, so
                    // the rows redraw from the new sub list.
                    mAdapter.setData(response.getData().getSubList());
                    lv_teacher_list.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }
    /**
     * Sets the reply box's hint and ties the send button's look to whether the box holds text.
     */
    private void addlistener() {
        ImageSpan imageHint = new ImageSpan(this,R.drawable.icon_replay);
        // The leading underscore is a placeholder. The span over index 0 to 1 draws icon_replay in
        // its place, so the hint shows the icon followed by the rest of the text.
        SpannableString spannableString = new SpannableString("_回复...");
        spannableString.setSpan(imageHint, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        et_replay.setHint(spannableString);
        et_replay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself rather than s, which holds the same text here. Only the
                // colours change: the button stays clickable while the box is empty, and the empty
                // check in onClick is what stops a blank send.
                if (!TextUtils.isEmpty(et_replay.getText().toString())){
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                    tv_send.setBackground(getResources().getDrawable(R.drawable.shape_content_blue_mypro));
                }else{
                    tv_send.setTextColor(getResources().getColor(R.color.tv_grey));
                    tv_send.setBackground(getResources().getDrawable(R.drawable.shape_grey_myanswer));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Empty text sends nothing. Whitespace-only text is not empty to
                // TextUtils.isEmpty, so it is sent.
                if (!TextUtils.isEmpty(et_replay.getText().toString())) {
                    // usertype 4 replies through TEACHER_REPLAY_DIS with type "2" and cbiId. Every
                    // other usertype goes to ANSWER with the user id and courseId. Both send mId
                    // as parentId, so the reply attaches to this question.
                    if (SpUtils.getInt(this,"usertype")==4){
                        Map<String,String> paramsmap=new HashMap<>();
                        paramsmap.put("type","2");
                        paramsmap.put("cbiId",mCourseId);
                        paramsmap.put("parentId",mId);
                        paramsmap.put("content",et_replay.getText().toString());
                        Net.build(new ConstantNetUtils().TEACHER_REPLAY_DIS, paramsmap, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result response, int id) {
                                // A success clears the input and reloads the detail. Otherwise the
                                // server's message is shown, and on any failure the typed text
                                // stays, so the user can try again.
                                if (!"200".equals(response.getCode())) {
                                    ToastUtil.showLongToastCenter(response.getMessage());
                                    return;
                                }
                                // Clearing the box fires onTextChanged, which turns the send
                                // button grey again before the reload starts.
                                et_replay.setText("");
                                ToastUtil.showLongToastCenter("提交成功");
                                newData();
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                    } else {
                        Map<String, String> paramsmap = new HashMap<>();
                        paramsmap.put("userId", DataProvider.getUser_Id());
                        paramsmap.put("courseId", mCourseId);
                        // This endpoint takes the question id in both cataId and parentId.
                        paramsmap.put("cataId", mId);
                        paramsmap.put("parentId", mId);
                        paramsmap.put("content", et_replay.getText().toString());
                        Net.build(new ConstantNetUtils().ANSWER, paramsmap, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result response, int id) {
                                if (!"200".equals(response.getCode())) {
                                    ToastUtil.showLongToastCenter(response.getMessage());
                                    return;
                                }
                                et_replay.setText("");
                                ToastUtil.showLongToastCenter("提交成功");
                                newData();
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                    }
                }
                break;
        }
    }
}
