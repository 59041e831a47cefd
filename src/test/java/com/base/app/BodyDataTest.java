/*
 * Drives the body-data form from the start activity and checks what the sport screen shows
 * afterwards. It then pins the BMI rounding and the BMI bounds for walk and run minutes. fillForm
 * follows the started intent into RecordUserInfoActivity, fills the two fields and presses save.
 * It returns the form so callers can see whether it closed.
 */
package com.base.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.base.app.activity.RecordUserInfoActivity;
import com.base.tools.SportTools;
import com.db.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Body data entered from the sport screen, and the BMI and minutes it shows. */
@RunWith(RobolectricTestRunner.class)
public class BodyDataTest {

    private static Activity fillForm(Activity main, String height, String weight) {
        StartTest.click(main, R.id.text_modify);
        Intent next = shadowOf(main).getNextStartedActivity();
        // The modify link must start the form activity, and the intent it started is then used to
        // build that activity.
        assertEquals(RecordUserInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(RecordUserInfoActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.edit_height)).setText(height);
        ((EditText) form.findViewById(R.id.edit_weight)).setText(weight);
        form.findViewById(R.id.btn_save).performClick();
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void savedBodyDataShowsOnSportScreen() throws Exception {
        ActivityController<? extends Activity> start = StartTest.start();
        Activity main = start.get();
        // The form finishes only after a user has been saved.
        assertTrue(fillForm(main, "170", "65").isFinishing());
        // The sport screen is read only after the start activity is paused and resumed.
        start.pause().resume();
        // 65 kg at 1.70 m is 65 / 2.89, about 22.49, which shows as 22.5 and gives 30 walking and
        // 10 running minutes.
        assertEquals("22.5", text(main, R.id.text_bmi));
        assertEquals("走路30分钟", text(main, R.id.text_walk_time));
        assertEquals("跑步10分钟", text(main, R.id.text_run_time));
    }

    @Test
    public void emptyFieldSavesNoUser() throws Exception {
        // Height is filled, so the check gets past it and stops at the empty weight.
        Activity form = fillForm(StartTest.start().get(), "170", "");
        assertFalse(form.isFinishing());
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        assertEquals(0, User.count(User.class));
    }

    @Test
    public void bmiIsRoundedHalfDownToOneDecimal() {
        // This is the same body as above. The next case sits exactly halfway, so rounding up would
        // have given 22.3.
        assertEquals("22.5", new User(0, 170, 65).getUserBMI());
        // 89 kg at 2 m is exactly 22.25
        assertEquals("22.2", new User(1, 200, 89).getUserBMI());
    }

    @Test
    public void walkAndRunMinutesFollowBmiBounds() {
        // Each pair sits on either side of a bound. Walking goes from 30 to 40 minutes at BMI
        // 23.0. Running goes from 5 to 10 minutes at 18.5, to 15 at 25 and to 20 at 30.
        assertEquals(30, SportTools.getWalkTime(22.9f));
        assertEquals(40, SportTools.getWalkTime(23.0f));
        assertEquals(5, SportTools.getRunTime(18.4f));
        assertEquals(10, SportTools.getRunTime(18.5f));
        assertEquals(15, SportTools.getRunTime(25f));
        assertEquals(20, SportTools.getRunTime(30f));
    }
}
