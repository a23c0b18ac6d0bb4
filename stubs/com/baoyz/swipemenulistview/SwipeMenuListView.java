// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview): a ListView whose rows carry the
// creator's menu at their right; a swipe in the set direction (or smoothOpenMenu) shows a row's menu,
// and a click on a menu item calls the OnMenuItemClickListener (false closes the menu).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {

    public static final int DIRECTION_LEFT = 1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private int direction = DIRECTION_LEFT;
    private int openPosition = INVALID_POSITION;
    private float downX, downY;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(new MenuAdapter(adapter));
    }

    /**
     * The menu appears at once by visibility, with no check that the position is on screen. The
     * library slides the row open with an animation.
     */
    public void smoothOpenMenu(int position) {
        openPosition = position;
        showOpenMenu();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A new touch does not close an already open menu here. The library closes the open row
        // when another touch starts.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            int position = pointToPosition((int) downX, (int) downY);
            // The menu opens as soon as a mostly horizontal move passes the touch slop. The
            // library instead waits for the finger to lift: it opens on a fling, or on a drag past
            // half the menu's width, and otherwise snaps back.
            if (position != INVALID_POSITION && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)
                    && -dx * direction > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                smoothOpenMenu(position);
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(ev);
    }

    private void showOpenMenu() {
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            if (row.getTag() instanceof LinearLayout) {
                ((View) row.getTag()).setVisibility(getFirstVisiblePosition() + i == openPosition ? VISIBLE : GONE);
            }
        }
    }

    private View menuView(final int position) {
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        LinearLayout layout = new LinearLayout(getContext());
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setBackground(item.background);
            button.setText(item.title);
            button.setTextColor(item.titleColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            button.setGravity(Gravity.CENTER);
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!menuItemClickListener.onMenuItemClick(position, menu, index)) {
                        openPosition = INVALID_POSITION;
                        showOpenMenu();
                    }
                }
            });
            layout.addView(button, new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        layout.setVisibility(position == openPosition ? VISIBLE : GONE);
        return layout;
    }

    private class MenuAdapter implements ListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = convertView == null ? new LinearLayout(getContext()) : (LinearLayout) convertView;
            View content = adapter.getView(position, row.getChildCount() > 0 ? row.getChildAt(0) : null, parent);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            row.removeAllViews();
            row.addView(content, new LinearLayout.LayoutParams(0, lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height, 1));
            View menu = menuView(position);
            row.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            row.setTag(menu);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
