/*
 * Text view that draws the seven weekday labels in days across its width, each centred in an equal
 * column inside the padding. The first and last columns use the pink colour and the rest use
 * textWeek, and the paint's colour is reset for every column.
 */
package com.pellavio.shengliqi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pellavio.shengliqi.R;

public class MyWeekBar extends AppCompatTextView {

    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};
    private TextPaint textPaint;

    public MyWeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getPaint returns the view's own text paint, so the centre alignment and the colours set
        // in onDraw also apply to text drawn by super.onDraw.
        textPaint = getPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = getMeasuredWidth() - paddingRight - paddingLeft;
        int height = getMeasuredHeight() - paddingTop - paddingBottom;
        for (int i = 0; i < days.length; i++) {
            // Column i spans i/7 to (i+1)/7 of the inner width, multiplying before dividing to
            // limit rounding; with width 700 and no padding, column 2 spans 200 to 300.
            Rect rect = new Rect(i * width / days.length + paddingLeft, paddingTop, (i + 1) * width / days.length + paddingLeft, paddingTop + height);

            // 获取到文字中心点
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float top = fontMetrics.top; // 上线
            float bottom = fontMetrics.bottom; // 下线
            // top is negative and bottom positive, so subtracting their mean from the centre puts
            // the baseline where the glyph box sits vertically centred.
            int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2); // 基线
            if (i == 0 || i == days.length - 1) { //   周日 周六
                textPaint.setColor(getResources().getColor(R.color.pink));
            } else {
                textPaint.setColor(getResources().getColor(R.color.textWeek));
            }
            canvas.drawText(days[i], rect.centerX(), baseLineY, textPaint);
        }

    }
}
