/*
 * ViewPager that moves one page every 3000 ms in mDirection once start() is called. A finger press
 * pauses it, and lifting or cancelling the touch restarts a full interval. Detaching removes the
 * pending step.
 */
package com.zalvetix.common.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager，手指按下时暂停
 */
public class AutoPlayViewPager extends ViewPager {
    public enum Direction {
        LEFT, RIGHT
    }

    private static final int INTERVAL = 3000;
    private Direction mDirection = Direction.LEFT;
    private Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // LEFT moves to the next index and RIGHT to the previous one. ViewPager clamps the
            // index, so at the last page a LEFT step leaves the page unchanged while the task
            // keeps repeating.
            setCurrentItem(getCurrentItem() + (mDirection == Direction.LEFT ? 1 : -1));
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(Direction direction) {
        mDirection = direction;
    }

    public void start() {
        // Removing the task first stops repeated start calls from stacking several timers.
        removeCallbacks(mPlayTask);
        postDelayed(mPlayTask, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mPlayTask);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }
}
