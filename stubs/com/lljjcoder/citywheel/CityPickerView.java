// Stand-in for citypicker's CityPickerView (com.lljjcoder): a dialog with a province wheel and a
// city wheel filled from city.txt beside this class ("province:city,city" per line); 确定 reports
// the pick through the OnCityItemClickListener, 取消 reports a cancel.
package com.lljjcoder.citywheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private final CityConfig config;
    private OnCityItemClickListener listener;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = config.context;
        final List<String> provinces = new ArrayList<>();
        final List<String[]> cities = new ArrayList<>();
        // Regions come from city.txt on the class path here, not from the region data that
        // citypicker bundles. A missing or unreadable file throws IllegalStateException from
        // show().
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                CityPickerView.class.getResourceAsStream("city.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(":")) {
                    provinces.add(line.substring(0, line.indexOf(':')));
                    cities.add(line.substring(line.indexOf(':') + 1).split(","));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("city.txt", e);
        }

        final Dialog dialog = new Dialog(context);
        final NumberPicker provincePicker = new NumberPicker(context);
        final NumberPicker cityPicker = new NumberPicker(context);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setDisplayedValues(provinces.toArray(new String[0]));
        provincePicker.setWrapSelectorWheel(config.provinceCyclic);
        setCities(cityPicker, cities.get(0));
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setCities(cityPicker, cities.get(newVal));
            }
        });

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.titleBackgroundColor);
        TextView cancel = button(context, "取消", config.cancelTextColor);
        TextView title = button(context, config.title, config.titleTextColor);
        TextView confirm = button(context, "确定", config.confirmTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String[] names = cities.get(provincePicker.getValue());
                listener.onSelected(new ProvinceBean(provinces.get(provincePicker.getValue())),
                        new CityBean(names[Math.min(cityPicker.getValue(), names.length - 1)]), null);
            }
        });

        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(provincePicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void setCities(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setValue(0);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(config.cityCyclic);
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 30, 30, 30);
        return view;
    }
}
