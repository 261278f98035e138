/*
 * Robolectric tests drive SacramentsActivity and check its launcher entry, action bar, header
 * image, spinner of ten prayer titles and the text shown for each title. The ad classes only write
 * fixed log lines, so ad behaviour is checked through logged(). InterstitialAd.load posts its
 * result to the main looper, so a test idles that looper before pressing back when it needs the
 * interstitial to have arrived.
 */
package com.zennovia.dailycatholicprayers.prayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.zennovia.dailycatholicprayers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SacramentsActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so views are bound and ads are
     * requested before any assertion.
     */
    private static SacramentsActivity open() {
        return Robolectric.buildActivity(SacramentsActivity.class).setup().get();
    }

    private static String shown(SacramentsActivity activity) {
        return ((TextView) activity.findViewById(R.id.textView)).getText().toString();
    }

    /**
     * ShadowLog collects every Log call made during the test; the exact-match comparison ties
     * these tests to the wording in AdView and InterstitialAd.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void opensAsLauncherWithTitleImageTitlesAndFirstPrayer() {
        SacramentsActivity activity = open();
        assertEquals(SacramentsActivity.class.getName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());
        ActionBar actionBar = activity.getSupportActionBar();
        assertEquals(activity.getString(R.string.sacraments_liturgy_prayers), actionBar.getTitle());
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(R.drawable.sacraments_liturgy_prayers_i, shadowOf(((ImageView) activity
                .findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        Spinner spinner = activity.findViewById(R.id.spinner);
        assertEquals(10, spinner.getCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(activity.prayers[i], spinner.getItemAtPosition(i));
        }
        assertEquals(activity.getString(R.string.sacraments_liturgy_prayers_1_t), shown(activity));
    }

    @Test
    public void choosingEachTitleShowsItsOwnText() {
        SacramentsActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.spinner);
        // Starting at the last title means every setSelection moves off the current item, so the
        // listener fires each time; idling delivers the posted selection callback.
        for (int i = 9; i >= 0; i--) {
            spinner.setSelection(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The resource name comes from the position, e.g. i = 4 gives
            // sacraments_liturgy_prayers_5_t.
            assertEquals(activity.getString(activity.getResources().getIdentifier(
                    "sacraments_liturgy_prayers_" + (i + 1) + "_t", "string",
                    activity.getPackageName())), shown(activity));
        }
    }

    @Test
    public void opensAndLoadsTheBanner() {
        open();
        assertTrue(logged("The banner asked for an ad."));
    }

    @Test
    public void backAfterTheInterstitialArrivedShowsIt() {
        SacramentsActivity activity = open();
        // Idling runs the posted onAdLoaded, so the interstitial is held when back is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(logged("The ad shows over prayers.SacramentsActivity."));
    }

    @Test
    public void backBeforeTheInterstitialArrivedShowsNone() {
        // Only create() runs and the looper is never idled, so the posted load callback has not
        // delivered an ad yet.
        SacramentsActivity activity = Robolectric.buildActivity(SacramentsActivity.class).create().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(logged("The ad failed to show."));
    }

    @Test
    public void upArrowGoesThroughBack() {
        SacramentsActivity activity = open();
        // The up arrow is expected to return true and finish the activity just as back does.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
