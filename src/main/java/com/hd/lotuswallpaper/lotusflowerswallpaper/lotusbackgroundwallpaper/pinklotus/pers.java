/*
 * Builds a black screen of captioned entries, each with an image that opens a link; every text,
 * link prefix and id comes from the "disable" preferences. Tapping an image calls openStoreLink,
 * which tries the app whose package is stored under "stunning" and otherwise falls back to the
 * "monetary" prefix. The share menu item sends that same prefix followed by this app's package
 * name. After the layout is set up, onCreate parses the "amar" JSON and builds an AdRule from
 * booklet41. When all the AdManager checks pass, it calls AdManager.setNetwork and
 * AdManager.loadAndShow. Results returned to this activity go to AdManager.handleActivityResult.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class pers extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String emptyValue,musikValue,gallonValue,rolandValue,marketUrl,happyValue,pistonValue,stunningValue,magnesiumValue,lowsValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.indraneel);

        Button exit = findViewById(R.id.tuscany);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All values this screen shows or uses come from this one preferences file, and nothing is
        // cached beyond the fields below.
        prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);

        emptyValue = "";

        musikValue = prefs.getString("musik",emptyValue);
        gallonValue = prefs.getString("gallon",emptyValue);
        rolandValue = prefs.getString("roland",emptyValue);
        marketUrl = prefs.getString("monetary",emptyValue);
        happyValue = prefs.getString("happy",emptyValue);
        pistonValue = prefs.getString("piston",emptyValue);
        stunningValue = prefs.getString("stunning",emptyValue);
        magnesiumValue = prefs.getString("magnesium",emptyValue);
        lowsValue = prefs.getString("lows",emptyValue);

        SharedPreferences pref_writer=getSharedPreferences("disable", MODE_PRIVATE);
        SharedPreferences.Editor pref_saver = pref_writer.edit();
        // Writes the "musik" value into the "involves" marker as soon as this screen opens. When
        // the user returns, producers.onResume stays open only if the marker equals its "packed"
        // or "crisp" value, or its "subsidiary" value under an AdManager condition.
        pref_saver.putString("involves", musikValue).apply();

        TextView s1 = findViewById(R.id.dustin);
        s1.setText(prefs.getString("share", emptyValue));

        TextView s2 = findViewById(R.id.correction);
        s2.setText(prefs.getString("rhapsody",emptyValue));

        ImageView i3 = findViewById(R.id.reese);
        TextView t3 = findViewById(R.id.mandan);
        // Every image caption reads the same "sagun" string; only the link id differs from entry
        // to entry.
        t3.setText(prefs.getString("sagun",emptyValue));
        i3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // Each image passes its own stored id ("labeeb", then "sampled", "appealed" and so
                // on) to openStoreLink. The id is read at tap time, so a later change to the
                // preference is picked up.
                openStoreLink(pers.this, prefs.getString("labeeb",emptyValue));
            }
        });

        TextView s4 = findViewById(R.id.recorder);
        s4.setText(prefs.getString("poet",emptyValue));

        ImageView i5 = findViewById(R.id.macro);
        TextView t5 = findViewById(R.id.standby);
        t5.setText(prefs.getString("sagun",emptyValue));
        i5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("sampled",emptyValue));
            }
        });

        TextView s6 = findViewById(R.id.faiz);
        s6.setText(prefs.getString("flint",emptyValue));

        ImageView i7 = findViewById(R.id.schema);
        TextView t7 = findViewById(R.id.hridaynath);
        t7.setText(prefs.getString("sagun",emptyValue));
        i7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("appealed",emptyValue));
            }
        });

        TextView s8 = findViewById(R.id.travelodge);
        s8.setText(prefs.getString("maxwell",emptyValue));

        ImageView i9 = findViewById(R.id.amature);
        TextView t9 = findViewById(R.id.work);
        t9.setText(prefs.getString("sagun",emptyValue));
        i9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("nirav",emptyValue));
            }
        });

        TextView s10 = findViewById(R.id.lookout);
        s10.setText(prefs.getString("krishnala",emptyValue));

        ImageView i11 = findViewById(R.id.empower);
        TextView t11 = findViewById(R.id.enjoy);
        t11.setText(prefs.getString("sagun",emptyValue));
        i11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("tahoe",emptyValue));
            }
        });

        TextView s12 = findViewById(R.id.tory);
        s12.setText(prefs.getString("cutting",emptyValue));

        ImageView i13 = findViewById(R.id.forma);
        TextView t13 = findViewById(R.id.polaroid);
        t13.setText(prefs.getString("sagun",emptyValue));
        i13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("damaged",emptyValue));
            }
        });

        TextView s14 = findViewById(R.id.lion);
        s14.setText(prefs.getString("imperial",emptyValue));

        ImageView i15 = findViewById(R.id.norm);
        TextView t15 = findViewById(R.id.demanding);
        t15.setText(prefs.getString("sagun",emptyValue));
        i15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("lifting",emptyValue));
            }
        });

        TextView s16 = findViewById(R.id.gomez);
        s16.setText(prefs.getString("genuinely",emptyValue));

        ImageView i17 = findViewById(R.id.subhash);
        TextView t17 = findViewById(R.id.siddheshwar);
        t17.setText(prefs.getString("sagun",emptyValue));
        i17.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                openStoreLink(pers.this, prefs.getString("approvals",emptyValue));
            }
        });

        RelativeLayout l1= findViewById(R.id.mainLL);
        // The background is set in code after the layout is inflated, so it overrides any colour
        // the layout gives mainLL.
        l1.setBackgroundColor(Color.BLACK);

        // "amar" must already hold the JSON when this screen opens, because Gson yields null for
        // an empty string and the null check below dereferences the result.
        String json = prefs.getString("amar","");

        Gson gson = new Gson();
        AppConfig config = gson.fromJson(json,AppConfig.class);
        // A missing booklet41 becomes empty, so the AdRule constructor always receives a non-null
        // string.
        if(config.booklet41 == null)
            config.booklet41 = "";
        // AdManager.init is called with this activity before any other AdManager call here.
        AdManager.init(this);
        AdRule rule = new AdRule(config.booklet41);

        if(AdManager.showsToday(this,gallonValue)<rule.maxShowsPerDay && AdManager.clicksToday(this,gallonValue)<rule.maxClicksPerDay && prefs.getLong("bowls",0) < 1 && prefs.getBoolean("attempting",false) && AdManager.isDue(this,gallonValue,rule.startAfter,rule.everyN,rule.maxShows))
        {

            AdManager.setNetwork(rule.network);
            AdManager.loadAndShow(rule.adUnit,this,rule.delayMillis,gallonValue);
        }
    }

    /**
     * Has the single-View signature Android requires for a click handler named in layout XML, and
     * it closes the screen just like the tuscany button.
     */
    public void exits(View v)
    {
        this.finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.manth, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {

            Intent sendIntent = new Intent();

            sendIntent.setAction(Intent.ACTION_SEND);

            // The shared text is the "monetary" prefix followed directly by the package name, with
            // no separator added.
            sendIntent.putExtra(Intent.EXTRA_TEXT, marketUrl + this.getPackageName());

            // The MIME type is whatever string is stored under "magnesium".
            sendIntent.setType(magnesiumValue);

            // The intent goes straight to startActivity, with no chooser wrapped around it.
            startActivity(sendIntent);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the "roland" prefix plus id, preferring the activity that belongs to the "stunning"
     * package. For example, if the query returns a browser and that package, the loop skips the
     * browser and launches the package's activity explicitly.
     */
    public void openStoreLink(Context context,String id)
    {

        Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse(rolandValue+id ));

        /* open the link in the app whose package is stored under "stunning", if that app can handle it */

        boolean marketFound = false;

        // Flags 0 lists every matching activity, not only those marked as default.
        final List<ResolveInfo> otherApps = context.getPackageManager()

                .queryIntentActivities(intent, 0);

        for (ResolveInfo otherApp: otherApps) {

            // Matching is by exact package name; an empty "stunning" value matches no installed
            // app.
            if (otherApp.activityInfo.applicationInfo.packageName

                    .equals(stunningValue)) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;

                ComponentName componentName = new ComponentName(

                        otherAppActivity.applicationInfo.packageName,

                        otherAppActivity.name

                );

                // NEW_TASK lets this work from any Context, not only an Activity; the other two
                // flags reuse or clear an existing task of that app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Setting the component makes the intent explicit, so the system starts exactly
                // that activity without offering a choice.
                intent.setComponent(componentName);

                context.startActivity(intent);

                marketFound = true;

                // break stops at the first match, so the link is launched only once.
                break;

            }

        }

        /* otherwise open the fallback link */

        if (!marketFound) {

            // The fallback uses the "monetary" prefix instead of "roland", with the same id. This
            // intent has no flags or component, so the system picks the handler.
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl+id));

            context.startActivity(webIntent);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {

        // Every result, whatever its request code, is passed to AdManager.handleActivityResult, and
        // super.onActivityResult is not called.
        AdManager.handleActivityResult(requestCode,resultCode,data);

    }

}
