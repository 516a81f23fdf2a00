/*
 * Loads and shows full-screen interstitial ads from the Google Mobile Ads, Facebook Audience
 * Network or Unity Ads SDK. The SDK is chosen by comparing the name given to setNetwork with three
 * network names that init reads from the "disable" SharedPreferences. loadAndShow loads an ad and
 * shows it as soon as it loads, while preload loads one that isPreloaded can poll and
 * showPreloaded can show later. Each show path (showWhenLoaded for the AdMob on-load ad, and
 * showPreloaded) first counts the show under a per-day key and then either calls showLoadedAd at
 * once or starts the dems activity for a result, which handleActivityResult turns back into
 * showLoadedAd. Every field is static and shared, so the most recent load call decides which
 * activity, placement and ad object later callbacks use, and setNetwork and init must run before
 * any load call can pick a network.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class AdManager {

    /**
     * Activity passed to the most recent loadAndShow or preload; it starts dems on the on-load
     * path and hosts Unity shows, and isPreloaded and showPreloaded compare its class name with
     * the caller's.
     */
    private static Activity hostActivity = null;
    private static Context appContext = null;
    /**
     * Context used for error toasts raised from load callbacks and for the dems intent on the
     * on-load path.
     */
    private static Context toastContext = null;
    /**
     * Activity passed to showPreloaded; it starts dems for a delayed preloaded show.
     */
    private static Activity pendingActivity = null;
    private static SharedPreferences prefs = null;
    public static InterstitialAd admobInterstitial = null;
    /**
     * Request code used for every dems launch, parsed in init; handleActivityResult ignores
     * results with any other code.
     */
    private static int requestCode = 0;
    private static String networkName = null;
    /**
     * True after showWhenLoaded and false after showPreloaded; showLoadedAd uses it to pick
     * between the on-load ad objects and the preloaded ones.
     */
    private static boolean fromAdLoaded = false;
    private static AdRequest adRequest = null;
    /**
     * AdMob ad created by loadAndShow, kept apart from admobInterstitial so that a preloaded ad
     * survives an immediate load.
     */
    private static InterstitialAd admobAdOnLoad = null;

    private static com.facebook.ads.InterstitialAd fbInterstitial = null;
    private static com.facebook.ads.InterstitialAd fbAdOnLoad = null;
    private static String admobNetwork = null;
    private static String facebookNetwork = null;
    private static String unityNetwork = null;
    /**
     * Number of load calls since init reset it; isPreloaded reports nothing ready while it is
     * zero.
     */
    private static int loadCount = 0;

    public static String unityGameIdOnLoad = "";
    public static String unityPlacementOnLoad = "";
    public static String unityGameId = "";
    public static String unityPlacement = "";
    public static String placementOnLoad;
    private static String errorSuffix;
    private static String empty;
    private static String dateDash;
    private static String defaultNumber;
    public static String shownPlacement;
    public static String lastPlacement;
    public static String preloadedPlacement;

    /**
     * Lowercased so that it matches network names written in any case, as AdRule also lowercases
     * its network field.
     */
    static public void setNetwork(String network)
    {
        networkName = network.toLowerCase();

    }

    static public void init(Activity activity)
    {
        // The block runs only while facebookNetwork is still null, so calls after the first keep
        // the values that were read the first time.
        if(facebookNetwork==null) {
            prefs = activity.getSharedPreferences("disable", activity.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("danuj", empty);
            defaultNumber = prefs.getString("faqs", empty);
            facebookNetwork = prefs.getString("samarendu", empty);
            admobNetwork = prefs.getString("thighs", empty);
            unityNetwork = prefs.getString("ames", empty);
            // The default for "oriented" is the string under "faqs"; if neither holds a whole
            // number, parseInt throws and init fails.
            requestCode = Integer.parseInt(prefs.getString("oriented", defaultNumber));
            dateDash = "-";
        }

    }

    static public long showsToday(Activity activity, String placement)
    {
        // Key is "emblem", then today's date as java.sql.Date prints it (yyyy-mm-dd) with the
        // dashes removed, then the placement, so placement "home" reads "emblem" + yyyymmdd +
        // "home"; dateDash and empty come from init, so init must run first.
        String placementKey = "emblem"+new Date(System.currentTimeMillis()).toString().replace(dateDash,empty)+placement;
        prefs = activity.getSharedPreferences("disable", activity.MODE_PRIVATE);

        return Long.valueOf(prefs.getLong(placementKey,0));
    }

    static public int clicksToday(Activity activity, String placement)
    {
        // Same daily key scheme as showsToday but with the "parole" prefix, which the click and
        // Unity finish callbacks increment; the stored long is cast to int.
        String placementKey = "parole"+new Date(System.currentTimeMillis()).toString().replace(dateDash,empty)+placement;
        prefs = activity.getSharedPreferences("disable", activity.MODE_PRIVATE);

        return (int) prefs.getLong(placementKey,0);
    }

    /**
     * Counts this call and decides whether the placement's ad is due, based on the call count, the
     * start offset, the period and the show count stored under "bounded" plus the placement.
     */
    static public Boolean isDue(Activity activity, String placement, Long startAfter, Long everyN, Long maxShows)
    {
        prefs = activity.getSharedPreferences("disable", activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String placementKey = "someshwar"+placement;
        // The call counter is incremented and saved on every call, even when the result is false.
        Long calls = Long.valueOf(prefs.getLong(placementKey,0)) + 1;
        editor.putLong(placementKey,calls);
        editor.apply();

        prefs = activity.getSharedPreferences("disable", activity.MODE_PRIVATE);
        placementKey = "bounded"+placement;

        Long shows = Long.valueOf(prefs.getLong(placementKey,0));


        // Example with startAfter 2 and everyN 3: calls 1 and 2 are false, call 3 gives offset 0
        // and is due, calls 4 and 5 are not, and call 6 gives offset 3 and is due, in each case
        // only while shows stays below maxShows.
        Long offset = calls - startAfter - 1;
        if ( (calls > startAfter) && ((offset % everyN) == 0) && (shows < maxShows) )
        {
            return true;
        }

        return false;
    }

    static public void loadAndShow(final String adInfo, final Activity activity, final Long delayTime, final String placement)
    {

        prefs = activity.getSharedPreferences("disable", activity.MODE_PRIVATE);

        try {

            // These shared fields are overwritten on every call, so callbacks of an earlier load
            // that fire later use the newest activity and placement.
            hostActivity = activity;
            toastContext = activity;
            placementOnLoad = placement;
            lastPlacement = placement;
            ++loadCount;

            // When networkName matches none of the three names, nothing in this try block loads or
            // shows.
            if (networkName.equals(admobNetwork)) {

                admobAdOnLoad = new InterstitialAd(activity);
                admobAdOnLoad.setAdUnitId(adInfo);
                adRequest = new AdRequest.Builder().build();
                admobAdOnLoad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The loaded ad goes through showWhenLoaded, which counts the show and
                        // applies the delay before it is displayed.
                        if (admobAdOnLoad != null) {                            
                            showWhenLoaded(hostActivity, delayTime, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+errorSuffix);
                        // Toasts appear only when the stored boolean "santo" is true; the message
                        // is always printed.
                        if(prefs.getBoolean("santo",false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.

                        SharedPreferences.Editor edit = prefs.edit();
                        // Counts a click twice for today: once under the placement and once under
                        // the suffix stored as "metabolic"; because placementOnLoad is static, a
                        // newer load call changes which placement is credited.
                        String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                        String keyOfCurrentSection = "parole"+dt+placementOnLoad;
                        Long clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                        clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        edit.apply();

                        prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);

                    }
                    @Override
                    public void onAdClosed() {
                    }
                });

                admobAdOnLoad.loadAd(adRequest);

            }
            else if (networkName.equals(facebookNetwork)) {
                // For Facebook, adInfo is used directly as the placement id.
                fbAdOnLoad = new com.facebook.ads.InterstitialAd(activity,adInfo);

                fbAdOnLoad.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("santo",false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }                        
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The Facebook on-load ad is shown directly, without the show counter or
                        // the dems delay used for AdMob.
                        if (fbAdOnLoad != null) {
                            fbAdOnLoad.show();                            
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same double click count as the AdMob branch, triggered here by
                        // onAdClicked.
                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                        String keyOfCurrentSection = "parole"+dt+placementOnLoad;
                        Long clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                        clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        edit.apply();

                        prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }
                });

                fbAdOnLoad.loadAd();
            }
            else if (networkName.equals(unityNetwork)) {

                // For Unity, adInfo must be "gameId#placementId" with exactly one '#'; any other
                // shape leaves both ids empty and only toasts the "avery" string.
                String[] parts = adInfo.split("#");
                unityGameIdOnLoad = "";
                unityPlacementOnLoad = "";
                if (parts.length == 2)
                {
                    unityGameIdOnLoad = parts[0];
                    unityPlacementOnLoad = parts[1];
                    // When the placement is already ready, this call neither initializes the SDK
                    // nor shows anything.
                    if (!UnityAds.isReady(unityPlacementOnLoad))
                    {
                        UnityAds.initialize(hostActivity, unityGameIdOnLoad, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The ready callback can fire for any placement, so only the one
                                // named in adInfo is shown.
                                if (s.equals(unityPlacementOnLoad)) {
                                    UnityAds.show(hostActivity, unityPlacementOnLoad);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR finishes both add one to today's "parole"
                                // counters for the placement and the "metabolic" suffix; SKIPPED
                                // adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                                    String keyOfCurrentSection = "parole"+dt+placementOnLoad;
                                    Long clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                                    clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    edit.apply();

                                    prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped views are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                                    String keyOfCurrentSection = "parole"+dt+placementOnLoad;
                                    Long clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                                    clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    edit.apply();

                                    prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("santo",false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }

                        }, prefs.getBoolean("santo",false));

                    }

                }
                else
                {
                    if(prefs.getBoolean("santo",false)) {
                        Toast.makeText(toastContext, prefs.getString("avery", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            // Any exception, such as a null networkName when setNetwork has not been called, is
            // printed and toasted only when "santo" is true.
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    static public void preload(final String adInfo, final Activity activity, String tag)
    {
        
        prefs = activity.getSharedPreferences("disable",activity.MODE_PRIVATE);
        try {

            hostActivity = activity;
            toastContext = activity;
            // The preloaded placement is kept apart from placementOnLoad so that clicks on the
            // preloaded ad credit the tag given here.
            preloadedPlacement = tag;
            lastPlacement = tag;
            ++loadCount;

            if (networkName.equals(admobNetwork)) {

                // The AdMob onAdLoaded callback below does nothing; readiness is polled through
                // isPreloaded instead.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(adInfo);
                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("webcasts",errorCode+errorSuffix);
                        if(prefs.getBoolean("santo",false)) {
                            Toast.makeText(toastContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                        // Clicks on the preloaded AdMob ad are counted the same way as on-load
                        // clicks but credited to preloadedPlacement.
                        String keyOfCurrentSection = "parole"+dt+preloadedPlacement;
                        Long clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                        clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        edit.apply();

                        prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);
                    }
                    @Override
                    public void onAdClosed() {
                    }
                });

                admobInterstitial.loadAd(adRequest);

            }
            else if (networkName.equals(facebookNetwork)) {
                // The Facebook ad is stored in fbInterstitial, which isPreloaded checks and
                // showLoadedAd shows when fromAdLoaded is false.
                fbInterstitial = new com.facebook.ads.InterstitialAd(activity,adInfo);


                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("webcasts",adError.getErrorMessage()+errorSuffix);
                        if(prefs.getBoolean("santo",false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor edit = prefs.edit();
                        String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                        String keyOfCurrentSection = "parole"+dt+preloadedPlacement;
                        Long clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                        clicks = prefs.getLong(keyOfCurrentSection,0);
                        edit.putLong(keyOfCurrentSection,(clicks+1));

                        edit.apply();

                        prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }
                });

                fbInterstitial.loadAd();
            }
            else if (networkName.equals(unityNetwork)) {

                // These ids are the ones isPreloaded polls and showLoadedAd shows for a preloaded
                // Unity ad; the ready callback does not show anything.
                String[] parts = adInfo.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (parts.length == 2)
                {
                    unityGameId = parts[0];
                    unityPlacement = parts[1];
                    if (!UnityAds.isReady(unityPlacement))
                    {
                        UnityAds.initialize(hostActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                                    String keyOfCurrentSection = "parole"+dt+placementOnLoad;
                                    Long clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                                    clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    edit.apply();

                                    prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped views are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
                                    String keyOfCurrentSection = "parole"+dt+placementOnLoad;
                                    Long clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    keyOfCurrentSection = "parole"+dt+prefs.getString("metabolic",empty);
                                    clicks = prefs.getLong(keyOfCurrentSection,0);
                                    edit.putLong(keyOfCurrentSection,(clicks+1));

                                    edit.apply();

                                    prefs = hostActivity.getSharedPreferences("disable",activity.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("santo",false)) {
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }

                        },prefs.getBoolean("santo",false));

                    }

                }
            }
            else
            {
                // An unmatched network name only produces a toast of the "avery" string when
                // "santo" is true.
                if(prefs.getBoolean("santo",false)) {
                    Toast.makeText(toastContext, activity.getSharedPreferences("disable", activity.MODE_PRIVATE).getString("avery", empty), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            Log.e("webcasts",ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        
    }

    /**
     * Reports whether the preloaded ad for the current network is ready to show in this activity.
     */
    static public boolean isPreloaded(Activity activity)
    {

        if ( (null == hostActivity) ) {

            return false;
        }

        if (activity == null) {
            
            return false;
        }

        prefs = activity.getSharedPreferences("disable",activity.MODE_PRIVATE);


        // Only an activity of the same class as the one that preloaded counts as ready.
        if (!hostActivity.getLocalClassName().equals(activity.getLocalClassName()))
        {

            return false;
        }

        try {
            // loadCount is checked before the network, so no load call since init means not ready,
            // whatever the network.
            if (loadCount == 0) {

                return false;
            } else if (networkName.equals(admobNetwork)) {

                if (admobInterstitial == null) {

                    return false;
                }
                return admobInterstitial.isLoaded();
            } else if (networkName.equals(facebookNetwork)) {

                if (fbInterstitial == null) {

                    return false;
                }
                return fbInterstitial.isAdLoaded();
            } else if (networkName.equals(unityNetwork)) {

                // Side effect: the Unity ids from the last loadAndShow are cleared, and only the
                // preloaded placement is checked.
                unityGameIdOnLoad = "";
                unityPlacementOnLoad = "";
                return UnityAds.isReady(unityPlacement);
            } else {
                if(prefs.getBoolean("santo",false)) {
                    Toast.makeText(appContext, prefs.getString("avery", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex) {
            Log.e("webcasts",ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    static public void showPreloaded(Activity activity, final long delayTime, String placement)
    {   

        prefs = activity.getSharedPreferences("disable",activity.MODE_PRIVATE);
        // Set before anything else, so that a later showLoadedAd picks the preloaded ad objects.
        fromAdLoaded = false;

        try {

            pendingActivity = activity;
            appContext = activity.getApplicationContext();

            // A caller of a different class than the preloading activity gets only a toast of the
            // "wherever" string, and the show is not counted.
            if (!hostActivity.getLocalClassName().equals(pendingActivity.getLocalClassName()))
            {
                if(prefs.getBoolean("santo",false)) {
                    Toast.makeText(appContext, prefs.getString("wherever", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownPlacement = placement;

            // Counts the show for today under the placement and under the "metabolic" suffix;
            // these are the keys showsToday reads.
            SharedPreferences.Editor edit = prefs.edit();
            String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
            String keyOfCurrentSection = "emblem"+dt+placement;
            Long startups = prefs.getLong(keyOfCurrentSection,0);
            edit.putLong(keyOfCurrentSection,(startups+1));

            keyOfCurrentSection = "emblem"+dt+prefs.getString("metabolic",empty);
            startups = prefs.getLong(keyOfCurrentSection,0);
            edit.putLong(keyOfCurrentSection,(startups+1));

            edit.apply();

            prefs = activity.getSharedPreferences("disable",activity.MODE_PRIVATE);

            // A nonzero delay launches dems with the delay as "suites" and the "kawasaki" string;
            // the ad appears only if handleActivityResult later gets RESULT_OK, though the show is
            // already counted.
            if (delayTime != 0) {
                final Intent intent = new Intent(appContext, dems.class);
                intent.putExtra("suites",delayTime);
                intent.putExtra("kawasaki",prefs.getString("kawasaki",empty));
                pendingActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }

        } catch (Exception ex) {
            Log.e("webcasts",ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    static public void showWhenLoaded(Activity activity, long delayTime, String placement)
    {       
        prefs = activity.getSharedPreferences("disable",activity.MODE_PRIVATE);
        // Set so that showLoadedAd picks the objects created by loadAndShow.
        fromAdLoaded = true;

        try {

            shownPlacement = placement;

            SharedPreferences.Editor edit = prefs.edit();
            String dt = new Date(System.currentTimeMillis()).toString().replace(dateDash,empty);
            String keyOfCurrentSection = "emblem"+dt+placement;
            Long startups = prefs.getLong(keyOfCurrentSection,0);
            edit.putLong(keyOfCurrentSection,(startups+1));

            keyOfCurrentSection = "emblem"+dt+prefs.getString("metabolic",empty);
            startups = prefs.getLong(keyOfCurrentSection,0);
            edit.putLong(keyOfCurrentSection,(startups+1));

            edit.apply();

            prefs = activity.getSharedPreferences("disable",activity.MODE_PRIVATE);

            if (delayTime != 0) {


                // Before dems starts, "involves" is set to the "packed" string; showLoadedAd later
                // replaces it with the "subsidiary" string just before the ad is shown.
                prefs.edit().putString("involves",prefs.getString("packed",empty)).apply();                
                final Intent intent = new Intent(toastContext, dems.class);
                intent.putExtra("suites", delayTime);
                intent.putExtra("kawasaki",prefs.getString("kawasaki",empty));
                // Unlike showPreloaded, this path does not check the activity class, and it
                // launches from hostActivity.
                hostActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }

        } catch (Exception ex) {
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    static public void destroyAds(Activity activity)
    {
        try {
            if (networkName != null) {
                // AdMob references are only dropped, while Facebook ads are destroyed and their
                // references kept; the Unity branch does nothing.
                if (networkName.equals(admobNetwork)) {
                    if (admobInterstitial != null) {
                        admobInterstitial = null;
                    }

                    if (admobAdOnLoad != null) {
                        admobAdOnLoad = null;
                    }
                } else if (networkName.equals(facebookNetwork)) {
                    if (fbInterstitial != null) {
                        fbInterstitial.destroy();
                    }

                    if (fbAdOnLoad != null) {
                        fbAdOnLoad.destroy();
                    }
                } else if (networkName.equals(unityNetwork)) {
                    // Nothing to be done here
                } else {
                    if(prefs.getBoolean("santo",false)) {
                        Toast.makeText(activity, prefs.getString("avery", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception ex) {
            Log.e("webcasts",ex.getMessage());
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    
    
    /**
     * Shows the pending ad only when the request code matches the one from init and the result is
     * RESULT_OK; any other result drops the show.
     */
    static void handleActivityResult(int rqstcd, int rslt, Intent data)
    {

        if (rqstcd == requestCode) {
            if (rslt == Activity.RESULT_OK) {                
                showLoadedAd();
            }
        }
    }


    /**
     * Shows whichever ad fromAdLoaded selects, using the prefs instance left by the most recent
     * call.
     */
    static void showLoadedAd()
    {
        try {

            // Before each show, the "subsidiary" string is written to "involves"; when the
            // selected AdMob or Facebook ad is null, nothing is shown and "involves" keeps its old
            // value.
            String tempKey = prefs.getString("subsidiary",empty);

            if (networkName.equals(admobNetwork)) {
                if (fromAdLoaded) {
                    if (admobAdOnLoad != null) {
                        prefs.edit().putString("involves",tempKey).apply();
                        admobAdOnLoad.show();
                    }
                } else {
                    if (admobInterstitial != null) {
                        prefs.edit().putString("involves",tempKey).apply();
                        admobInterstitial.show();
                    }
                }
            } else if (networkName.equals(facebookNetwork)) {
                if (fromAdLoaded) {
                    if (fbAdOnLoad != null) {
                        prefs.edit().putString("involves",tempKey).apply();
                        fbAdOnLoad.show();
                    }
                } else {

                    if (fbInterstitial != null) {
                        prefs.edit().putString("involves",tempKey).apply();
                        fbInterstitial.show();
                    }
                }
            } else if (networkName.equals(unityNetwork)) {
                // Unity always writes "involves" and asks the SDK to show, even if the placement
                // is not ready.
                if (fromAdLoaded) {
                    prefs.edit().putString("involves",tempKey).apply();
                    UnityAds.show(hostActivity, unityPlacementOnLoad);
                    
                } else {
                    prefs.edit().putString("involves",tempKey).apply();
                    UnityAds.show(hostActivity, unityPlacement);
                }
            } else {
                if(prefs.getBoolean("santo",false)) {
                    Toast.makeText(appContext, prefs.getString("avery", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) { 
            Log.e("webcasts",ex.getMessage());
            if(prefs.getBoolean("santo",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }
    

}
