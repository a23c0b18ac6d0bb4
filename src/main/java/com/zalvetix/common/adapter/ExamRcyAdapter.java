/*
 * Shows an exam as a RecyclerView list, one card per question, and keeps each question's myAnswer
 * in step with the card's widgets. Each bind restores the saved answer into the widgets unless the
 * adapter is locked, shows the widget group for the question type and sets the title, attaches
 * change listeners, then writes the widgets' state back into myAnswer and hands the whole list to
 * the registered listener. The type strings, as the title suffixes show, are "1" single choice,
 * "2" multiple choice, "3" true/false, "4" fill-in blanks and "5" free text. setData must run
 * before the list is laid out, and setLock before any question with a saved answer is bound.
 */
package com.zalvetix.common.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalvetix.R;
import com.zalvetix.common.domain.ExamListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamRcyAdapter extends RecyclerView.Adapter<ExamRcyAdapter.ViewHolder> {
    /**
     * The live answer sheet: binding both reads and writes each item's myAnswer, and getData hands
     * out this same list.
     */
    private List<ExamListBean.TxarrBean> mData;
    private Context context;
    /**
     * Pieces of the last fill-in answer split on commas; setData resets it to an empty list and
     * each type "4" restore replaces it.
     */
    private List<String> et_tk;
    /**
     * When true, binding skips restoring saved answers into the widgets; it is unboxed there, so
     * it has to be set before a question with a saved answer is bound.
     */
    private Boolean islock;
    /**
     * Working buffer for multiple-choice letters, shared across binds and cleared at the start of
     * each type "2" write-back.
     */
    private String tv_cb = "";

    /**
     * The context is used only to get a LayoutInflater.
     */
    public ExamRcyAdapter(Context context) {
        this.context = context;

    }

    /**
     * Swaps the list without calling notifyDataSetChanged itself.
     */
    public void setData(List<ExamListBean.TxarrBean> data) {
        mData = data;
        et_tk = new ArrayList<>();
    }

    public void setLock(Boolean isLock) {
        islock = isLock;
    }

    /**
     * Returns the list itself, so the caller sees every answer written during binding.
     */
    public List<ExamListBean.TxarrBean> getData() {
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates one card that holds every answer widget group; binding then hides all but the
        // group for the question's type.
        View convertView = LayoutInflater.from(context).inflate(R.layout.pop_showexam, viewGroup, false);
        ViewHolder holder = new ViewHolder(convertView);
        // tv_content shows the numbered question title.
        holder.tv_content = convertView.findViewById(R.id.tv_answer);
        holder.ll_more = convertView.findViewById(R.id.ll_more_select);
        holder.ll_pop_all = convertView.findViewById(R.id.ll_pop_all);
        holder.rg_one = convertView.findViewById(R.id.rg_one_select);
        holder.rg_true = convertView.findViewById(R.id.rg_true_select);

        // The six check boxes are the multiple-choice options A to F, in order.
        holder.tv_answer = convertView.findViewById(R.id.checkBox1);
        holder.tv_answer2 = convertView.findViewById(R.id.checkBox2);
        holder.tv_answer3 = convertView.findViewById(R.id.checkBox3);
        holder.tv_answer4 = convertView.findViewById(R.id.checkBox4);
        holder.tv_answer5 = convertView.findViewById(R.id.checkBox5);
        holder.tv_answer6 = convertView.findViewById(R.id.checkBox6);
        // The four radio buttons in rg_one are single-choice options A to D; rb_false and rb_true
        // are the two buttons of rg_true.
        holder.rb_answer = convertView.findViewById(R.id.tv_answer_content1);
        holder.rb_answer2 = convertView.findViewById(R.id.tv_answer_content2);
        holder.rb_answer3 = convertView.findViewById(R.id.tv_answer_content3);
        holder.rb_answer4 = convertView.findViewById(R.id.tv_answer_content4);
        holder.rb_false = convertView.findViewById(R.id.tv_answer_false);
        holder.rb_true = convertView.findViewById(R.id.tv_answer_true);

        // et_zg takes free text for type "5"; the six fields in ll_lay take fill-in blanks for
        // type "4".
        holder.et_zg = convertView.findViewById(R.id.et_zg);
        holder.ll_lay = convertView.findViewById(R.id.ll_lay);
        holder.et_first = convertView.findViewById(R.id.et_first);
        holder.et_second = convertView.findViewById(R.id.et_second);
        holder.et_third = convertView.findViewById(R.id.et_third);
        holder.et_four = convertView.findViewById(R.id.et_four);
        holder.et_five = convertView.findViewById(R.id.et_five);
        holder.et_six = convertView.findViewById(R.id.et_six);
        convertView.setTag(holder);
        // Sets the card background's alpha to 120 out of 255, a little under half opaque.
        holder.ll_pop_all.getBackground().setAlpha(120);
        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A null or empty saved answer skips the restore and leaves the widgets as they were.
        if (!TextUtils.isEmpty(mData.get(position).getMyAnswer())) {
            if (!islock) {
                // Any saved single-choice answer other than "A", "B" or "C" checks option D.
                if (mData.get(position).getType().equals("1")) {
                    if (mData.get(position).getMyAnswer().equals("A")) {
                        viewHolder.rb_answer.setChecked(true);
                    } else if (mData.get(position).getMyAnswer().equals("B")) {
                        viewHolder.rb_answer2.setChecked(true);
                    } else if (mData.get(position).getMyAnswer().equals("C")) {
                        viewHolder.rb_answer3.setChecked(true);
                    } else {
                        viewHolder.rb_answer4.setChecked(true);
                    }
                } else if (mData.get(position).getType().equals("2")) {
                    // Takes the letters with or without commas: "A,C" (from the server or a draft)
                    // and "AC" (from the write-back below) both check the first and third boxes.
                    // Pieces other than A to F are ignored.
                    for (int n = 0; n < Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).size(); n++) {
                        if (Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).get(n).equals("A")) {
                            viewHolder.tv_answer.setChecked(true);
                        } else if (Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).get(n).equals("B")) {
                            viewHolder.tv_answer2.setChecked(true);
                        } else if (Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).get(n).equals("C")) {
                            viewHolder.tv_answer3.setChecked(true);
                        } else if (Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).get(n).equals("D")) {
                            viewHolder.tv_answer4.setChecked(true);
                        } else if (Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).get(n).equals("E")) {
                            viewHolder.tv_answer5.setChecked(true);
                        } else if (Arrays.asList(mData.get(position).getMyAnswer().replace(",", "").split("")).get(n).equals("F")) {
                            viewHolder.tv_answer6.setChecked(true);
                        }
                    }
                } else if (mData.get(position).getType().equals("3")) {
                    // The server and a draft store "0" for false and "1" for true; the listener and
                    // write-back below store "A" and "B". Any other value checks neither button.
                    if (mData.get(position).getMyAnswer().equals("0") || mData.get(position).getMyAnswer().equals("A")) {

                        viewHolder.rb_false.setChecked(true);
                    } else if (mData.get(position).getMyAnswer().equals("1") || mData.get(position).getMyAnswer().equals("B")) {
                        viewHolder.rb_true.setChecked(true);
                    }
                } else if (mData.get(position).getType().equals("5")) {

                    // The free text is restored word for word, commas included.
                    viewHolder.et_zg.setText(mData.get(position).getMyAnswer());

                } else if (mData.get(position).getType().equals("4")) {

                    // String.split drops trailing empty pieces, so "x,," gives one piece and fills
                    // only the first field, while "x,,z" gives three. With more than six pieces no
                    // field is filled.
                    et_tk = Arrays.asList(mData.get(position).getMyAnswer().split(","));
                    for (int x = 0; x < Arrays.asList(mData.get(position).getMyAnswer().split(",")).size(); x++) {
                        if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() != 0) {
                            if (et_tk.size() == 1) {
                                viewHolder.et_first.setText(et_tk.get(0));
                            }
                            if (et_tk.size() == 2) {
                                viewHolder.et_first.setText(et_tk.get(0));
                                viewHolder.et_second.setText(et_tk.get(1));
                            }
                            if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 3) {
                                viewHolder.et_first.setText(et_tk.get(0));
                                viewHolder.et_second.setText(et_tk.get(1));
                                viewHolder.et_third.setText(et_tk.get(2));
                            }
                            if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 4) {
                                viewHolder.et_first.setText(et_tk.get(0));
                                viewHolder.et_second.setText(et_tk.get(1));
                                viewHolder.et_third.setText(et_tk.get(2));
                                viewHolder.et_four.setText(et_tk.get(3));
                            }
                            if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 5) {
                                viewHolder.et_first.setText(et_tk.get(0));
                                viewHolder.et_second.setText(et_tk.get(1));
                                viewHolder.et_third.setText(et_tk.get(2));
                                viewHolder.et_four.setText(et_tk.get(3));
                                viewHolder.et_five.setText(et_tk.get(4));
                            }
                            if (Arrays.asList(mData.get(position).getMyAnswer().split(",")).size() == 6) {
                                viewHolder.et_first.setText(et_tk.get(0));
                                viewHolder.et_second.setText(et_tk.get(1));
                                viewHolder.et_third.setText(et_tk.get(2));
                                viewHolder.et_four.setText(et_tk.get(3));
                                viewHolder.et_five.setText(et_tk.get(4));
                                viewHolder.et_six.setText(et_tk.get(5));
                            }
                        }
                    }

                }
            }
        }

        // Prefixing "" turns a null type into "null", which matches no branch, so the card keeps
        // the visibility its widgets already had.
        if (("2").equals("" + mData.get(position).getType())) {
            // The title is the 1-based position, a dot, the title and the score. For example,
            // position 0, title "Q" and score 5 give "1.Q(多选)(5分)", where the suffix marks
            // multiple choice and 分 means points.
            viewHolder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(多选)(" + mData.get(position).getScore() + "分)");
            viewHolder.ll_more.setVisibility(View.VISIBLE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.et_zg.setVisibility(View.GONE);
            viewHolder.ll_lay.setVisibility(View.GONE);
            // Options 0 to 3 are read without a size check, so a multiple-choice item needs at
            // least four option entries; each option text is parsed as HTML.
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
            // Options E and F are looked at only when the list is long enough; with four entries
            // the last two boxes keep the visibility set by the layout.
            if (mData.get(position).getOption().size() > 4) {
                if (mData.get(position).getOption().get(4) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(4))) {
                    viewHolder.tv_answer5.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer5.setText(Html.fromHtml(mData.get(position).getOption().get(4)));
                } else {
                    viewHolder.tv_answer5.setVisibility(View.GONE);

                }
            }
            if (mData.get(position).getOption().size() > 5) {
                if (mData.get(position).getOption().get(5) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(5))) {
                    viewHolder.tv_answer6.setVisibility(View.VISIBLE);
                    viewHolder.tv_answer6.setText(Html.fromHtml(mData.get(position).getOption().get(5)));
                } else {
                    viewHolder.tv_answer6.setVisibility(View.GONE);

                }

            }
        } else if (("1").equals("" + mData.get(position).getType())) {

            // 单选 marks a single-choice question.
            viewHolder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(单选)(" + mData.get(position).getScore() + "分)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.et_zg.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.VISIBLE);
            viewHolder.ll_lay.setVisibility(View.GONE);
            // Options A to C are filled only when the first is non-empty, and in that case entries
            // 1 and 2 must exist.
            if (mData.get(position).getOption().get(0) != null && !TextUtils.isEmpty(mData.get(position).getOption().get(0))) {
                viewHolder.rb_answer.setText(Html.fromHtml(mData.get(position).getOption().get(0)));

                viewHolder.rb_answer2.setText(Html.fromHtml(mData.get(position).getOption().get(1)));
                viewHolder.rb_answer3.setText(Html.fromHtml(mData.get(position).getOption().get(2)));

            }
            // The fourth button shows only for a non-empty fourth option; with fewer than three
            // entries its visibility is left as is.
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
        } else if (("3").equals(mData.get(position).getType())) {
            viewHolder.ll_lay.setVisibility(View.GONE);

            // 判断 marks a true/false question; no option text is set for its two buttons.
            viewHolder.tv_content.setText((position + 1) + "." + mData.get(position).getTitle() + "(判断)(" + mData.get(position).getScore() + "分)");
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.et_zg.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.VISIBLE);
        } else if (("4").equals(mData.get(position).getType())) {
            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.et_zg.setVisibility(View.GONE);
            viewHolder.ll_lay.setVisibility(View.VISIBLE);
            // Makes the first optionCount blank fields visible, from "1" to "6". Fields past that
            // count are never hidden here; the layout starts them gone.
            if (mData.get(position).getOptionCount().equals("1")) {
                viewHolder.et_first.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getOptionCount().equals("2")) {
                viewHolder.et_first.setVisibility(View.VISIBLE);
                viewHolder.et_second.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getOptionCount().equals("3")) {
                viewHolder.et_first.setVisibility(View.VISIBLE);
                viewHolder.et_second.setVisibility(View.VISIBLE);
                viewHolder.et_third.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getOptionCount().equals("4")) {
                viewHolder.et_first.setVisibility(View.VISIBLE);
                viewHolder.et_second.setVisibility(View.VISIBLE);
                viewHolder.et_third.setVisibility(View.VISIBLE);
                viewHolder.et_four.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getOptionCount().equals("5")) {
                viewHolder.et_first.setVisibility(View.VISIBLE);
                viewHolder.et_second.setVisibility(View.VISIBLE);
                viewHolder.et_third.setVisibility(View.VISIBLE);
                viewHolder.et_four.setVisibility(View.VISIBLE);
                viewHolder.et_five.setVisibility(View.VISIBLE);
            } else if (mData.get(position).getOptionCount().equals("6")) {
                viewHolder.et_first.setVisibility(View.VISIBLE);
                viewHolder.et_second.setVisibility(View.VISIBLE);
                viewHolder.et_third.setVisibility(View.VISIBLE);
                viewHolder.et_four.setVisibility(View.VISIBLE);
                viewHolder.et_five.setVisibility(View.VISIBLE);
                viewHolder.et_six.setVisibility(View.VISIBLE);
            }
            // Fill-in and free-text titles start with getOrder() instead of the position and add
            // no dot. For example, order 3, title "Q" and score 2 give "3Q(填空)(2分)", where 填空
            // marks fill-in.
            viewHolder.tv_content.setText("" + mData.get(position).getOrder() + mData.get(position).getTitle() +
                    "(填空)(" + mData.get(position).getScore() + "分)");
        } else if (("5").equals(mData.get(position).getType())) {

            viewHolder.ll_more.setVisibility(View.GONE);
            viewHolder.ll_lay.setVisibility(View.GONE);
            viewHolder.rg_one.setVisibility(View.GONE);
            viewHolder.rg_true.setVisibility(View.GONE);
            viewHolder.et_zg.setVisibility(View.VISIBLE);
            // 主观 marks a free-text question.
            viewHolder.tv_content.setText("" + mData.get(position).getOrder() + mData.get(position).getTitle() +
                    "(主观)(" + mData.get(position).getScore() + "分)");
        }
        // Listeners are attached after the restore, so the restore's setChecked calls on a fresh
        // holder do not reach them. A reused holder's old listener belongs to the same position,
        // because each position is its own view type.
        if (mData.get(position).getType().equals("1")) {

            // A single-choice answer changes only through this listener; type "1" has no
            // write-back step.
            viewHolder.rg_one.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // Any other id, such as -1 when the group is cleared, leaves the answer as it
                    // is.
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
            // Same listener pattern as type "1", but type "3" also copies the check state right
            // after.
            viewHolder.rg_true.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    switch (checkedId) {
                        case R.id.tv_answer_true:
                            // Records true as "B" and false as "A"; the restore above reads both
                            // this form and the "0"/"1" one.
                            mData.get(position).setMyAnswer("B");
                            break;
                        case R.id.tv_answer_false:
                            mData.get(position).setMyAnswer("A");
                            break;
                    }
                }
            });
            // Turns a restored "0" or "1" into "A" or "B". With neither button checked, the answer
            // is left as it is.
            if (viewHolder.rb_false.isChecked()) {
                mData.get(position).setMyAnswer("A");
            } else if (viewHolder.rb_true.isChecked()) {
                mData.get(position).setMyAnswer("B");
            }
        } else if (mData.get(position).getType().equals("2")) {
            // The answer is cleared first and then rebuilt from the boxes, so unchecked boxes drop
            // out.
            tv_cb = "";
            mData.get(position).setMyAnswer(tv_cb);
            // Letters are appended in A to F order with no separator, so the first and third boxes
            // checked give "AC". If no box is checked, the stored answer is empty.
            if (viewHolder.tv_answer.isChecked()) {
                tv_cb += "A";
                mData.get(position).setMyAnswer(tv_cb);
            }
            if (viewHolder.tv_answer2.isChecked()) {
                tv_cb += "B";
                mData.get(position).setMyAnswer(tv_cb);
            }
            if (viewHolder.tv_answer3.isChecked()) {
                tv_cb += "C";
                mData.get(position).setMyAnswer(tv_cb);
            }
            if (viewHolder.tv_answer4.isChecked()) {
                tv_cb += "D";
                mData.get(position).setMyAnswer(tv_cb);
            }
            if (viewHolder.tv_answer5.isChecked()) {
                tv_cb += "E";
                mData.get(position).setMyAnswer(tv_cb);
            }
            if (viewHolder.tv_answer6.isChecked()) {
                tv_cb += "F";
                mData.get(position).setMyAnswer(tv_cb);

            }
        } else if (mData.get(position).getType().equals("4")) {
            // Fill-in answers are read from the fields only at bind time and joined with commas in
            // field order. For example, count "3" with "x", "" and "z" gives "x,,z". An
            // optionCount outside "1" to "6" leaves the answer unchanged.
            if (mData.get(position).getOptionCount().equals("1")) {
                mData.get(position).setMyAnswer(viewHolder.et_first.getText().toString());
            } else if (mData.get(position).getOptionCount().equals("2")) {
                mData.get(position).setMyAnswer(viewHolder.et_first.getText().toString() + "," + viewHolder.et_second.getText().toString());
            } else if (mData.get(position).getOptionCount().equals("3")) {
                mData.get(position).setMyAnswer(viewHolder.et_first.getText().toString() + "," + viewHolder.et_second.getText().toString() + "," + viewHolder.et_third.getText().toString());
            } else if (mData.get(position).getOptionCount().equals("4")) {
                mData.get(position).setMyAnswer(viewHolder.et_first.getText().toString() + "," + viewHolder.et_second.getText().toString() + "," + viewHolder.et_third.getText().toString() + "," + viewHolder.et_four.getText().toString());
            } else if (mData.get(position).getOptionCount().equals("5")) {
                mData.get(position).setMyAnswer(viewHolder.et_first.getText().toString() + "," + viewHolder.et_second.getText().toString() + "," + viewHolder.et_third.getText().toString() + "," + viewHolder.et_four.getText().toString() + "," + viewHolder.et_five.getText().toString());
            } else if (mData.get(position).getOptionCount().equals("6")) {
                mData.get(position).setMyAnswer(viewHolder.et_first.getText().toString() + "," + viewHolder.et_second.getText().toString() + "," + viewHolder.et_third.getText().toString() + "," + viewHolder.et_four.getText().toString() + "," + viewHolder.et_five.getText().toString() + "," + viewHolder.et_six.getText().toString());
            }
        } else if (mData.get(position).getType().equals("5")) {
            // Free text is likewise taken from et_zg only when the card is bound.
            mData.get(position).setMyAnswer(viewHolder.et_zg.getText().toString());
        }
        // Runs at the end of every bind, after the write-back, and passes the whole list, not just
        // the bound item.
        if (onDataNotifiListener != null) {
            onDataNotifiListener.onItemClick(mData);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public int getItemCount() {
        // mData must be set through setData before the RecyclerView asks for the count.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same question and
        // no widget state carries over between questions.
        return position;
    }

    public void setOnDataNotifiListener(OnDataNotifiListener onDataNotifiListener) {
        this.onDataNotifiListener = onDataNotifiListener;
    }

    /**
     * Receives the answer list after each bind; while it is null, nothing is told.
     */
    OnDataNotifiListener onDataNotifiListener;

    /**
     * Its one method fires on every bind, not on a click.
     */
    public interface OnDataNotifiListener {
        void onItemClick(List<ExamListBean.TxarrBean> data);
    }

    /**
     * A plain field bag: onCreateViewHolder fills every field, and the constructor only passes the
     * view up.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        LinearLayout ll_pop_all;
        LinearLayout ll_more;
        LinearLayout ll_lay;
        RadioGroup rg_one;
        RadioGroup rg_true;
        CheckBox tv_answer;
        CheckBox tv_answer2;
        CheckBox tv_answer3;
        CheckBox tv_answer4;
        CheckBox tv_answer5;
        CheckBox tv_answer6;
        RadioButton rb_answer;
        RadioButton rb_answer2;
        RadioButton rb_answer3;
        RadioButton rb_answer4;
        RadioButton rb_false;
        RadioButton rb_true;
        EditText et_zg;
        EditText et_first;
        EditText et_second;
        EditText et_third;
        EditText et_four;
        EditText et_five;
        EditText et_six;

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }
}
