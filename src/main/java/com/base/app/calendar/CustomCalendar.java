/*
 * Builds a month grid out of plain views in code. The grid has a title row with back and forward
 * arrows, a row of weekday names starting on Sunday, and a container of day rows that show()
 * rebuilds. The shown month is held in a Calendar kept on the first day of the month; setRenwu and
 * monthChange change the month and the marks, then redraw. One shared click listener tells the
 * clicked cell apart by identity, parent or tag, and forwards the click to the outside listener if
 * one is set.
 */
package com.base.app.calendar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.base.tools.SportTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A month calendar: a title row with arrows, the week's days, and the days of the month, each under
 * its weekday; a day whose DayFinish has finished tasks is marked.
 */
public class CustomCalendar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String TITLE_FORMAT = "yyyy年MM月";

    /** The month shown, as "yyyy-MM". */
    public String mStrCurrentYM;
    /**
     * This is kept on day 1 of the month shown, so DAY_OF_WEEK gives the weekday of the first and
     * adding months always lands on a valid day.
     */
    private Calendar mMonth = Calendar.getInstance();
    private List<DayFinish> mDayFinish = new ArrayList<DayFinish>();
    private onClickListener mListener;
    private TextView mLeft, mTitle, mRight;
    private LinearLayout mWeekRow, mDays;

    public interface onClickListener {
        void onLeftRowClick();

        void onRightRowClick();

        void onTitleClick(String text, Date date);

        void onWeekClick(int week, String string);

        void onDayClick(int day, String date, DayFinish dayFinish);
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * cell() attaches it to the title and weekday cells.
     */
    private final OnClickListener mCellClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            if (v == mLeft) {
                mListener.onLeftRowClick();
            } else if (v == mRight) {
                mListener.onRightRowClick();
            } else if (v == mTitle) {
                mListener.onTitleClick(mTitle.getText().toString(), mMonth.getTime());
            } else if (v.getParent() == mWeekRow) {
                int week = mWeekRow.indexOfChild(v);
                mListener.onWeekClick(week, WEEK[week]);
            } else if (v.getTag() != null) {
                int day = (Integer) v.getTag();
                // The date is built as yyyy-MM-dd with a zero-padded day, so day 5 of December
                // 2025 gives 2025-12-05. The DayFinish passed along may be null.
                mListener.onDayClick(day, mStrCurrentYM + (day < 10 ? "-0" : "-") + day, findDay(day));
            }
        }
    };

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout titleRow = row(this);
        mLeft = cell(titleRow, "<");
        mTitle = cell(titleRow, "");
        mRight = cell(titleRow, ">");
        mWeekRow = row(this);
        for (String week : WEEK) {
            cell(mWeekRow, week);
        }
        mDays = new LinearLayout(context);
        mDays.setOrientation(VERTICAL);
        addView(mDays);
        // Moves the current date to the first of its month before the first draw.
        mMonth.set(Calendar.DAY_OF_MONTH, 1);
        show();
    }

    public void setOnClickListener(onClickListener listener) {
        mListener = listener;
    }

    /** Shows the month of a "yyyy年MM月" title with these marks. */
    public void setRenwu(String title, List<DayFinish> dayFinish) {
        try {
            // A parsed title carries no day, so the month lands on its first. If parsing fails the
            // month stays as it was, but the new marks are still applied.
            mMonth.setTime(new SimpleDateFormat(TITLE_FORMAT).parse(title));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setRenwu(dayFinish);
    }

    public void setRenwu(List<DayFinish> dayFinish) {
        mDayFinish = dayFinish;
        show();
    }

    /** Moves the month shown by change months, with no marks. */
    public void monthChange(int change) {
        // This works across years: December 2025 plus one gives January 2026. The old marks are
        // dropped because they belong to another month.
        mMonth.add(Calendar.MONTH, change);
        setRenwu(new ArrayList<DayFinish>());
    }

    private void show() {
        mStrCurrentYM = new SimpleDateFormat("yyyy-MM").format(mMonth.getTime());
        mTitle.setText(new SimpleDateFormat(TITLE_FORMAT).format(mMonth.getTime()));
        mDays.removeAllViews();
        // The number of leading blank cells is the first day's offset from Sunday, 0 to 6,
        // matching the order of WEEK. February 2024 starts on a Thursday, which gives 4 blanks.
        int blank = mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Cells are filled row by row, with a new row every seven. February 2024 needs 4 + 29 = 33
        // cells, which makes five rows with five cells in the last.
        for (int i = 0; i < blank + days; i++) {
            if (i % 7 == 0) {
                row = row(mDays);
            }
            int day = i - blank + 1;
            TextView cell = cell(row, day > 0 ? "" + day : "");
            // Only real days get their number as a tag, and both the click listener and findDay
            // rely on it.
            if (day > 0) {
                cell.setTag(day);
                DayFinish dayFinish = findDay(day);
                // A day is marked only when it has an entry with at least one finished task.
                // Entries for days past the month's end are never looked up.
                if (dayFinish != null && dayFinish.finish > 0) {
                    cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dayFinish));
                    cell.setTextColor(Color.WHITE);
                }
            }
        }
        // Keeps the last row's cells under their weekdays.
        while (row.getChildCount() < 7) {
            // In the February 2024 example this adds two blank cells.
            cell(row, "");
        }
    }

    /**
     * Returns the first entry for that day, or null when there is none.
     */
    private DayFinish findDay(int day) {
        for (DayFinish dayFinish : mDayFinish) {
            if (dayFinish.day == day) {
                return dayFinish;
            }
        }
        return null;
    }

    private LinearLayout row(LinearLayout parent) {
        LinearLayout row = new LinearLayout(getContext());
        // Rows fill the width and have a fixed height of 40, converted by SportTools.dip2px.
        parent.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, SportTools.dip2px(40)));
        return row;
    }

    private TextView cell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setOnClickListener(mCellClick);
        // Zero width with weight 1 makes the cells in a row share its width equally.
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }
}
