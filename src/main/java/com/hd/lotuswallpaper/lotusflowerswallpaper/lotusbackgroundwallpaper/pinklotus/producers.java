/*
 * Runs a closing screen with two labelled choice buttons, a finish button and a rating bar that
 * starts hidden; all texts come from the "disable" preferences. onCreate loads stored strings and
 * counters, parses the "amar" JSON into AppConfig, and builds AdRule limits from booklet31 and
 * booklet32. Together with the AdManager checks, these decide whether to call AdManager.setNetwork
 * with AdManager.loadAndShow or AdManager.preload, and whether to show the rating bar and collapse
 * the screen to a single button. The "involves" preference is a marker shared with pers and dems:
 * each screen writes its own value before control moves on, and onResume reads it on return to
 * decide whether to stay.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class producers extends Activity {
    /**
     * Each *Value field caches the preference of the same name, read once in onCreate; emptyValue
     * is the empty default used for later lookups.
     */
    String crispValue,quarterlyValue,inspectorsValue,packedValue,subsidiaryValue,voiceValue,metabolicValue,harkrishnaValue,gillValue,stunningValue,emptyValue,danujValue,toonValue,merlinValue,teenagersValue,opposingValue,puebloValue,confidentValue,rolandValue,monetaryValue,happyValue,pistonValue,purushottamValue,transcendValue;
    /**
     * Intent flag bits added to the link intent in ActionListener. They are parsed from
     * "sharadchandra", falling back to the "purushottam" string.
     */
    int intentFlags;
    Button actionButton;
    Button secondButton;
    /**
     * Counts onResume calls since onCreate; the first call, which follows onCreate directly, skips
     * the marker check.
     */
    long resumeCount;
    SharedPreferences.Editor editor;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    SharedPreferences prefs ;
    AppConfig defaults;
    /**
     * Counters read once in onCreate. rateOpens and singleButtonShows are also incremented in
     * memory next to their stored copies, so later checks in this instance see the new values.
     */
    long setsTotal,setsThisRun,savesThisRun,savesTotal,starts,rateOpens,singleButtonShows;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        resumeCount = 0;

        defaults = new AppConfig();

        prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);

        crispValue = prefs.getString("crisp","");
        quarterlyValue = prefs.getString("quarterly","");
        inspectorsValue = prefs.getString("inspectors","");
        packedValue = prefs.getString("packed","");
        subsidiaryValue = prefs.getString("subsidiary","");
        voiceValue = prefs.getString("voice","");
        metabolicValue = prefs.getString("metabolic","");
        harkrishnaValue = prefs.getString("harkrishna","");
        gillValue = prefs.getString("gill","");
        stunningValue = prefs.getString("stunning","");
        emptyValue = "";
        danujValue = prefs.getString("danuj","");
        toonValue = prefs.getString("toon","");
        merlinValue = prefs.getString("merlin","");
        teenagersValue = prefs.getString("teenagers","");
        opposingValue = prefs.getString("opposing","");
        puebloValue = prefs.getString("pueblo","");
        confidentValue = prefs.getString("confident","");
        rolandValue = prefs.getString("roland","");
        monetaryValue = prefs.getString("monetary","");
        happyValue = prefs.getString("happy","");
        pistonValue = prefs.getString("piston","");
        purushottamValue = prefs.getString("purushottam","");
        transcendValue = prefs.getString("transcend","");
        // Integer.parseInt throws NumberFormatException unless "sharadchandra", or failing that
        // "purushottam", holds a decimal integer, so one of them must be set before this screen
        // opens.
        intentFlags = Integer.parseInt(prefs.getString("sharadchandra",purushottamValue));

        SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
        SharedPreferences.Editor pref_saver = pref_writer.edit();
        // Marks "involves" with the "crisp" value, which onResume accepts, so returning from a
        // screen that leaves the marker untouched keeps this one open.
        pref_saver.putString("involves", crispValue).apply();

        String json = prefs.getString("amar",emptyValue);

        Gson gson = new Gson();
        // As in pers, "amar" must already hold JSON, because the result is dereferenced further
        // down without a null check.
        AppConfig config = gson.fromJson(json,AppConfig.class);
        setsThisRun = prefs.getLong("vase",0);
        savesThisRun = prefs.getLong("tenants",0);
        setsTotal = prefs.getLong("fetus",0);
        savesTotal = prefs.getLong("ripped",0);
        starts = prefs.getLong("cyprus",0);
        rateOpens = prefs.getLong("bowls",0);
        singleButtonShows = prefs.getLong("attr",0);

        setContentView(R.layout.wider);

        actionButton = findViewById(R.id.yajnadhar);
        actionButton.setText(prefs.getString("currents", emptyValue));

        secondButton = findViewById(R.id.meadow);
        secondButton.setText(prefs.getString("sorry", emptyValue));

        // ActionListener parses "amar" in its constructor, so it must be created after prefs is
        // assigned above.
        actionButton.setOnClickListener(new ActionListener(this));
        secondButton.setOnClickListener(new SecondaryListener( this));

        Button finish = findViewById(R.id.mateo);

        RatingBar rate = findViewById(R.id.carp);
        // Hidden by default; only the rating branch below makes it visible.
        rate.setVisibility(View.GONE);

        finish.setOnClickListener(new FinishListener(this));


        if(config.booklet31 == null)
            config.booklet31 = "";
        AdManager.init(this);
        boolean attempted = false;
        AdRule rule = new AdRule(config.booklet31);
        // attempted records whether the booklet31 limits and AdManager checks for the "quarterly"
        // key all pass. The matching AdManager calls wait until the texts have been set.
        if(AdManager.showsToday(this,quarterlyValue)<rule.maxShowsPerDay && AdManager.clicksToday(this,quarterlyValue)<rule.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false)  && AdManager.isDue(this,quarterlyValue,rule.startAfter,rule.everyN,rule.maxShows))
        {
            attempted = true;
        }

        // The rating branch runs only when four things hold: the "metabolic" count from
        // AdManager.showsToday is 0, the booklet31 path was not taken, "bowls" is below 1, and the
        // single-button layout has been shown fewer than 5 times.
        if(AdManager.showsToday(this,metabolicValue) == 0 && !attempted && rateOpens < 1  && singleButtonShows < 5)
        {
            TextView ts6 = findViewById(R.id.ceremonies);
            ts6.setText(prefs.getString("vegetable", emptyValue));

            rate.setVisibility(View.VISIBLE);
            // Re-parses "amar" and replaces config and rule. This branch only runs when attempted
            // is false, so the booklet31 AdRule used by the deferred AdManager.setNetwork call is
            // never replaced before it is needed.
            json = prefs.getString("amar",emptyValue);

            gson = new Gson();
            config = gson.fromJson(json,AppConfig.class);
            if(config.booklet32 == null)
                config.booklet32 = "";
            rule = new AdRule(config.booklet32);

            // The first half requires setsThisRun+savesThisRun to exceed misconduct and tropical to
            // equal the "transcend" value; its leading test always passes here, because the
            // metabolic count is already 0. The second half needs setsTotal+savesTotal over 15 and
            // setsThisRun+savesThisRun over 1. For example, setsTotal 10, savesTotal 6, setsThisRun
            // 1, savesThisRun 1 gives 16 and 2, so the second button is hidden. tropical is read
            // only after the sum test passes.
            if(((!prefs.getBoolean("attempting",false) || AdManager.showsToday(this,metabolicValue) == 0) && ((setsThisRun+savesThisRun) > config.misconduct) && config.tropical.equals(transcendValue)) || (((setsTotal+savesTotal)>15 && (setsThisRun+savesThisRun)>1)))
            {
                secondButton.setVisibility(View.GONE);
                // Sets the right-alignment rule to 0 to drop it and centres the remaining button,
                // then reapplies the button's own params so the layout updates.
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)actionButton.getLayoutParams();
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rl.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                actionButton.setLayoutParams(rl);
                editor = prefs.edit();
                // singleButtonShows counts how often the single-button layout was shown, both
                // stored and in memory. Once it reaches 5, the rating branch and the first
                // ActionListener path no longer run.
                editor.putLong("attr",prefs.getLong("attr",0)+1).apply();
                prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);
                singleButtonShows += 1;
            }

        }
        else
        {
            TextView ts6 = findViewById(R.id.ceremonies);
            ts6.setText(prefs.getString("shorter", emptyValue));
        }

        TextView ts4 = findViewById(R.id.attracted);
        ts4.setText(prefs.getString("photosmart",emptyValue));

        TextView ts5 = findViewById(R.id.teen);
        ts5.setText(prefs.getString("consumed",emptyValue));



        // Runs the booklet31 AdManager calls that were held back when attempted was set.
        if(attempted)
        {
            AdManager.setNetwork(rule.network);
            AdManager.loadAndShow(rule.adUnit,this,rule.delayMillis,quarterlyValue);
        }

        // Runs on every path, whether or not config was re-parsed, so AdRule always gets a
        // non-null booklet32.
        if(config.booklet32 == null)
            config.booklet32 = "";
        rule = new AdRule(config.booklet32);


        // Uses the same limits as the booklet31 check, but for the "inspectors" key and booklet32,
        // and without AdManager.isDue. It calls AdManager.preload, which takes no delayMillis
        // value, and can run in addition to the AdManager.loadAndShow call above.
        if(AdManager.showsToday(this,inspectorsValue)<rule.maxShowsPerDay && AdManager.clicksToday(this,inspectorsValue)<rule.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false)  )
        {
            AdManager.setNetwork(rule.network);
            AdManager.preload(rule.adUnit,this,inspectorsValue);
        }

    }

    /**
     * Handles the first button. It parses "amar" once at construction and keeps the result in
     * config, so clicks never see later changes to that preference.
     */
    class ActionListener implements View.OnClickListener
    {

        final producers activity;
        AppConfig config;

        ActionListener(producers activity)
        {
            this.activity = activity;
            String specs = prefs.getString("amar",emptyValue);

            Gson gson = new Gson();
            config = gson.fromJson(specs,AppConfig.class);
        }

        @Override
        public void onClick(View v)
        {
            // Uses the same gate as the rating branch, but reads the activity's in-memory
            // counters, so an increment from an earlier click in this instance is already counted.
            if(AdManager.showsToday(this.activity,metabolicValue) == 0 && activity.rateOpens < 1  && activity.singleButtonShows < 5)
            {
                try
                {
                    // openStoreLink opens the link for this app's own package. Afterwards "bowls"
                    // is incremented in storage and memory, so a second tap moves on to the other
                    // branches.
                    openStoreLink(activity,activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("bowls",activity.prefs.getLong("bowls",0)+1).apply();
                    prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);
                    activity.rateOpens += 1;
                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    // If no activity can open the link, the screen closes; the exception skips the
                    // increment, so "bowls" stays unchanged.
                    activity.finish();
                }
            }
            else if((((activity.setsThisRun+activity.savesThisRun)%2==0) && (config.exercises.toLowerCase().equals(harkrishnaValue))) || (config.exercises.toLowerCase().equals(gillValue)))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(happyValue+activity.prefs.getString("cleansing","")));
                // addFlags takes the raw int parsed from "sharadchandra" in onCreate.
                intent.addFlags(intentFlags);
                try {
                    SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
                    SharedPreferences.Editor pref_saver = pref_writer.edit();
                    // Writes the "voice" value just before leaving. On return, onResume finishes
                    // the screen unless that value equals one it accepts.
                    pref_saver.putString("involves", voiceValue).apply();
                    activity.startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
            {
                // Otherwise opens pers, which writes its own value into the marker when it starts.
                Intent intent = new Intent(activity,pers.class);
                activity.startActivity(intent);
            }

        }
    }

    /**
     * Handles the second button. It re-parses "amar" on every click and either hands over to
     * AdManager.showPreloaded or closes the screen.
     */
    class SecondaryListener implements View.OnClickListener
    {

        final producers activity;
        SecondaryListener(producers activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            String specs = prefs.getString("amar",emptyValue);

            Gson gson = new Gson();
            AppConfig config = gson.fromJson(specs,AppConfig.class);
            if(config.booklet32 == null)
                config.booklet32 = "";
            AdRule rule = new AdRule(config.booklet32);

            // Applies the booklet32 limits for the "inspectors" key, including AdManager.isDue; if
            // any part fails, the screen simply closes.
            if(AdManager.showsToday(this.activity,inspectorsValue)<rule.maxShowsPerDay && AdManager.clicksToday(this.activity,inspectorsValue)<rule.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false)  && AdManager.isDue(this.activity,inspectorsValue,rule.startAfter,rule.everyN,rule.maxShows))
            {
                // AdManager.isPreloaded decides between calling AdManager.showPreloaded and
                // finishing.
                if(AdManager.isPreloaded(this.activity))
                {
                    AdManager.showPreloaded(this.activity, rule.delayMillis, inspectorsValue);
                }
                else
                    this.activity.finish();

            }
            else
                this.activity.finish();
        }
    }

    class FinishListener implements View.OnClickListener
    {

        final producers activity;
        FinishListener(producers activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View v)
        {
            activity.finish();
        }
    }

    /**
     * Resets the marker to the "crisp" value as the activity goes away.
     */
    protected void onDestroy()
    {
        SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
        SharedPreferences.Editor pref_saver = pref_writer.edit();
        pref_saver.putString("involves", crispValue).apply();
        super.onDestroy();
    }

    /* On returning to this activity, stays only if the "involves" marker holds an expected value; otherwise finishes. */
    @Override
    protected void onResume() {

        super.onResume();
        // Incremented before the check, so the first resume, which comes right after onCreate, is
        // skipped and only later returns are judged.
        resumeCount++;

        boolean flag = false;
        if(resumeCount > 1)
        {

            if(resumeCount>1)
            {
                SharedPreferences pref_read=getSharedPreferences("disable", MODE_PRIVATE);
                String save_check=pref_read.getString("involves", "");
                // For example, back from dems the marker holds "packed", so flag becomes true and
                // the screen stays. Back from pers it holds "musik", and unless that equals an
                // accepted value, the screen finishes.
                if(save_check.equals(packedValue))
                    flag = true;
                else if(save_check.equals(subsidiaryValue))
                {
                    // With the "subsidiary" marker, the outcome depends on
                    // AdManager.shownPlacement: if it equals the "quarterly" value the screen
                    // stays, and any other value leaves flag false.
                    if(AdManager.shownPlacement.equals(quarterlyValue))
                        flag = true;
                    else if(AdManager.shownPlacement.equals(inspectorsValue))
                        flag = false;
                }
                else if(save_check.equals(crispValue))
                    flag = true;
            }

            if(flag)
            {
                String json = prefs.getString("amar","");

                Gson gson = new Gson();
                AppConfig config = gson.fromJson(json,AppConfig.class);
                if(config.booklet32 == null)
                    config.booklet32 = "";
                AdRule rule = new AdRule(config.booklet32);

                // Uses the same booklet32 limits for "inspectors" as in onCreate, without
                // AdManager.isDue.
                if(AdManager.showsToday(this,inspectorsValue)<rule.maxShowsPerDay && AdManager.clicksToday(this,inspectorsValue)<rule.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false) )
                {
                    if(AdManager.isPreloaded(this))
                    {
                        // When AdManager.isPreloaded is true, the AdManager calls run only if
                        // AdManager.preloadedPlacement differs from the "inspectors" value, and
                        // AdManager.destroyAds runs first. When AdManager.isPreloaded is false,
                        // they run without that test.
                        if(!AdManager.preloadedPlacement.equals(inspectorsValue))
                        {
                            AdManager.destroyAds(this);
                            AdManager.setNetwork(rule.network);
                            AdManager.preload(rule.adUnit,this,inspectorsValue);
                        }

                    }
                    else
                    {
                        AdManager.setNetwork(rule.network);
                        AdManager.preload(rule.adUnit,this,inspectorsValue);
                    }

                }
            }

            // Both branches reset the marker to "crisp", so each return is judged by what the next
            // screen writes; the screen finishes only when the marker was not accepted.
            if(!flag)
            {
                SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
                SharedPreferences.Editor pref_saver = pref_writer.edit();
                pref_saver.putString("involves", crispValue).apply();
                finish();
            }
            else
            {
                SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
                SharedPreferences.Editor pref_saver = pref_writer.edit();
                pref_saver.putString("involves", crispValue).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // Every result, whatever its request code, goes to AdManager.handleActivityResult.
        AdManager.handleActivityResult(requestCode,resultCode,data);

    }

    /**
     * Uses the same lookup as pers.openStoreLink. The preferred package and both prefixes come from
     * this activity's own cached fields, with "monetary" as the fallback.
     */
    public void openStoreLink(Context context,String id)
    {

        Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse(rolandValue+id ));

        /* open the link in the app whose package is stored under "stunning", if that app can handle it */

        boolean marketFound = false;

        final List<ResolveInfo> otherApps = context.getPackageManager()

                .queryIntentActivities(intent, 0);

        for (ResolveInfo otherApp: otherApps) {

            if (otherApp.activityInfo.applicationInfo.packageName

                    .equals(stunningValue)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;

                ComponentName componentName = new ComponentName(

                        otherAppActivity.applicationInfo.packageName,

                        otherAppActivity.name

                );

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                intent.setComponent(componentName);

                context.startActivity(intent);

                marketFound = true;

                break;

            }

        }

        /* otherwise open the fallback link */

        if (!marketFound) {

            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(monetaryValue+id));

            context.startActivity(webIntent);

        }
    }
}
