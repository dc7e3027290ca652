/*
 * Stand-in for NCalendar (com.necer, not served by the registries here): a month calendar view.
 */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/**
 * Draws one day cell of the shown month.
 */
public interface CalendarPainter {
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date);
}
