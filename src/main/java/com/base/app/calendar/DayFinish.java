package com.base.app.calendar;

/**
 * One day of the month shown: its number, how many tasks it has and how many of them are finished.
 */
public class DayFinish {
    /**
     * Day of the month, matched to calendar cells by this number alone.
     */
    int day;
    int all;
    int finish;

    public DayFinish(int day, int all, int finish) {
        this.day = day;
        this.all = all;
        this.finish = finish;
    }
}
