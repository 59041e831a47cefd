/*
 * Seeds sport records and checks the record tab's calendar, then drives a CustomCalendar directly
 * through setRenwu and monthChange. The helpers read the view tree by position: child 0 of the
 * calendar is the title row, with the title in its middle cell, and child 2 holds the day rows.
 * days counts tagged cells and collects the tags of those with a background, which is how a marked
 * day shows.
 */
package com.base.app;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.calendar.CustomCalendar;
import com.base.app.calendar.DayFinish;
import com.base.tools.SportTools;
import com.db.bean.SportRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The record calendar marks the days that have a SportRecord. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    private static ViewGroup child(ViewGroup parent, int index) {
        return (ViewGroup) parent.getChildAt(index);
    }

    private static String title(CustomCalendar cal) {
        return ((TextView) child(cal, 0).getChildAt(1)).getText().toString();
    }

    /** The days shown, and in marked those with a mark. */
    private static int days(CustomCalendar cal, List<Integer> marked) {
        int days = 0;
        ViewGroup rows = child(cal, 2);
        for (int r = 0; r < rows.getChildCount(); r++) {
            // Every row holds seven cells, because show() pads the last row.
            for (int c = 0; c < 7; c++) {
                TextView cell = (TextView) child(rows, r).getChildAt(c);
                if (cell.getTag() != null) {
                    days++;
                    // Only marked cells get a background, so a non-null background means the day
                    // is marked.
                    if (cell.getBackground() != null) {
                        marked.add((Integer) cell.getTag());
                    }
                }
            }
        }
        return days;
    }

    private static CustomCalendar openRecord() throws Exception {
        Activity main = StartTest.start().get();
        StartTest.click(main, R.id.tab_record);
        return (CustomCalendar) main.findViewById(R.id.cal);
    }

    @Test
    public void marksRecordedDaysAndFollowsTheMonth() throws Exception {
        // This is last month's first day, formatted below as the month of the earlier record.
        Calendar last = Calendar.getInstance();
        last.set(Calendar.DAY_OF_MONTH, 1);
        last.add(Calendar.MONTH, -1);
        new SportRecord(SportTools.getYYMM() + "-03", true).save();
        new SportRecord(SportTools.getYYMM() + "-17", true).save();
        // A record from the previous month, which must not mark anything in the current month.
        new SportRecord(new SimpleDateFormat("yyyy-MM").format(last.getTime()) + "-10", true).save();

        CustomCalendar cal = openRecord();
        assertEquals(SportTools.getYYMM2(), title(cal));
        List<Integer> marked = new ArrayList<Integer>();
        days(cal, marked);
        // Rows are scanned in order, so the marks come out in ascending day order.
        assertEquals(Arrays.asList(3, 17), marked);

        // This is the left arrow, the first cell of the title row.
        child(cal, 0).getChildAt(0).performClick();
        // Waits in real time, then runs all queued main-thread work before reading the new month.
        Thread.sleep(1500);
        shadowOf(cal.getContext().getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(last.getTime()), title(cal));
        marked.clear();
        days(cal, marked);
        // After the move, only day 10 of last month is marked.
        assertEquals(Arrays.asList(10), marked);
    }

    @Test
    public void monthsKeepTheirDaysMarksAndYear() throws Exception {
        List<Integer> marked = new ArrayList<Integer>();
        CustomCalendar cal = openRecord();
        days(cal, marked);
        // This test saves no records, so the record tab marks nothing.
        assertEquals("no records at all, no marks", 0, marked.size());

        // A calendar built without attributes, independent of any screen.
        cal = new CustomCalendar(RuntimeEnvironment.getApplication(), null);
        List<DayFinish> month = new ArrayList<DayFinish>();
        for (int day = 1; day < 32; day++) {
            month.add(new DayFinish(day, 1, 1));
        }
        // The entries go up to day 31, but February 2024 has 29 days, so days 30 and 31 are never
        // shown.
        cal.setRenwu("2024年02月", month);
        assertEquals(29, days(cal, marked));
        assertEquals(29, marked.size());

        // Crosses a year boundary forward and back; the forward move also drops every mark.
        cal.setRenwu("2025年12月", month);
        cal.monthChange(1);
        assertEquals("2026-01", cal.mStrCurrentYM);
        assertEquals("2026年01月", title(cal));
        marked.clear();
        days(cal, marked);
        assertEquals(0, marked.size());
        cal.monthChange(-1);
        assertEquals("2025-12", cal.mStrCurrentYM);
        assertEquals("2025年12月", title(cal));
    }
}
