/*
 * Plain stand-in for Unity Ads (an ad service, not rebuilt here). initialize with a game id makes
 * ready each placement that the app has asked about through isReady and says so to the listener;
 * an empty game id fails. show() shows a ready placement once, as a dialog, and the ad finishes
 * COMPLETED when the dialog is closed.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static boolean isReady(String placementId) {
        asked.add(placementId);
        return ready.contains(placementId);
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Empty game id");
            return;
        }
        for (String placementId : new ArrayList<>(asked)) {
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        }
    }

    public static void show(Activity activity, final String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            }
            return;
        }
        final IUnityAdsListener shownListener = listener;
        shownListener.onUnityAdsStart(placementId);
        Dialog dialog = new Dialog(activity);
        dialog.setTitle("Unity Ads " + placementId);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface shown) {
                shownListener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
        dialog.show();
    }
}
