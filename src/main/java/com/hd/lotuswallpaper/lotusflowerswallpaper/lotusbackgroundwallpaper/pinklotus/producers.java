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
    int sharadchandra;
    Button yajnadharButton;
    Button meadowButton;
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
     * Counters read once in onCreate. bowls and attr are also incremented in memory next to their
     * stored copies, so later checks in this instance see the new values.
     */
    long fetus,vase,tenants,ripped,cyprus,bowls,attr;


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
        sharadchandra = Integer.parseInt(prefs.getString("sharadchandra",purushottamValue));

        SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
        SharedPreferences.Editor pref_saver = pref_writer.edit();
        // Marks "involves" with the "crisp" value, which onResume accepts, so returning from a
        // screen that leaves the marker untouched keeps this one open.
        pref_saver.putString("involves", crispValue).apply();

        String specs_clean = prefs.getString("amar",emptyValue);

        Gson click_smell = new Gson();
        // As in pers, "amar" must already hold JSON, because the result is dereferenced further
        // down without a null check.
        AppConfig serve_height = click_smell.fromJson(specs_clean,AppConfig.class);
        vase = prefs.getLong("vase",0);
        tenants = prefs.getLong("tenants",0);
        fetus = prefs.getLong("fetus",0);
        ripped = prefs.getLong("ripped",0);
        cyprus = prefs.getLong("cyprus",0);
        bowls = prefs.getLong("bowls",0);
        attr = prefs.getLong("attr",0);

        setContentView(R.layout.wider);

        yajnadharButton = (Button) findViewById(R.id.yajnadhar);
        yajnadharButton.setText(prefs.getString("currents", emptyValue));

        meadowButton = (Button) findViewById(R.id.meadow);
        meadowButton.setText(prefs.getString("sorry", emptyValue));

        // ActionListener parses "amar" in its constructor, so it must be created after prefs is
        // assigned above.
        yajnadharButton.setOnClickListener(new ActionListener(this));
        meadowButton.setOnClickListener(new SecondaryListener( this));

        Button finish = (Button) findViewById(R.id.mateo);

        RatingBar rate = (RatingBar) findViewById(R.id.carp);
        // Hidden by default; only the rating branch below makes it visible.
        rate.setVisibility(View.GONE);

        finish.setOnClickListener(new FinishListener(this));


        if(serve_height.booklet31 == null)
            serve_height.booklet31 = "";
        AdManager.init(this);
        boolean attempted = false;
        AdRule treasure_print = new AdRule(serve_height.booklet31);
        // attempted records whether the booklet31 limits and AdManager checks for the "quarterly"
        // key all pass. The matching AdManager calls wait until the texts have been set.
        if(AdManager.showsToday(this,quarterlyValue)<treasure_print.maxShowsPerDay && AdManager.clicksToday(this,quarterlyValue)<treasure_print.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false)  && AdManager.isDue(this,quarterlyValue,treasure_print.startAfter,treasure_print.everyN,treasure_print.maxShows))
        {
            attempted = true;
        }

        // The rating branch runs only when four things hold: the "metabolic" count from
        // AdManager.showsToday is 0, the booklet31 path was not taken, "bowls" is below 1, and the
        // single-button layout has been shown fewer than 5 times.
        if(AdManager.showsToday(this,metabolicValue) == 0 && !attempted && bowls < 1  && attr < 5)
        {
            TextView ts6 = (TextView) findViewById(R.id.ceremonies);
            ts6.setText(prefs.getString("vegetable", emptyValue));

            rate.setVisibility(View.VISIBLE);
            // Re-parses "amar" and replaces serve_height and treasure_print. This branch only runs
            // when attempted is false, so the booklet31 AdRule used by the deferred
            // AdManager.setNetwork call is never replaced before it is needed.
            specs_clean = prefs.getString("amar",emptyValue);

            click_smell = new Gson();
            serve_height = click_smell.fromJson(specs_clean,AppConfig.class);
            if(serve_height.booklet32 == null)
                serve_height.booklet32 = "";
            treasure_print = new AdRule(serve_height.booklet32);

            // The first half requires vase+tenants to exceed misconduct and tropical to equal the
            // "transcend" value; its leading test always passes here, because the metabolic count
            // is already 0. The second half needs fetus+ripped over 15 and vase+tenants over 1.
            // For example, fetus 10, ripped 6, vase 1, tenants 1 gives 16 and 2, so the second
            // button is hidden. tropical is read only after the sum test passes.
            if(((!prefs.getBoolean("attempting",false) || AdManager.showsToday(this,metabolicValue) == 0) && ((vase+tenants) > serve_height.misconduct) && serve_height.tropical.equals(transcendValue)) || (((fetus+ripped)>15 && (vase+tenants)>1)))
            {
                meadowButton.setVisibility(View.GONE);
                // Sets the right-alignment rule to 0 to drop it and centres the remaining button,
                // then reapplies the button's own params so the layout updates.
                RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams)yajnadharButton.getLayoutParams();
                rl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rl.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
                yajnadharButton.setLayoutParams(rl);
                editor = prefs.edit();
                // attr counts how often the single-button layout was shown, both stored and in
                // memory. Once it reaches 5, the rating branch and the first ActionListener path
                // no longer run.
                editor.putLong("attr",prefs.getLong("attr",0)+1).apply();
                prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);
                attr += 1;
            }

        }
        else
        {
            TextView ts6 = (TextView) findViewById(R.id.ceremonies);
            ts6.setText(prefs.getString("shorter", emptyValue));
        }

        TextView ts4 = (TextView) findViewById(R.id.attracted);
        ts4.setText(prefs.getString("photosmart",emptyValue));

        TextView ts5 = (TextView) findViewById(R.id.teen);
        ts5.setText(prefs.getString("consumed",emptyValue));



        // Runs the booklet31 AdManager calls that were held back when attempted was set.
        if(attempted)
        {
            AdManager.setNetwork(treasure_print.network);
            AdManager.loadAndShow(treasure_print.adUnit,this,treasure_print.delayMillis,quarterlyValue);
        }

        // Runs on every path, whether or not serve_height was re-parsed, so AdRule always gets a
        // non-null booklet32.
        if(serve_height.booklet32 == null)
            serve_height.booklet32 = "";
        treasure_print = new AdRule(serve_height.booklet32);


        // Uses the same limits as the booklet31 check, but for the "inspectors" key and booklet32,
        // and without AdManager.isDue. It calls AdManager.preload, which takes no delayMillis
        // value, and can run in addition to the AdManager.loadAndShow call above.
        if(AdManager.showsToday(this,inspectorsValue)<treasure_print.maxShowsPerDay && AdManager.clicksToday(this,inspectorsValue)<treasure_print.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false)  )
        {
            AdManager.setNetwork(treasure_print.network);
            AdManager.preload(treasure_print.adUnit,this,inspectorsValue);
        }

    }

    /**
     * Handles the first button. It parses "amar" once at construction and keeps the result in
     * config, so clicks never see later changes to that preference.
     */
    class ActionListener implements View.OnClickListener
    {

        final producers arises;
        AppConfig config;

        ActionListener(producers arises)
        {
            this.arises = arises;
            String specs = prefs.getString("amar",emptyValue);

            Gson common = new Gson();
            config = common.fromJson(specs,AppConfig.class);
        }

        @Override
        public void onClick(View v)
        {
            // Uses the same gate as the rating branch, but reads the activity's in-memory
            // counters, so an increment from an earlier click in this instance is already counted.
            if(AdManager.showsToday(this.arises,metabolicValue) == 0 && arises.bowls < 1  && arises.attr < 5)
            {
                try
                {
                    // mapped opens the link for this app's own package. Afterwards "bowls" is
                    // incremented in storage and memory, so a second tap moves on to the other
                    // branches.
                    mapped(arises,arises.getPackageName());
                    editor = arises.prefs.edit();
                    editor.putLong("bowls",arises.prefs.getLong("bowls",0)+1).apply();
                    prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);
                    arises.bowls += 1;
                }
                catch (android.content.ActivityNotFoundException anfe)
                {
                    // If no activity can open the link, the screen closes; the exception skips the
                    // increment, so "bowls" stays unchanged.
                    arises.finish();
                }
            }
            else if((((arises.vase+arises.tenants)%2==0) && (config.exercises.toLowerCase().equals(harkrishnaValue))) || (config.exercises.toLowerCase().equals(gillValue)))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(happyValue+arises.prefs.getString("cleansing","")));
                // addFlags takes the raw int parsed from "sharadchandra" in onCreate.
                intent.addFlags(sharadchandra);
                try {
                    SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
                    SharedPreferences.Editor pref_saver = pref_writer.edit();
                    // Writes the "voice" value just before leaving. On return, onResume finishes
                    // the screen unless that value equals one it accepts.
                    pref_saver.putString("involves", voiceValue).apply();
                    arises.startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    arises.finish();
                }
            }
            else
            {
                // Otherwise opens pers, which writes its own value into the marker when it starts.
                Intent intent = new Intent(arises,pers.class);
                arises.startActivity(intent);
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

            Gson common = new Gson();
            AppConfig config = common.fromJson(specs,AppConfig.class);
            if(config.booklet32 == null)
                config.booklet32 = "";
            AdRule treasure_print = new AdRule(config.booklet32);

            // Applies the booklet32 limits for the "inspectors" key, including AdManager.isDue; if
            // any part fails, the screen simply closes.
            if(AdManager.showsToday(this.activity,inspectorsValue)<treasure_print.maxShowsPerDay && AdManager.clicksToday(this.activity,inspectorsValue)<treasure_print.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false)  && AdManager.isDue(this.activity,inspectorsValue,treasure_print.startAfter,treasure_print.everyN,treasure_print.maxShows))
            {
                // AdManager.isPreloaded decides between calling AdManager.showPreloaded and
                // finishing.
                if(AdManager.isPreloaded(this.activity))
                {
                    AdManager.showPreloaded(this.activity, treasure_print.delayMillis, inspectorsValue);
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
                String v2_specs = prefs.getString("amar","");

                Gson v2_click_smell = new Gson();
                AppConfig v2_serve_height = v2_click_smell.fromJson(v2_specs,AppConfig.class);
                if(v2_serve_height.booklet32 == null)
                    v2_serve_height.booklet32 = "";
                AdRule v2_treasure_print = new AdRule(v2_serve_height.booklet32);

                // Uses the same booklet32 limits for "inspectors" as in onCreate, without
                // AdManager.isDue.
                if(AdManager.showsToday(this,inspectorsValue)<v2_treasure_print.maxShowsPerDay && AdManager.clicksToday(this,inspectorsValue)<v2_treasure_print.maxClicksPerDay && prefs.getLong("bowls",0) < 1  && prefs.getBoolean("attempting",false) )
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
                            AdManager.setNetwork(v2_treasure_print.network);
                            AdManager.preload(v2_treasure_print.adUnit,this,inspectorsValue);
                        }

                    }
                    else
                    {
                        AdManager.setNetwork(v2_treasure_print.network);
                        AdManager.preload(v2_treasure_print.adUnit,this,inspectorsValue);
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
     * Uses the same lookup as pers.mapped. The preferred package and both prefixes come from this
     * activity's own cached fields, with "monetary" as the fallback.
     */
    public void mapped(Context context,String id)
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
