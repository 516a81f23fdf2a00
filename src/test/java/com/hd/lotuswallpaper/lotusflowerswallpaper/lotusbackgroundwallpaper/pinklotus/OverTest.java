package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OverTest {
    @Before
    public void setUp() {
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void startsFromLauncherWithBundledConfigAndShowsSelectedImage() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(over.class.getName(), launch.getComponent().getClassName());
        over activity = Robolectric.buildActivity(over.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = activity.getSharedPreferences("disable", Context.MODE_PRIVATE);
        for (String key : new String[] {"wondered", "thighs", "samarendu", "ames", "nityananda", "federally", "kissing"}) {
            assertFalse(key, prefs.getString(key, "").isEmpty());
        }
        Resources res = activity.getResources();
        Gallery gallery = activity.findViewById(R.id.saanjh);
        assertEquals(res.getStringArray(R.array.anupanoop).length, gallery.getCount());

        gallery.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.sirius)).getDrawable()).getBitmap();
        String[] full = res.getStringArray(R.array.darlington);
        String type = prefs.getString("federally", "");
        int third = BitmapFactory.decodeResource(res, res.getIdentifier(full[2], type, app.getPackageName())).getPixel(0, 0);
        int first = BitmapFactory.decodeResource(res, res.getIdentifier(full[0], type, app.getPackageName())).getPixel(0, 0);
        assertEquals(third, shown.getPixel(0, 0));
        assertNotEquals(first, third);
    }
}
