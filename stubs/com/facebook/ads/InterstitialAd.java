/*
 * Plain stand-in for Audience Network's interstitial ad (an ad service, not rebuilt here): a load
 * with an empty placement fails through onError; otherwise the ad loads at once. show() shows it
 * once, as a dialog naming the placement.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError("No fill for an empty placement"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Dialog dialog = new Dialog(context);
        dialog.setTitle("Audience Network " + placementId);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface shown) {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
        dialog.show();
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
