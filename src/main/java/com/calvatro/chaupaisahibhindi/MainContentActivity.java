/*
 * Hosts the main reading screen: on a fresh start it places a ContentFragment in the content
 * container, then loads the banner ad and records a screen view under the name Main Screen.
 */
package com.calvatro.chaupaisahibhindi;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.k;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.j;

public class MainContentActivity extends BaseActivity {
    private AdView adView;

    private void trackScreen() {
        // The cast requires MyApps_Analytics to be the app's Application class; otherwise this
        // throws ClassCastException.
        MyApps_Analytics application = (MyApps_Analytics) getApplication();
        j appTracker = application.getTracker(MyApps_Analytics.TrackerType.APP_TRACKER);

        appTracker.B("Main Screen");
        appTracker.y(
                new com.google.android.gms.analytics.e_2().a());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);

        // This is skipped when the activity is restored from saved state, so a second
        // ContentFragment is not added on top of the restored one.
        if (savedInstanceState == null) {
            k ft = o().a();
            ft.h(R.id.sample_content_fragment, new ContentFragment());
            ft.d();
        }
        LinearLayout adContainer = findViewById(R.id.lytAd_cntnr);
        AppHelper.loadBannerAd(this, adView, adContainer, getString(R.string.admob_key_banner));
        trackScreen();
    }
}
