/*
 * Robolectric tests of the producers closing screen and the pers more-apps screen. Producers is
 * reached through Driver.openProducers, which sets a wallpaper on over. The tests check where the
 * rate button leads with and without the store app, when the rating branch collapses to one
 * button, which ads show, and when a pause and resume finishes the screen. The pers test checks
 * each app link, the share menu item and the exit button.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import static com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus.Driver.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() {
        Driver.reset();
    }

    @Test
    public void rateButtonPrefersTheStoreAppThenOpensMoreApps() throws Exception {
        producers screen = Driver.openProducers(Driver.start()).get();
        assertEquals(pref("extensions"), ((TextView) screen.findViewById(R.id.teen)).getText().toString());
        // The store app is installed only after the screen opens, yet the rate click below still
        // reaches it.
        Driver.installStoreApp();

        screen.findViewById(R.id.yajnadhar).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(pref("stunning"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(pref("roland") + screen.getPackageName()), store.getData());
        // The first rate click records 1 under bowls and targets the store package, with the
        // roland link plus the package name.
        assertEquals(1, Driver.prefs().getLong("bowls", 0));

        // A second rate click no longer goes to the store; it opens pers.
        screen.findViewById(R.id.yajnadhar).performClick();
        assertEquals(pers.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateButtonFallsBackToTheWebLinkThenOpensTheExercises() {
        // Here exercises is set to the gill value, and no store app is installed.
        producers screen = Driver.openProducers(Driver.startWith(config -> config.exercises = pref("gill"))).get();

        screen.findViewById(R.id.yajnadhar).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        // Without a store app, the rate link is an implicit intent with no component, built from
        // monetary plus the package name.
        assertNull(web.getComponent());
        assertEquals(Uri.parse(pref("monetary") + screen.getPackageName()), web.getData());

        screen.findViewById(R.id.yajnadhar).performClick();
        Intent exercises = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(pref("happy") + pref("cleansing")), exercises.getData());
        int flags = Integer.parseInt(pref("sharadchandra"));
        // Every bit of the sharadchandra flags must be set on the exercises intent; other flags
        // may be set too.
        assertEquals(flags, exercises.getFlags() & flags);
        // After this path, involves holds the same value as voice.
        assertEquals(pref("voice"), pref("involves"));
    }

    @Test
    public void ratingBranchCollapsesToOneButtonWhenTheRuleHolds() {
        // With tropical set to the transcend value, the first closing screen still shows both
        // buttons.
        over activity = Driver.startWith(config -> config.tropical = pref("transcend"));
        producers first = Driver.openProducers(activity).get();
        assertEquals(pref("vegetable"), ((TextView) first.findViewById(R.id.ceremonies)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.carp).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.meadow).getVisibility());

        // Sets the wallpaper a second time and consumes the producers intent it starts, so the
        // collapsed screen checked below comes from a third set.
        activity.findViewById(R.id.poker).performClick();
        shadowOf(activity).getNextStartedActivity();
        producers collapsed = Driver.openProducers(activity).get();
        assertEquals(View.GONE, collapsed.findViewById(R.id.meadow).getVisibility());
        // Once collapsed, the rate button is no longer aligned right and is centred in its parent,
        // and attr records 1.
        int[] rules = ((RelativeLayout.LayoutParams) collapsed.findViewById(R.id.yajnadhar).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, Driver.prefs().getLong("attr", 0));
    }

    @Test
    public void closingScreenAdsAndTheReturnRules() {
        over activity = Driver.startWith(config -> {
            config.booklet31 = "0,1,101,5,5,0,admob,unit-31";
            config.booklet32 = "0,1,101,5,5,0,admob,unit-32";
        });
        ActivityController<producers> screen = Driver.openProducers(activity);
        // The booklet31 rule shows its ad as soon as producers opens.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Coming back from that ad does not finish the screen.
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());

        screen.get().findViewById(R.id.meadow).performClick();
        // Clicking meadow shows the booklet32 ad, counted under inspectors. Coming back from that
        // ad finishes the screen.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(1, AdManager.showsToday(screen.get(), pref("inspectors")));
        assertFalse(screen.get().isFinishing());
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void secondAndFinishButtonsCloseAndReturnsFollowTheMarker() {
        over activity = Driver.start();
        ActivityController<producers> left = Driver.openProducers(activity);
        // With no ad rules, mateo and meadow each finish the screen directly.
        left.get().findViewById(R.id.mateo).performClick();
        assertTrue(left.get().isFinishing());
        ActivityController<producers> second = Driver.openProducers(activity);
        second.get().findViewById(R.id.meadow).performClick();
        assertTrue(second.get().isFinishing());

        ActivityController<producers> toMoreApps = Driver.openProducers(activity);
        // Once pers has been started, pausing and resuming producers finishes it; once dems has
        // been started instead, it stays open.
        Robolectric.buildActivity(pers.class).setup();
        toMoreApps.pause().resume();
        assertTrue(toMoreApps.get().isFinishing());

        ActivityController<producers> toCountdown = Driver.openProducers(activity);
        Robolectric.buildActivity(dems.class).setup();
        toCountdown.pause().resume();
        assertFalse(toCountdown.get().isFinishing());
        // After this sequence, involves holds the crisp value.
        assertEquals(pref("crisp"), pref("involves"));
    }

    @Test
    public void moreAppsOpensEachLinkSharesAndExits() throws Exception {
        Driver.startWith(config -> config.booklet41 = "0,1,101,5,5,0,facebook,fb-more");
        pers screen = Robolectric.buildActivity(pers.class).setup().get();
        // The facebook rule for booklet41 shows its ad as soon as pers opens.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        int[] images = {R.id.reese, R.id.macro, R.id.schema, R.id.amature, R.id.empower, R.id.forma, R.id.norm, R.id.subhash};
        String[] apps = {"labeeb", "sampled", "appealed", "nirav", "tahoe", "damaged", "lifting", "approvals"};
        // Each image opens the monetary link plus its app's preference value, in the order of the
        // two arrays.
        for (int i = 0; i < images.length; i++) {
            screen.findViewById(images[i]).performClick();
            assertEquals(Uri.parse(pref("monetary") + pref(apps[i])), shadowOf(screen).getNextStartedActivity().getData());
        }
        Driver.installStoreApp();
        // With the store app installed, the same image goes to the store package with the roland
        // link instead.
        screen.findViewById(R.id.reese).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(pref("stunning"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(pref("roland") + pref("labeeb")), store.getData());

        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(pref("magnesium"), share.getType());
        // The share text is the monetary link to this app's own package.
        assertEquals(pref("monetary") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // tuscany finishes pers.
        screen.findViewById(R.id.tuscany).performClick();
        assertTrue(screen.isFinishing());
    }
}
