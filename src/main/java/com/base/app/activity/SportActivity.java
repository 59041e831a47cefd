/*
 * Counts up a sport session to a target taken from the stored user's BMI, and marks the day done
 * when the target is reached. Creation picks walk or run from the shared "sportType" value, turns
 * the suggested minutes into seconds and starts a once-a-second tick on the main thread. Each tick
 * redraws the clock and then either posts itself again or ends the session. Destroying the screen
 * removes the pending tick, so leaving early records nothing.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.tools.SportTools;
import com.base.tools.UITools;
import com.db.bean.SportRecord;
import com.db.bean.User;

/**
 * Times a walk (sportType 0) or a run (1) for the minutes that the user's BMI suggests; at the end
 * it vibrates, rings the alarm and records today.
 */
public class SportActivity extends AppCompatActivity {
    private TextView mTextTimer;
    private long mStart;
    private int mTarget;
    private Handler mHandler = new Handler();
    private Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Seconds are measured on the elapsed-time clock from mStart rather than by counting
            // ticks, so a late tick still shows the true time.
            int timer = (int) ((SystemClock.elapsedRealtime() - mStart) / 1000);
            mTextTimer.setText(SportTools.getCurrentTimer(timer));
            // At the target the tick is not posted again, so finishSport runs once. For a
            // 10-minute run the clock stops at 600 seconds, shown as 00:10:00.
            if (timer < mTarget) {
                mHandler.postDelayed(this, 1000);
            } else {
                finishSport();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = SportTools.getCurrentUser();
        // Returning here skips the layout and the BMI read, both of which need a user.
        if (user == null) {
            UITools.showToast("请先填写身体数据");
            finish();
            return;
        }
        setContentView(R.layout.activity_sport);
        // Only an Integer 0 means walk; any other value, null included, starts a run.
        boolean walk = Integer.valueOf(0).equals(BaseApplicatiom.mPetsApplication.getGloabData("sportType"));
        float bmi = Float.parseFloat(user.getUserBMI());
        int minutes = walk ? SportTools.getWalkTime(bmi) : SportTools.getRunTime(bmi);
        // At BMI 22.5 a walk suggests 30 minutes, so the target is 1800 seconds.
        mTarget = minutes * 60;
        String title = walk ? "走路" : "跑步";
        UITools.setTitle(title, getSupportActionBar());
        ((TextView) findViewById(R.id.text_target)).setText(title + minutes + "分钟");
        mTextTimer = (TextView) findViewById(R.id.text_timer);
        mStart = SystemClock.elapsedRealtime();
        mTextTimer.setText(SportTools.getCurrentTimer(0));
        // The first tick comes one second later; until then the clock shows zero.
        mHandler.postDelayed(mTick, 1000);
    }

    private void finishSport() {
        SportTools.vibrator(this);
        SportTools.defaultAlarmMediaPlayer(this);
        new SportRecord(SportTools.getDay(), true).save();
        UITools.showToast("运动完成");
    }

    @Override
    protected void onDestroy() {
        // Removing the tick stops further updates and keeps finishSport from running after the
        // screen is gone.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
