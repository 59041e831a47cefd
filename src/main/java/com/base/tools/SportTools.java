/*
 * Static helpers shared by the sport screens. They pick the current user, format elapsed seconds
 * and alert with vibration or the default alarm sound. They also produce month and day strings in
 * the form the sport records use for their dates, and check for a record on a given date. Finally,
 * they convert dp and sp to pixels and map a BMI to suggested running and walking minutes.
 */
package com.base.tools;

import android.app.Service;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.base.app.BaseApplicatiom;
import com.db.bean.SportRecord;
import com.db.bean.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SportTools {
    /**
     * The current user is the last entry of the list that User.listAll returns, or null when that
     * list is empty.
     */
    public static User getCurrentUser(){
        List<User> users= User.listAll(User.class);
        if(users!=null&&users.size()>0)
            return users.get(users.size()-1);
        return null;
    }
    /**
     * Turns seconds into 00:MM:SS, zero-padding values below 10: 125 gives 2 minutes and 5
     * seconds, so 00:02:05. Hours stay 00, so 6000 seconds prints as 00:100:00.
     */
    public static String getCurrentTimer(int timer){
        int fen=timer/60;
        int miao=timer-fen*60;
        String mFen="";
        if(fen>9){
            mFen+=fen+"";
        }else{
            mFen="0"+fen;
        }
        String mMiao="";
        if(miao>9){
            mMiao+=miao+"";
        }
        else{
            mMiao="0"+miao;
        }
        return "00:"+mFen+":"+mMiao;
    }
    //震动2000毫秒
    public static void vibrator(Context ct){
        Vibrator vib=(Vibrator)ct.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(2000);
    }
    public static void defaultAlarmMediaPlayer(Context ct) {
        Uri pathuri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        Ringtone rt = RingtoneManager.getRingtone(ct, pathuri);
        rt.play();
    }
    public static String getYYMM2(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        String times_formate = simpleDateFormat.format(new Date());
        Log.e("SportTools","times_formate "+times_formate);
        return times_formate;
    }
    public static String getYYMM(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String times_formate = simpleDateFormat.format(new Date());
        Log.e("SportTools","times_formate "+times_formate);
        return times_formate;
    }
    public static String getDay(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String times_formate = simpleDateFormat.format(new Date());
        Log.e("SportTools","times_formate "+times_formate);
        return times_formate;
    }
    /**
     * Returns true as soon as one non-null record has a date string exactly equal to date; a null
     * or empty list gives false.
     */
    public static boolean isFinishSport(List<SportRecord> mRecordList,String date){
        boolean isFinish=false;
        if(mRecordList!=null&&mRecordList.size()>0){
            for(int i=0;i<mRecordList.size();i++){
               SportRecord record= mRecordList.get(i);
                if(record!=null&&(record.getDate()!=null)&&record.getDate().equals(date)){
                    isFinish=true;
                    break;
                }
            }
        }
        return isFinish;
    }
    public static int dip2px(float dipValue) {
        float scale= BaseApplicatiom.mPetsApplication.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 3dp at density
        // 1.5 is 4.5, plus 0.5 gives 5.
        return (int)(dipValue*scale+0.5f);
    }
    public static int sp2px(float spValue) {
        float fontScale= BaseApplicatiom.mPetsApplication.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue*fontScale+0.5f);
    }
    /**
     * Bands: 30 and above gives 20 minutes, 25 to below 30 gives 15, 18.5 to below 25 gives 10,
     * and anything lower stays at 5.
     */
    public static int getRunTime(float bmi){
        int mTime=5;
        if(bmi>=30){
            mTime=20;
        }
        else if(bmi>=25&&bmi<30){
            mTime=15;
        }
        else if(bmi>=18.5&&bmi<25){
            mTime=10;
        }
        return mTime;
    }
    public static int getWalkTime(float bmi){
        int mTime=30;
        // Exactly 22.9 still gets 30 minutes; only values above it get 40.
        if(bmi>22.9){
            mTime=40;
        }
        return mTime;
    }
}
