/*
 * Shows the signed-in user's messages in a list that switches between message types "1" and "2"
 * through a radio group. Each load asks the server for page 1 with up to 50 entries. newData is
 * the reload path used by setup, the radio group, pull-to-refresh and a successful delete. It
 * refills the one mMsgList that the inner MessageAdapter also holds, so the list and its rows
 * change together. The delete button enters a selection mode: the static DELETE flag makes rows
 * show checkboxes, a bottom popup offers select-all and delete, and checked ids go through a
 * confirm popup to the delete endpoint. Tapping a row opens a popup with the message text.
 */
package com.zalvetix.common.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.zalvetix.common.domain.MessageListBean;
import com.zalvetix.common.domain.MsgListBean;
import com.zalvetix.common.net.Net;
import com.zalvetix.common.net.NetCallBack;
import com.zalvetix.common.net.Result;
import com.zalvetix.common.ui.LoginActivity;
import com.zalvetix.common.utils.HxUtils;
import com.zalvetix.common.utils.ToastUtil;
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

/**
 * Only tv_delete has a case in onClick; rb_mynew and rb_sysnew, also passed to ViewHelper.click,
 * fall to default and are handled by the radio group's checked-change listener and by the touch
 * listeners installed in delete().
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.rb_sysnew)
    RadioButton rb_sysnew;
    @BindView(R.id.rb_mynew)
    RadioButton rb_mynew;
    @BindView(R.id.gr_study)
    RadioGroup gr_study;
    @BindView(R.id.lv_message)
    ListView lv_message;

    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.iv_loding)
    MonIndicator iv_loding;
    @BindView(R.id.empty_iv_nodata)
    ImageView empty_iv_nodata;
    @BindView(R.id.empty_nodata_notice)
    TextView empty_nodata_notice;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Bottom action bar (select all / delete), built once in setup from fragment_message_pop and
     * shown again by each delete() call; the cancel path, the radio touch listeners and
     * doNetDelete dismiss it. showContent and sureTodelete create their own local popups of the
     * same name.
     */
    private PopupWindow popupWindow;
    /**
     * True while tv_delete shows the cancel text; onClick toggles it, doNetDelete toggles it back,
     * and the radio touch listeners force it to false.
     */
    private boolean isClick = false;
    /**
     * This same list instance is handed to the adapter through setData, so clearing and refilling
     * it here changes what the adapter draws; its positions are the ListView positions used by the
     * item click and showContent.
     */
    private List<MsgListBean> mMsgList;//消息列表
    /**
     * Static, so it keeps its value across fragment instances; getView reads it on every bind to
     * choose between the checkbox and the read icon.
     */
    private static boolean DELETE = false;
    /**
     * Checked ids, each followed by a comma, built by the bottom bar's delete button; for example,
     * checked ids 7 and 9 give "7,9,", and the confirm button strips the last character before
     * sending.
     */
    private String deleteIds;
    private MessageAdapter messageAdapter;
    /**
     * Content view of popupWindow; delete() looks up the delete and select-all controls inside it,
     * not in a fresh inflation.
     */
    private View view;
    /**
     * Sent as the "type" parameter on every load; the radio listener sets "1" or "2", and
     * pull-to-refresh and the post-delete reload reuse whatever is current.
     */
    private String typeMsg = "2";//默认进入是加载老师发布的消息

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * The order matters: mMsgList, the popup and the adapter must exist before newData runs,
     * because its callbacks and listeners use all three.
     */
    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        ViewHelper.click(this, tv_delete, rb_mynew, rb_sysnew);
        // 初始化数据源
        mMsgList = new ArrayList<>();
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_pop, null);
        //创建popwindow
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //初始化适配器
        messageAdapter = new MessageAdapter(getActivity());
        //界面刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //开启界面加载状况提示
        empty_view.bind(lv_message);
        //检测有无网络，有网络的时候显示正在加载...
        if (HxUtils.isNetworkAvalible(LeXunApplication.get())) {
            // The loading state is shown only when a network is detected; newData's callbacks
            // later move the empty view to success, nodata or errorNet.
            empty_view.loading();
            // Five ARGB colours for the loading indicator's animation.
            iv_loding.setColors(new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2});
        }
        //初始化
        newData(typeMsg);
        //刷新
        refresh();
    }

    /**
     * 获取消息列表
     *
     * @param type 消息类型
     */
    private void newData(String type) {
        // Only page 1 with page size 50 is ever requested in this class, so the list never asks
        // for more than 50 messages of one type.
        Map<String, String> map = new HashMap<>();
        map.put("userId", DataProvider.getUser_Id());
        map.put("currentPage", "1");
        map.put("pageSize", "50");
        map.put("type", type);
        Net.build(new ConstantNetUtils().MINE_MESSAGE, map, new NetCallBack<Result<MessageListBean>>() {

            @Override
            public void onResponse(Result<MessageListBean> response, int id) {
                // A "316" response code sends the user to LoginActivity in a new task that clears
                // the existing one, and the list is left untouched.
                if ("316".equals(response.getCode())) {
                    Intent intent = new Intent(LeXunApplication.get(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    empty_view.success();
                    // The list is cleared and refilled in place rather than replaced, so the
                    // adapter, which holds the same reference after setData, sees the new rows.
                    mMsgList.clear();
                    mMsgList.addAll(response.getData().getMsgList());
                    if (mMsgList.size() > 0) {
                        // The adapter is attached to lv_message only when at least one message
                        // arrived; an empty first result leaves the ListView without an adapter
                        // while the empty view shows nodata.
                        messageAdapter.setData(mMsgList);
                        lv_message.setAdapter(messageAdapter);
                        messageAdapter.notifyDataSetChanged();
                        tv_delete.setVisibility(View.VISIBLE);
                    } else {
                        // With zero messages the delete button is hidden, so delete mode cannot
                        // start on an empty list; the adapter, which holds this same list, is told
                        // its rows are gone.
                        tv_delete.setVisibility(View.GONE);
                        messageAdapter.notifyDataSetChanged();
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
                // A failed request switches the empty view to its network-error state and leaves
                // mMsgList as it was.
                empty_view.errorNet();
            }
        });
        //对listview的item点击监听
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both listeners here are set again on each newData call, each replacing the last,
                // so only one of each is active. The row is read from mMsgList by position, and
                // status and id are passed on as strings.
                showContent("" + mMsgList.get(position).getStatus(), mMsgList.get(position).getTitle(), (mMsgList.get(position).getContent()), "" + mMsgList.get(position).getId(), position);
            }
        });
        //消息的分类
        gr_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the type reloads from the server. If delete mode was on, the touch
                // listeners from delete() have already left it, because the touch reaches them
                // before the button becomes checked.
                switch (checkedId) {
                    case R.id.rb_sysnew:
                        typeMsg = "1";
                        newData(typeMsg);//获取全局消息
                        break;
                    case R.id.rb_mynew:
                        typeMsg = "2";
                        newData(typeMsg);//获取老师发布的消息
                        break;
                }
            }
        });
    }

    /**
     * 实现界面刷新
     */
    private void refresh() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) closes the header after a fixed 2000 ms, independent of when
                // newData's response arrives.
                refreshlayout.finishRefresh(2000);
                newData(typeMsg);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only closes the footer after 2000 ms; no further page is requested.
                refreshlayout.finishLoadmore(2000);
            }
        });
    }

    /**
     * 点击事件的监听
     */
    @Override
    public void onClick(View view) {
        // The view id decides the branch; ids other than tv_delete do nothing here.
        switch (view.getId()) {
            case R.id.tv_delete:
                // To enter delete mode, DELETE must be set before notifyDataSetChanged so the
                // redrawn rows already show checkboxes; delete() then shows the bottom bar and
                // wires its controls.
                if (!isClick) {
                    tv_delete.setText("取消");
                    tv_delete.setCompoundDrawables(null, null, null, null);
                    isClick = !isClick;
                    DELETE = true;
                    messageAdapter.notifyDataSetChanged();
                    delete();
                } else {
                    // The cancel path clears the check flags in the model, not just the
                    // checkboxes, so entering delete mode again starts with nothing selected.
                    for (int i = 0; i < mMsgList.size(); i++) {
                        mMsgList.get(i).setCheck(false);
                    }
                    DELETE = false;
                    Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so it is
                    // sized to its minimum width and height first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tv_delete.setCompoundDrawables(drawable, null, null, null);
                    tv_delete.setText("");
                    popupWindow.dismiss();
                    messageAdapter.notifyDataSetChanged();
                    isClick = !isClick;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示删除操作弹窗
     */
    private void delete() {
        //设置popwindow的样式
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // Each call sets the listeners below again on the shared popup content and the radio
        // buttons, replacing the ones from the previous call.
        popupWindow.setOutsideTouchable(false);
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_message_pop, null);
        final ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        final TextView tv_all_select = (TextView) view.findViewById(R.id.all_select);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The window attributes are written back unchanged, so the bottom bar does not dim the
        // screen; its dismiss listener still sets alpha back to 1.
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        getActivity().getWindow().setAttributes(params);
        //防止在屏幕上有阴影，监听pop的消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //删除
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the checked ids in list order. An empty result means nothing is
                // checked, and only a toast is shown; otherwise the confirm popup opens.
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

        // Touching either type button leaves delete mode completely (all unchecked, both flags
        // off, icon back, bar hidden). It returns false so the touch still reaches the radio
        // button and the type change goes ahead.
        rb_mynew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_delete.setCompoundDrawables(drawable, null, null, null);
                tv_delete.setText("");
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });
        // Same reset as rb_mynew's touch listener, for the other type button.
        rb_sysnew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(false);
                }
                DELETE = false;
                isClick = false;
                Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tv_delete.setCompoundDrawables(drawable, null, null, null);
                tv_delete.setText("");
                messageAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
                return false;
            }
        });

        tv_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all only sets every loaded item's check flag; the redraw then ticks each
                // checkbox through getView's isCheck branch.
                for (int i = 0; i < mMsgList.size(); i++) {
                    mMsgList.get(i).setCheck(true);
                }
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 点击消息item显示的内容
     *
     * @param status  消息状态
     * @param title   消息标题
     * @param content 消息内容
     * @param id      消息id
     * @param p       消息在列表中的位置
     */
    private void showContent(final String status, String title, String content, final String id, final int p) {
        //设置popwindow的样式
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message_content, null);
        // Each row tap inflates a new content view and popup rather than reusing one.
        final TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        final TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content.setText(content);
        tv_title.setText(title);
        //创建popup窗口
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popupWindow在程序后退按钮时是否关闭弹出窗口且是否相应其他按钮的点击事件，一般都设置true,如果设置false其他的按钮就没有相应事件了
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //显示在哪个位置
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, null);
        // This popup is a local that shadows the field popupWindow, so dismissing it leaves the
        // delete bar alone. It is focusable, so back closes it.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // sets it back to 1.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        //防止在屏幕上有阴影，监听pop的消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //知道了按钮
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status "1", the value the adapter draws with the noread icon, triggers the
                // server update; for any other status the button just closes the popup.
                if ("1".equals(status)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", id);

                    Net.build(new ConstantNetUtils().UPDATE_MESSAGE, map, new NetCallBack<Result>() {
                        @Override
                        public void onResponse(Result response, int id) {
                            //客户见以及点击，后台设置已读，前台显示已读
                            mMsgList.get(p).setStatus(3);
                            // Setting the adapter again redraws the rows, so the new status 3
                            // shows the isread icon, because getView treats only 1 as unread. A
                            // failed update changes nothing.
                            messageAdapter.setData(mMsgList);
                            lv_message.setAdapter(messageAdapter);
                            messageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void myError(Call call, Exception e, int id) {

                        }
                    });
                }
                // The popup closes at once, without waiting for the update response.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 确认是否删除消息的弹窗
     */
    private void sureTodelete() {
        //设置popwindow的样式
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sureto_deletemessage, null);
        //确认是否删除消息的界面
        final TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // The cancel and confirm buttons come from the confirm layout; cancel only closes the
        // popup and keeps deleteIds and the checks as they are.
        final TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        //创建popup窗口
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the window the same way as the content popup; its dismiss listener sets alpha back
        // to 1.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        //防止在屏幕上有阴影，监听pop的消失
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //确认按钮
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the trailing comma, so "7,9," is sent as "7,9". The caller opens this
                // popup only after deleteIds has a length above zero.
                doNetDelete(deleteIds.substring(0, deleteIds.length() - 1));
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Leaves delete mode on screen before the request is sent, so the UI resets whether or not the
     * server accepts the deletion; the list reloads only on code "200".
     */
    private void doNetDelete(String ids) {
        Map<String, String> map = new HashMap<>();
        map.put("mIds", ids);
        popupWindow.dismiss();
        DELETE = false;
        Drawable drawable = getResources().getDrawable(R.drawable.delete_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv_delete.setCompoundDrawables(drawable, null, null, null);
        tv_delete.setText("");
        // isClick is toggled, not set; it is expected to be true from entering delete mode, which
        // makes this return it to false.
        isClick = !isClick;

        Net.build(new ConstantNetUtils().DELETE_MESSAGE, map, new NetCallBack<Result>() {
            @Override
            public void onResponse(Result response, int id) {
                if (response.getCode().equals("200")) {
                    // newData is asynchronous, so the uncheck loop below runs on the current list
                    // before the reload's response replaces its contents.
                    newData(typeMsg);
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
                // A failed delete request switches the empty view to its network-error state.
                empty_view.errorNet();
            }
        });
    }

    /**
     * 消息适配器
     */
    private class MessageAdapter extends BaseAdapter {

        private Context context;
        /**
         * Null until setData, so the adapter must not be asked for rows before the first non-empty
         * load; after that it is the fragment's mMsgList itself.
         */
        private List<MsgListBean> mData;

        public MessageAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<MsgListBean> data) {
            this.mData = data;
        }

        @Override
        public int getCount() {
            // Count and items come straight from the shared list, so any change to mMsgList shows
            // after the next notifyDataSetChanged.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A row is inflated and its child views are looked up only when there is no recycled
            // view; otherwise the cached holder is read back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup,
                        false);
                viewHolder.iv_isread = (ImageView) convertView.findViewById(R.id.iv_isread);
                viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder.tv_send_people = (TextView) convertView.findViewById(R.id.tv_send_people);
                viewHolder.cb = (CheckBox) convertView.findViewById(R.id.cb_message);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The title, the sender text prefix plus the creator's name, and the modify time are
            // set on every bind because a recycled row still shows its last item.
            viewHolder.tv_title.setText(mData.get(position).getTitle());
            viewHolder.tv_send_people.setText("发件人:" + mData.get(position).getCreatorName());
            viewHolder.tv_time.setText(mData.get(position).getModifyTimeS());
            // Status 1 shows the noread icon; any other value, such as 3 after acknowledgement,
            // shows isread.
            if (mData.get(position).getStatus() == 1) {
                viewHolder.iv_isread.setImageResource(R.drawable.noread);
            } else {
                viewHolder.iv_isread.setImageResource(R.drawable.isread);
            }
            //点击删除的同时修改状态
            if (DELETE) {
                // In delete mode the checkbox takes the read icon's place in each row.
                viewHolder.iv_isread.setVisibility(View.GONE);
                viewHolder.cb.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_isread.setVisibility(View.VISIBLE);
                viewHolder.cb.setVisibility(View.GONE);
            }
            //全选
            if (mData.get(position).isCheck()) {
                // The checked state is set from the model on every bind, because a recycled row
                // would otherwise keep the previous row's tick.
                viewHolder.cb.setChecked(true);
            } else {
                viewHolder.cb.setChecked(false);
            }
            final ViewHolder holder = viewHolder;
            // The listener is replaced on every bind so it writes to the item at the current
            // position, keeping the model's check flag in step with the checkbox.
            viewHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.cb.isChecked()) {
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
            TextView tv_title;
            TextView tv_time;
            TextView tv_send_people;
            CheckBox cb;
        }
    }
}
