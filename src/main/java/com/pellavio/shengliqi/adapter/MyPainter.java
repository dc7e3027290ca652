/*
 * Paints each cell as a filled circle coloured by the day's type, with the day number on top, a
 * ring on the selected date and a small dot on today. The type is looked up in PeriodUtil's static
 * year, month and MONTH_LIST, so only days of that one month get a type from the list; every other
 * date keeps PERIOD_ZHENGCHANG. One Paint is shared by every step, so each step sets the style and
 * colour it needs before it draws.
 */
package com.pellavio.shengliqi.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.MonthCalendar;
import com.necer.painter.CalendarPainter;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.utils.PeriodUtil;

import org.joda.time.LocalDate;

/**
 * Paints the record calendar: each day of the month PeriodUtil last computed gets the colour of
 * its MONTH_LIST type, the selected day a ring and today a dot under its number.
 */
public class MyPainter implements CalendarPainter {
    private final Context mContext;
    private final MonthCalendar mCalendar;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyPainter(Context context, MonthCalendar calendar) {
        mContext = context;
        mCalendar = calendar;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The fill of a day type; normal days have none.
     */
    private static int colorOf(int type) {
        switch (type) {
            case PeriodUtil.PERIOD_YUEJING:
                return 0xFFE83875;
            case PeriodUtil.PERIOD_YUCE:
                return 0xFFF7B9CE;
            case PeriodUtil.PERIOD_YIYUN:
                return 0xFFCE93D8;
            case PeriodUtil.PERIOD_PAILUAN:
                return 0xFF8E24AA;
            case PeriodUtil.PERIOD_ANQUAN:
                return 0xFFA5D6A7;
            default:
                return Color.TRANSPARENT;
        }
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date) {
        int type = PeriodUtil.PERIOD_ZHENGCHANG;
        // The size check keeps the index inside MONTH_LIST: day 31 against a 30-entry list keeps
        // the normal type instead of throwing.
        if (date.getYear() == PeriodUtil.year && date.getMonthOfYear() == PeriodUtil.month
                && date.getDayOfMonth() <= PeriodUtil.MONTH_LIST.size()) {
            type = PeriodUtil.MONTH_LIST.get(date.getDayOfMonth() - 1);
        }
        // Radius is 40% of the cell's shorter side, e.g. 40 for a 100x120 cell; the ring width,
        // text size and today's dot are all scaled from it.
        float radius = Math.min(rect.width(), rect.height()) * 0.4f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(colorOf(type));
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, mPaint);
        // Only the first date in the current page's checked list gets the ring. The style is set
        // back to FILL afterwards because the text and dot below use the same Paint.
        if (date.equals(mCalendar.getCurrPagerCheckDateList().get(0))) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(radius / 8);
            mPaint.setColor(mContext.getColor(R.color.black));
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        // The two darkest fills get white text; every other type gets black.
        boolean dark = type == PeriodUtil.PERIOD_YUEJING || type == PeriodUtil.PERIOD_PAILUAN;
        mPaint.setColor(mContext.getColor(dark ? R.color.white : R.color.black));
        mPaint.setTextSize(radius * 0.8f);
        // The baseline sits 0.3 radius below centre, so the centre-aligned number appears roughly
        // in the middle of the circle.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY() + radius * 0.3f, mPaint);
        if (date.equals(new LocalDate())) {
            // Today's dot keeps the text colour and sits 0.65 radius below centre, under the
            // number.
            canvas.drawCircle(rect.centerX(), rect.centerY() + radius * 0.65f, radius / 10, mPaint);
        }
    }
}
