/*
 * Shows the signed-in teacher's messages in a list that can be pulled to refresh. Two tabs pick
 * the message type, which is sent as "type". newData fetches the first page of up to 50 items into
 * mMsgList, and the adapter, click handlers and delete flow all read and mark that one list.
 * Tapping tv_delete switches a selection mode on and off: the static DELETE flag makes the adapter
 * show checkboxes, and a bottom popup offers select-all and delete. Delete gathers the checked
 * ids, asks for confirmation, calls the server and reloads. Opening an unread item (status 1) also
 * marks it read on the server.
 */
package com.zalvetix.teacher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvetix.R;
import com.zalvetix.common.application.LeXunApplication;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;
import com.zalvetix.common.constant.ConstantNetUtils;
import com.zalvetix.common.domain.DataProvider;
import com.zalvetix.common.domain.TeacherMessageBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.SpUtils;
import com.zalvetix.common.utils.ToastUtil;
import com.zalvetix.common.views.CircleImageView;
import com.zalvetix.common.views.MonIndicator;
import com.zalvetix.common.widget.EmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TeacherMessageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lv_message)
    ListView lv_message;
    @BindView(R.id.rb_mynew)
    RadioButton rb_mynew;
    @BindView(R.id.rb_sysnew)
    RadioButton rb_sysnew;
    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    /**
     * The one list behind the adapter, handed over by reference through setData, so clear/addAll
     * and setCheck calls show up after notifyDataSetChanged.
     */
    private List<TeacherMessageBean.ListBean> mMsgList;
    private MessageAdapter messageAdapter;
    /**
     * Tells onClick which way tv_delete toggles selection mode; DELETE mirrors it for the adapter
     * and, being static, is shared by every instance of this fragment class.
     */
    private boolean isClick = false;
    private static boolean DELETE = false;
    /**
     * Bottom action popup and its content view, inflated once in setup and reused each time
     * selection mode opens; delete() finds its buttons inside view.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Checked message ids, each followed by a comma, for example ids 7 and 9 give "7,9,";
     * sureTodelete strips the last comma before sending.
     */
    private String deleteIds;
    /**
     * Current filter sent as "type" and reused by pull-to-refresh and after delete: "3" for
     * rb_mynew, "1" for rb_sysnew.
     */
    private String typeMsg = "3";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void setup(View root, @Nullable Bundle savedInstanceState) {
        super.setup(root, savedInstanceState);
        // Sends clicks on these views to onClick, where only tv_delete has a case; tab changes are
        // handled by the group listener and the touch listeners set in delete().
        ViewHelper.click(this, tv_delete, rb_mynew, rb_sysnew);

        mMsgList = new ArrayList<>();
        // The popup must exist before the first call to delete() or onClick's cancel branch, both
        // of which use it.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_pop, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageAdapter = new MessageAdapter(getActivity());

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));


        // empty_view wraps the list and switches between loading, content, no-data and
        // network-error states.
        empty_view.bind(lv_message);
        // The loading state is shown only when a network is available; otherwise the first
        // request's result decides what appears.
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            empty_view.loading();
            iv_loding.setColors(new int[]{-15745295, -12463295, -541408, -957089, -13572414});
        }

        // First load uses the default tab type; newData also installs the item and tab listeners,
        // and refresh installs the pull listeners.
        newData(typeMsg);
        refresh();
    }

    /**
     * Sends a GET with fixed role "4", status "0", page 1 and size 50 plus the given type. Each
     * call replaces the list contents and re-sets the item and tab listeners; setting a listener
     * again replaces the old one, so repeated calls do not stack them.
     */
    private void newData(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("roleId", "4");
        map.put("schoolId", DataProvider.getSchoolId());
        map.put("status", "0");
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        map.put("type", type);

        Net.buildGet(new ConstantNetUtils().GETMESSAGE,
                map,
                new NetCallBack<Result<TeacherMessageBean>>() {
                    @Override
                    public void onResponse(Result<TeacherMessageBean> response, int id) {
                        // Server code "316" sends the user to LoginActivity with CLEAR_TASK and
                        // NEW_TASK, emptying the back stack; the list is left as it was.
                        if ("316".equals(response.getCode())) {
                            Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {

                            empty_view.success();
                            // The list is replaced, not appended to, so the result holds only this
                            // request's first page.
                            mMsgList.clear();
                            mMsgList.addAll(response.getData().getList());
                            if (mMsgList.size() > 0) {

                                // setData comes before setAdapter because getCount reads mData,
                                // which stays null until set; the adapter is attached only when
                                // there are items.
                                messageAdapter.setData(mMsgList);
                                lv_message.setAdapter(messageAdapter);
                                messageAdapter.notifyDataSetChanged();
                                tv_delete.setVisibility(View.VISIBLE);
                            } else {
                                // An empty result hides the delete button and shows the
                                // no-messages image and notice in the empty view.
                                tv_delete.setVisibility(View.GONE);
                                RequestOptions options = new RequestOptions();
                                Glide.with(context).load(R.drawable.nomessage)
                                        .apply(options)
                                        .into(empty_iv_nodata);
                                empty_nodata_notice.setText("您还未收到任何消息");
                                empty_view.nodata();
                            }
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        // Any request failure switches the empty view to its network-error state.
                        empty_view.errorNet();
                    }
                });

        //子列表的点击事件
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The status is compared as text; only status 1 (unread) triggers the mark-read
                // call, and the detail screen opens at once either way, without waiting for that
                // reply.
                if ("1".equals("" + mMsgList.get(position).getStatus())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", "" + mMsgList.get(position).getId());
                    Net.build(new ConstantNetUtils().UPDATA_MESSAGE,
                            map,
                            new NetCallBack<Result>() {
                                @Override
                                public void onResponse(Result response, int id) {
                                    // On any reply the local status becomes 3, so the adapter
                                    // hides the unread dot; errors are ignored and the item stays
                                    // unread locally.
                                    mMsgList.get(position).setStatus(3);
                                    messageAdapter.setData(mMsgList);
                                    lv_message.setAdapter(messageAdapter);
                                    messageAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void myError(Call call, Exception e, int id) {
                                }
                            });
                }

                // The detail screen gets the tapped item's creator name, creation time, content
                // and image path as extras.
                Intent intent = new Intent(getActivity(), TeacherMessageDetailActivity.class);
                intent.putExtra("name", mMsgList.get(position).getCreatorName());
                intent.putExtra("time", mMsgList.get(position).getCreateTime());
                intent.putExtra("content", mMsgList.get(position).getContent());
                intent.putExtra("image",mMsgList.get(position).getImage());
                startActivity(intent);
            }
        });

        gr_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tab stores the new type first, so later refreshes and reloads after
                // delete use it; other ids are ignored.
                switch (checkedId) {
                    case R.id.rb_mynew:
                        typeMsg = "3";
                        newData(typeMsg);
                        break;
                    case R.id.rb_sysnew:
                        typeMsg = "1";
                        newData(typeMsg);
                        break;
                }
            }
        });
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the header animation after a fixed delay, whether or
                // not the request has finished.
                refreshlayout.finishRefresh(2000);
                newData(typeMsg);

            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only ends its animation; nothing further is fetched, since newData
                // always asks for page 1.
                refreshlayout.finishLoadmore(2000);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Entering selection mode clears the icon, sets the cancel label, raises both flags,
        // redraws the rows so checkboxes show, and opens the bottom popup. Leaving unchecks every
        // item, restores the icon with empty text and dismisses the popup.
        switch (v.getId()) {
            case R.id.tv_delete:
                if (!isClick) {
                    tv_delete.setText("取消");
                    tv_delete.setCompoundDrawables(null, null, null, null);
                    isClick = !isClick;
                    DELETE = true;
                    messageAdapter.notifyDataSetChanged();
                    delete();
                } else {
                    for (int i = 0; i < mMsgList.size(); i++) {
                        mMsgList.get(i).setCheck(false);
                    }
                    DELETE = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
                    // setCompoundDrawables draws a drawable at its bounds, so the bounds must be
                    // set to its size first or the icon has no area.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_delete.setCompoundDrawables(drawable, null, null, null);
                    tv_delete.setText("");
                    popupWindow.dismiss();
                    messageAdapter.notifyDataSetChanged();
                    isClick = !isClick;
                }
                break;
        }
    }

    /**
     * Shows the bottom action popup and wires select-all and delete, plus touch listeners on both
     * tabs that leave selection mode.
     */
    private void delete() {
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(false);
        // parent is a freshly inflated view used only as the anchor argument to showAtLocation;
        // the buttons come from the shared view the popup shows.
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_pop, null);
        final ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        final TextView tv_all_select = (TextView) view.findViewById(R.id.all_select);

        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // The window attributes are written back unchanged here; on dismissal the listener sets
        // alpha to 1, full opacity.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes(); //获取当前页面参数
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Collects the ids of checked items; if none are checked the string stays empty, a
                // toast asks for a selection, and no confirmation is shown.
                deleteIds = new String();
                for (int i = 0; i < mMsgList.size(); i++) {
                    if (mMsgList.get(i).isCheck()) {
                        deleteIds += mMsgList.get(i).getId() + ",";
                    }
                }
                if (deleteIds.length() == 0) {
                    ToastUtil.showLongToastCenter("请选择消息!");
                } else {
                    sureTodelete();
                }
            }
        });

        // Touching either tab leaves selection mode just as onClick's cancel branch does.
        // Returning false lets the radio button still handle the touch, so the group listener then
        // reloads the new tab. The reset runs for each touch event and gives the same result each
        // time.
        rb_mynew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_delete.setCompoundDrawables(drawable, null, null, null);
                tv_delete.setText("");
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });

        rb_sysnew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_delete.setCompoundDrawables(drawable, null, null, null);
                tv_delete.setText("");
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });

        // Select-all checks every item and redraws; there is no matching unselect here.
        tv_all_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(true);
                }
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds rows from the list given by setData, the fragment's own mMsgList; getItemId returns
     * the position.
     */
    private class MessageAdapter extends BaseAdapter {

        private Context context;
        private List<TeacherMessageBean.ListBean> mData;

        public MessageAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<TeacherMessageBean.ListBean> data) {
            mData = data;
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.teacher_item_message, parent, false);
                viewHolder.iv_isread = (ImageView) convertView.findViewById(R.id.iv_isread);
                viewHolder.iv_head_image = (CircleImageView) convertView.findViewById(R.id.iv_head_image);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_send_people = (TextView) convertView.findViewById(R.id.tv_send_people);
                viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_message);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.tv_title.setText(mData.get(position).getTitle());
            viewHolder.tv_send_people.setText(mData.get(position).getCreatorName());
            viewHolder.tv_time.setText(mData.get(position).getModifyTimeS());

                // The avatar URL is the stored "serviceIot" prefix plus the item's image path.
                // Rows with an empty path show the default head, not a recycled row's avatar.
                if (!TextUtils.isEmpty(mData.get(position).getImage())) {
                    RequestOptions options = new RequestOptions();
                    Glide.with(context).load(SpUtils.getString(LeXunApplication.get(), "serviceIot") + mData.get(position).getImage()).apply(options).into(viewHolder.iv_head_image);
                } else {
                    Glide.with(context).load(R.drawable.headimage).into(viewHolder.iv_head_image);
                }

            // Checkbox visibility follows the static DELETE flag, so callers must call
            // notifyDataSetChanged after changing it for rows to update.
            if (DELETE) {
                viewHolder.cb.setVisibility(View.VISIBLE);
            } else {
                viewHolder.cb.setVisibility(View.GONE);
            }
            // The unread dot appears only for status 1; any other value, including 3 set after
            // reading, hides it.
            if (mData.get(position).getStatus() == 1) {
                viewHolder.iv_isread.setVisibility(View.VISIBLE);
                viewHolder.iv_isread.setImageResource(R.drawable.no_read);
            } else {
                viewHolder.iv_isread.setVisibility(View.GONE);
            }
            // The checked state is set from the item on every bind, since a recycled checkbox
            // keeps its last state otherwise.
            if (mData.get(position).isCheck()) {
                viewHolder.cb.setChecked(true);
            } else {
                viewHolder.cb.setChecked(false);
            }
            // The listener is set again on each bind with the current position, so a recycled
            // checkbox writes its state to the item now shown.
            viewHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.cb.isChecked()) {
                        mData.get(position).setCheck(true);
                    } else {
                        mData.get(position).setCheck(false);
                    }
                }
            });
            return convertView;
        }

        private class ViewHolder {
            ImageView iv_isread;
            CircleImageView iv_head_image;
            TextView tv_title;
            TextView tv_time;
            TextView tv_send_people;
            CheckBox cb;
        }
    }

    /**
     * Shows a centred popup with a title and content and dims the window to half opacity until it
     * closes. Its confirm button marks the message read by id when status is "1", sets that
     * position's local status to 3, and closes the popup.
     */
    private void showContent(final String status, String title, String content, final String id, final int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message_content, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content.setText(content);
        tv_title.setText(title);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(status)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("ids", id);
                    Net.build(new ConstantNetUtils().UPDATA_MESSAGE,
                            map,
                            new NetCallBack<Result>() {
                                @Override
                                public void onResponse(Result response, int id) {
                                    mMsgList.get(position).setStatus(3);
                                    messageAdapter.setData(mMsgList);
                                    lv_message.setAdapter(messageAdapter);
                                    messageAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void myError(Call call, Exception e, int id) {
                                }
                            });
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Confirmation popup for deleting; it dims the window until closed. Cancel only closes it.
     * Confirm strips the trailing comma, so "7,9," becomes "7,9", and passes the result to
     * doNetDelete. It relies on deleteIds being non-empty, which the check in delete() ensures.
     */
    private void sureTodelete() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sureto_deletemessage, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNetDelete(deleteIds.substring(0, deleteIds.length() - 1));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Leaves selection mode before the request: closes the bottom popup, clears DELETE, restores
     * the icon and flips isClick back. The ids are then posted comma-joined.
     */
    private void doNetDelete(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", ids);
        popupWindow.dismiss();
        DELETE = false;
        Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_delete.setCompoundDrawables(drawable, null, null, null);
        tv_delete.setText("");
        isClick = !isClick;
        Net.build(new ConstantNetUtils().TEACHER_DELETE_MESSAGE,
                map,
                new NetCallBack<Result>() {
                    @Override
                    public void onResponse(Result response, int id) {
                        // Only code "200" reloads the current tab and shows the success toast;
                        // other codes change nothing further, and failures show the error state.
                        if (response.getCode().equals("200")) {
                            newData(typeMsg);
                            // newData returns before its reply, so this unchecking runs on the
                            // items still in the list; the reply then replaces them.
                            if (mMsgList.size() > 0) {
                                for (int i = 0; i < mMsgList.size(); i++) {
                                    mMsgList.get(i).setCheck(false);
                                }
                            }
                            ToastUtil.showLongToastCenter("删除成功!");
                        }
                    }

                    @Override
                    public void myError(Call call, Exception e, int id) {
                        empty_view.errorNet();
                    }
                });
    }
}
