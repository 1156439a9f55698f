/*
 * Drives MainActivity under Robolectric with real background threads. A scan tap shows a progress
 * dialog and a slide show in the image view, and the scan's end opens MainActivity2. A second test
 * steps the progress counter, and waitFor links the threads to the paused main looper.
 */
package com.branotec.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Sleeps in real time and runs what the threads posted, until the condition holds. */
    private static void waitFor(String what, long seconds, java.util.function.BooleanSupplier done)
            throws InterruptedException {
        // The deadline is wall-clock time: with seconds = 10 it is 10 000 ms away, and each pass
        // sleeps 100 ms then runs posted main-looper tasks before rechecking.
        long deadline = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scanShowsProgressAndSlideShowThenOpensResultScreen() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(interstitial.isShowing());
        assertEquals(activity.getString(R.string.admob_intersitialid),
                shadowOf(interstitial).getMessage().toString());

        // Deleting the folder first lets the assertion see that the first tap creates it; that
        // tap's dialog is cancelled before the second tap starts the scan under test.
        File folder = new File("/sdcard/recoveryvideo");
        folder.delete();
        activity.findViewById(R.id.bscan).performClick();
        assertTrue(folder.isDirectory());
        ShadowDialog.getLatestDialog().cancel();
        activity.findViewById(R.id.bscan).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Please wait, searching for deleted videos...",
                shadowOf(progress).getMessage().toString());

        // Sleeping in real time lets the background threads advance before the idle runs what they
        // posted.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a second tap replaces the slide show", 1, activity.currentimageindex);
        ImageView image = activity.findViewById(R.id.imageView1);
        waitFor("two slides", 10, () -> activity.currentimageindex == 2);
        assertEquals(R.drawable.splash1, shadowOf(image.getDrawable()).getCreatedFromResId());

        // The scan may take up to 70 s; its end shows as the progress dialog closing with progress
        // at 100.
        waitFor("the scan's end", 70, () -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), started.getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // After destroy, 2.5 s must pass with no further slide change.
        controller.destroy();
        int shown = activity.currentimageindex;
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the slide show stops with the screen", shown, activity.currentimageindex);
    }

    @Test
    public void fileDownloadStatusClimbsByTwoToHundredThenStays() {
        // Built but not set up, so no lifecycle runs; fifty calls return 2, 4, …, 100 and the
        // fifty-first still returns 100.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        for (int step = 2; step <= 100; step += 2) {
            assertEquals(step, activity.fileDownloadStatus());
        }
        assertEquals(100, activity.fileDownloadStatus());
    }
}
