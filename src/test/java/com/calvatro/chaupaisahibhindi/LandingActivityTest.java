/*
 * Robolectric tests of the landing screen. They cover the list of other apps and its published
 * replacement, the drawer, and the start button. The start button writes the reading settings into
 * TextPaginator's static fields before opening MainContentActivity. Each test starts from the
 * activity built in openLanding. reopenWith builds a new activity after publishing list values,
 * because the list is read when the activity is created. The values are set back to empty after
 * each test, so that later tests see the defaults.
 */
package com.calvatro.chaupaisahibhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.j;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    private ActivityController<LandingActivity> controller;
    private LandingActivity activity;

    @Before
    public void openLanding() {
        // fontSize is static and outlives a test, so it is reset before each landing screen is
        // built.
        TextPaginator.fontSize = 2;
        controller = Robolectric.buildActivity(LandingActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void unpublish() {
        j.publish("religious_apps_names", "");
        j.publish("religious_apps_urls", "");
    }

    private ViewGroup appList() {
        return (ViewGroup) activity.findViewById(R.id.lyt_InterestingApps_Cntnr);
    }

    private String appName(int index) {
        return ((TextView) ((ViewGroup) appList().getChildAt(index)).getChildAt(1)).getText().toString();
    }

    private int appColor(int index) {
        return ((ColorDrawable) appList().getChildAt(index).getBackground()).getColor();
    }

    /** Opens the landing screen again, after publishing names and URLs for the remote list. */
    private void reopenWith(String names, String urls) {
        j.publish("religious_apps_names", names);
        j.publish("religious_apps_urls", urls);
        // The old activity is taken down fully before the new one is set up.
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    @Test
    public void landingShowsDefaultAppsInCycledColoursAndABanner() {
        // There are four default apps and four colours, so each of the first four rows gets its
        // own colour, in order.
        assertEquals(4, appList().getChildCount());
        assertEquals("Gurbani - Nitnem & Translation", appName(0));
        int[] colours = {R.color.bg_lnd_list_1, R.color.bg_lnd_list_2, R.color.bg_lnd_list_3, R.color.bg_lnd_list_4};
        for (int i = 0; i < 4; i++) {
            assertEquals(activity.getColor(colours[i]), appColor(i));
        }
        ViewGroup adHolder = (ViewGroup) activity.findViewById(R.id.lytAd_cnt);
        assertTrue(adHolder.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, adHolder.getChildAt(0).getVisibility());
    }

    @Test
    public void publishedListReplacesDefaultsWithoutTheAppsOwnUrl() {
        // Of six pairs, the one carrying the app's own URL is dropped, which leaves 5 rows. Two
        // moves up to index 1, and Five at index 4 wraps back to the first colour (4 mod 4 = 0).
        reopenWith("One;Own;Two;Three;Four;Five",
                "u1;" + activity.getString(R.string.app_url) + ";u2;u3;u4;u5");
        assertEquals(5, appList().getChildCount());
        assertEquals("Two", appName(1));
        assertEquals(activity.getColor(R.color.bg_lnd_list_1), appColor(4));
    }

    @Test
    public void publishedNamesAndUrlsThatDoNotPairFallBackToDefaults() {
        // Two names with one URL do not pair, so the published list is ignored and the four
        // defaults stay.
        reopenWith("One;Two", "u1");
        assertEquals(4, appList().getChildCount());
        assertEquals("Gurbani - Nitnem & Translation", appName(0));
    }

    @Test
    public void tappingAnAppLogsTheLeadAndOpensItsUrl() {
        reopenWith("One;Two", "https://example.org/one;https://example.org/two");
        // Row 1 is the second published app, so both the last analytics event and the started
        // intent must carry its URL.
        appList().getChildAt(1).performClick();

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        Pair<String, Bundle> event = analytics.loggedEvents.get(analytics.loggedEvents.size() - 1);
        assertEquals("generate_lead", event.first);
        assertEquals("https://example.org/two", event.second.getString("url"));
        assertEquals(activity.getString(R.string.analytics_FeatureApp), event.second.getString("feature"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/two"), opened.getData());
    }

    @Test
    public void actionButtonOpensTheDrawerAndATapOutsideClosesIt() {
        // The marker title lets the test see that opening the drawer replaces the title with the
        // activity's own title; the second marker does the same for closing.
        activity.getActionBar().setTitle("Before");
        View drawer = (View) appList().getParent();
        ViewGroup drawerLayout = (ViewGroup) activity.findViewById(R.id.drawer_layout);
        assertEquals(View.GONE, drawer.getVisibility());

        activity.img_actionbutton_click(null);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(activity.getTitle(), activity.getActionBar().getTitle());
        activity.getActionBar().setTitle("Open");

        long now = SystemClock.uptimeMillis();
        // This is a down event 5 px from the drawer layout's right edge, which the test treats as
        // outside the open drawer.
        MotionEvent tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, drawerLayout.getWidth() - 5, 100, 0);
        drawerLayout.dispatchTouchEvent(tap);
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(activity.getTitle(), activity.getActionBar().getTitle());
    }

    @Test
    public void startWritesTheChosenSettingsAndOpensTheReadingScreenThroughTheAd() {
        activity.findViewById(R.id.fontsize_large).performClick();
        activity.findViewById(R.id.toggleTranslation).performClick();
        // Clearing the log first fixes the message positions, so the ad-dismissed message is the
        // second TAG entry logged by the start.
        ShadowLog.clear();
        activity.btn_start_click(null);

        // A large font gives size 3, with Hindi at 25 and English at 19. Translation was toggled
        // off. The reserve and the margin are stored in pixels via dpToPx, from 120 dp and 40 dp.
        assertEquals(3, (int) TextPaginator.fontSize);
        assertEquals(25, (int) TextPaginator.hindiTextSize);
        assertEquals(19, (int) TextPaginator.englishTextSize);
        assertFalse(TextPaginator.showTranslation);
        assertEquals(TextPaginator.dpToPx(activity, 120), (int) TextPaginator.bottomReserve);
        assertEquals(TextPaginator.dpToPx(activity, 40), (int) TextPaginator.sideMargin);
        assertEquals("The ad was dismissed.", ShadowLog.getLogsForTag("TAG").get(1).msg);
        assertEquals(MainContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterPauseTheStartOpensTheReadingScreenAtOnce() {
        activity.findViewById(R.id.fontsize_small).performClick();
        // A pause and resume before start changes the path: the log then reports that the
        // interstitial was not ready, and the reading screen opens at once.
        controller.pause().resume();
        ShadowLog.clear();
        activity.btn_start_click(null);

        assertEquals(16, (int) TextPaginator.hindiTextSize);
        assertEquals(14, (int) TextPaginator.englishTextSize);
        assertTrue(TextPaginator.showTranslation);
        // A small font with translation on reserves 140 dp at the bottom, against 120 dp for a
        // large font with translation off.
        assertEquals(TextPaginator.dpToPx(activity, 140), (int) TextPaginator.bottomReserve);
        assertEquals("The interstitial ad wasn't ready yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals(MainContentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly one activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
