/*
 * Shows a course's reviews, average score and review count inside ClassDetailActivity, with a
 * button that opens ClassCommentActivity to write a review. onAttach copies course id, tId, status
 * and media type from the host, setup prepares the list and calls newData, and newData fetches the
 * reviews and fills the views. Coming back from ClassCommentActivity with request code 123 calls
 * newData again, which rebuilds the list, the score and the button's visibility. mTid is shared
 * between the response handler and onClick: it starts from the host's value and is replaced by the
 * first review's tId after each non-empty response.
 */
package com.zalvetix.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.adapter.ClassCommentAdapter;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.ClassCommentBean;
import com.zalvetix.common.domain.EvaListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.HalfRatingBar;
import com.zalvetix.common.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 备注： 评论列表fragment
 */

public class ClassCommentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.star)
    HalfRatingBar ratingBar;
    @BindView(R.id.rcy_comment)
    MyRecyclerView rcy_comment;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.iv_to_comment)
    ImageView iv_to_comment;

    private List<EvaListBean> mData;
    private ClassCommentAdapter mClassCommentAdapter;
    private int mCourseId;
    private String mStatus, mIsLearn, mMediaType;
    private String mTid;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be ClassDetailActivity, or each cast throws ClassCastException. These
        // values are read only once here; newData reads the learn flag from the host again instead
        // of using mIsLearn.
        mCourseId = ((ClassDetailActivity) activity).getCourseId();
        mTid = ((ClassDetailActivity) activity).getTId() + "";
        mStatus = ((ClassDetailActivity) activity).getmStatus();
        mIsLearn = ((ClassDetailActivity) activity).getmIsLearn();
        mMediaType = ((ClassDetailActivity) activity).getmMediaType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123, the one onClick uses, triggers a reload. resultCode and data are
        // ignored, so the list also reloads when the user leaves without posting.
        switch (requestCode) {
            case 123:
                newData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classcomment;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this, iv_to_comment);
        mData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rcy_comment.setLayoutManager(linearLayoutManager);
        //添加Android自带的分割线
        rcy_comment.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        rcy_comment.setHasFixedSize(true);
        rcy_comment.setNestedScrollingEnabled(false);
        // The rating bar only displays the average score, so clicks on it are turned off.
        ratingBar.setClickable(false);

        newData();
    }

    /**
     * 请求接口获取数据
     */
    private void newData() {
        Activity context = getActivity();
        if(context instanceof ClassDetailActivity) {
            // The write button is hidden when the status is "finish" or "coming", or when the host
            // currently reports learn flag "1".
            if("finish".equals(mStatus)||"coming".equals(mStatus)||"1".equals(((ClassDetailActivity) context).getmIsLearn())) {
                iv_to_comment.setVisibility(View.GONE);
            }else {
                iv_to_comment.setVisibility(View.VISIBLE);
            }
        }

        // MINI and FREE media types override the check above. For example, status "coming" with
        // type "FREE" ends with the button visible.
        if(mMediaType.equals("MINI")||mMediaType.equals("FREE")) {
            iv_to_comment.setVisibility(View.VISIBLE);
        }
        mClassCommentAdapter = new ClassCommentAdapter(getActivity());

        Map<String, String> maps = new HashMap<>();
        maps.put("courseId", mCourseId + "");
        maps.put("currentPage", 1 + "");
        // Only page 1 with 30 items is requested. A course with 45 reviews therefore lists 30
        // here, while the count text still shows the server's total of 45.
        maps.put("pageSize", 30 + "");//评论在详情页显示一部分
        Net.build(new ConstantNetUtils().CLASS_COMMENT, maps, new NetCallBack<Result<ClassCommentBean>>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onResponse(Result<ClassCommentBean> response, int id) {
                // Code "316" sends the user to login and finishes the host activity instead of
                // showing data, unless the fragment has already left it.
                if ("316".equals(response.getCode())) {
                    if (isAdded()) {
                        startActivity(new Intent(LeXunApplication.get(), LoginActivity.class));
                        getActivity().finish();
                    }
                } else {
                    mData = response.getData().getEvaList();
                    if (mData.size() > 0) {
                        rcy_comment.setVisibility(View.VISIBLE);
                        // The first review's tId replaces the one taken from the host, and onClick
                        // passes this value to ClassCommentActivity.
                        mTid = mData.get(0).gettId();
                        mClassCommentAdapter.setData(mData);
                        rcy_comment.setAdapter(mClassCommentAdapter);
                        mClassCommentAdapter.notifyDataSetChanged();
                    }  else {
                        // An empty list hides the RecyclerView, but the score, stars and count
                        // below are still updated.
                        rcy_comment.setVisibility(View.GONE);
                    }
                    tv_score.setText(response.getData().getScore() + "");
                    ratingBar.setStar((float) response.getData().getScore());
                    tv_all_comment.setText("共" + response.getData().getCount() + "条评价");
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {
                // A network failure only shows the exception message, and the views keep what they
                // showed before.
                ToastUtil.showLongToastCenter(e.getMessage());
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_comment:
                Intent intent = new Intent(getActivity(), ClassCommentActivity.class);
                intent.putExtra("courseId", mCourseId + "");
                intent.putExtra("tId", mTid);
                // Request code 123 links this launch to the reload in onActivityResult.
                startActivityForResult(intent, 123);
                break;
        }
    }
}
