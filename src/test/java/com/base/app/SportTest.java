/*
 * Opens SportActivity through the start screen's walk or run button, then advances the main
 * looper's clock to let time pass. open follows the intent the button started and brings the
 * activity to resumed. timer reads the clock text, and todaysRecords counts SportRecord rows dated
 * today. The cases cover a finished run, an early exit, a missing user and the clock format.
 */
package com.base.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.widget.TextView;

import com.base.app.activity.SportActivity;
import com.base.tools.SportTools;
import com.db.bean.SportRecord;
import com.db.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SportActivity times the suggested minutes and records the day. */
@RunWith(RobolectricTestRunner.class)
public class SportTest {

    private static ActivityController<SportActivity> open(int button) throws Exception {
        Activity main = StartTest.start().get();
        StartTest.click(main, button);
        Intent next = shadowOf(main).getNextStartedActivity();
        // setup() runs create, start and resume, so the first tick is already posted when it
        // returns.
        return Robolectric.buildActivity(SportActivity.class, next).setup();
    }

    private static String timer(Activity sport) {
        return ((TextView) sport.findViewById(R.id.text_timer)).getText().toString();
    }

    private static long todaysRecords() {
        return SportRecord.find(SportRecord.class, "date = ?", SportTools.getDay()).size();
    }

    @Test
    public void runTimesTenMinutesThenRecordsToday() throws Exception {
        // 170 cm and 65 kg give BMI 22.5, which suggests a 10-minute run.
        new User(0, 170, 65).save();
        // Robolectric's media player plays only what a test describes: the default alarm here.
        Context app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), new ShadowMediaPlayer.MediaInfo());
        SportActivity sport = open(R.id.btn_run_time).get();
        assertEquals("00:00:00", timer(sport));
        // Idling past ten minutes runs every tick. The last tick ends the session without
        // reposting, so the extra minute leaves the clock at 10 minutes.
        shadowOf(sport.getMainLooper()).idleFor(Duration.ofMinutes(11));
        assertEquals("00:10:00", timer(sport));
        Vibrator vibrator = (Vibrator) sport.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration requested at the end lasted 2000 ms, and exactly one record exists for
        // today.
        assertEquals(2000, shadowOf(vibrator).getMilliseconds());
        assertEquals(1, todaysRecords());
    }

    @Test
    public void leavingEarlySavesNoRecord() throws Exception {
        new User(0, 170, 65).save();
        ActivityController<SportActivity> sport = open(R.id.btn_walk_time);
        // This is five minutes into a 30-minute walk, well before the target.
        shadowOf(sport.get().getMainLooper()).idleFor(Duration.ofMinutes(5));
        String left = timer(sport.get());
        // Destroying the activity removes the pending tick, so 30 more idle minutes change neither
        // the clock nor the records.
        sport.pause().stop().destroy();
        shadowOf(sport.get().getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals(left, timer(sport.get()));
        assertEquals(0, todaysRecords());
    }

    @Test
    public void withNoUserAsksForBodyData() throws Exception {
        // With no user saved, the activity finishes in onCreate and shows its prompt.
        assertTrue(open(R.id.btn_walk_time).get().isFinishing());
        assertEquals("请先填写身体数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerShowsMinutesAndSeconds() {
        // 125 seconds is 2 minutes 5 seconds. 3700 seconds is 61 minutes 40 seconds, so minutes
        // are not carried into the hours field.
        assertEquals("00:02:05", SportTools.getCurrentTimer(125));
        assertEquals("00:61:40", SportTools.getCurrentTimer(3700));
    }
}
