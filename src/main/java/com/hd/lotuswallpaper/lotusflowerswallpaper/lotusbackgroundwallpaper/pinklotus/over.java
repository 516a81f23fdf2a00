/*
 * Shows a gallery of bundled images with a larger preview, and lets the user set the selected
 * image as wallpaper, save it to the public Downloads folder, or share it through a chooser. On
 * create it decodes a bundled raw resource into SharedPreferences, then compares a locally stored
 * versioned config (Gson JSON under "amar", version under "fresh") with a version number held in
 * Firebase Realtime Database, and fetches and stores the remote config when they differ.
 * scheduleAds reads that stored config and gates ads through AdManager on daily show and click
 * counts, preference flags and a random draw. Gallery scrolling counts adapter views to trigger
 * showScrollAd, and each selection decodes the full image on an ImageLoader task.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

public class over extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Raw resource ids of the full-size images, indexed by the same gallery position as thumbIds
     * in setAsWallpaper, shareImage, saveImage and ImageLoader.
     */
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> thumbIds;
    /**
     * 1 stands for save and 2 for share; it is set before asking for storage permission and read
     * again in onRequestPermissionsResult.
     */
    int pendingAction;
    private ImageView preview;
    private Bitmap previewBitmap;
    /**
     * Current full-size decode; onItemSelected cancels an unfinished one before starting another,
     * and ImageLoader sets this back to null after showing its result.
     */
    private ImageLoader loadTask;
    private Gallery gallery;
    /**
     * Counts ImageAdapter.getView calls since the last scroll-ad trigger; reset to 0 in onCreate,
     * setUpGallery and after each showScrollAd call from the adapter.
     */
    int viewsSinceAd = 0;
    /**
     * Both are parsed from preference strings in onCreate; defaultVersion is the baseline that
     * local and remote config versions are compared against.
     */
    long defaultVersion,resumedValue;
    String yadumaniValue;
    String musikValue;
    String patakinValue;
    String nityanandaValue;
    String subsidiaryValue;
    String antivirusValue;
    String solicitorValue;
    String danujValue;
    String toonValue;
    String daivyaValue;
    String confidentValue;
    String characters;
	/**
	 * Parsed from the same "wondered" preference as defaultVersion; it is the exclusive bound for
	 * every Random.nextInt draw, so it must be positive or nextInt throws
	 * IllegalArgumentException, and it is also passed as the PNG quality in shareImage.
	 */
	int wonderedValue;
    int permissionRequestCode;
    VersionedConfig localConfig;
    VersionedConfig remoteConfig;
    VersionedConfig diploma;
    AppConfig mLocalConfig;
    AppConfig defaults;
    AppConfig config;
    boolean answered;
    boolean hydrogen;
    String emptyValue;
    String accordanceValue;
    String lancashireValue;
    String subsystemValue;
    String browsingValue;
    String imageName;
    String inspectorsValue;
    String quarterlyValue;
    String bossesValue;
    String circlesValue;
    String anugyaValue;
    String merlinValue;
    String crispValue;
    String existingValue;
    String purushottamValue;
    String faqsValue;
    String puebloValue;
    String opposingValue;
    String lowsValue;
    String federallyValue;
    String gallonValue;
    String packedValue;
    boolean decodePaused;
    FirebaseDatabase database;
    DatabaseReference versionReference;
    /**
     * Boxed so that remoteVersion can be null when the database node holds no value.
     */
    Long remoteVersion, localVersion;
    /**
     * Every getSharedPreferences call in this activity opens this one file.
     */
    private static final String PREFS_NAME = "disable";
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Number of onResume calls since onCreate; onResume only acts from the second call on, so the
     * launch resume is skipped.
     */
    long resumeCount;
    /**
     * Drawn once per onCreate in the range 1..wonderedValue; scheduleAds clears "attempting" for
     * this session when it exceeds config.nudes.
     */
    long randomDraw;
    /**
     * Stays 0 until the first scroll ad trigger, which selects the provision threshold for the
     * first trigger and the displayed threshold afterwards.
     */
    long scrollAdCount;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	resumeCount = 0;
	scrollAdCount = 0;
	// Preferences must be open before loadBundledConfig, which writes through editor and reopens
	// prefs.
	prefs = getSharedPreferences(PREFS_NAME,
		android.content.Context.MODE_PRIVATE);
	editor = prefs.edit();
	        // Must run before the reads below, because they read keys that this call stores from
	        // the bundled resource; any key it does not supply reads as the empty string.
	        loadBundledConfig();
	emptyValue = "";
	faqsValue = prefs.getString("faqs", emptyValue);
	purushottamValue = prefs.getString("purushottam", emptyValue);
	existingValue = prefs.getString("existing", emptyValue);
	bossesValue = prefs.getString("bosses", emptyValue);
	circlesValue = prefs.getString("circles", emptyValue);
	accordanceValue = prefs.getString("accordance", emptyValue);
	lancashireValue = prefs.getString("lancashire", emptyValue);
	anugyaValue = prefs.getString("anugya", emptyValue);
	crispValue = prefs.getString("crisp", emptyValue);
	quarterlyValue = prefs.getString("quarterly", emptyValue);
	inspectorsValue = prefs.getString("inspectors", emptyValue);
	musikValue = prefs.getString("musik", emptyValue);
	gallonValue = prefs.getString("gallon", emptyValue);
	patakinValue = prefs.getString("patakin", emptyValue);
	nityanandaValue = prefs.getString("nityananda", emptyValue);
	subsidiaryValue = prefs.getString("subsidiary", emptyValue);
	packedValue = prefs.getString("packed", emptyValue);
	antivirusValue = prefs.getString("antivirus", emptyValue);
	solicitorValue = prefs.getString("solicitor", emptyValue);
	danujValue = prefs.getString("danuj", emptyValue);
	toonValue = prefs.getString("toon", emptyValue);
	daivyaValue = prefs.getString("daivya", emptyValue);
	merlinValue = prefs.getString("merlin", emptyValue);
	lowsValue = prefs.getString("lows", emptyValue);
	teenagersValue = prefs.getString("teenagers", emptyValue);
	opposingValue = prefs.getString("opposing", emptyValue);
	puebloValue = prefs.getString("pueblo", emptyValue);
	confidentValue = prefs.getString("confident", emptyValue);
	americasValue = prefs.getString("americas", emptyValue);
	subsystemValue = prefs.getString("subsystem", emptyValue);
	browsingValue = prefs.getString("browsing", emptyValue);
	transcendValue = prefs.getString("transcend", emptyValue);
	federallyValue = prefs.getString("federally", emptyValue);
	yadumaniValue = prefs.getString("yadumani", emptyValue);
	// Long.parseLong throws NumberFormatException when neither "wondered" nor the "faqs" fallback
	// holds a number, so the bundled resource has to supply one of them.
	defaultVersion = Long.parseLong(prefs.getString("wondered", faqsValue));
	resumedValue = Long.parseLong(prefs.getString("resumed", faqsValue));
	wonderedValue = Integer.parseInt(prefs.getString("wondered", faqsValue));
	int verCode = 0;
	try {
		verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
	} catch (PackageManager.NameNotFoundException e) {
		e.printStackTrace();
	}
	viewsSinceAd = 0;
	// AdManager is initialised here, before any scheduleAds path can call into it.
	AdManager.init(this);
	// For example, with wonderedValue 100 the draw is one of 1..100.
	randomDraw = new Random().nextInt(wonderedValue) + 1;
    editor = prefs.edit();
    // The launch setup copies one stored string to "involves", increments the "cyprus" counter and
    // resets "vase", "tenants" and "attr" to 0.
    editor.putString("involves", accordanceValue);
    editor.putLong("cyprus", prefs.getLong("cyprus", 0)+1);
	editor.putLong("vase", 0);
	editor.putLong("tenants", 0);
	editor.putLong("attr", 0);

    // Each "bounded" key is suffixed with a placement value read above and gets its own fresh draw
    // in 1..wonderedValue, so every launch stores new draws for those eight placements.
    editor.putLong("bounded"+bossesValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+circlesValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+lancashireValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+anugyaValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+quarterlyValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+inspectorsValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+gallonValue, new Random().nextInt(wonderedValue) + 1);

    editor.putLong("bounded"+patakinValue, new Random().nextInt(wonderedValue) + 1);


	// "attempting" starts true on every launch and every ad path checks it; "santo" starts false,
	// so error toasts stay hidden unless scheduleAds sets it later.
	editor.putBoolean("attempting", true);
    editor.putBoolean("santo", false);
	editor.putString("kawasaki",
		prefs.getString("scratch", emptyValue));
	// apply updates the in-memory preferences at once and writes to disk in the background, so the
	// reads below already see these values.
	editor.apply();

	prefs = getSharedPreferences(PREFS_NAME,
		android.content.Context.MODE_PRIVATE);

	// The gallery UI is built before any network work, so it appears whether or not the config
	// check succeeds.
	setUpGallery();

	Gson gson = new Gson();
	// "amar" holds the stored AppConfig JSON; the empty string means no config has been saved yet.
	String json = prefs.getString("amar", emptyValue);

	localConfig = new VersionedConfig();
	localVersion = 0l;
	if (!json.equals(emptyValue)) {
		AppConfig obj = gson.fromJson(json, AppConfig.class);
		localConfig.robin = obj;
		// The stored version defaults to 0 when "fresh" is absent, which the next check treats as
		// no usable config.
		localVersion = prefs.getLong("fresh", 0);
		localConfig.armenia = localVersion;
	}
	// With no stored config, or one at version 0, defaults built from the bundled preferences are
	// saved and the local version is taken as defaultVersion.
	if (localVersion == 0l) {
		storeDefaults();
        localVersion = defaultVersion;
	}
	// Both a connected network and available Play services are needed before Firebase is
	// contacted; otherwise the stored config decides alone.
	boolean isInternet = isOnline();
	boolean playServices = false;
	if (isInternet) {
		try {
			if (hasPlayServices(over.this)) {
				playServices = true;
			} else if (prefs.getBoolean("santo", false)) {
				Toast.makeText(over.this, "empowering", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception ex) {

			if (prefs.getBoolean("santo", false)) {
				Toast.makeText(over.this, ex.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
		}
	}
	if (playServices) {
		try {
			remoteVersion = null;

			database = FirebaseDatabase.getInstance();
			// The database path is nityanandaValue followed by the "included" preference; its
			// "armenia" child holds the config version number.
			versionReference = database
					.getReference(
							nityanandaValue
									+ prefs.getString("included", emptyValue))
					.child("armenia");
			answered = false;

			database
					.getReference(
							nityanandaValue
									+ prefs.getString("included", emptyValue))
					.child("armenia")
					.addListenerForSingleValueEvent(new ValueEventListener() {

						@Override
						public void onCancelled(final DatabaseError e) {
							answered = true;
							if (prefs.getBoolean("santo", false)) {
								Toast.makeText(over.this, e.getMessage(), Toast.LENGTH_LONG).show();
							}
							// When the query is cancelled, ads run from the stored config only if
							// its version is at least defaultVersion.
							if (localVersion >= defaultVersion) {
								scheduleAds();
							}

						}

						@Override
						public void onDataChange(final DataSnapshot dataSnapshot) {
							answered = true;
							// A missing version writes defaults to the database and counts as
							// defaultVersion. Equal versions schedule ads at once; 999 keeps the
							// local config if it is at least defaultVersion and fetches otherwise;
							// any other value fetches. Example: local 3 and remote 5 call
							// fetchRemoteConfig, which stores version 5 and then calls
							// scheduleAds.
							remoteVersion = dataSnapshot.getValue(Long.class);
							if (remoteVersion == null) {
								writeDefaultsToDatabase();
								remoteVersion = new Long(defaultVersion);
							}
							// Both sides are Long objects, so equals compares their values rather
							// than their identity.
							if (remoteVersion.equals(localVersion)) {
								scheduleAds();
							} else if (remoteVersion == 999) {
								if (localVersion >= defaultVersion) {
									scheduleAds();
								} else {
									fetchRemoteConfig();
								}
							} else {
								fetchRemoteConfig();
							}
						}
					});
		} catch (Exception ex) {

			if (prefs.getBoolean("santo", false)) {
				Toast.makeText(over.this, ex.getMessage(), Toast.LENGTH_LONG)
						.show();
			}
			// Any exception while setting up the query falls back to the stored config under the
			// same version rule.
			if (localVersion >= defaultVersion) {
				scheduleAds();
			}
		}
	} else if (localVersion >= defaultVersion) {
		scheduleAds();
	}
    }


    /**
     * Builds an AppConfig from bundled preference values, pairs it with defaultVersion in a
     * VersionedConfig and writes both to the database path, so later launches find a version
     * there. Each parseLong throws NumberFormatException if its key is missing from the
     * preferences.
     */
    private void writeDefaultsToDatabase() {
        defaults = new AppConfig();
        defaults.nudes = Long.parseLong(prefs.getString("sdram", emptyValue));
        defaults.seventh = 0l;
        defaults.provision = Long.parseLong(prefs.getString("uptown", emptyValue));
        defaults.displayed = Long.parseLong(prefs.getString("reporters", emptyValue));
        defaults.misconduct = Long.parseLong(prefs.getString("carcinoma", emptyValue));
        defaults.tropical = prefs.getString("apparent", emptyValue);
        defaults.exercises = prefs.getString("arvind", emptyValue);
        defaults.prepaid = prefs.getString("cleansing", emptyValue);
        defaults.morale = solicitorValue;
        // The eight booklet strings start empty; scheduleAds, showScrollAd and onResume build
        // AdRule objects from booklet21 and booklet22.
        defaults.booklet11 = emptyValue;
        defaults.booklet12 = emptyValue;
        defaults.booklet21 = emptyValue;
        defaults.booklet22 = emptyValue;
        defaults.booklet31 = emptyValue;
        defaults.booklet32 = emptyValue;
        defaults.booklet41 = emptyValue;
        defaults.booklet42 = emptyValue;
        VersionedConfig quotes = new VersionedConfig();
        quotes.armenia = defaultVersion;
        quotes.robin = defaults;
        database.getReference(nityanandaValue + prefs.getString("included", emptyValue)).setValue(quotes);

    }

    /**
     * Same default AppConfig as writeDefaultsToDatabase, but saved locally: JSON under "amar" and
     * defaultVersion under "fresh", which are the keys onCreate and scheduleAds read.
     */
    private void storeDefaults() {
        defaults = new AppConfig();
        defaults.nudes = Long.parseLong(prefs.getString("sdram", emptyValue));
        defaults.seventh = 0l;
        defaults.provision = Long.parseLong(prefs.getString("uptown", emptyValue));
        defaults.displayed = Long.parseLong(prefs.getString("reporters", emptyValue));
        defaults.misconduct = Long.parseLong(prefs.getString("carcinoma", emptyValue));
        defaults.tropical = prefs.getString("apparent", emptyValue);
        defaults.exercises = prefs.getString("arvind", emptyValue);
        defaults.prepaid = prefs.getString("cleansing", emptyValue);
        defaults.morale = solicitorValue;
        defaults.booklet11 = emptyValue;
        defaults.booklet12 = emptyValue;
        defaults.booklet21 = emptyValue;
        defaults.booklet22 = emptyValue;
        defaults.booklet31 = emptyValue;
        defaults.booklet32 = emptyValue;
        defaults.booklet41 = emptyValue;
        defaults.booklet42 = emptyValue;

        Gson gson = new Gson();
        String bootstrap = gson.toJson(defaults);
        editor.putLong("fresh", defaultVersion);
        editor.putString("amar", bootstrap);
        editor.apply();

        prefs = getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
    }

    /**
     * Reads the whole node once, both the version and the config. A non-null result replaces the
     * stored JSON and version and then schedules ads; a null snapshot leaves local data unchanged
     * and schedules nothing. Cancellation shows a toast whether or not "santo" is set.
     */
    private void fetchRemoteConfig() {

        database.getReference(nityanandaValue + prefs.getString("included", emptyValue)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                remoteConfig = null;
                remoteConfig = dataSnapshot.getValue(VersionedConfig.class);
                if (remoteConfig != null) {
                     editor = prefs.edit();

                    Gson gson = new Gson();
                    String json = gson.toJson(remoteConfig.robin);
                    editor.putString("amar", json);
                    editor.putLong("fresh", remoteConfig.armenia);

                    editor.apply();

                    prefs = getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);

                    scheduleAds();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(over.this, "decreased", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Reads the config from "amar", which storeDefaults or fetchRemoteConfig have written on the
     * paths that lead here.
     */
    private void scheduleAds() {
	Gson gson = new Gson();
	config = gson
		.fromJson(
			prefs.getString("amar",
				emptyValue),
			AppConfig.class);
	// Random gate for the whole session: with nudes 30 and randomDraw 45, "attempting" becomes
	// false and no placement below shows or preloads.
	if (randomDraw > config.nudes) {
        editor.putBoolean("attempting", false);
        editor.apply();
        prefs = getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
	}
     // When morale matches antivirusValue, only the "santo" flag is set and no ad is scheduled;
     // any other value goes on to the two placements.
     if (config.morale.equals(antivirusValue)) {
    editor.putBoolean("santo", true);
    editor.apply();
    prefs = getSharedPreferences(PREFS_NAME,
                                android.content.Context.MODE_PRIVATE);
	} else {
	// A null booklet string is replaced with an empty one before AdRule parses it.
	if (config.booklet21 == null) {
		config.booklet21 = "";
	}
    // The start placement, keyed by lancashireValue, shows only while today's shows and clicks are
    // under the rule's limits, "bowls" is below 1, "attempting" is true, and isDue agrees using
    // startAfter, everyN and maxShows.
    AdRule startRule = new AdRule(config.booklet21);
	if (AdManager.showsToday(over.this, lancashireValue) < startRule.maxShowsPerDay) {
		if (AdManager.clicksToday(over.this, lancashireValue) < startRule.maxClicksPerDay)
        {
            if (prefs.getLong("bowls", 0) < 1)
            {
                if (prefs.getBoolean("attempting", false)) {

                    if (AdManager.isDue(over.this, lancashireValue,
                            startRule.startAfter, startRule.everyN, startRule.maxShows))
                    {
                        AdManager.setNetwork(startRule.network);
                        AdManager.loadAndShow(startRule.adUnit, over.this,
                                startRule.delayMillis, lancashireValue);
                    }

                }
            }
		}
	}
	if (config.booklet22 == null) {
		config.booklet22 = "";
	}
    // The scroll placement, keyed by anugyaValue, is only preloaded here; showScrollAd shows it
    // later from the gallery.
    AdRule scrollRule = new AdRule(config.booklet22);
	if (AdManager.showsToday(over.this, anugyaValue) < scrollRule.maxShowsPerDay) {
		if (AdManager.clicksToday(over.this, anugyaValue) < scrollRule.maxClicksPerDay)
        {
            if (prefs.getLong("bowls", 0) < 1) {
                if (prefs.getBoolean("attempting", false)) {
                    AdManager.setNetwork(scrollRule.network);
                    AdManager.preload(scrollRule.adUnit, over.this, anugyaValue);
                }
            }
		}
	}
        }
}

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; onClick calls it on API 23 and later before saving or
     * sharing.
     */
    public boolean hasStoragePermission() {
        int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (check == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Streams the full-size raw resource into the system wallpaper. On success it sets RESULT_OK
     * and runs afterWallpaperSet; an IOException is only logged, and the follow-up is skipped.
     */
    private void setAsWallpaper(int position) {
		try {
			final InputStream stream = getResources().openRawResource(
					imageIds.get(position));
			setWallpaper(stream);
			stream.close();
			setResult(RESULT_OK);
			afterWallpaperSet();
		} catch (IOException e) {
			Log.e("contact", e.getMessage());
		}
	}
    /**
     * Applies the same gates as the scroll placement in scheduleAds, adds the isDue check, and
     * shows an ad only if one is already preloaded.
     */
    private void showScrollAd() {
        config = new Gson().fromJson(prefs.getString("amar", emptyValue), AppConfig.class);
        if (config.booklet22 == null) {
            config.booklet22 = "";
        }
        AdRule scrollRule = new AdRule(config.booklet22);
        if (AdManager.showsToday(over.this, anugyaValue) < scrollRule.maxShowsPerDay) {
            if (AdManager.clicksToday(over.this, anugyaValue) < scrollRule.maxClicksPerDay) {
                if (prefs.getLong("bowls", 0) < 1) {
                    if (prefs.getBoolean("attempting", false)) {
                        if (AdManager.isDue(over.this, anugyaValue, scrollRule.startAfter, scrollRule.everyN, scrollRule.maxShows)) {
                            if (AdManager.isPreloaded(over.this)) {
                                AdManager.showPreloaded(over.this, scrollRule.delayMillis, anugyaValue);
                            }
                        }
                    }
                }
            }
        }
    }
	/**
	 * Resolves each name in the two string arrays to a resource id of type federallyValue; names
	 * that resolve to 0 are skipped, so either list can be shorter than its array.
	 */
	private void findImageIds(Resources res, String packageName, int fullArray,
			int thumbArray) {
		final String[] fullNames = res.getStringArray(fullArray);
		for (String name : fullNames) {
			final int resId = res.getIdentifier(name, federallyValue,
					packageName);
			if (resId != 0) {
				imageIds.add(resId);
			}
		}
		final String[] thumbNames = res.getStringArray(thumbArray);
		for (String name : thumbNames) {
			final int resId = res.getIdentifier(name, federallyValue,
					packageName);
			if (resId != 0) {
				thumbIds.add(resId);
			}
		}
	}
    private void loadImageIds() 
   {
	// 24 is only the starting capacity; the lists grow if the arrays hold more names.
	final int capacity = 24;
	thumbIds = new ArrayList<Integer>(capacity);
	imageIds = new ArrayList<Integer>(capacity);
	final Resources res = getResources();
	final String packageName = getApplication().getPackageName();
	findImageIds(res, packageName, R.array.darlington,
			R.array.anupanoop);
    }

	/**
	 * The layout is set both before and after loading ids; the views are looked up after the
	 * second call, and turning off callbacks during fling means onItemSelected, and so the
	 * full-size decode, only fires once the gallery settles.
	 */
	private void setUpGallery() {
		viewsSinceAd = 0;
		setContentView(R.layout.flags);
		loadImageIds();
		setContentView(R.layout.flags);
		gallery = findViewById(R.id.saanjh);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.poker).setOnClickListener(this);
		findViewById(R.id.hemp).setOnClickListener(this);
		findViewById(R.id.funded).setOnClickListener(this);
		preview = findViewById(R.id.sirius);
	}
	
	/**
	 * Records a wallpaper set: copies a string into "consumed", increments "vase" and "fetus",
	 * then starts the producers activity.
	 */
	public void afterWallpaperSet() {

		editor = prefs.edit();
		editor.putString("consumed",
				prefs.getString("extensions",
						emptyValue));
		editor.putLong("vase", prefs.getLong("vase", 0) + 1);
		editor.putLong("fetus", prefs.getLong("fetus", 0) + 1);
		editor.apply();

		prefs = getSharedPreferences(PREFS_NAME,
                android.content.Context.MODE_PRIVATE);

		Intent i = new Intent(this,
				producers.class);
		startActivity(i);
	}
	/**
	 * Records a save: "consumed" gets a string built from the same preference pieces and imageName
	 * that saveImage uses for its path, "tenants" and "ripped" are incremented, and the producers
	 * activity starts.
	 */
	public void afterImageSaved() {

		editor = prefs.edit();
		editor.putString("consumed",
				prefs.getString("traumatic",
						emptyValue)
						+ prefs.getString("tort",
								emptyValue) + lowsValue + imageName
						+ merlinValue + confidentValue);
		editor.putLong("tenants", prefs.getLong("tenants", 0) + 1);
		editor.putLong("ripped", prefs.getLong("ripped", 0) + 1);
		editor.apply();

		prefs = getSharedPreferences(PREFS_NAME,
                android.content.Context.MODE_PRIVATE);

		Intent i = new Intent(this,
				producers.class);
		startActivity(i);
	}
	/**
	 * funded shares, poker sets the wallpaper and hemp saves. On API 23 and later, save and share
	 * need the runtime storage permission; without it the action is kept in pendingAction and
	 * carried out once permission is granted. Setting the wallpaper needs no storage permission.
	 */
	public void onClick(final View poker) {
		switch (poker.getId()) {
		case R.id.funded:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
						shareImage(gallery
								.getSelectedItemPosition());
				}
				else{
					pendingAction = 2;
					requestStoragePermission();
				}
			} else {
					shareImage(gallery
							.getSelectedItemPosition());
			}
			break;
		case R.id.poker:
			setAsWallpaper(
					gallery.getSelectedItemPosition());
			break;
		case R.id.hemp:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (hasStoragePermission()) {
					// afterImageSaved runs only when saveImage returns true, so a failed copy
					// records nothing.
					if (saveImage(gallery
							.getSelectedItemPosition()))
					afterImageSaved();
				}
				else
				{
					pendingAction = 1;
					requestStoragePermission();
				}
			} else {
				if (saveImage(gallery
						.getSelectedItemPosition()))
				afterImageSaved();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Decodes the raw image, writes it as PNG under the cache subfolder daivyaValue, and offers it
	 * through a chooser with a FileProvider content URI and read permission granted. An
	 * IOException while writing ends the method without sharing.
	 */
	private void shareImage(int selectedItemPosition) {
		InputStream raw = getResources().openRawResource(imageIds.get(selectedItemPosition));
		Bitmap bitmap = BitmapFactory.decodeStream(raw);
		File f = null;
        try {
			raw.close();
            f = new File(getCacheDir(), daivyaValue);
			f.mkdirs();
            f = new File(f + opposingValue + toonValue + merlinValue + puebloValue);
			FileOutputStream fo = null;
			fo = new FileOutputStream(f);
			// PNG is lossless, so Bitmap.compress ignores the quality argument here.
			bitmap.compress(Bitmap.CompressFormat.PNG, wonderedValue, fo);
			fo.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		File imagePath = new File(getCacheDir(), daivyaValue);
		File newFile = new File(imagePath, toonValue + merlinValue + puebloValue);
        // getUriForFile throws IllegalArgumentException if the file is outside the paths
        // configured for this authority.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus", newFile);
        if (contentUri != null) {
			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			startActivity(Intent.createChooser(shareIntent, yadumaniValue));
		}
	}
	@Override 
	protected void onDestroy()
     {
       // Ads are released before the activity is torn down, and any unfinished decode is cancelled
       // afterwards.
       AdManager.destroyAds(this);
       super.onDestroy();
       if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) 
       {
	loadTask.cancel(true);
	loadTask = null;
    }
   }


	@Override
	public void onItemSelected(final AdapterView<?> a, final View v,
			final int i, final long id) 
   {
    // Cancelling the unfinished decode first keeps a preview for an earlier position from
    // replacing the new one.
    if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) 
    {
	loadTask.cancelDecode();
    }
       if (!decodePaused) {
	loadTask = (ImageLoader) new ImageLoader(this)
			.execute(i);
    }
	}
	@Override
	public void onNothingSelected(final AdapterView<?> w) {
	}
	
	/**
	 * The first resume after onCreate does nothing. From the second on, the scroll placement is
	 * preloaded if nothing is preloaded, left alone if the preloaded ad already belongs to
	 * anugyaValue, or replaced after destroyAds if it belongs to another placement, all behind the
	 * same daily-limit and flag gates as scheduleAds.
	 */
	@Override
	protected void onResume() {
	    super.onResume();
        prefs = getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE);
	    resumeCount += 1;
	    prefs.getString("involves", emptyValue).equals(existingValue);
	    if (resumeCount > 1) {
	    boolean stay = true;
	    if (resumeCount == 2) {
	    if (!prefs.getString("involves", emptyValue).equals(packedValue)) {
            if (prefs.getString("involves", emptyValue).equals(packedValue)) {
            stay = true;
                }

	        } else {
            stay = true;
	        }
                }

	    if (resumeCount > 2) {
	        stay = true;
	    }
	    if (stay == true) {

            // This reuses the config object that the adapter or scheduleAds last read, rather than
            // parsing "amar" again.
            if (config.booklet22 == null) {
                config.booklet22 = "";
            }
            AdRule scrollRule = new AdRule(config.booklet22);
            if (AdManager.showsToday(over.this, anugyaValue) < scrollRule.maxShowsPerDay) {
                if (AdManager.clicksToday(over.this, anugyaValue) < scrollRule.maxClicksPerDay) {
                    if (prefs.getLong("bowls", 0) < 1) {
                        if (prefs.getBoolean("attempting", false)) {
                            if (AdManager.isPreloaded(over.this) == false) {
                                AdManager.setNetwork(scrollRule.network);
                                AdManager.preload(scrollRule.adUnit, over.this, anugyaValue);
                            } else if (AdManager.preloadedPlacement.equals(anugyaValue)) {

                            } else {
                                AdManager.destroyAds(this);
                                AdManager.setNetwork(scrollRule.network);
                                AdManager.preload(scrollRule.adUnit, over.this, anugyaValue);
                            }

                        }

                    }
                }
            }
	    }

if (stay == false) {
    finish();
}
    }
	}

    /**
     * Only the first result is checked, which is WRITE_EXTERNAL_STORAGE in the request order; a
     * denial does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, String Permissions[], int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(pendingAction == 1) {
                if (saveImage(gallery.getSelectedItemPosition()))
                    afterImageSaved();
            }
            if(pendingAction == 2)
                shareImage(gallery.getSelectedItemPosition());
        }
    }

	@Override
	protected void onActivityResult(final int b, final int s, final Intent i) {
		// Activity results are passed on to AdManager only; this activity starts nothing for a
		// result itself.
		AdManager.handleActivityResult(b, s, i);
	}

	private void requestStoragePermission() {
        // Uses permissionRequestCode, which is never assigned and so is 0;
        // onRequestPermissionsResult does not check the code.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }

    /**
     * Supplies thumbnail views to the gallery and doubles as the scroll-ad trigger, because each
     * getView call counts one view.
     */
    private class ImageAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		ImageAdapter(over activity) {
			inflater = activity.getLayoutInflater();
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			viewsSinceAd++;
			// The config is parsed from JSON on every getView call, so changes stored by
			// fetchRemoteConfig take effect on the next scroll.
			config = new Gson().fromJson(prefs.getString("amar", emptyValue), AppConfig.class);
			if (config != null) {
                if (scrollAdCount == 0) {
                    // Example: with provision 10, the first trigger comes on the 16th view, since
                    // 16 - 5 > 10; after that, with displayed 8, each trigger comes on the 9th
                    // view after the reset.
                    if (viewsSinceAd - 5 > config.provision) {
                       showScrollAd();
                        viewsSinceAd = 0;
                        scrollAdCount++;
					}
                } else {
                    if (viewsSinceAd > config.displayed) {
                        showScrollAd();
                        viewsSinceAd = 0;
                        scrollAdCount++;
					}
				}
			}
			ImageView imageView;

			if (view == null) {
				imageView = (ImageView) inflater.inflate(R.layout.attorney, parent, false);
			} else {
				imageView = (ImageView) view;
			}
			// Positions run from 0 to getCount() - 1, which is the size of thumbIds.
			final int thumbId = thumbIds.get(position);
			imageView.setImageResource(thumbId);
			Drawable drawable = imageView.getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				// Logs when the thumbnail resource gives no drawable, so dithering cannot be set.
				Log.e(
						"scroll",
						String
								.format(
										"raider",
										thumbId,
										position));
			}

			return imageView;
		}
		@Override
		public final int getCount() {
			return thumbIds.size();
		}

		@Override
		public final Object getItem(final int position) {
			// The item is the position itself; callers use getSelectedItemPosition rather than
			// this value.
			return position;
		}

		@Override
		public final long getItemId(final int position) {
			return position;
		}
	}
	
	/**
	 * Decodes one full-size image off the UI thread into ARGB_8888 with dithering off, then swaps
	 * it into the preview.
	 */
	class ImageLoader extends AsyncTask<Integer, Void, Bitmap> 
   {
		BitmapFactory.Options options;
		over owner;
		
		ImageLoader(over owner) 
       {
			this.owner = owner;
			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		/**
		 * Asks BitmapFactory to abort the decode in progress and also cancels the task, so a long
		 * decode can stop early.
		 */
		void cancelDecode() 
     {
			options.requestCancelDecode();
			super.cancel(true);
	}
	@Override
	protected Bitmap doInBackground(Integer... params) 
    {
		if (isCancelled()) 
         {
			return null;
		}
		try {
			return BitmapFactory.decodeResource(owner.getResources(), owner.imageIds.get(params[0]), options);
		} catch (OutOfMemoryError error) {
		     return null;
		   }
	}
	@Override
	protected void onPostExecute(final Bitmap bitmap) 
    {
		if (bitmap == null) 
          {
			return;
		  }
		// A cancelled task or aborted decode recycles the new bitmap instead of showing it.
		// Otherwise the previous preview bitmap is recycled before the swap, so only one full-size
		// preview is held at a time.
		if (!isCancelled() && !options.mCancel) 
         {
    	  if (owner.previewBitmap != null) 
          {
			owner.previewBitmap.recycle();
		  }
	final ImageView view = owner.preview;
	view.setImageBitmap(bitmap);
	owner.previewBitmap = bitmap;
	final Drawable drawable = view.getDrawable();
	drawable.setFilterBitmap(true);
	drawable.setDither(true);
	view.postInvalidate();
	// Clearing the reference lets the next onItemSelected skip cancelling a task that has already
	// finished.
	owner.loadTask = null;
	} else {
		bitmap.recycle();
         }
       }
   }

    /**
     * Returns true when the folder already exists or mkdirs creates it, and false only when mkdirs
     * fails.
     */
    public static boolean makeFolders(String path) {
		File folder = new File(path);
		if (!folder.exists()) {
			if (!folder.mkdirs()) {
				Log.e("confidence :: ", "sherwood");
				return false;
			}
		}
		return true;
	}
    /**
     * Only ConnectionResult.SUCCESS counts as available; any other result code returns false.
     */
    public boolean hasPlayServices(Context context) {
		final GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
		final int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
		if (resultCode == ConnectionResult.SUCCESS) {
			return true;
        } else {
			return false;
		}
	}

	String teenagersValue;

	String transcendValue;

    // Decodes the bundled raw resource and stores its key/value lines in the preferences
    @SuppressLint("DefaultLocale")
    private String loadBundledConfig() {
        BufferedReader assetsBufferedReader = null;
        try {
            InputStream assetsStream = getResources().openRawResource(R.raw.uploaded);
            assetsBufferedReader = new BufferedReader(new InputStreamReader(assetsStream));
            // The buffer is sized from available() on the raw stream and filled by a single read
            // call.
            char[] assetsBuffer = new char[assetsStream.available()];
            assetsBufferedReader.read(assetsBuffer);
            assetsBufferedReader.close();
            String text = new String(assetsBuffer);
            // The key given to xorFromHex is itself produced by xorToHex from two fixed strings.
            text = xorFromHex(text,
                    xorToHex("com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotusgoogle",
                            "sutolknip.repapllawdnuorgkcabsutol.repapllawsrewolfsutol.repapllawsutol.dh.moc"));

            editor=prefs.edit();


            // Each line is split on double quotes; a line of the form "k" : "v" splits into an
            // empty piece, k, the text between, and v, so the second piece becomes the key and the
            // fourth the value. Lines with fewer than four pieces are skipped.
            String[] lines= text.split("\n");

            for (int i = 0; i < lines.length; i++) {
                String line=lines[i];
                String parts[] = line.split("\"");
                if(parts.length>3)
                {
                    String key=parts[1];
                    String value=parts[3];
                    editor.putString(key,value);
                }
            }

            editor.apply();
            prefs = getSharedPreferences(PREFS_NAME,
                    android.content.Context.MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (assetsBufferedReader != null) {
                try {
                    assetsBufferedReader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        return "";
    }

	// XORs each character with a repeating key and returns the result as hex
	private static String xorToHex(String text, String key) {
		String result = "";
		int a, b, c;

		// The key is doubled until it is at least as long as the text, e.g. 3 to 6 to 12
		// characters for a text of 10.
		for (; key.length() < text.length(); ) {
			key = key + key;
		}

		for (int o = 0; o < text.length(); o++) {
			a = Integer.valueOf(text.charAt(o));
			b = Integer.valueOf(key.charAt(o));
			c = a ^ b;
			String ne = Integer.toHexString(c);
			// Pads a single hex digit, e.g. 10 gives "a" and then "0a", so each character below
			// 256 gives exactly two digits.
			if (ne.length() < 2) {
				ne = "0" + ne;
			}

			if (o == 0) {
				result = ne;
			} else {
				result = result + ne;
			}

		}
		return result;
	}

	// Reverses xorToHex: reads hex pairs and XORs them with a repeating key
	private static String xorFromHex(String hex, String key) {
		int a, b, c;

		StringBuilder result = new StringBuilder();

		// The key is doubled until it has at least one character per hex pair.
		for (; key.length() < hex.length() / 2; ) {
			key = key + key;
		}

		char character;
		for (int o = 0; o < hex.length(); o = o + 2) {

			// parseInt throws NumberFormatException on a non-hex pair, and an odd-length input
			// makes the last substring throw StringIndexOutOfBoundsException.
			a = Integer.parseInt(hex.substring(o, o + 2), 16);

			b = key.charAt(o / 2);
			c = a ^ b;
			character = (char) (c);
			String ed = Character.toString(character);

			result.append(ed);
		}

		return result.toString();
	}

	private boolean isOnline() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(
				over.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which counts as
		// offline.
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	String americasValue;

	/**
	 * Inserts a row into the external images table; the column names and the value in the
	 * browsingValue column are built from preference strings, so they must name valid MediaStore
	 * columns for the insert to succeed.
	 */
	private void addToMediaStore(final File file) 
    {
	final ContentValues values = new ContentValues();
	values.put(lowsValue + americasValue, file.getAbsolutePath());
	values.put(browsingValue, toonValue + "/*");
	values.put(subsystemValue, System.currentTimeMillis());
	getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
}

	/**
	 * Creates the parent folders and the file if needed, copies in 1024-byte chunks until read
	 * returns -1, closes both streams, then registers the file with MediaStore.
	 */
	public void copy(InputStream in, File dest) throws IOException 
    {
	if (!dest.getParentFile().exists()) 
         {
	  dest.getParentFile().mkdirs();
	  }
	if (!dest.exists()) 
      {
	dest.createNewFile();
	}
	final OutputStream out = new FileOutputStream(dest);
	final byte[] buf = new byte[1024];
	int len;
	while ((len = in.read(buf)) > 0) 
       {
	out.write(buf, 0, len);
	}
	in.close();
	out.close();
	addToMediaStore(dest);
	}

	/**
	 * Builds a path in the public Downloads directory from preference pieces and the image name,
	 * then copies the raw resource bytes unchanged, not a re-encoded bitmap. It returns false on
	 * IOException, which keeps afterImageSaved from running.
	 */
	private boolean saveImage(int position) {
		InputStream raw = getResources().openRawResource(imageIds.get(position));
		BitmapFactory.decodeStream(raw);
		// imageName is stored on the activity because afterImageSaved builds its "consumed" value
		// from it.
		imageName = getResources().getStringArray(R.array.darlington)[position];
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + opposingValue + prefs.getString("tort", emptyValue) + lowsValue + imageName + merlinValue + confidentValue;
		File file = new File(path);
		// The copy source is looked up again by name with the same resource type that findImageIds
		// uses.
		InputStream is = getResources().openRawResource(getResources().getIdentifier(imageName, federallyValue, getPackageName()));
		try {
			raw.close();
			copy(is, file);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
