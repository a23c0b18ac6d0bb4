/*
 * Lets the user create a sign-in record. setup asks the server for the user's courses and fills
 * the first dropdown. Picking a course fetches that course's knowledge points into the second
 * dropdown, and so does toggling the switch once a course is picked. The time dialog fills
 * tv_choose_time, and three number pickers set a start, a length and a late limit, with
 * purchase_num3 showing the derived span. Saving checks the fields in order, stops at the first
 * failure with a toast, then sends the form and closes the screen; a reply with code 316 opens
 * LoginActivity in a new, cleared task instead.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.GetCourseBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.NumberPickerView;
import com.zalvetix.common.views.XCDropDownListView;
import com.zalvetix.common.widget.ExpandViewRect;
import com.suke.widget.SwitchButton;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class AddSignActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.purchase_num1)
    NumberPickerView purchase_num1;
    @BindView(R.id.purchase_num2)
    NumberPickerView purchase_num2;
    @BindView(R.id.purchase_num3)
    TextView purchase_num3;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.purchase_num4)
    NumberPickerView purchase_num4;
    @BindView(R.id.rl_choose_time)
    RelativeLayout rl_choose_time;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    @BindView(R.id.drop_down_list_view1)
    XCDropDownListView dropDownListView1;
    /**
     * Id of the picked course as a string. It stays null until a course row is clicked, and the
     * switch listener checks for that before it fetches anything.
     */
    private String mCourseId;
    /**
     * Holds the courses in the same order as the first dropdown's rows, so a clicked position
     * indexes straight into it. It is only appended to, and newData runs once from setup.
     */
    private List<GetCourseBean.ListBean> mCourseList;
    /**
     * Holds the current course's knowledge points in the same order as the second dropdown's rows.
     * It is emptied on each course pick and replaced on each non-empty fetch.
     */
    private List<GetCourseBean.ListBean> mKnowList;
    /**
     * Knowledge point id sent as knowId. It is set on a row click and set again on save by
     * matching the typed or shown name.
     */
    private String mCataId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sign;
    }

    /**
     * The switch is checked here before setPurchase_num registers its listener, so this first
     * setChecked cannot start a knowledge-point request. The lists exist before newData, whose
     * callback fills mCourseList.
     */
    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_calendar, iv_back, tv_save, tv_choose_time, rl_choose_time);
        ExpandViewRect.expandViewTouchDelegate(iv_back, 20, 20, 20, 50);
        switch_button.setChecked(true);
        mCourseList = new ArrayList<>();
        mKnowList = new ArrayList<>();
        setPurchase_num();
        //请求课程
        newData();
    }

    /**
     * Requests the course list for the stored school and user ids with type "true". Only the names
     * go into the first dropdown, while the full beans stay in mCourseList for id lookups.
     */
    private void newData() {
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("schoolId", DataProvider.getSchoolId());
        paramsMap.put("userId", DataProvider.getUser_Id());
        paramsMap.put("type", "true");
        Net.buildGet(new ConstantNetUtils().GET_COURSE, paramsMap, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                // Code 316 sends the user back to login. NEW_TASK with CLEAR_TASK drops this
                // screen and the rest of the back stack.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    // Each name is added in list order, so dropdown position i is mCourseList
                    // index i.
                    mCourseList.addAll(response.getData().getList());
                    ArrayList<String> itemsData = new ArrayList<>();
                    for (int i = 0; i < response.getData().getList().size(); i++) {
                        itemsData.add(response.getData().getList().get(i).getName());
                    }
                    dropDownListView.setItemsData(itemsData);
                }

            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Fetches knowledge points for course cbiId. The switch state picks the type: checked sends
     * "1", unchecked sends "0". A non-empty reply replaces mKnowList and the second dropdown's
     * items.
     */
    private void getCataData(String cbiId) {
        Map<String, String> paramsMap;
        paramsMap = new HashMap<>();
        paramsMap.put("cbId", cbiId);
        if (switch_button.isChecked()) {
            paramsMap.put("type", "1");
        } else {
            paramsMap.put("type", "0");
        }
        Net.buildGet(new ConstantNetUtils().GET_CATA, paramsMap, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ArrayList<String> itemsData = new ArrayList<>();
                    // An empty list only shows a toast, worded by the switch state. The
                    // knowledge-point dropdown keeps whatever it showed before (a course pick
                    // has already emptied it).
                    if (response.getData().getList().size() == 0) {
                        if (switch_button.isChecked()) {
                            ToastUtil.showLongToastCenter("该课程没有线下知识点");
                        } else {
                            ToastUtil.showLongToastCenter("该课程没有知识点");
                        }
                    } else {
                        mKnowList.clear();
                        mKnowList.addAll(response.getData().getList());
                        for (int i = 0; i < response.getData().getList().size(); i++) {
                            itemsData.add(response.getData().getList().get(i).getName());
                        }
                        dropDownListView1.setItemsDataFirst(itemsData);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Wires the dropdowns and the switch, then sets up the three pickers. Each picker runs from 1
     * to 100 and starts at 10, and out-of-range input shows a toast.
     */
    private void setPurchase_num() {
        //选择课程
        dropDownListView.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id is turned into a string by concatenation, so it works whatever numeric
                // type getId returns.
                mCourseId = mCourseList.get(position).getId() + "";
                // The previous course's knowledge points no longer apply.
                mKnowList.clear();
                dropDownListView1.setItemsData(new ArrayList<String>());
                dropDownListView1.setEditText("");
                getCataData(mCourseList.get(position).getId() + "");
            }
        });
        //选课程类型
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // No request is made before a course is chosen. After a toggle, the same course is
                // fetched again with the other type.
                if (mCourseId != null) {
                    getCataData(mCourseId);
                }
            }
        });
        //选知识点 记录知识点id
        dropDownListView1.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position matches mKnowList because both were filled from the same reply in
                // the same order.
                mCataId = mKnowList.get(position).getId() + "";
            }
        });
        //签到起始时间
        purchase_num1.setMaxValue(100)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(10)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtil.showLongToastCenter("超过最大数");

                    }

                    @Override
                    public void onWarningMinInput(int minValue) {
                        ToastUtil.showLongToastCenter("低于最小设定值");
                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }
                });
        // Both picker listeners recompute the span as end minus start plus one. With the defaults
        // 10 and 10 the span is 1; with 5 and 20 it is 16; with 12 and 10 it is -1, which save
        // rejects.
        purchase_num1.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                purchase_num3.setText((purchase_num2.getNumText() - purchase_num1.getNumText() + 1) + "");
            }
        });
        //签到時長
        purchase_num2.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                purchase_num3.setText((purchase_num2.getNumText() - purchase_num1.getNumText() + 1) + "");
            }
        });
        purchase_num2.setMaxValue(100)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(10)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtil.showLongToastCenter("超过最大数");

                    }

                    @Override
                    public void onWarningMinInput(int minValue) {
                        ToastUtil.showLongToastCenter("低于最小设定值");
                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }
                });
        purchase_num4.setMaxValue(100)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(10)
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtil.showLongToastCenter("超过最大数");

                    }

                    @Override
                    public void onWarningMinInput(int minValue) {
                        ToastUtil.showLongToastCenter("低于最小设定值");
                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                        ToastUtil.showLongToastCenter("超过最大数");
                    }
                });
    }

    /**
     * Handles the back, save and time-row clicks. Other ids registered in setup, such as
     * iv_calendar and tv_choose_time, fall through to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                if (TextUtils.isEmpty(dropDownListView.getEditText())) {
                    ToastUtil.showLongToastCenter("请选择课程");
                    return;
                }
                if(TextUtils.isEmpty(dropDownListView1.getEditText()))
                {
                    ToastUtil.showLongToastCenter("请选择知识点");
                    return;
                }
                // This covers text that was not set by a row click. When names repeat, the last
                // matching entry wins; when no name matches, mCataId keeps its earlier value.
                for (int i = 0; i < mKnowList.size(); i++) {
                    if (mKnowList.get(i).getName().equals(dropDownListView1.getEditText())) {
                        mCataId = mKnowList.get(i).getId() + "";
                    }
                }
                // This compares against the placeholder text, so save stays blocked until
                // onDateSet has replaced it.
                if (tv_choose_time.getText().toString().equals("请选择上课时间")) {
                    ToastUtil.showLongToastCenter("请选择上课时间");
                    return;
                }
                // These three checks run on the shown span. Negative means the start is after the
                // end, zero cannot happen from the formula as long as the text was set by a
                // listener, and the span must be below purchase_num4. For example, span 16 with
                // limit 10 is rejected, while span 1 with limit 10 passes.
                if(Integer.parseInt(purchase_num3.getText().toString())<0)
                {
                    ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    return;
                }
                if(Integer.parseInt(purchase_num3.getText().toString())==0)
                {
                    ToastUtil.showShortToastCenter("签到区间设置不合理");
                    return;
                }
                if(Integer.parseInt(purchase_num3.getText().toString())>= purchase_num4.getNumText())
                {
                    ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    return;
                }
                Map<String, String> paramsMap;
                paramsMap = new HashMap<>();
                // Id "0" is sent for a new record. lateMin is the span text and lateMax is the
                // fourth picker's value.
                paramsMap.put("id", "0");
                paramsMap.put("userId", DataProvider.getUser_Id());
                paramsMap.put("courseId", mCourseId);
                paramsMap.put("courseName", dropDownListView.getEditText());
                paramsMap.put("callTime", tv_choose_time.getText().toString());
                paramsMap.put("signStart", purchase_num1.getNumText() + "");
                paramsMap.put("signTimeLength", purchase_num2.getNumText() + "");
                paramsMap.put("lateMin", purchase_num3.getText().toString());
                paramsMap.put("lateMax", purchase_num4.getNumText() + "");
                paramsMap.put("knowId", mCataId);
                paramsMap.put("knowName", dropDownListView1.getEditText());
                Net.build(new ConstantNetUtils().ADD_SIGN, paramsMap, new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        // Any code other than 316 shows the success toast and leaves the screen.
                        if ("316".equals(response.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShortToastCenter("新增签到成功");
                            onBackPressed();
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {

                    }
                });
                break;
            case R.id.rl_choose_time:
                // The dialog allows choices from the current moment up to oneYear ahead, with no
                // wrap-around of the wheels. Earlier times cannot be picked.
                mDialogAll = new TimePickerDialog.Builder()
                        .setCallBack(this)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择时间")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("时")
                        .setMinuteText("分")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis())
                        .setMaxMillseconds(System.currentTimeMillis() + oneYear)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.ALL)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build();
                // A new dialog is built on each tap and replaces the one held in mDialogAll.
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            default:
                break;
        }
    }

    /**
     * Upper bound of the time dialog's range in milliseconds: 365 × 24 × 60 × 60 × 1000 =
     * 31,536,000,000, a 365-day year.
     */
    long oneYear = 31536000000L;
    TimePickerDialog mDialogAll;

    /**
     * Dialog callback that writes the chosen moment as "yyyy-MM-dd HH:mm" and switches the text to
     * the normal color, so the placeholder check in save passes. longToString declares
     * ParseException; if it is thrown, the stack trace is printed and the label keeps its earlier
     * text.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        try {
            tv_choose_time.setTextColor(getResources().getColor(R.color.tv_black));
            tv_choose_time.setText(HxUtils.longToString(millseconds, "yyyy-MM-dd HH:mm"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
