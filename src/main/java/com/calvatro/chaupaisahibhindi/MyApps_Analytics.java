/*
 * Application class that lazily creates and caches one analytics tracker per TrackerType, for
 * activities that reach it through getApplication().
 */
package com.calvatro.chaupaisahibhindi;

import android.app.Application;

import com.google.android.gms.analytics.j;

import java.util.HashMap;

public class MyApps_Analytics extends Application {
    HashMap<TrackerType, j> trackers = new HashMap<TrackerType, j>();

    public enum TrackerType {
        APP_TRACKER,
        GLOBAL_TRACKER
    }

    /**
     * Synchronized so two threads asking for the same type cannot both create and store a tracker.
     * APP_TRACKER is built from an id string, and any other type from the global_tracker XML.
     */
    synchronized j  getTracker(TrackerType trackerId) {
        if (!trackers.containsKey(trackerId)) {

            com.google.android.gms.analytics.d_2 analytics = com.google.android.gms.analytics.d_2.k(this);
            j t = null;
            if (trackerId == TrackerType.APP_TRACKER) {
                t = analytics.n("UA-XXXXXXXX-X");
            } else {
                t = analytics.m(R.xml.global_tracker);
            }
            trackers.put(trackerId, t);

        }
        return trackers.get(trackerId);
    }
}
