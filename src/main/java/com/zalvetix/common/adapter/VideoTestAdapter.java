/*
 * Shows one quiz question per list row and writes the chosen answer back into that question's
 * item, so the data list itself holds every answer. The item's type picks the control: 1 shows a
 * single-choice radio group, 2 shows multi-choice check boxes and 3 shows a true/false radio
 * group. Option labels come from JSON text parsed into SelectCBean on every bind. Answers are
 * stored as letters, A to F for choices, and A for false or B for true. getData returns the same
 * list, and after every bind the registered listener receives the whole list.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalvetix.R;
import com.zalvetix.common.domain.ClassWorkListBean;
import com.zalvetix.common.domain.SelectCBean;

import java.util.List;

public class VideoTestAdapter extends BaseAdapter {
    private Context context;
    private List<ClassWorkListBean.ListBean> mData;
    /**
     * Scratch buffer for the multi-choice letters; it is a field shared by all rows and is reset
     * at the start of its use in each bind.
     */
    private String tv_cb = "";
    /**
     * Package-private and may be null; getView checks before calling it.
     */
    OnDataNotifiListener onDataNotifiListener;

    public VideoTestAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so answers written by getView appear in it.
     */
    public void setData(List<ClassWorkListBean.ListBean> data) {
        mData = data;
    }

    public List<ClassWorkListBean.ListBean> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        // No null check here, so setData must run before the adapter is attached to a list view.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;
        // Recycled row views carry their holder in the tag, so the view lookups happen only once
        // per view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_showanswer, parent, false);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_answer);
            viewHolder.ll_more = (LinearLayout) convertView.findViewById(R.id.ll_more_select);
            viewHolder.ll_pop_all = (LinearLayout) convertView.findViewById(R.id.ll_pop_all);
            viewHolder.rg_one = (RadioGroup) convertView.findViewById(R.id.rg_one_select);
            viewHolder.rg_true = (RadioGroup) convertView.findViewById(R.id.rg_true_select);
            viewHolder.tv_answer = (CheckBox) convertView.findViewById(R.id.checkBox1);
            viewHolder.tv_answer2 = (CheckBox) convertView.findViewById(R.id.checkBox2);
            viewHolder.tv_answer3 = (CheckBox) convertView.findViewById(R.id.checkBox3);
            viewHolder.tv_answer4 = (CheckBox) convertView.findViewById(R.id.checkBox4);
            viewHolder.tv_answer5 = (CheckBox) convertView.findViewById(R.id.checkBox5);
            viewHolder.tv_answer6 = (CheckBox) convertView.findViewById(R.id.checkBox6);

            viewHolder.rb_answer = (RadioButton) convertView.findViewById(R.id.tv_answer_content1);
            viewHolder.rb_answer2 = (RadioButton) convertView.findViewById(R.id.tv_answer_content2);
            viewHolder.rb_answer3 = (RadioButton) convertView.findViewById(R.id.tv_answer_content3);
            viewHolder.rb_answer4 = (RadioButton) convertView.findViewById(R.id.tv_answer_content4);
            viewHolder.rb_false = (RadioButton) convertView.findViewById(R.id.tv_answer_false);
            viewHolder.rb_true = (RadioButton) convertView.findViewById(R.id.tv_answer_true);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Alpha 120 out of 255 leaves the row background about 47% opaque.
        viewHolder.ll_pop_all.getBackground().setAlpha(120);
        // The options JSON is parsed on every bind. If the text is empty or fails to parse,
        // options stays null; both choice branches check for that null.
        SelectCBean options = null;
        if (!TextUtils.isEmpty(mData.get(position).getOptionTexts())) {
            try {
                options = JSON.parseObject(mData.get(position).getOptionTexts(), SelectCBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The type is compared as text after appending "", so this works whatever type getType
        // returns; any other type changes no visibility.
        if ("2".equals(mData.get(position).getType() + "")) {
            viewHolder.tv_content.setText(position + 1 + "." + mData.get(position).getQuesContent() + "(多选)");
            viewHolder.ll_more.setVisibility(View.VISIBLE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            // A and B are set whenever options parsed; missing C and D keep their space
            // (INVISIBLE), while missing E and F collapse (GONE).
            if (!(options == null)) {
                viewHolder.tv_answer.setText("A." + options.getA());
                viewHolder.tv_answer2.setText("B." + options.getB());
            }
            if (!(options == null) && !TextUtils.isEmpty(options.getC())) {
                viewHolder.tv_answer3.setVisibility(View.VISIBLE);
                viewHolder.tv_answer3.setText("C." + options.getC());
            } else {
                viewHolder.tv_answer3.setVisibility(View.INVISIBLE);
            }
            if (!(options == null) && !TextUtils.isEmpty(options.getD())) {
                viewHolder.tv_answer4.setVisibility(View.VISIBLE);
                viewHolder.tv_answer4.setText("D." + options.getD());
            } else {
                viewHolder.tv_answer4.setVisibility(View.INVISIBLE);
            }
            if (!(options == null) && !TextUtils.isEmpty(options.getE())) {
                viewHolder.tv_answer5.setVisibility(View.VISIBLE);
                viewHolder.tv_answer5.setText("E." + options.getE());
            } else {
                viewHolder.tv_answer5.setVisibility(View.GONE);
            }
            if (!(options == null) && !TextUtils.isEmpty(options.getF())) {
                viewHolder.tv_answer6.setVisibility(View.VISIBLE);
                viewHolder.tv_answer6.setText("F." + options.getF());
            } else {
                viewHolder.tv_answer6.setVisibility(View.GONE);
            }
        } else if ("1".equals(mData.get(position).getType() + "")) {
            viewHolder.tv_content.setText(position + 1 + "." + mData.get(position).getQuesContent() + "(单选)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.VISIBLE);
            // A, B and C are filled only when A is present; D is hidden but keeps its space when
            // empty.
            if (!(options == null) && !TextUtils.isEmpty(options.getA())) {
                viewHolder.rb_answer.setText("A." + options.getA());
                viewHolder.rb_answer2.setText("B." + options.getB());
                viewHolder.rb_answer3.setText("C." + options.getC());
            }

            if (!(options == null) && !TextUtils.isEmpty(options.getD())) {
                viewHolder.rb_answer4.setVisibility(View.VISIBLE);
                viewHolder.rb_answer4.setText("D." + options.getD());
            } else {
                viewHolder.rb_answer4.setVisibility(View.INVISIBLE);
            }

        } else if ("3".equals(mData.get(position).getType() + "")) {
            viewHolder.tv_content.setText(position + 1 + "." + mData.get(position).getQuesContent() + "(判断)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            // The true/false labels come from the layout, not from the options JSON.
            viewHolder.rg_true.setVisibility(View.VISIBLE);

        }
        // The controls show this question's stored answer, so a reused row view neither shows nor
        // stores the answer of the question it showed before. Each tick records the boxes' letters
        // at once, in A to F order, also when the last box is cleared.
        final String myAnswer = mData.get(position).getMyAnswer();
        viewHolder.rg_one.setOnCheckedChangeListener(null);
        viewHolder.rg_true.setOnCheckedChangeListener(null);
        // Listeners were removed above, so this restore writes no answer; an answer of C selects
        // the third button, and -1 clears the group.
        viewHolder.rg_one.check("A".equals(myAnswer) ? R.id.tv_answer_content1 : "B".equals(myAnswer) ? R.id.tv_answer_content2
                : "C".equals(myAnswer) ? R.id.tv_answer_content3 : "D".equals(myAnswer) ? R.id.tv_answer_content4 : -1);
        // Uses the same letters the true/false listener stores: A for false, B for true.
        viewHolder.rg_true.check("A".equals(myAnswer) ? R.id.tv_answer_false : "B".equals(myAnswer) ? R.id.tv_answer_true : -1);
        final CheckBox[] boxes = {viewHolder.tv_answer, viewHolder.tv_answer2, viewHolder.tv_answer3,
                viewHolder.tv_answer4, viewHolder.tv_answer5, viewHolder.tv_answer6};
        CompoundButton.OnCheckedChangeListener tick = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String letters = "";
                for (int i = 0; i < boxes.length; i++) {
                    // Checked first, third and sixth boxes give "ACF"; with none checked the
                    // answer becomes "".
                    letters += boxes[i].isChecked() ? "ABCDEF".substring(i, i + 1) : "";
                }
                mData.get(position).setMyAnswer(letters);
            }
        };
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setOnCheckedChangeListener(null);
            // A box is checked when its letter occurs in the stored answer, so "ACE" checks the
            // first, third and fifth boxes.
            boxes[i].setChecked(myAnswer != null && myAnswer.contains("ABCDEF".substring(i, i + 1)));
            boxes[i].setOnCheckedChangeListener(tick);
        }

        // A new listener is made on every bind, so it writes to the position this view shows now.
        viewHolder.rg_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.tv_answer_content1:
                        mData.get(position).setMyAnswer("A");
                        break;
                    case R.id.tv_answer_content2:
                        mData.get(position).setMyAnswer("B");
                        break;
                    case R.id.tv_answer_content3:
                        mData.get(position).setMyAnswer("C");
                        break;
                    case R.id.tv_answer_content4:
                        // Any other id, including the -1 sent when the group is cleared, leaves
                        // the stored answer as it is.
                        mData.get(position).setMyAnswer("D");
                }
            }
        });
        // B is stored for true and A for false, matching the restore step above.
        viewHolder.rg_true.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.tv_answer_true:
                        mData.get(position).setMyAnswer("B");
                        break;
                    case R.id.tv_answer_false:
                        mData.get(position).setMyAnswer("A");
                        break;
                }
            }
        });

        /**
         * 多选的答案汇总
         */

        tv_cb = "";
        // Letters are joined in fixed A to F order, so checking B and D gives "BD". myAnswer is
        // written here only when at least one box is checked; a cleared box is recorded by the
        // listener above.
        if (viewHolder.tv_answer.isChecked()) {
            tv_cb = tv_cb + "A";
            mData.get(position).setMyAnswer(tv_cb);
        }
        if (viewHolder.tv_answer2.isChecked()) {
            tv_cb = tv_cb + "B";
            mData.get(position).setMyAnswer(tv_cb);
        }
        if (viewHolder.tv_answer3.isChecked()) {
            tv_cb = tv_cb + "C";
            mData.get(position).setMyAnswer(tv_cb);
        }
        if (viewHolder.tv_answer4.isChecked()) {
            tv_cb = tv_cb + "D";
            mData.get(position).setMyAnswer(tv_cb);
        }
        if (viewHolder.tv_answer5.isChecked()) {
            tv_cb = tv_cb + "E";
            mData.get(position).setMyAnswer(tv_cb);
        }
        if (viewHolder.tv_answer6.isChecked()) {
            tv_cb = tv_cb + "F";
            mData.get(position).setMyAnswer(tv_cb);
        }

        // Called on every bind, not only when an answer changes, and it passes the whole list.
        if (onDataNotifiListener != null) {
            onDataNotifiListener.onItemClick(mData);
        }
        return convertView;
    }

    /**
     * Holds the row's views; it is created once per inflated view and reused through the view's
     * tag.
     */
    private class ViewHolder {
        TextView tv_content;
        CheckBox tv_answer,tv_answer2,tv_answer3,tv_answer4,tv_answer5,tv_answer6;
        RadioButton rb_answer,rb_answer2,rb_answer3,rb_answer4,rb_true,rb_false;
        LinearLayout ll_more, ll_pop_all;
        RadioGroup rg_one, rg_true;
    }

    public void setOnDataNotifiListener(OnDataNotifiListener onDataNotifiListener) {
        this.onDataNotifiListener = onDataNotifiListener;
    }

    /**
     * Receives the full question list, answers included, each time a row is bound.
     */
    public interface OnDataNotifiListener {
        void onItemClick(List<ClassWorkListBean.ListBean> list);
    }
}
