/*
 * Loads an existing sign-in record whose id comes from the "signId" intent extra, fills the form
 * with it, and posts the edited values back. setup reads the extra and calls newData. newData's
 * GET callback fills mKnowList and the knowledge-point dropdown, stores the course and timing
 * fields, and then calls setPurchase_num, so the listeners and number pickers are set up only
 * after that response arrives. Toggling the switch refetches the point list for the stored
 * courseId through getCataData, which replaces mKnowList. Saving validates the pickers, resolves
 * knowId by name and posts the form, while the calendar icon opens a date-time picker that reports
 * back through onDateSet.
 */
package com.zalvetix.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalvetix.common.domain.GetSignInfoBean;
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

/**
 * Serves as its own click listener for the views registered in setup, and as the OnDateSetListener
 * of the time picker it builds.
 */
public class EditSignActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_choose_time)
    TextView tv_choose_time;
    @BindView(R.id.drop_down_list_view1)
    XCDropDownListView dropDownListView1;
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
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    /**
     * Taken from the "signId" extra; it is sent as roomId when loading and as id when saving.
     */
    private String signId;
    /**
     * Backs dropDownListView1 in the same order as its items, so a dropdown position indexes it
     * directly; getCataData replaces its contents when it gets a non-empty list.
     */
    private List<GetSignInfoBean.KnowsBean> mKnowList;
    private String courseId;
    private String courseName;
    /**
     * Set by a dropdown click, or on save by matching the dropdown text against mKnowList names;
     * with no match it keeps its earlier value, which is null if it was never set.
     */
    private String knowId;
    /**
     * The loaded timing values are kept as strings and parsed back to int in setPurchase_num.
     */
    private String signTime;
    private String signTimeLength;
    private String lateMin;
    private String lateMax;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_sign;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        ViewHelper.click(this, iv_calendar, iv_back, tv_save);
        ExpandViewRect.expandViewTouchDelegate(iv_back, 20, 20, 20, 50);
        // The switch's listener is only attached later in setPurchase_num, so this initial check
        // does not trigger a fetch.
        switch_button.setChecked(true);
        if (getIntent() != null) {
            signId = getIntent().getStringExtra("signId");
        }
        // The list must exist before newData's callback adds to it.
        mKnowList = new ArrayList<>();
        newData();

    }

    /**
     * Fetches the record by signId and fills the form from both parts of the response: the list of
     * points and the sign itself. setPurchase_num is called only from here, so nothing configures
     * the pickers until this request succeeds; myError does nothing.
     */
    private void newData() {
        Map<String, String> map = new HashMap<>();
        map.put("roomId", signId);
        Net.buildGet(new ConstantNetUtils().GET_SIGN, map, new NetCallBack<Result<GetSignInfoBean>>() {
            @Override
            public void onResponse(Result<GetSignInfoBean> response, int id) {
                // A "316" code opens LoginActivity in a new, cleared task instead of filling the
                // form.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ArrayList<String> itemsData = new ArrayList<>();
                    // mKnowList and itemsData share the server order, so a dropdown position indexes
                    // straight into mKnowList.
                    mKnowList.addAll(response.getData().getKnows());
                    for (int i = 0; i < response.getData().getKnows().size(); i++) {
                        itemsData.add(response.getData().getKnows().get(i).getName());
                    }
                    dropDownListView1.setItemsData(itemsData);
                    // Only the saved point's name is shown here and knowId is left unset; on save
                    // it is resolved from this text.
                    dropDownListView1.setEditText(response.getData().getSign().getKnowName());

                    courseName = response.getData().getSign().getCourseName();
                    dropDownListView.setEditText(courseName);
                    // Concatenating with "" turns the numeric fields into strings; getCataData
                    // later reuses courseId whenever the switch changes.
                    courseId = "" + response.getData().getSign().getCourseId();
                    tv_choose_time.setText(response.getData().getSign().getCourseStartTime());
                    signTime = "" + response.getData().getSign().getSignStart();
                    signTimeLength = "" + response.getData().getSign().getSignTimeLength();
                    lateMin = "" + response.getData().getSign().getLateMin();
                    lateMax = "" + response.getData().getSign().getLateMax();
                    setPurchase_num();
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Attaches listeners and seeds the pickers from the loaded values. purchase_num1 starts at
     * signStart, purchase_num2 at signTimeLength and purchase_num4 at lateMax, each with maximum
     * 100 and minimum 1. purchase_num3 is a plain text view that holds the late minimum.
     */
    private void setPurchase_num() {
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Every toggle refetches the point list for the loaded course, and the switch
                // state chooses the type parameter.
                getCataData(courseId);
            }
        });
        dropDownListView1.setOnItemClickLitener(new XCDropDownListView.setOnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position maps into mKnowList because both lists were filled in the same
                // order.
                knowId = "" + mKnowList.get(position).getId();
            }
        });
        purchase_num1.setMaxValue(100)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(Integer.parseInt(signTime))
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onWarningMinInput(int minValue) {
                        Toast.makeText(EditSignActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                        Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
                    }
                });
        purchase_num1.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                // purchase_num3 becomes purchase_num2 - purchase_num1 + 1 and is recomputed from
                // both pickers whichever one changed; for example, 5 and 10 give 6.
                purchase_num3.setText("" + (purchase_num2.getNumText() - purchase_num1.getNumText() + 1));
            }
        });
        purchase_num2.setOnChangeListener(new NumberPickerView.OnChangeListener() {
            @Override
            public void onChanged(int value) {
                purchase_num3.setText("" + (purchase_num2.getNumText() - purchase_num1.getNumText() + 1));
            }
        });
        purchase_num2.setMaxValue(100)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(Integer.parseInt(signTimeLength))
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onWarningMinInput(int minValue) {
                        Toast.makeText(EditSignActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                        Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
                    }
                });

        // Set after both pickers are configured, so whatever their setup produced, the field shows
        // the loaded lateMin until a picker changes.
        purchase_num3.setText(lateMin);

        purchase_num4.setMaxValue(100)
                .setCurrentInventory(100)
                .setMinDefaultNum(1)
                .setCurrentNum(Integer.parseInt(lateMax))
                .setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onWarningMinInput(int minValue) {
                        Toast.makeText(EditSignActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onWarningMaxInput(int maxValue) {
                        Toast.makeText(EditSignActivity.this, "超过最大数", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The checks run in order: a time must be present, then a point name, then
            // purchase_num3 against purchase_num4. The form is posted only when all of them pass.
            case R.id.tv_save:
                // A match means the view still shows the same prompt string the toast uses, rather
                // than a loaded or picked time.
                if (tv_choose_time.getText().toString().equals("请选择上课时间")) {
                    ToastUtil.showLongToastCenter("请选择上课时间");
                } else if (TextUtils.isEmpty(dropDownListView1.getEditText())) {
                    ToastUtil.showLongToastCenter("请选择知识点");
                } else {
                    // Resolves knowId from the displayed name so that a loaded, untouched
                    // selection is still sent. With duplicate names the last match wins.
                    for (int i = 0; i < mKnowList.size(); i++) {
                        if (mKnowList.get(i).getName().equals(dropDownListView1.getEditText())) {
                            knowId = "" + mKnowList.get(i).getId();
                        }
                    }
                    // purchase_num3 must be positive and below purchase_num4. With purchase_num4
                    // at 10, the value 6 passes, while 0, negatives and 10 fail. parseInt needs
                    // the text to be an integer.
                    if (Integer.parseInt(purchase_num3.getText().toString()) < 0) {
                        ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    } else if (Integer.parseInt(purchase_num3.getText().toString()) == 0) {
                        ToastUtil.showShortToastCenter("签到区间设置不合理");
                    } else if (Integer.parseInt(purchase_num3.getText().toString()) >= purchase_num4.getNumText()) {
                        ToastUtil.showShortToastCenter("迟到范围设置不合理");
                    } else {
                        // courseName is sent from the course dropdown's text, while courseId is
                        // the value loaded in newData.
                        Map<String, String> map = new HashMap<>();
                        map.put("id", signId);
                        map.put("userId", DataProvider.getUser_Id());
                        map.put("courseId", courseId);
                        map.put("courseName", dropDownListView.getEditText());
                        map.put("callTime", tv_choose_time.getText().toString());
                        map.put("signStart", "" + purchase_num1.getNumText());
                        map.put("signTimeLength", "" + purchase_num2.getNumText());
                        map.put("lateMin", purchase_num3.getText().toString());
                        map.put("lateMax", "" + purchase_num4.getNumText());
                        map.put("knowId", knowId);
                        map.put("knowName", dropDownListView1.getEditText());
                        Net.build(new ConstantNetUtils().ADD_SIGN, map, new NetCallBack<Result>() {
                            @Override
                            public void onResponse(Result response, int id) {
                                // Any code other than "316" is treated as success: it shows the
                                // toast and leaves the screen.
                                if ("316".equals(response.getCode())) {
                                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                } else {
                                    ToastUtil.showShortToastCenter("编辑签到成功");
                                    onBackPressed();
                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {

                            }
                        });
                    }

                }

                break;
            case R.id.iv_calendar:
                // The dialog is rebuilt on each tap, so its range is always from now to now +
                // oneYear.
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

                mDialogAll.show(getSupportFragmentManager(), "all");

                break;
        }
    }

    /**
     * Holds the most recently built dialog and is replaced on each calendar tap.
     */
    TimePickerDialog mDialogAll;
    /**
     * 365 days in milliseconds: 86,400,000 × 365 = 31,536,000,000. That exceeds the int range, so
     * the long literal is required.
     */
    long oneYear = 86400000L * 365;

    /**
     * Requests the point list for a course id, sent as cbId, with type "1" when the switch is
     * checked and "0" otherwise. An empty list only shows a toast matching the switch state and
     * leaves mKnowList and the dropdown as they were.
     */
    private void getCataData(String cbiId) {
        Map<String, String> map = new HashMap<>();
        map.put("cbId", cbiId);
        if (switch_button.isChecked()) {
            map.put("type", "1");
        } else {
            map.put("type", "0");
        }
        Net.buildGet(new ConstantNetUtils().GET_CATA, map, new NetCallBack<Result<GetCourseBean>>() {
            @Override
            public void onResponse(Result<GetCourseBean> response, int id) {
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    if (response.getData().getList().size() == 0) {
                        if (switch_button.isChecked()) {
                            ToastUtil.showLongToastCenter("该课程没有线下知识点");
                        } else {
                            ToastUtil.showLongToastCenter("该课程没有知识点");
                        }
                    } else {
                        for (int i = 0; i < response.getData().getList().size(); i++) {
                            list.add(response.getData().getList().get(i).getName());
                        }
                        // mKnowList is refilled with the same items in the same order, so a
                        // dropdown position and the name lookup on save both read the new list.
                        mKnowList.clear();
                        mKnowList.addAll(response.getData().getList());
                        dropDownListView1.setItemsDataFirst(list);
                    }
                }
            }

            @Override
            public void myError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * Shows the picked moment as yyyy-MM-dd HH:mm, and that text is sent as callTime on save. The
     * color is changed first, so if formatting throws ParseException only the old text remains and
     * the stack trace is printed.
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
