/*
 * Collects a second set of registration details on one screen: gender, whether the user is at
 * school, education level, birth date, province and city, and work sector. Each clickable row
 * opens its own chooser (a bottom popup, a date dialog, a city wheel or a scrolling picker), and
 * the choice is written straight back into a label on this screen. The at-school switch decides
 * which block of rows is visible and which education label a pick fills in. Close returns to the
 * login screen, and the next-step button opens the mail confirmation screen; neither passes the
 * collected values along.
 */
package com.zalvetix.common.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseActivity;
import com.zalvetix.common.base.ViewHelper;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Handles every tap itself through onClick, which switches on the ids of the views registered in
 * setup.
 */
public class RegTwoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_boy)
    TextView tv_boy;
    @BindView(R.id.tv_girl)
    TextView tv_girl;
    @BindView(R.id.tv_isshcool)
    TextView tv_isshcool;
    @BindView(R.id.rl_no_school)
    RelativeLayout rl_no_school;
    @BindView(R.id.rl_mid)
    RelativeLayout rl_mid;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.ll_edu_level)
    RelativeLayout ll_edu_level;
    @BindView(R.id.ll_edu_level1)
    RelativeLayout ll_edu_level1;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_edu_level)
    TextView tv_edu_level;
    @BindView(R.id.tv_edu_level1)
    TextView tv_edu_level1;
    @BindView(R.id.switch_button)
    SwitchButton switch_button;
    @BindView(R.id.ll_local)
    RelativeLayout ll_local;
    @BindView(R.id.btn_next_step)
    Button btn_next_step;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.ll_work)
    RelativeLayout ll_work;
    /**
     * Rebuilt on every date dialog, so the dialog always opens at the current day, not at the last
     * date picked.
     */
    private Calendar showDate;
    /**
     * Work-picker popup and its views are replaced each time showmPopupWindow runs; only the
     * latest instance is held here.
     */
    private PopupWindow mPopupWindow;
    private NumberPickerView mPickerView;
    private TextView btn_sure,btn_cancel;
    /**
     * Starts true, matching the boy option, and is flipped by the two gender taps.
     */
    private boolean isBoy=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_two;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // onClick only handles ids in this list, so a new clickable row must be added both here
        // and as a case there.
        ViewHelper.click(this, tv_close, ll_edu_level1, ll_edu_level, tv_date, ll_local, ll_work, btn_next_step, tv_boy, tv_girl);
        initlistener();
    }

    private void initlistener() {
        // Set before the listener is attached, so no callback fires for this first state; the
        // layout must already show the at-school block.
        switch_button.setChecked(true);
        switch_button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked shows the block holding ll_edu_level and hides the no-school block;
                // eduLevel uses the same switch state to choose between tv_edu_level and
                // tv_edu_level1.
                if (isChecked) {
                    rl_mid.setVisibility(View.VISIBLE);
                    rl_no_school.setVisibility(View.GONE);
                    tv_isshcool.setText("是");
                } else {
                    rl_mid.setVisibility(View.GONE);
                    rl_no_school.setVisibility(View.VISIBLE);
                    tv_isshcool.setText("否");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                // Opens login on top of this screen without finishing it.
                startActivity(new Intent(this,LoginActivity.class));
                break;
            case R.id.tv_boy:
                // viewNormal first resets both icons to the unfocused form, so only the tapped
                // option ends up highlighted.
                isBoy=true;
                viewNormal();
                Drawable drawable = getResources().getDrawable(R.drawable.nan_focus);
                // setCompoundDrawables draws with the bounds as given, so they are set to the
                // image's own size; without this the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_boy.setCompoundDrawables(drawable, null, null, null);
                break;
            case R.id.tv_girl:
                isBoy=false;
                viewNormal();
                Drawable drawablev = getResources().getDrawable(R.drawable.nv_focus);
                drawablev.setBounds(0, 0, drawablev.getMinimumWidth(), drawablev.getMinimumHeight());
                tv_girl.setCompoundDrawables(drawablev, null, null, null);
                break;
            // Both education rows share one popup; where the pick lands is decided inside
            // eduLevel, not here.
            case R.id.ll_edu_level:
            case R.id.ll_edu_level1:
                eduLevel();
                break;
            case R.id.tv_date:
                showDateDialog();
                break;
            case R.id.ll_local:
                selectProvince();
                break;
            case R.id.ll_work:
                showmPopupWindow();
                break;
            case R.id.btn_next_step:
                startActivity(new Intent(this,SendToMailActivity.class));
                break;
        }
    }

    /**
     * Puts the unfocused icons back on both gender labels, with the same bounds step as in
     * onClick.
     */
    private void viewNormal() {
        Drawable drawable = getResources().getDrawable(R.drawable.nan);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_boy.setCompoundDrawables(drawable, null, null, null);
        Drawable drawablev = getResources().getDrawable(R.drawable.nv);
        drawablev.setBounds(0, 0, drawablev.getMinimumWidth(), drawablev.getMinimumHeight());
        tv_girl.setCompoundDrawables(drawablev, null, null, null);
    }

    /**
     * Inflates a fresh popup anchored to the bottom at full width; initView has to run after
     * mPickerView is found, since it configures that picker.
     */
    private void showmPopupWindow() {
        View rootview = LayoutInflater.from(this).inflate(R.layout.pop_work_sort, null);
        mPickerView = (NumberPickerView) rootview.findViewById(R.id.picker);
        btn_sure = (TextView) rootview.findViewById(R.id.btn_choose_sure);
        btn_cancel = (TextView) rootview.findViewById(R.id.btn_choose_cancel);
        mPopupWindow = new PopupWindow(rootview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAtLocation(rootview,
                Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOutsideTouchable(true);
        initView();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the popup: tv_work was already updated while the picker scrolled, so
                // confirm and cancel both keep whatever was last shown.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Loads the sector names into the picker and mirrors the centred value into tv_work during
     * scrolling.
     */
    private void initView() {
        ArrayList<String> list = new ArrayList<String>() {{
            add("农、林、牧、渔业");
            add("采矿业");
            add("制造业");
            add("电力、热力、燃气及水生产和供应业");
            add("建筑业");
            add("批发和零售业");
            add("交通运输、仓储和邮政业");
            add("住宿和餐饮业");
            add("信息传输、软件和信息技术服务业");
            add("金融业");
            add("房地产业");
            add("租赁和商务服务业");
            add("科学研究和技术服务业");
            add("水利、环境和公共设施管理业");
            add("居民服务、修理和其他服务业");
            add("教育");
            add("卫生和社会工作");
            add("文化、体育和娱乐业");
            add("公共管理、社会保障和社会组织");
        }};
        // The displayed choices come from R.array.work, so changing the list means editing that
        // resource.
        String[] workNames = getResources().getStringArray(R.array.work);
        mPickerView.setDividerColor(getResources().getColor(R.color.text_bottom));
        mPickerView.setDisplayedValues(workNames, true);
        mPickerView.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
                // Fires on every change while scrolling, so tv_work follows the wheel live rather
                // than waiting for a confirm tap.
                tv_work.setText(picker.getContentByCurrValue());
            }
        });
    }
    /**
     * Shows a bottom popup with five education options, dims this window while it is open, and
     * writes the tapped option into the label that matches the switch state.
     */
    private void eduLevel() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_edu_level, null);
        TextView tv_zhuan = (TextView) view.findViewById(R.id.tv_zhuan);
        TextView tv_ben = (TextView) view.findViewById(R.id.tv_ben);
        TextView tv_shuo = (TextView) view.findViewById(R.id.tv_shuo);
        TextView tv_bo = (TextView) view.findViewById(R.id.tv_bo);
        TextView tv_other = (TextView) view.findViewById(R.id.tv_other);
        final PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The same params object is changed here and again in onDismiss, so alpha is set to 0.5 on
        // open and back to 1 however the popup closes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        // The current pick is highlighted by comparing against tv_edu_level only, so it reflects
        // the at-school label.
        if(tv_edu_level.getText().toString().equals("专科")){
            tv_zhuan.setTextColor(getResources().getColor(R.color.text_bottom));
        }
        if(tv_edu_level.getText().toString().equals("本科")){
            tv_ben.setTextColor(getResources().getColor(R.color.text_bottom));
        }
        if(tv_edu_level.getText().toString().equals("硕士")){
            tv_shuo.setTextColor(getResources().getColor(R.color.text_bottom));
        }
        if(tv_edu_level.getText().toString().equals("博士")){
            tv_bo.setTextColor(getResources().getColor(R.color.text_bottom));
        }
        if(tv_edu_level.getText().toString().equals("其他")){
            tv_other.setTextColor(getResources().getColor(R.color.text_bottom));
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        tv_zhuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked writes to tv_edu_level, unchecked to tv_edu_level1; every option follows
                // this same pattern and then dismisses, which also restores the alpha.
                if (switch_button.isChecked()) {
                    tv_edu_level.setText("专科");
                } else {
                    tv_edu_level1.setText("专科");
                }
                popupWindow.dismiss();
            }
        });
        tv_ben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked()) {
                    tv_edu_level.setText("本科");
                } else {
                    tv_edu_level1.setText("本科");
                }
                popupWindow.dismiss();
            }
        });
        tv_shuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked()) {
                    tv_edu_level.setText("硕士");
                } else {
                    tv_edu_level1.setText("硕士");
                }
                popupWindow.dismiss();
            }
        });
        tv_bo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked()) {
                    tv_edu_level.setText("博士");
                } else {
                    tv_edu_level1.setText("博士");
                }
                popupWindow.dismiss();
            }
        });
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (switch_button.isChecked()) {
                    tv_edu_level.setText("其他");
                } else {
                    tv_edu_level1.setText("其他");
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Opens a date dialog preset to today and writes the chosen day into tv_date.
     */
    private void showDateDialog() {
        showDate = Calendar.getInstance();
        new DatePickerDialog(
                RegTwoActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        showDate.set(Calendar.YEAR, year);
                        // DatePicker months start at 0, as Calendar.MONTH does, so the value is
                        // stored unchanged; an index of 2 is then formatted as "03".
                        showDate.set(Calendar.MONTH, monthOfYear);
                        showDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Pads to four-digit year and two-digit month and day, for example year
                        // 2021, index 0, day 7 gives "2021-01-07".
                        tv_date.setText(DateFormat.format("yyyy-MM-dd", showDate));
                    }
                },
                showDate.get(Calendar.YEAR),
                showDate.get(Calendar.MONTH),
                showDate.get(Calendar.DAY_OF_MONTH))
                .show();
    }

    /**
     * Opens a cyclic wheel with five visible rows; PRO_CITY limits it to province and city wheels,
     * so no district is chosen.
     */
    private void selectProvince() {
        CityConfig cityConfig = new CityConfig.Builder(this)
                .titleBackgroundColor("#E9E9E9").
                        textSize(18).
                        title("").
                        titleTextColor("#585858").
                        confirTextColor("#08b2e3").
                        cancelTextColor("#000000").
                        visibleItemsCount(5).
                        provinceCyclic(true).
                        cityCyclic(true).
                        showBackground(true).
                        districtCyclic(true).
                        itemPadding(15).
                        setCityInfoType(CityConfig.CityInfoType.BASE).
                        setCityWheelType(CityConfig.WheelType.PRO_CITY).
                        build();
        CityPickerView cityPicker = new CityPickerView(cityConfig);
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The two names are joined with no separator; the district argument is not used.
                tv_city.setText(province.getName() + city.getName());
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
