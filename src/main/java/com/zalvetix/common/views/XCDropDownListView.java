/*
 * Editable text field with an arrow that opens a PopupWindow listing mItems under the view, at the
 * view's width. Choosing a row writes its text into the field, closes the popup and notifies the
 * listener. The list and the popup are rebuilt on every arrow click, so changes to the items show
 * the next time it opens.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zalvetix.R;

import java.util.ArrayList;

/**
 * 可输入的下拉选择框，点击箭头弹出选项列表
 */
public class XCDropDownListView extends LinearLayout {
    private EditText mEditText;
    private PopupWindow mPopupWindow;
    /**
     * setItemsData keeps the caller's list itself, so the caller's later changes appear the next
     * time the popup opens.
     */
    private ArrayList<String> mItems = new ArrayList<>();
    private setOnItemClickLitener mOnItemClickLitener;

    public XCDropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_drop_down_list, this);
        mEditText = (EditText) findViewById(R.id.et_drop_down);
        findViewById(R.id.iv_drop_down).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    private void showPopupWindow() {
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, mItems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This reads mItems at click time; the position matches the adapter built over the
                // same list.
                mEditText.setText(mItems.get(position));
                mPopupWindow.dismiss();
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(view, position);
                }
            }
        });
        // The popup takes the view's current width and wraps the list's height, and it is
        // focusable.
        mPopupWindow = new PopupWindow(listView, getWidth(), LayoutParams.WRAP_CONTENT, true);
        // A background is set because, on older platform versions, a PopupWindow without one does
        // not dismiss on outside touch.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.showAsDropDown(this);
    }

    public String getEditText() {
        return mEditText.getText().toString();
    }

    public void setEditText(String text) {
        mEditText.setText(text);
    }

    public void setItemsData(ArrayList<String> itemsData) {
        mItems = itemsData;
    }

    /**
     * 设置选项并默认选中第一项
     */
    public void setItemsDataFirst(ArrayList<String> itemsData) {
        // The list must not be empty, since get(0) throws on an empty list.
        mItems = itemsData;
        mEditText.setText(itemsData.get(0));
    }

    public void setOnItemClickLitener(setOnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public interface setOnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
