/*
 * Provides the start and click helpers used by the other tests. It checks that the start activity
 * opens on the sport screen and that its tabs switch to the record calendar and the about screen.
 * Native graphics mode lets the decor view really render, and draw writes it out as a PNG file.
 */
package com.base.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The start and the about screen; also draws the start into target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Starts the activity that the manifest's launcher intent names. */
    static ActivityController<? extends Activity> start() throws Exception {
        // The launcher activity is looked up from the manifest through the package manager, so the
        // tests follow whichever activity it names.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(launcher, launch).setup();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Fragment commits and other posted work run on the main looper, so idling it lets the
        // click's effects land before the caller checks.
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void opensOnSportAndSwitchesToRecordAndAbout() throws Exception {
        Activity activity = start().get();
        // The BMI text belongs to the sport screen, so its presence shows that the start landed
        // there.
        assertNotNull(activity.findViewById(R.id.text_bmi));
        draw(activity.getWindow().getDecorView());

        click(activity, R.id.tab_record);
        assertNotNull(activity.findViewById(R.id.cal));

        click(activity, R.id.tab_about);
        String versionName = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionName;
        // The about screen's version text must end with the installed package's version name.
        assertEquals("app_android_ " + versionName,
                ((TextView) activity.findViewById(R.id.text_version)).getText().toString());
    }

    private static void draw(View decor) throws Exception {
        // The bitmap takes the decor view's current size, so drawing needs the layout to be
        // measured already.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is written relative to the working directory, and try-with-resources closes the
        // stream even if compression fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
