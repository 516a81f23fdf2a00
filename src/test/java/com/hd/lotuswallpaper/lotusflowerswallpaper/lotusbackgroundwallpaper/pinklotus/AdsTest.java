/*
 * Robolectric tests of the ad rules that the app reads from its published configuration. Each test
 * publishes a rule string through Driver.startWith, which starts the app once for the defaults and
 * once more with the new config. It then checks dialogs, toasts, the countdown screen, and the
 * per-day show and click counts that AdManager keeps under preference-named keys. Driver.reset
 * runs before every test, so the database starts empty and AsyncTasks run inline.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import static com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus.Driver.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() {
        // Empties the database before each test, so a config published by an earlier test cannot
        // be taken as the newer one.
        Driver.reset();
    }

    @Test
    public void admobStartAdComesAfterTheCountdownScreen() {
        // The rule's sixth field is 3000 here and 0 in the tests where the dialog shows at once.
        // With 3000, over first starts the dems countdown for a result.
        over activity = Driver.startWith(config -> config.booklet21 = "0,1,101,5,5,3000,admob,unit-start");
        assertEquals(1, AdManager.showsToday(activity, pref("lancashire")));
        assertEquals(1, AdManager.showsToday(activity, pref("metabolic")));
        ShadowActivity.IntentForResult countdown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(dems.class.getName(), countdown.intent.getComponent().getClassName());
        // No dialog yet: the ad waits for the countdown's result.
        assertNull(ShadowDialog.getLatestDialog());

        dems screen = Robolectric.buildActivity(dems.class, countdown.intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(pref("scratch"), ((TextView) layout.getChildAt(0)).getText().toString());
        // At 2000 ms the countdown is still open; by 3000 ms in total it is finishing, which is
        // the value given in the rule.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.hasExtra(pref("kissing")));

        // The ad dialog appears only when the countdown's OK result is handed back to over.
        shadowOf(activity).receiveResult(countdown.intent, Activity.RESULT_OK, result);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void audienceNetworkStartAdIsLoadedAndShown() {
        Driver.startWith(config -> config.booklet21 = "0,1,101,5,5,0,facebook,fb-start");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unityStartAdIsShownAndItsCompletionCountsAgainstTheClickCap() {
        // The fifth field is 1 here, against 5 or 9 in the other tests.
        over activity = Driver.startWith(config -> config.booklet21 = "0,1,101,5,1,0,unity,game1#video");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Driver.idle();
        // Dismissing the unity dialog counts as one click for today. After that the next start
        // adds no dialog, so only one is ever shown.
        assertEquals(1, AdManager.clicksToday(activity, pref("lancashire")));

        Driver.start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void preloadedAdIsShownWhileScrollingTheGallery() {
        over activity = Driver.startWith(config -> config.booklet22 = "0,1,101,5,5,0,admob,unit-scroll");
        // The scroll rule preloads an interstitial at start without showing it.
        assertTrue(AdManager.admobInterstitial.isLoaded());
        assertNull(ShadowDialog.getLatestDialog());

        Gallery gallery = activity.findViewById(R.id.saanjh);
        // Makes up to 30 selections, wrapping round the gallery with the modulo, and stops as soon
        // as one of them brings up the ad.
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog() == null; i++) {
            gallery.setSelection(i % gallery.getCount());
            Driver.idle();
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, AdManager.showsToday(activity, pref("anugya")));
        // Showing the ad consumes the preloaded interstitial.
        assertFalse(AdManager.admobInterstitial.isLoaded());
    }

    @Test
    public void startAfterAndEveryNPickTheStarts() {
        // With this rule the shown-dialog count runs 0, 1, 1, 2 over this start and the three that
        // follow. The first start is skipped, and after that every second one shows.
        Driver.startWith(config -> config.booklet21 = "1,2,101,9,9,0,admob,unit-start");
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        Driver.start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Driver.start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Driver.start();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void capsSwitchesAndUnknownNetworksStopTheStartAd() {
        // Each of these four configs changes one thing from a working rule: the third field is 1
        // instead of 101, the network name is unknown, the sixth field is not a number, or nudes
        // is 0. None of them shows a dialog, and the app stores attempting as false.
        Driver.startWith(config -> config.booklet21 = "0,1,1,9,9,0,admob,unit-start");
        Driver.startWith(config -> config.booklet21 = "0,1,101,9,9,0,othernet,unit-start");
        Driver.startWith(config -> config.booklet21 = "0,1,101,9,9,3s,admob,unit-start");
        Driver.startWith(config -> {
            config.booklet21 = "0,1,101,9,9,0,admob,unit-start";
            config.nudes = 0;
        });
        assertFalse(Driver.prefs().getBoolean("attempting", true));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // Here the fourth field is 1 and nudes comes from the sdram preference. The first start
        // shows the ad and the next one does not.
        Driver.startWith(config -> {
            config.booklet21 = "0,1,101,1,9,0,admob,unit-start";
            config.nudes = Long.parseLong(pref("sdram"));
        });
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Driver.start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void debugModeToastsAdErrors() {
        // A blank unit id makes the ad fail. The rule stays in the stored config, so the next
        // startWith keeps it while it sets morale.
        Driver.startWith(config -> config.booklet41 = "0,1,101,9,9,0,admob, ");
        Robolectric.buildActivity(pers.class).setup();
        assertNull(ShadowToast.getLatestToast());

        Driver.startWith(config -> config.morale = pref("antivirus"));
        Robolectric.buildActivity(pers.class).setup();
        // With morale set to the antivirus value, the same failure appears as a toast that ends in
        // the danuj text.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(pref("danuj")));
    }
}
