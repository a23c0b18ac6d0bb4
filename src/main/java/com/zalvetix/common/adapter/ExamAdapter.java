/*
 * Shows exam questions, one per row, and collects the answers back into the question records.
 * getView picks a section of the row layout by the question's type code (1 single choice, 2
 * multiple choice, 3 true/false, 4 fill-in, 5 short answer) and fills the title and options. It
 * then stores the answer in the record as myAnswer. Radio answers are recorded by listeners when a
 * button changes, while checkbox and text answers are read from the widgets only when the row is
 * bound. After every bind the whole list goes to the OnDataNotifiListener, if one is set.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.ExamListBean;

import java.util.List;

/**
 * 考试适配器
 */
public class ExamAdapter extends BaseAdapter {
    /**
     * Set by setData and returned by getData. getCount and getViewTypeCount read it without a null
     * check, so it must be set before the adapter is given to the list.
     */
    private List<ExamListBean.TxarrBean> mData;

    private Context context;
    /**
     * Scratch buffer for the multiple-choice letters, shared by all rows and reset at the start of
     * each type 2 bind.
     */
    private String tv_cb = "";
    /**
     * Optional; when set it is called at the end of every getView.
     */
    OnDataNotifiListener onDataNotifiListener;

    public ExamAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ExamListBean.TxarrBean> mData) {
        this.mData = mData;

    }

    /**
     * Returns the list the adapter itself holds, whose records carry the answers written during
     * binds.
     */
    public List<ExamListBean.TxarrBean> getData() {
        return mData;
    }

    @Override
    public int getCount() {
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

    /**
     * One view type per question, as in ExamRcyAdapter: a row view is then reused only for its own
     * question, so the checks and text it holds are that question's answer. The count is read when
     * the adapter is set on the list, so a longer list needs setAdapter again.
     */
    @Override
    public int getViewTypeCount() {
        return Math.max(1, mData.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Pairs with the per-question type count above, so position 3 always gets view type 3 and
        // a row view is reused only for its own question.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            //创建View对象
            convertView = LayoutInflater.from(context).inflate(R.layout.pop_showexam, parent, false);
            viewHolder.tv_content = convertView.findViewById(R.id.tv_answer);
            viewHolder.ll_more = convertView.findViewById(R.id.ll_more_select);
            viewHolder.ll_pop_all = convertView.findViewById(R.id.ll_pop_all);
            viewHolder.rg_one = convertView.findViewById(R.id.rg_one_select);
            viewHolder.rg_true = convertView.findViewById(R.id.rg_true_select);
            viewHolder.tv_answer = convertView.findViewById(R.id.checkBox1);
            viewHolder.tv_answer2 = convertView.findViewById(R.id.checkBox2);
            viewHolder.tv_answer3 = convertView.findViewById(R.id.checkBox3);
            viewHolder.tv_answer4 = convertView.findViewById(R.id.checkBox4);
            viewHolder.tv_answer5 = convertView.findViewById(R.id.checkBox5);
            viewHolder.tv_answer6 = convertView.findViewById(R.id.checkBox6);
            viewHolder.rb_answer = convertView.findViewById(R.id.tv_answer_content1);
            viewHolder.rb_answer2 = convertView.findViewById(R.id.tv_answer_content2);
            viewHolder.rb_answer3 = convertView.findViewById(R.id.tv_answer_content3);
            viewHolder.rb_answer4 = convertView.findViewById(R.id.tv_answer_content4);
            viewHolder.rb_false = convertView.findViewById(R.id.tv_answer_false);
            viewHolder.rb_true = convertView.findViewById(R.id.tv_answer_true);
            viewHolder.et_answer = convertView.findViewById(R.id.et_zg);
            viewHolder.ll_tiankong = convertView.findViewById(R.id.ll_lay);
            //Tag用来绑定控件和数据
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Sets the row background to alpha 120 of 255, about 47 percent opaque, and does so again
        // on every bind.
        viewHolder.ll_pop_all.getBackground().setAlpha(120);
        // Types 2 and 1 are matched after string concatenation, and types 3 to 5 by comparing
        // getType directly. Each branch shows its own answer section and hides the others.
        if ("2".equals("" + mData.get(position).getType())) {
            //多选题
            viewHolder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(多选)");
            viewHolder.ll_more.setVisibility(View.VISIBLE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.ll_tiankong.setVisibility(View.GONE);
            viewHolder.et_answer.setVisibility(View.GONE);
            //绑定选项数据
            viewHolder.tv_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
            viewHolder.tv_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
            if (!TextUtils.isEmpty(mData.get(position).getOption().get(2))) {
                viewHolder.tv_answer3.setVisibility(View.VISIBLE);
                viewHolder.tv_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
            } else {
                viewHolder.tv_answer3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mData.get(position).getOption().get(3))) {
                viewHolder.tv_answer4.setVisibility(View.VISIBLE);
                viewHolder.tv_answer4.setText(Html.fromHtml(mData.get(position).getOption().get(3)));
            } else {
                viewHolder.tv_answer4.setVisibility(View.GONE);

            }
            // E and F appear only when the list is long enough and the entry is non-empty. Size 4
            // hides E, sizes 4 and 5 hide F, and size 6 with an empty last entry also hides F.
            if (mData.get(position).getOption().size() > 4) {
                if (mData.get(position).getOption().get(4) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(4))) {
                    viewHolder.tv_answer5.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer5.setText(Html.fromHtml(mData.get(position).getOption().get(4)));
                } else {
                    viewHolder.tv_answer5.setVisibility(View.GONE);
                }
            } else if (mData.get(position).getOption().size() == 4) {
                viewHolder.tv_answer5.setVisibility(View.GONE);
            }
            if (mData.get(position).getOption().size() > 5) {
                if (mData.get(position).getOption().get(5) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(5))) {
                    viewHolder.tv_answer6.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer6.setText(Html.fromHtml(mData.get(position).getOption().get(5)));
                } else {
                    viewHolder.tv_answer6.setVisibility(View.GONE);
                }
            } else {
                viewHolder.tv_answer6.setVisibility(View.GONE);
            }
        } else if ("1".equals("" + mData.get(position).getType())) {
            //单选题
            viewHolder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(单选)");
            viewHolder.et_answer.setVisibility(View.GONE);
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.ll_tiankong.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.VISIBLE);
            //绑定数据
            if (mData.get(position).getOption().get(0) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(0))) {
                viewHolder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));
                viewHolder.rb_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
                viewHolder.rb_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));
            }
            // D shows only for a fourth non-empty entry. With exactly three entries it is hidden,
            // and with fewer its visibility is left unchanged.
            if (mData.get(position).getOption().size() > 3) {
                if (mData.get(position).getOption().get(3) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(3))) {
                    viewHolder.rb_answer4.setVisibility(View.VISIBLE);
                    viewHolder.rb_answer4.setText(Html.fromHtml(mData.get(position).getOption().get(3)));

                } else {
                    viewHolder.rb_answer4.setVisibility(View.GONE);
                }
            } else if (mData.get(position).getOption().size() == 3) {
                viewHolder.rb_answer4.setVisibility(View.GONE);
            }
        } else if ("3".equals(mData.get(position).getType())) {
            //判断题
            viewHolder.et_answer.setVisibility(View.GONE);
            viewHolder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(判断)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.VISIBLE);
            viewHolder.ll_tiankong.setVisibility(View.GONE);
        } else if ("4".equals(mData.get(position).getType())) {
            //填空题
            viewHolder.et_answer.setVisibility(View.GONE);
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.ll_tiankong.setVisibility(View.VISIBLE);
            // Fill-in and short-answer titles use the order field instead of the position-based
            // number and carry no type suffix.
            viewHolder.tv_content.setText(mData.get(position).getOrder() + mData.get(position).getTitle());
            // The answer field is added once per row view; later binds reuse it.
            if (viewHolder.et_tiankong == null) {
                viewHolder.et_tiankong = new EditText(context);
                viewHolder.ll_tiankong.addView(viewHolder.et_tiankong);
            }

        } else if ("5".equals(mData.get(position).getType())) {
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.ll_tiankong.setVisibility(View.GONE);
            // Short answer uses the fixed et_answer field from the layout, unlike fill-in, which
            // adds its own field to ll_tiankong.
            viewHolder.et_answer.setVisibility(View.VISIBLE);
            viewHolder.tv_content.setText(mData.get(position).getOrder() + mData.get(position).getTitle());

        }

        // This second dispatch handles answer capture, separate from display.
        // setOnCheckedChangeListener replaces any earlier listener, and each listener captures
        // this bind's position.
        if (mData.get(position).getType().equals("1")) {
            //单选
            viewHolder.rg_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Each radio id maps to a letter, so the third button stores "C". A cleared
                    // group reports -1, which matches no case and keeps the previous answer.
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
                            mData.get(position).setMyAnswer("D");
                            break;
                    }
                }
            });
        } else if (mData.get(position).getType().equals("3")) {
            //判断
            viewHolder.rg_true.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // True stores "B" and false stores "A".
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
        } else if (mData.get(position).getType().equals("2")) {
            // The answer is rebuilt from the checkbox states at bind time, in A to F order, so
            // boxes 1 and 3 give "AC". The item is written after each letter, so it ends with the
            // full string. With no box checked, the stored answer is empty.
            mData.get(position).setMyAnswer(tv_cb = "");
            if (viewHolder.tv_answer.isChecked()) {
                mData.get(position).setMyAnswer(tv_cb = tv_cb + "A");
            }
            if (viewHolder.tv_answer2.isChecked()) {
                mData.get(position).setMyAnswer(tv_cb = tv_cb + "B");
            }
            if (viewHolder.tv_answer3.isChecked()) {
                mData.get(position).setMyAnswer(tv_cb = tv_cb + "C");
            }
            if (viewHolder.tv_answer4.isChecked()) {
                mData.get(position).setMyAnswer(tv_cb = tv_cb + "D");
            }
            if (viewHolder.tv_answer5.isChecked()) {
                mData.get(position).setMyAnswer(tv_cb = tv_cb + "E");
            }
            if (viewHolder.tv_answer6.isChecked()) {
                mData.get(position).setMyAnswer(tv_cb = tv_cb + "F");
            }
        } else if (mData.get(position).getType().equals("4")) {
            //填空题
            mData.get(position).setMyAnswer(viewHolder.et_tiankong.getText().toString());
        } else if (mData.get(position).getType().equals("5")) {
            //简答题
            mData.get(position).setMyAnswer(viewHolder.et_answer.getText().toString());
        }
        // The whole list is passed on each bind, so the listener is called once for every row
        // drawn, and each call carries all answers recorded so far.
        if (onDataNotifiListener != null)
            onDataNotifiListener.onItemClick(mData);
        return convertView;
    }

    /**
     * Caches the widgets of every question type; each bind shows one section and hides the rest.
     */
    private class ViewHolder {
        TextView tv_content;
        CheckBox tv_answer, tv_answer2, tv_answer3, tv_answer4, tv_answer5, tv_answer6;

        LinearLayout ll_pop_all, ll_more, ll_tiankong;
        RadioGroup rg_one, rg_true;
        RadioButton rb_answer, rb_answer2, rb_answer3, rb_answer4, rb_true, rb_false;
        /**
         * et_tiankong starts null and is created only for fill-in rows.
         */
        EditText et_answer, et_tiankong;


    }

    /**
     * Called from getView rather than from a click, with the full question list and its current
     * answers.
     */
    public interface OnDataNotifiListener {
        void onItemClick(List<ExamListBean.TxarrBean> data);
    }

    public void setOnDataNotifiListener(OnDataNotifiListener onDataNotifiListener) {
        this.onDataNotifiListener = onDataNotifiListener;
    }

}
