// Stand-in for TimePickerDialog (com.jzxiang.pickerview): a dialog fragment with year, month, day,
// hour and minute wheels; the sure button reports the picked time, kept between the minimum and
// maximum, in milliseconds to the OnDateSetListener. The wheel look is left to the platform picker.
package com.jzxiang.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Builder builder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        Calendar min = calendar(builder.minMillseconds);
        Calendar max = calendar(builder.maxMillseconds);
        Calendar current = calendar(builder.currentMillseconds);
        String[] units = {builder.yearText, builder.monthText, builder.dayText, builder.hourText, builder.minuteText};
        // Unlike the library, whose wheels only offer days of the chosen month and values inside
        // the minimum and maximum, each wheel here spans a fixed range. The sure button makes up
        // for this. Day 31 with month 2 becomes the month's last day, and a time outside the range
        // becomes the nearer bound.
        int[] lows = {min.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] highs = {max.get(Calendar.YEAR), 12, 31, 23, 59};

        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(lows[i]);
            pickers[i].setMaxValue(highs[i]);
            pickers[i].setValue(current.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            pickers[i].setWrapSelectorWheel(builder.cyclic);
            wheels.addView(pickers[i]);
            TextView unit = new TextView(context);
            unit.setText(units[i]);
            wheels.addView(unit);
        }

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(builder.themeColor);
        TextView cancel = text(context, builder.cancelString);
        TextView title = text(context, builder.titleString);
        TextView sure = text(context, builder.sureString);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1, pickers[3].getValue(), pickers[4].getValue());
                picked.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
                long millseconds = Math.max(builder.minMillseconds, Math.min(builder.maxMillseconds, picked.getTimeInMillis()));
                dismiss();
                builder.callBack.onDateSet(TimePickerDialog.this, millseconds);
            }
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        return root;
    }

    private static Calendar calendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        return calendar;
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        return view;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancelString, sureString, titleString;
        private String yearText, monthText, dayText, hourText, minuteText;
        private boolean cyclic;
        private long minMillseconds, maxMillseconds, currentMillseconds;
        private int themeColor;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancelString) {
            this.cancelString = cancelString;
            return this;
        }

        public Builder setSureStringId(String sureString) {
            this.sureString = sureString;
            return this;
        }

        public Builder setTitleStringId(String titleString) {
            this.titleString = titleString;
            return this;
        }

        public Builder setYearText(String yearText) {
            this.yearText = yearText;
            return this;
        }

        public Builder setMonthText(String monthText) {
            this.monthText = monthText;
            return this;
        }

        public Builder setDayText(String dayText) {
            this.dayText = dayText;
            return this;
        }

        public Builder setHourText(String hourText) {
            this.hourText = hourText;
            return this;
        }

        public Builder setMinuteText(String minuteText) {
            this.minuteText = minuteText;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            currentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        /**
         * The type is ignored, so all five wheels are always shown. In the library the type picks
         * which wheels appear.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.builder = this;
            return dialog;
        }
    }
}
