/*
 * Draws five stars, each first in grey and then in gold clipped from the left to the part that is
 * filled. setStar rounds the rating to the nearest half and redraws. starPath rebuilds the shared
 * mPath for each star before both fills use it.
 */
package com.zalvetix.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可显示半颗星的评分条（5颗星）
 */
public class HalfRatingBar extends View {
    private static final int COUNT = 5;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mPath = new Path();
    private float mStar;

    public HalfRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        // Rounds to the nearest half: 3.3 gives round(6.6) = 7, which is 3.5; 3.2 gives round(6.4)
        // = 6, which is 3.0.
        mStar = Math.round(star * 2) / 2f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        // The default star is 16dp, with a quarter-star gap between stars; at density 2 a star is
        // 32px, the width is 32*5 + 8*4 = 192 and the height is 32.
        setMeasuredDimension(resolveSize(size * COUNT + size / 4 * (COUNT - 1), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        // The star size follows the actual height, and the spare width is shared out as the four
        // gaps.
        float gap = (getWidth() - size * COUNT) / (COUNT - 1);
        for (int i = 0; i < COUNT; i++) {
            float left = i * (size + gap);
            starPath(left, size);
            mPaint.setColor(0xffdddddd);
            canvas.drawPath(mPath, mPaint);
            // With mStar 3.5, stars 0 to 2 get 1, star 3 gets 0.5, and star 4 gets -0.5, so star 4
            // is skipped.
            float fill = Math.min(1f, mStar - i);
            if (fill > 0) {
                canvas.save();
                // save/restore keeps each star's clip from limiting the stars after it.
                canvas.clipRect(left, 0, left + size * fill, size);
                mPaint.setColor(0xffffb400);
                canvas.drawPath(mPath, mPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float size) {
        mPath.reset();
        float cx = left + size / 2, cy = size / 2;
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between an outer radius of half the size and an inner radius of
            // a fifth, 36 degrees apart, starting at the top (-90 degrees).
            float r = i % 2 == 0 ? size / 2 : size / 5;
            double a = Math.PI / 5 * i - Math.PI / 2;
            float x = cx + (float) (r * Math.cos(a));
            float y = cy + (float) (r * Math.sin(a));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}
