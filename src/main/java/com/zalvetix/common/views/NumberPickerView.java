/*
 * Quantity stepper made of a minus button, an editable number and a plus button, limited by a
 * minimum, a maximum and an inventory. Button clicks change the number only through setCurrentNum,
 * which writes the text and so triggers afterTextChanged. afterTextChanged clamps any out-of-range
 * value and raises a warning through OnClickInputListener. The clamped text re-enters
 * afterTextChanged, which then reports the now-valid value to OnChangeListener. The setters return
 * this so calls can be chained.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvetix.R;

/**
 * 数量加减器：减号、可输入的数字、加号
 */
public class NumberPickerView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private View mMinus;
    private View mPlus;
    private EditText mNum;
    /**
     * Both upper limits default to Integer.MAX_VALUE, so there is no upper bound until the setters
     * are called.
     */
    private int mMaxValue = Integer.MAX_VALUE;
    private int mCurrentInventory = Integer.MAX_VALUE;
    /**
     * This is the lower bound, and also the value getNumText returns when the text cannot be
     * parsed.
     */
    private int mMinDefaultNum = 1;
    private OnChangeListener mOnChangeListener;
    private OnClickInputListener mOnClickInputListener;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must contain np_minus, np_plus and np_num.
        inflate(context, R.layout.view_number_picker, this);
        mMinus = findViewById(R.id.np_minus);
        mPlus = findViewById(R.id.np_plus);
        mNum = (EditText) findViewById(R.id.np_num);
        mMinus.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mNum.addTextChangedListener(this);
    }

    /**
     * New limits are not applied to the current text; they take effect on the next click or edit.
     */
    public NumberPickerView setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        return this;
    }

    public NumberPickerView setCurrentInventory(int currentInventory) {
        mCurrentInventory = currentInventory;
        return this;
    }

    public NumberPickerView setMinDefaultNum(int minDefaultNum) {
        mMinDefaultNum = minDefaultNum;
        return this;
    }

    /**
     * Writing the text runs afterTextChanged, so this value is also checked against the limits and
     * reported; the cursor is moved to the end.
     */
    public NumberPickerView setCurrentNum(int currentNum) {
        mNum.setText(String.valueOf(currentNum));
        mNum.setSelection(mNum.length());
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener onClickInputListener) {
        mOnClickInputListener = onClickInputListener;
        return this;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        mOnChangeListener = onChangeListener;
    }

    /**
     * Empty, non-numeric or out-of-int text yields mMinDefaultNum; for example, an empty field
     * reads as 1 by default.
     */
    public int getNumText() {
        try {
            return Integer.parseInt(mNum.getText().toString());
        } catch (NumberFormatException e) {
            return mMinDefaultNum;
        }
    }

    @Override
    public void onClick(View v) {
        int num = getNumText();
        if (v == mMinus) {
            // At or below the minimum, minus raises a warning and leaves the number unchanged.
            if (num <= mMinDefaultNum) {
                warnMin();
            } else {
                setCurrentNum(num - 1);
            }
        } else if (num >= mCurrentInventory) {
            warnInventory();
        } else if (num >= mMaxValue) {
            warnMax();
        } else {
            setCurrentNum(num + 1);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is left alone so the user can clear the field while typing; no clamping and
        // no change event happen.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        int num = getNumText();
        // For example, with inventory 10 and maximum 99, typing 20 warns with 10 and sets the text
        // to 10, and the nested call reports 10 through onChanged.
        if (num > mCurrentInventory) {
            warnInventory();
            setCurrentNum(mCurrentInventory);
        } else if (num > mMaxValue) {
            warnMax();
            setCurrentNum(mMaxValue);
        } else if (num < mMinDefaultNum) {
            warnMin();
            setCurrentNum(mMinDefaultNum);
        } else if (mOnChangeListener != null) {
            mOnChangeListener.onChanged(num);
        }
    }

    /**
     * With no listener set, warnings do nothing.
     */
    private void warnMin() {
        if (mOnClickInputListener != null) {
            mOnClickInputListener.onWarningMinInput(mMinDefaultNum);
        }
    }

    private void warnMax() {
        if (mOnClickInputListener != null) {
            mOnClickInputListener.onWarningMaxInput(mMaxValue);
        }
    }

    private void warnInventory() {
        if (mOnClickInputListener != null) {
            mOnClickInputListener.onWarningForInventory(mCurrentInventory);
        }
    }

    public interface OnChangeListener {
        void onChanged(int value);
    }

    public interface OnClickInputListener {
        void onWarningForInventory(int inventory);

        void onWarningMinInput(int minValue);

        void onWarningMaxInput(int maxValue);
    }
}
