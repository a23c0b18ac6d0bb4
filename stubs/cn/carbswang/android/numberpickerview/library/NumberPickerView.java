// Stand-in for NumberPickerView (cn.carbswang.android.numberpickerview), built on the platform
// NumberPicker: a wheel of the displayed strings that reports each change while scrolling. The
// platform picker draws its own divider, so the divider colour is not applied.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayedValues(String[] values, boolean needRefresh) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setDividerColor(int color) {
    }

    public void setOnValueChangeListenerInScrolling(final OnValueChangeListenerInScrolling listener) {
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChangeInScrolling(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    public String getContentByCurrValue() {
        return getDisplayedValues()[getValue() - getMinValue()];
    }
}
