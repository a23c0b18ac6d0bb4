/*
 * Shows the details of one past roll call, looked up by the "roomId" extra of the starting intent.
 * setup reads that id, resets the three name accumulators and calls newData, which sends a GET to
 * the sign-detail endpoint with the id as its only parameter. The callback either opens
 * LoginActivity when the response code is "316", or fills the header views and three attendance
 * sections: signed in, late and absent. Each section shows its count in one view and the names in
 * a second view, which is hidden when the server's list is empty. The back icon reaches
 * onBackPressed through onClick.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.SignDetailBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity itself is the listener passed to ViewHelper.click in setup; onClick picks the
 * action by view id.
 */
public class HistorySignDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are assigned from outside the class by HistorySignDetailActivity_ViewBinding,
     * so they cannot be private.
     */
    @BindView(R.id.tv_name)
    TextView tv_name;//名称
    @BindView(R.id.tv_cateory)
    TextView tv_cateory;//知识点
    @BindView(R.id.tv_course_num)
    TextView tv_course_num;//课堂号
    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;//发起点名时间
    @BindView(R.id.tv_start_class)
    TextView tv_start_class;//上课时间
    @BindView(R.id.tv_sign_range)
    TextView tv_sign_range;//签到时间
    @BindView(R.id.tv_late_range)
    TextView tv_late_range;//迟到时间
    @BindView(R.id.tv_course_people)
    TextView tv_course_people;//课程人数
    @BindView(R.id.tv_signed)
    TextView tv_signed;//已签到人数
    @BindView(R.id.tv_signed_list)
    TextView tv_signed_list;//已签到名单
    @BindView(R.id.tv_late)
    TextView tv_late;//迟到人数
    @BindView(R.id.tv_late_list)
    TextView tv_late_list;//迟到名单
    @BindView(R.id.tv_no_signed)
    TextView tv_no_signed;//缺勤人数
    @BindView(R.id.tv_no_signed_list)
    TextView tv_no_signed_list;//缺勤名单
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Stays null when the intent has no "roomId" extra; it is put into the request map unchanged
     * either way.
     */
    private String mRoomId;//传值的房间号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // Runs the base setup first, then registers the back click, before reading the extra and
        // sending the request.
        super.setup(savedInstanceState);
        ViewHelper.click(this,iv_back);
        if (getIntent()!=null){
            mRoomId=getIntent().getStringExtra("roomId");
        }
        // The three name strings must start empty before newData runs, because the response loops
        // append to them rather than assign.
        userSignName=new String();
        userLateName=new String();
        userNoSignName=new String();
        newData();

    }

    /**
     * Each holds the HTML text of one section's name list, grown by one name plus padding per list
     * entry.
     */
    private String userSignName;
    private String userLateName;
    private String userNoSignName;
    /**
     * 展示数据
     */
    private void newData() {
        Map<String,String> map=new HashMap<>();
        map.put("roomId",mRoomId);
        // The response is used without checking getData for null; on a failed request myError does
        // nothing, so the views keep their layout text.
        Net.buildGet(new ConstantNetUtils().SIGNDETAIL,map,new NetCallBack<Result<SignDetailBean>>() {
            @Override
            public void onResponse(Result<SignDetailBean> response, int id) {
                // The code is compared as a string; in this case the intent, built from the
                // application context, starts LoginActivity in a new task with the old task
                // cleared, and no view is filled.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    tv_name.setText("课程名称:"+response.getData().getCourseName());//获取名称
                    tv_cateory.setText("知识点名称:"+response.getData().getKnowName());//知识点
                    tv_course_num.setText("课堂编号:"+response.getData().getCourseNum());//课堂号
                    tv_sign_time.setText("点名时间:"+response.getData().getSignStartTime());//发起点名时间
                    // Only this header goes through Html.fromHtml; the other header lines are set
                    // as plain text.
                    tv_start_class.setText(Html.fromHtml("签到信息：上课时间（"+response.getData().getCallTime()+")"));//上课时间
                    tv_sign_range.setText("签到:("+response.getData().getSignTime()+"~"+response.getData().getSignETime()+")");//签到时间范围
                    tv_late_range.setText("迟到:("+response.getData().getLateSTime()+"~"+response.getData().getLateETime()+")");//迟到时间范围
                    tv_course_people.setText("课程人数:"+response.getData().getStuCnt()+"人");//课程人数
                    tv_signed.setText("已签到（"+response.getData().getSignCnt()+"):");//已签到人数
                    // With an empty list the names view is set to GONE so it takes no space, while
                    // tv_signed above it still shows the count.
                    if (response.getData().getSignList().size()>0){//遍历拼接已签到名单
                        for (int i=0;i<response.getData().getSignList().size();i++){
                            // Each name is followed by four &#160; entities because fromHtml
                            // collapses plain spaces; names A and B give "A    B    ".
                            userSignName=userSignName+response.getData().getSignList().get(i).getUserName()+"&#160;&#160;&#160;&#160;";
                        }
                        tv_signed_list.setText(Html.fromHtml(userSignName));
                    }else {
                        tv_signed_list.setVisibility(View.GONE);
                    }
                    // The count is wrapped in a font tag so that only the number is coloured; the
                    // absent line below does the same in another colour.
                    tv_late.setText(Html.fromHtml("迟到（<font color='#f1c40f'>"+response.getData().getLateCnt()+"</font>):"));//迟到人数
                    // Same build as the signed list, using userLateName; with no late students
                    // tv_late_list is hidden.
                    if (response.getData().getLateList().size()>0){
                        for (int i=0;i<response.getData().getLateList().size();i++){
                            userLateName=userLateName+response.getData().getLateList().get(i).getUserName()+"&#160;&#160;&#160;&#160;";
                        }
                        tv_late_list.setText(Html.fromHtml(userLateName));
                    }else {
                        tv_late_list.setVisibility(View.GONE);
                    }

                    tv_no_signed.setText(Html.fromHtml("缺勤（<font color='#e74b3c'>"+response.getData().getNoSignCnt()+"</font>):"));//缺勤人数
                    // Same build again for absent students, appending into userNoSignName; an
                    // empty list hides tv_no_signed_list.
                    if (response.getData().getNosignList().size()>0){
                        for (int i=0;i<response.getData().getNosignList().size();i++){
                            userNoSignName=userNoSignName+response.getData().getNosignList().get(i).getUserName()+"&#160;&#160;&#160;&#160;";
                        }
                        tv_no_signed_list.setText(Html.fromHtml(userNoSignName));
                    }else {
                        tv_no_signed_list.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Only iv_back is handled; a click from any other view falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
