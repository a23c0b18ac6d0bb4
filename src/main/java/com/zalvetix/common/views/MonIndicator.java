/*
 * Loading animation that draws one circle per colour in equal cells. The circle whose index
 * follows the uptime, in 150 ms steps, is drawn larger. The view schedules its own next redraw
 * while it is visible. setColors changes both the number of dots and the measured width.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 加载动画：一排彩色圆点依次跳动
 */
public class MonIndicator extends ImageView {
    private int[] mColors = new int[]{0xff0fbef1, 0xff41d341, 0xfff7bd20, 0xfff1655f, 0xff30e6c2};
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        // The unit is 12dp, each dot gets two units of width and the height is two units; at
        // density 3 with five colours this is 360 x 72 px.
        setMeasuredDimension(resolveSize(size * mColors.length * 2, widthMeasureSpec),
                resolveSize(size * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) mColors.length;
        float r = Math.min(cell, getHeight()) / 4;
        // For example, uptime 1000 ms gives 1000/150 = 6, and 6 % 5 = 1, so dot 1 is enlarged.
        int active = (int) (SystemClock.uptimeMillis() / 150 % mColors.length);
        for (int i = 0; i < mColors.length; i++) {
            mPaint.setColor(mColors[i]);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, i == active ? r * 1.6f : r, mPaint);
        }
        // The redraw loop stops once a draw finds the view not VISIBLE, and it starts again on the
        // next draw.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(150);
        }
    }
}
