/*
 * Checks, under Robolectric, that MainActivity2 shows a dialog once the main looper runs its
 * posted work. It also checks that the rate button opens this package's store page, or, when no
 * app can handle that link, shows a toast without starting anything or finishing.
 */
package com.branotec.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    @Test
    public void rateOpensStorePageOrToastsWithoutMarket() {
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Button rate = activity.findViewById(R.id.brate);
        rate.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://details?id=com.branotec.videos"), started.getData());

        // With activity checking on, starting an intent that no installed activity resolves
        // throws, so the second tap takes the no-market path.
        shadowOf(activity.getApplication()).checkActivities(true);
        rate.performClick();
        assertEquals("Could not open Android market, please install the market app.",
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
