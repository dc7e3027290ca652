/*
 * Stand-in for NCalendar (com.necer, not served by the registries here): a month calendar view.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.Collections;
import java.util.List;

/**
 * A grid of the shown month's days, Sunday first, each drawn through the painter. A tap selects a
 * day; a horizontal swipe of a quarter of the width moves to the next (leftwards) or previous
 * month and selects its first day. The listener hears of the first selection, today, once the
 * view has been laid out, and of every change after it.
 */
public abstract class BaseCalendar extends View {
    private CalendarPainter painter;
    private OnCalendarChangedListener listener;
    private LocalDate selected = new LocalDate();
    private LocalDate firstOfMonth = selected.withDayOfMonth(1);
    private boolean laidOut;
    private float downX;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /**
     * The selected date of the shown month.
     */
    public List<LocalDate> getCurrPagerCheckDateList() {
        return Collections.singletonList(selected);
    }

    public void notifyCalendar() {
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            select(selected, DateChangeBehavior.INITIALIZE);
        }
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        firstOfMonth = date.withDayOfMonth(1);
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
        invalidate();
    }

    /** Column of the month's first day: 0 for Sunday. */
    private int offset() {
        return firstOfMonth.getDayOfWeek() % 7;
    }

    private int rows() {
        return (offset() + firstOfMonth.dayOfMonth().getMaximumValue() + 6) / 7;
    }

    private RectF cell(int day) {
        float w = getWidth() / 7f;
        float h = getHeight() / (float) rows();
        int index = offset() + day - 1;
        return new RectF(index % 7 * w, index / 7 * h, (index % 7 + 1) * w, (index / 7 + 1) * h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (painter == null) {
            return;
        }
        for (int day = 1; day <= firstOfMonth.dayOfMonth().getMaximumValue(); day++) {
            painter.onDrawDay(canvas, cell(day), firstOfMonth.withDayOfMonth(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) {
                select(firstOfMonth.plusMonths(dx < 0 ? 1 : -1), DateChangeBehavior.PAGE);
            } else {
                for (int day = 1; day <= firstOfMonth.dayOfMonth().getMaximumValue(); day++) {
                    if (cell(day).contains(event.getX(), event.getY())) {
                        select(firstOfMonth.withDayOfMonth(day), DateChangeBehavior.CLICK);
                        break;
                    }
                }
            }
        }
        return true;
    }
}
