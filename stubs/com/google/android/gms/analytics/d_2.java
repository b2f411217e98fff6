// Stand-in for the shrunk Analytics entry point: k(Context) gives the instance, n(trackingId) and
// m(xmlResource) each make a new tracker.
package com.google.android.gms.analytics;

import android.content.Context;

public class d_2 {
    private static d_2 instance;

    public static synchronized d_2 k(Context context) {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    public j n(String trackingId) {
        return new j();
    }

    public j m(int configResId) {
        return new j();
    }
}
