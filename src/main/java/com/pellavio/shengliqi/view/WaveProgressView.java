/*
 * Draws a circle in one colour, then the same circle in a second colour clipped to a band that
 * rises from the bottom, then the percentage text on top. setProgress clamps the value and
 * schedules a redraw.
 */
package com.pellavio.shengliqi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pellavio.shengliqi.R;

/**
 * A round gauge filled from the bottom up to the given share (0..100) with the percentage in the
 * middle.
 */
public class WaveProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 shows 100% and -5 shows 0%.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2;
        mPaint.setColor(getContext().getColor(R.color.titlePink));
        canvas.drawCircle(w / 2, h / 2, r, mPaint);
        canvas.save();
        // The clip's top edge is the circle's bottom minus the progress share of the diameter:
        // with h=200, r=100 and progress 25 the top is 100+100-50 = 150, so the lower quarter gets
        // the second colour.
        canvas.clipRect(0, h / 2 + r - 2 * r * mProgress / 100f, w, h);
        mPaint.setColor(getContext().getColor(R.color.pink));
        canvas.drawCircle(w / 2, h / 2, r, mPaint);
        // restore drops the clip so the text is not cut off.
        canvas.restore();
        mPaint.setColor(getContext().getColor(R.color.black));
        mPaint.setTextSize(r / 3);
        // The baseline is lowered by r/9 so the centre-aligned text sits near the vertical middle.
        canvas.drawText(mProgress + "%", w / 2, h / 2 + r / 9, mPaint);
    }
}
