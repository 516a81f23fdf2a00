/*
 * Shows a full-screen view holding one centred line of white text taken from the launching intent.
 * If a positive duration was passed, it closes itself after that time with RESULT_OK. The result
 * intent carries one extra whose key is the string stored under "kissing" in the "disable"
 * preferences. On start it also copies the "packed" preference into "involves". producers.onResume
 * reads that marker and stays open when it holds the "packed" value.
 */
package com.hd.lotuswallpaper.lotusflowerswallpaper.lotusbackgroundwallpaper.pinklotus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class dems extends Activity {
    long durationMillis = 0;
    String message = "";
    Bundle extras;
    SharedPreferences prefs;
    String kissingValue;
    CountDownTimer timer;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras the duration stays 0 and the message empty, so the screen shows no text
        // and never closes by itself.
        extras = getIntent().getExtras();
        if (extras != null) {
            durationMillis = extras.getLong("suites");
            message = extras.getString("kawasaki");
        }

        prefs = getSharedPreferences("disable", Context.MODE_PRIVATE);
        kissingValue = prefs.getString("kissing","");
        SharedPreferences.Editor pref_saver = prefs.edit();
        pref_saver.putString("involves", prefs.getString("packed","")).apply();

        // requestWindowFeature has to run before setContentView below, or Android throws; the flag
        // hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView text = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(text, tvParams);
        setContentView(layout);

        if (durationMillis > 0) {
            // The interval equals the total, so onTick adds nothing and only onFinish matters. For
            // example, "suites" = 3000 shows the text for about three seconds, and zero or a
            // negative value skips the timer entirely.
            timer = new CountDownTimer(durationMillis, durationMillis) {
                @Override public void onTick(long millisUntilFinished) {
                    // Don't want to do anything here
                }

                @Override public void onFinish() {
                    Intent done = new Intent();
                    // The extra's value is empty, so a caller can only test whether the stored key
                    // is present.
                    done.putExtra(kissingValue,"");
                    setResult(RESULT_OK,done);
                    finish();
                }
            }.start();
        }
    }

    @Override protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
    }
}
