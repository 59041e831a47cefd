/*
 * Shows a month calendar that marks the days having at least one stored sport record. onCreateView
 * loads all records into a static list and gives the calendar the marks for the current month. The
 * arrow callbacks move the calendar one month, wait one second on a background thread, then
 * rebuild the marks on the UI thread for whatever month the calendar now holds. getSportList turns
 * a yyyy-MM key into one entry per day.
 */
package com.base.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.app.R;
import com.base.app.calendar.CustomCalendar;
import com.base.app.calendar.DayFinish;
import com.base.tools.SportTools;
import com.db.bean.SportRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordFragment extends Fragment {
    private View view;
    private CustomCalendar cal;
    /**
     * Static, so every instance shares it; it only decides whether any records exist at all, while
     * the per-day marks come from fresh queries.
     */
    private static List<SportRecord> mRecordList;
    private static Activity mActivity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_record, container, false);
        cal=(CustomCalendar)view.findViewById(R.id.cal);
        mRecordList=SportRecord.listAll(SportRecord.class);
        mActivity=getActivity();
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    private void initView(){
        // month is the yyyy-MM key used to build the date strings; title is the same month in the
        // yyyy年MM月 form shown as the heading.
        String month=SportTools.getYYMM();
        String title=SportTools.getYYMM2();
        cal.setRenwu(title,getSportList(month));
        cal.setOnClickListener(new CustomCalendar.onClickListener() {
            @Override
            public void onLeftRowClick() {
                cal.monthChange(-1);
                // The reload runs after a one-second sleep and reads cal.mStrCurrentYM, so it
                // picks up the month the calendar holds at that moment; any exception is caught
                // and ignored.
                new Thread(){
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cal.setRenwu(getSportList(cal.mStrCurrentYM));
                                }
                            });
                        }
                        catch(Exception e){

                        }
                    }
                }.start();

            }
            @Override
            public void onRightRowClick() {
                cal.monthChange(1);
                new Thread(){
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cal.setRenwu(getSportList(cal.mStrCurrentYM));
                                }
                            });
                        }
                        catch(Exception e){

                        }
                    }
                }.start();

            }
            @Override
            public void onDayClick(int day, String date,DayFinish dayFinish) {
                Log.w("","点击了日期:"+date);
            }
            @Override
            public void onTitleClick(String text, Date date) {
            }
            @Override
            public void onWeekClick(int week, String string) {
            }
        });
    }
    /**
     * Returns 31 DayFinish entries for days 1 to 31, whatever the month's length, or an empty list
     * when no SportRecord exists. Each day is looked up with its own query on the date column.
     */
    private List<DayFinish> getSportList(String ymm){

        List<DayFinish> sportList=new ArrayList<DayFinish>();
        if(mRecordList==null){
            mRecordList=SportRecord.listAll(SportRecord.class);
        }
        if(mRecordList==null||mRecordList.size()<=0)
            return sportList;

        for(int j=1;j<32;j++){
            String rq=ymm+"-"+j;
            // Zero-pads single-digit days so the key matches yyyy-MM-dd: day 7 gives ymm-07, and
            // day 12 gives ymm-12.
            if(j<10)
                rq=ymm+"-0"+j;
            List<SportRecord> records=SportRecord.find(SportRecord.class,"date = ?",rq);

            // Any record on that date marks the day with 1,1; otherwise it gets 0,0.
            if(records!=null&&records.size()>0)
                sportList.add(new DayFinish(j,1,1));
            else{
                sportList.add(new DayFinish(j,0,0));
            }

        }
        return sportList;
    }
}
