/*
 * Robolectric tests of the over screen: launching, the gallery and full image, the remote config
 * exchange, and the set, save and share buttons. Images are compared by their top-left pixel
 * through Driver.colourOf. Each action that leads on to producers is checked through the teen text
 * that screen shows, read by teenOf. Driver.reset runs before each test, so the first start finds
 * an empty database.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import static com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus.Driver.pref;
import static com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus.Driver.prefs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OverTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Driver.reset();
    }

    @Test
    public void startsFromLauncherWithBundledConfigAndShowsSelectedImage() {
        // The launch intent from the package manager must resolve to over, which confirms it is
        // the manifest's launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(over.class.getName(), launch.getComponent().getClassName());
        over activity = Robolectric.buildActivity(over.class, launch).setup().get();
        Driver.idle();

        // These preferences are filled in by the first start; an empty value means that step did
        // not run.
        for (String key : new String[] {"wondered", "thighs", "samarendu", "ames", "nityananda", "federally", "kissing"}) {
            assertFalse(key, pref(key).isEmpty());
        }
        Gallery gallery = activity.findViewById(R.id.saanjh);
        // The gallery shows one item for each entry of the anupanoop array.
        assertEquals(app.getResources().getStringArray(R.array.anupanoop).length, gallery.getCount());

        gallery.setSelection(2);
        Driver.idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.sirius)).getDrawable()).getBitmap();
        assertEquals(Driver.colourOf(2), shown.getPixel(0, 0));
        // Makes the pixel check meaningful: if images 0 and 2 shared a colour, showing the wrong
        // one would still pass.
        assertNotEquals(Driver.colourOf(0), Driver.colourOf(2));
    }

    @Test
    public void remoteConfigIsWrittenWhenMissingAndTakenWhenNewer() {
        Driver.start();
        // With the database empty, the first start writes its defaults under the node path.
        // armenia equals the wondered preference, and robin serialises to the same JSON stored
        // under amar.
        VersionedConfig written = Driver.read(Driver.node(), VersionedConfig.class);
        assertEquals(Long.parseLong(pref("wondered")), written.armenia);
        assertEquals(new Gson().toJson(written.robin), pref("amar"));
        assertEquals(pref("solicitor"), Driver.stored().morale);

        // startWith publishes fresh + 1, so taking that config must leave fresh at exactly this
        // value. For example, with fresh at 3, the app stores 4.
        long version = prefs().getLong("fresh", 0) + 1;
        Driver.startWith(config -> config.tropical = "published");
        assertEquals(version, prefs().getLong("fresh", 0));
        assertEquals("published", Driver.stored().tropical);
    }

    @Test
    public void withoutNetworkTheDatabaseIsNotRead() {
        Driver.start();
        long version = prefs().getLong("fresh", 0);
        // With no active network the app skips the database, so it does not take the newer config
        // that startWith publishes. fresh stays the same and tropical keeps its apparent default.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Driver.startWith(config -> config.tropical = "published");
        assertEquals(version, prefs().getLong("fresh", 0));
        assertEquals(pref("apparent"), Driver.stored().tropical);
    }

    @Test
    public void setWallpaperSetsItAndOpensProducersWithTheMessage() throws Exception {
        over activity = Driver.start();
        ((Gallery) activity.findViewById(R.id.saanjh)).setSelection(1);
        Driver.idle();
        // The click acts on the image selected just before, index 1.
        activity.findViewById(R.id.poker).performClick();

        // Reads back the system wallpaper that Robolectric's WallpaperManager stored and compares
        // its top-left pixel with image 1.
        try (ParcelFileDescriptor wallpaper = WallpaperManager.getInstance(app).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
            Bitmap set = BitmapFactory.decodeFileDescriptor(wallpaper.getFileDescriptor());
            assertEquals(Driver.colourOf(1), set.getPixel(0, 0));
        }
        assertEquals(pref("extensions"), teenOf(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void saveAsksForPermissionThenCopiesToDownloadsAndMediaStore() throws Exception {
        // Robolectric's fake media provider enforces Android 10's scoped storage (no _data column)
        // whatever the target; this app targets legacy storage, so the row is only recorded here.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        over activity = Driver.start();
        activity.findViewById(R.id.hemp).performClick();
        // The first click only asks for WRITE_EXTERNAL_STORAGE; nothing reaches Downloads until
        // the result comes back.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertFalse(downloads.exists() && downloads.list().length > 0);
        // The permission request is the only activity started so far; producers has not opened
        // yet.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An array of zeros means every permission was granted, because PERMISSION_GRANTED is 0.
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        try (InputStream art = app.getResources().openRawResource(Driver.wallpaperId(0))) {
            // The saved file holds the raw resource bytes of image 0, byte for byte.
            assertArrayEquals(art.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        ContentValues row = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // In the MediaStore row, the column named by lows plus americas holds the saved file's
        // absolute path.
        assertEquals(saved[0].getAbsolutePath(), row.getAsString(pref("lows") + pref("americas")));
        // The producers message starts with the traumatic text and ends with the saved file's
        // name.
        String message = teenOf(shadowOf(activity).getNextStartedActivity());
        assertTrue(message.startsWith(pref("traumatic")));
        assertTrue(message.endsWith(saved[0].getName()));

        long size = saved[0].length();
        activity.findViewById(R.id.hemp).performClick();
        // A second save leaves the existing file at the same size.
        assertEquals(size, saved[0].length());
    }

    @Test
    public void shareOffersThePngThroughTheFileProvider() throws Exception {
        // The permission is granted before start, so the share click goes ahead without asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        over activity = Driver.start();
        activity.findViewById(R.id.funded).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(pref("yadumani"), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the send intent, whose stream is a content URI with the package name
        // as its authority.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName(), stream.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            // Opening that URI through the content resolver gives an image whose top-left pixel
            // matches image 0.
            assertEquals(Driver.colourOf(0), BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
    }

    /**
     * Asserts the Intent targets producers, starts that screen from it, and returns the text shown
     * in teen.
     */
    private static String teenOf(Intent next) {
        assertEquals(producers.class.getName(), next.getComponent().getClassName());
        producers screen = Robolectric.buildActivity(producers.class, next).setup().get();
        return ((TextView) screen.findViewById(R.id.teen)).getText().toString();
    }
}
