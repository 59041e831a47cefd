/*
 * Static helpers for the app's UI. They look up a view id by name through reflection, format
 * today's date shifted by some days, hide the system bars, and name the weekday of a timestamp in
 * Chinese.
 */
package com.base.app.tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import com.base.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppTools {
    // 获取资源ID
    public static int getView(String name) {
        try {
            // Reads the static int field with that name from R.id; an unknown name lands in a
            // catch, and the method returns 0.
            return R.id.class.getField(name).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shifts today by day days and formats the result as yyyy-MM-dd; for example, -1 gives
     * yesterday and 0 gives today.
     */
    public static String getDate(int day) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, day);
        return dft.format(date.getTime());
    }
    /**
     * On API 12 to 18 it hides the navigation bar and goes fullscreen. On 19 and up it uses sticky
     * immersive mode. On 11 or below the window is left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void hideBottomUIMenu(Activity mContext){
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = mContext.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = mContext.getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public static String  getWeek(long times) {
        String mWeek="星期";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(times);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving local midnight
        // of the same date.
        String time=format.format(date);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(time));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Appends the weekday character to 星期, with Sunday mapped to 天.
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                mWeek+="天";
                break;
            case Calendar.MONDAY:
                mWeek+="一";
                break;
            case Calendar.TUESDAY:
                mWeek+="二";
                break;
            case Calendar.WEDNESDAY:
                mWeek+="三";
                break;
            case Calendar.THURSDAY:
                mWeek+="四";
                break;
            case Calendar.FRIDAY:
                mWeek+="五";
                break;
            case Calendar.SATURDAY:
                mWeek+="六";
                break;

            default:
                break;
        }
        return mWeek;
    }
}
