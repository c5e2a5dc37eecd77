package com.google.android.material.datepicker;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

/**
 * Stand-in access to material's package-private date picker parts (the year grid adapter, UTC
 * calendars and the calendar style) for the copy of MaterialCalendar's year range decoration.
 */
public final class CalendarAccess {
    private CalendarAccess() {
    }

    public static Calendar utcCalendar() {
        return UtcDates.getUtcCalendar();
    }

    public static boolean isYearGrid(RecyclerView.Adapter<?> adapter) {
        return adapter instanceof YearGridAdapter;
    }

    public static int positionForYear(RecyclerView.Adapter<?> adapter, int year) {
        return ((YearGridAdapter) adapter).getPositionForYear(year);
    }

    public static int selectedYearTopInset(MaterialCalendar<?> calendar) {
        return calendar.getCalendarStyle().selectedYear.getTopInset();
    }

    public static int selectedYearBottomInset(MaterialCalendar<?> calendar) {
        return calendar.getCalendarStyle().selectedYear.getBottomInset();
    }

    public static Paint rangeFill(MaterialCalendar<?> calendar) {
        return calendar.getCalendarStyle().rangeFill;
    }
}
