/*
 * Test helper that drives the app through Robolectric. It resets the in-memory Firebase database,
 * starts the over screen, publishes configs, and reads back preferences, database values and
 * bundled images. Most helpers read the app's "disable" shared preferences, whose values give the
 * database path, the stored config JSON and other strings the tests compare against. startWith
 * needs start to have run first, because it edits the config that start stores.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Drives the app as a person and a console would: starts, the database, the stored config. */
final class Driver {
    private Driver() {
    }

    /** A fresh database, and AsyncTasks run on the calling thread. */
    static void reset() {
        // Writing null to the root path empties the whole database, so the next start finds no
        // config and writes its defaults.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        // AsyncTasks run on the calling thread, so their results can be checked as soon as the
        // call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Sets a wallpaper on over and opens the closing screen that it starts. */
    static ActivityController<producers> openProducers(over activity) {
        activity.findViewById(R.id.poker).performClick();
        // The click starts producers through an Intent, and the controller is built from that same
        // Intent so its extras carry over.
        return Robolectric.buildActivity(producers.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    /** Installs the store app named by "stunning", handling the store links. */
    static void installStoreApp() throws Exception {
        ComponentName store = new ComponentName(pref("stunning"), "Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The filter accepts ACTION_VIEW intents that use the scheme of the roland link.
        filter.addDataScheme(Uri.parse(pref("roland")).getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    static over start() {
        over activity = Robolectric.buildActivity(over.class).setup().get();
        // Idling the main looper lets posted work, such as database listener callbacks, finish
        // before the caller inspects the screen.
        idle();
        return activity;
    }

    /** Starts once (the defaults reach the database), publishes a newer config with these rules, starts again. */
    static over startWith(Consumer<AppConfig> rules) {
        start();
        AppConfig config = stored();
        rules.accept(config);
        VersionedConfig next = new VersionedConfig();
        // The version is one above the stored fresh value, so the next start treats the published
        // config as newer. For example, with fresh at 7, armenia becomes 8.
        next.armenia = prefs().getLong("fresh", 0) + 1;
        next.robin = config;
        node().setValue(next);
        return start();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("disable", Context.MODE_PRIVATE);
    }

    static String pref(String key) {
        // A missing key gives the empty string rather than null.
        return prefs().getString(key, "");
    }

    static AppConfig stored() {
        return new Gson().fromJson(pref("amar"), AppConfig.class);
    }

    static DatabaseReference node() {
        return FirebaseDatabase.getInstance().getReference(pref("nityananda") + pref("included"));
    }

    /**
     * Registers a one-shot listener and idles the main looper so the event is delivered. Returns
     * null if no event arrived or the node holds nothing.
     */
    static <T> T read(DatabaseReference reference, final Class<T> type) {
        final AtomicReference<T> value = new AtomicReference<>();
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue(type));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value.get();
    }

    /** The colour of the n-th full wallpaper, as the app finds it by name. */
    static int colourOf(int n) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Samples the top-left pixel as a fingerprint of the image; the tests read the same pixel
        // from the shown, set and saved images.
        return BitmapFactory.decodeResource(res, wallpaperId(n)).getPixel(0, 0);
    }

    static int wallpaperId(int n) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Looks up the n-th name in the darlington array as a resource whose type is the federally
        // preference. getIdentifier returns 0 when no such resource exists.
        return res.getIdentifier(res.getStringArray(R.array.darlington)[n], pref("federally"),
                RuntimeEnvironment.getApplication().getPackageName());
    }
}
