/*
 * Static helpers for the screens: a debug log line, an analytics event whose bundle carries the
 * screen, URL and feature strings, and a banner ad that is created, added to a given container and
 * sent one ad request. Nothing here keeps state between calls.
 */
package com.calvatro.chaupaisahibhindi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AppHelper {

    public static void log(String tag, String message) {
        // A null message is logged as the text null, because String.valueOf takes its Object
        // overload for a String argument.
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Logs eventType on the given analytics with the screen, the URL and the feature as its
     * parameters.
     */
    public static void logEvent(String screen, FirebaseAnalytics analytics, String url,
                                String feature, String eventType, Context context) {
        Bundle params = new Bundle();
        params.putString("screen", screen);
        params.putString("url", url);
        params.putString("feature", feature);
        analytics.logEvent(eventType, params);
    }

    /**
     * Callers pass their AdView field before it is set, so the banner is always made here, then
     * placed in the container and loaded.
     */
    public static void loadBannerAd(Activity activity, AdView adView, LinearLayout container,
                                    String adUnitId) {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
