/*
 * Lists the students of one course for one school type and lets the teacher search them, open one
 * student's detail, or pick several and message them together. setup reads the course id, school
 * type and course name, sets the title from the type, and loads the list; searchStu wires the
 * keyboard search action and row clicks. newData asks the search endpoint for one page of up to
 * 200 students and refills mStuData, the list it shares with SchoolStuListAdapter. Tapping tv_send
 * switches multi-select on or off: the adapter shows per-row checkboxes whose states live in each
 * StudentsBean's check flag, and initMultiSelect hooks up select-all and the group send.
 */
package com.zalvetix.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.SearchSchoolStuBean;
import com.zalvetix.common.domain.StudentsBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.MyLogUtil;
import com.zalvetix.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 学生管理页面
 */
public class StuManageActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.lv_stu)
    ListView lv_stu;
    //总人数
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search_stu)
    EditText et_search_stu;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    //切换多选
    @BindView(R.id.tv_send)
    TextView tv_send;
    //底部群发消息
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    //全选
    @BindView(R.id.cb_all_stu)
    CheckBox cb_all_stu;
    //群发消息
    @BindView(R.id.tv_send_message)
    TextView tv_send_message;


    /**
     * Read once from the launching intent. mSchool serves both as the request's type and as the
     * adapter's type, where "2" leaves the student number unset.
     */
    private String mCourseId, mSchool, mCourseName;
    /**
     * Owned here and handed by reference to the adapter, so clearing, refilling or flagging it
     * changes the rows shown after notifyDataSetChanged.
     */
    private List<StudentsBean> mStuData;

    /**
     * Created once in setup; each answer only resets its data and reattaches it.
     */
    private SchoolStuListAdapter mAdapter;

    //判断是否点击
    private boolean isClick = false;
    //多选显示
    private boolean isMultiSelect = false;

    //所有选择的人的id
    private String selectedIds;
    /**
     * Rebuilt from scratch together with selectedIds on each group-send tap, as comma-terminated
     * lists of the checked students.
     */
    private String selectedNames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_manage;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_back, tv_send);
        if(getIntent() != null){
            mCourseId = getIntent().getStringExtra("courseId");
            mSchool = getIntent().getStringExtra("school");
            mCourseName = getIntent().getStringExtra("courseName");
        }
        // The "school" extra must be present, since equals is called on it. "0" and "1" get their
        // own titles, and every other value falls to the third.
        if(mSchool.equals("0")){
            tv_title.setText("本校学生");
        }else if(mSchool.equals("1")){
            tv_title.setText("外校学生");
        }else {
            tv_title.setText("非在校生");
        }

        mStuData = new ArrayList<>();
        mAdapter = new SchoolStuListAdapter(this);
        // The first load sends an empty search term; later searches send the typed text through
        // the same method.
        newData("");
        searchStu();
    }

    /**
     * 所有学生列表
     */
     private void newData(String etContent){
         Map<String, String> map = new HashMap<>();
         map.put("courseId", mCourseId);
         map.put("search", etContent);
         map.put("type", mSchool);
         // Only page 1 with size 200 is requested, so the list holds just what that page returns
         // and the head count is that page's size.
         map.put("currentPage", "1");
         map.put("pageSize", "200");
         Net.build(new ConstantNetUtils().SEARCH_SCHOOL_STU, map, new NetCallBack<Result<SearchSchoolStuBean>>() {
             @Override
             public void onResponse(Result<SearchSchoolStuBean> response, int id) {
                 MyLogUtil.d("SearchSchoolStuBean", JSON.toJSONString(response.getData()));
                 // Code "316" opens the login screen with CLEAR_TOP; any other code takes the list
                 // branch.
                 if ("316".equals(response.getCode())) {
                     Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     startActivity(intent);
                 } else {
                     // The adapter holds this same list object, so it is cleared here, right
                     // before the refill and the notify: each answer replaces the rows, and a
                     // request still in flight changes nothing until it is answered.
                     mStuData.clear();
                     mStuData.addAll(response.getData().getStudents());
                     mAdapter.setData(mStuData, mSchool);
                     // The adapter is set again on each answer, which is what attaches it on the
                     // first load, since setup never does.
                     lv_stu.setAdapter(mAdapter);
                     mAdapter.notifyDataSetChanged();
                     // Counts the rows just loaded; for example, 37 students gives "总人数:37人".
                     tv_people_num.setText("总人数:" + mStuData.size() + "人");
                 }
             }

             @Override
             public void myError(Call call, Exception e, int id) {
                 ToastUtil.showLongToastCenter(e.getMessage());
             }
         });
     }

     private void searchStu(){
         //搜索的时候
         et_search_stu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
             @Override
             public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                 // Only the keyboard search action reloads, and returning true consumes it; other
                 // actions fall through to default handling.
                 if(actionId == EditorInfo.IME_ACTION_SEARCH){
                     newData(et_search_stu.getText().toString());
                     return true;
                 }
                 return false;
             }
         });
         lv_stu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 Intent intent = new Intent(StuManageActivity.this, StuDetailActivity.class);
                 // position indexes mStuData directly, which matches because the adapter shows
                 // that same list in order. The id and name are turned into strings by
                 // concatenation.
                 intent.putExtra("stuId", ""+mStuData.get(position).getUserId());
                 intent.putExtra("stuName", ""+mStuData.get(position).getUserName());
                 intent.putExtra("courseId", mCourseId);
                 intent.putExtra("courseName", mCourseName);
                 startActivity(intent);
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
                // isClick records whether multi-select is on. Entering it drops the icon, shows
                // the bottom bar in place of the head count and registers the select-all and send
                // listeners.
                if(!isClick){
                    tv_send.setText("取消");
                    tv_send.setCompoundDrawables(null,null,null,null);
                    isClick = !isClick;
                    isMultiSelect = true;
                    // isMultiSelect is set before the refresh so that getView shows the row
                    // checkboxes.
                    mAdapter.notifyDataSetChanged();
                    rl_bottom.setVisibility(View.VISIBLE);
                    tv_people_num.setVisibility(View.GONE);
                    initMultiSelect();
                }else {
                    // Clearing every flag on exit makes the next selection round start empty.
                    for (int i = 0; i < mStuData.size(); i++) {
                         mStuData.get(i).setCheck(false);
                    }
                    isMultiSelect = false;
                    // setCompoundDrawables needs bounds, so the icon is sized to its own minimum
                    // width and height before it goes back on the left.
                    Drawable drawable = getResources().getDrawable(R.drawable.sendmessage);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_send.setCompoundDrawables(drawable,null,null,null);
                    tv_send.setText("");
                    // This fires the select-all listener set in initMultiSelect(), which clears the
                    // flags and refreshes as well.
                    cb_all_stu.setChecked(false);
                    mAdapter.notifyDataSetChanged();
                    rl_bottom.setVisibility(View.GONE);
                    tv_people_num.setVisibility(View.VISIBLE);
                    // In this branch isClick is true, so this sets it to false and the next tap
                    // enters multi-select again.
                    isClick = !isClick ? true : false;
                }
                break;
        }
    }

    /**
     * Called on each entry into multi-select. Each setOn... call replaces the listener set before,
     * so the handlers don't stack up.
     */
    private void initMultiSelect(){
        //全选操作
        cb_all_stu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking or unchecking select-all sets every row's flag the same way, then
                // redraws so the row boxes follow.
                if(isChecked){
                    for (int i = 0; i < mStuData.size(); i++) {
                         mStuData.get(i).setCheck(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    for (int i = 0; i < mStuData.size(); i++) {
                         mStuData.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //点击群发消息
        tv_send_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去群发消息页面
                selectedIds = new String();
                selectedNames = new String();
                // Worked example: checked students with ids 5 and 9 give selectedIds "5,9,", and
                // the names collect with the same trailing comma.
                for (int i = 0; i < mStuData.size(); i++) {
                    if(mStuData.get(i).isCheck()){
                        selectedIds += (mStuData.get(i).getUserId() + ",");
                        selectedNames += (mStuData.get(i).getUserName() + ",");
                    }
                }
                // An empty id string means no row was checked, so the user is asked to pick a
                // student and nothing is sent.
                if(selectedIds.length() ==0){
                    ToastUtil.showLongToastCenter("请选择学生!");
                }else {
                    toSendMessage(selectedIds, selectedNames);
                }

            }
        });
    }

    /**
     * 确定去群发消息页面
     * selectedIds 选中学生的id
     */
    private void toSendMessage(String selectedIds, String selectedNames){
        Intent intent = new Intent(this, SendMessageActivity.class);
        // Drops the last character, the trailing comma, so "5,9," is sent as "5,9" while the names
        // keep theirs. The string must not be empty, which the caller checks.
        intent.putExtra("deleteIds", selectedIds.substring(0, selectedIds.length() - 1));
        intent.putExtra("deleteNames", selectedNames);
        startActivity(intent);
    }

    /**
     * Draws the rows of mData. It reads the activity's isMultiSelect flag and writes check flags
     * straight into the shared StudentsBean objects.
     */
    private class SchoolStuListAdapter extends BaseAdapter{
        private List<StudentsBean> mData;
        private Context context;
        private String type;

        public SchoolStuListAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<StudentsBean> mData, String type){
            this.mData = mData;
            this.type = type;
        }

        @Override
        public int getCount() {
            // Reports zero rows until setData is first called.
            return mData!=null?mData.size():0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; the item click in searchStu uses the position, not this
            // id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
             final ViewHolder holder;
             // Rows are recycled: a new view is inflated, with its children cached in a ViewHolder
             // tag, only when no old row is offered.
             if(convertView == null){
                 holder = new ViewHolder();
                 convertView = LayoutInflater.from(context).inflate(R.layout.item_search_stu, parent, false);
                 holder.tv_name = (TextView) convertView.findViewById(R.id.tv_stu_name);
                 holder.tv_stu_num = (TextView) convertView.findViewById(R.id.tv_stu_num);
                 holder.tv_stu_score = (TextView) convertView.findViewById(R.id.tv_stu_score);
                 holder.cb_stu = (CheckBox) convertView.findViewById(R.id.cb_stu);
                 convertView.setTag(holder);
             }else {
                 holder = (ViewHolder) convertView.getTag();
             }
            holder.tv_name.setText(mData.get(position).getUserName());
            holder.tv_stu_score.setText(mData.get(position).getTotalScore()+"");
            // For type "2" the student number text is not set.
            if(!type.equals("2")){
                holder.tv_stu_num.setText(mData.get(position).getStuNum());
            }
            // Checkbox state and visibility are set on every bind because a recycled row still
            // carries the previous row's state.
            if(mData.get(position).isCheck()){
                holder.cb_stu.setChecked(true);
            }else {
                holder.cb_stu.setChecked(false);
            }
            if(isMultiSelect){
                holder.cb_stu.setVisibility(View.VISIBLE);
            }else {
                holder.cb_stu.setVisibility(View.GONE);
            }
            // This is a click listener, not a checked-change one, so the setChecked calls above
            // don't write back into the flags. It is reattached on each bind so that it captures
            // the current position.
            holder.cb_stu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(holder.cb_stu.isChecked()){
                        mData.get(position).setCheck(true);
                    }else {
                        mData.get(position).setCheck(false);
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder{
            //名字
            TextView tv_name;
            //学号
            TextView tv_stu_num;
            //总分
            TextView tv_stu_score;
            //checkbox
            CheckBox cb_stu;
        }
    }


}
