/*
 * Plain stand-in for AdMob's interstitial ad (an ad service, not rebuilt here): a load with an
 * empty ad unit fails through the listener; otherwise the ad loads at once. show() shows it once,
 * as a dialog naming the unit.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd {
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private final Context context;
    private String adUnitId = "";
    private AdListener adListener = new AdListener() { };
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            return;
        }
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        dialog.setTitle("AdMob " + adUnitId);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface shown) {
                adListener.onAdClosed();
            }
        });
        dialog.show();
        adListener.onAdOpened();
    }
}
