/*
 * Shows the start screen: a side drawer listing other apps, font-size and translation choices, a
 * banner ad, and an interstitial ad placed between the start button and the main content. onCreate
 * starts loading the interstitial ad, then setupDrawer fills the drawer list, first from the
 * built-in defaults and again when PelraRelLoader reports the remote list. The radio buttons only
 * store TextPaginator.fontSize. btn_start_click turns that choice and the translation toggle into
 * the static TextPaginator sizes and margins. It then calls showInterstitialAd, which either shows
 * the loaded ad and opens MainContentActivity once the ad closes, or opens it at once.
 */
package com.calvatro.chaupaisahibhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import pelrarel.PelraRelLoader;
import pelrarel.PelraRelLoader.AppItem;
import pelrarel.PelraRelLoader.AppListListener;

public class LandingActivity extends androidx.appcompat.app.e_2 {

    private AdView bannerAd;
    private DrawerLayout drawerLayout;
    private androidx.appcompat.app.b_2 drawerToggle;
    /**
     * Both are taken from getTitle() in setupDrawer, so the two drawer callbacks currently set the
     * same title.
     */
    private CharSequence drawerTitle, originalTitle;
    private FirebaseAnalytics analytics;
    /**
     * Holds the ad from the last successful load. It is null before the load finishes, after a
     * failed load, once the ad has been shown, and after onPause, onStop or onDestroy;
     * showInterstitialAd uses null to skip straight to the main content.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous and the result lands in one of the callbacks below. If the user
        // taps start before that happens, the tap goes straight to the main content.
        InterstitialAd.load(this,getString(R.string.admob_key_Interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = mInterstitialAd;
                        AppHelper.log("LandingActivity", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        AppHelper.log("LandingActivity", "onAdFailedToLoad " + loadAdError.getMessage());
                        // Clearing on failure keeps showInterstitialAd on its path of opening the
                        // main content directly.
                        interstitialAd = null;
                    }
                });
    }

    private void logAppClick(String appUrl) {
        String feature = getString(R.string.analytics_FeatureApp),
                eventType = "generate_lead";
        // Reports the tapped app's URL under the feature name from resources, with event type
        // generate_lead. It is called just before the link is opened.
        AppHelper.logEvent("Landing", analytics, appUrl, feature, eventType, this);
    }

    private void showAppList(ArrayList<AppItem> apps) {
        LinearLayout listContainer = findViewById(R.id.lyt_InterestingApps_Cntnr);
        // Removing the old rows first lets this run twice, once with the defaults and once with
        // the remote list, without duplicating entries. An empty list leaves the container empty.
        listContainer.removeAllViews();

        for (int i = 0; i < apps.size(); i++) {
            final LinearLayout appContainer = new LinearLayout(this);
            LinearLayout.LayoutParams appContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            appContainerParams.topMargin = 10;
            appContainer.setLayoutParams(appContainerParams);
            appContainer.setOrientation(LinearLayout.HORIZONTAL);
            // The background is the color PelraRelLoader.assignColors gave this item, so the rows
            // cycle through four colors.
            appContainer.setBackgroundColor(apps.get(i).color);

            // The anonymous listener can only capture an effectively final variable, so the loop
            // counter is copied for each row.
            final int index = i;
            appContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logAppClick(apps.get(index).url);
                    // The click is logged first, then an ACTION_VIEW intent lets the system choose
                    // the app that opens the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(index).url)));
                }
            });

            final ImageView appIcon = new ImageView(this);
            LinearLayout.LayoutParams appIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            appIconParams.gravity = Gravity.LEFT;
            // Margins and padding set through these calls are in pixels, so 15 here is 15 px at
            // every screen density.
            appIconParams.rightMargin = 15;
            appIcon.setPadding(12, 12, 12, 12);
            appIcon.setLayoutParams(appIconParams);
            appIcon.setImageResource(apps.get(i).iconRes);

            final TextView appName = new TextView(this);
            LinearLayout.LayoutParams appNameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            appNameParams.gravity = Gravity.RIGHT;
            appName.setLayoutParams(appNameParams);
            appName.setText(apps.get(i).name);
            // The one-argument setTextSize is in sp, so 20 scales with the user's font setting,
            // unlike the pixel paddings around it.
            appName.setTextSize(20);
            appName.setTextColor(d.h.d.a.c(this, R.color.side_act_txt));
            // The 25 px top padding moves the name down relative to the icon beside it in the
            // horizontal row.
            appName.setPadding(0, 25, 0, 0);

            appContainer.addView(appIcon);
            appContainer.addView(appName);
            listContainer.addView(appContainer);
        }
    }

    private void setupDrawer() {
        // The list is filled before the drawer is wired up. It only needs the content view that
        // onCreate has already set.
        loadAppList();
        if (w() != null) {
            w().r(true);
        }

        drawerLayout = findViewById(R.id.drawer_layout);
        originalTitle = getTitle();
        drawerTitle = getTitle();
        // Both callbacks set a title and call invalidateOptionsMenu so the options menu is
        // rebuilt. Because originalTitle and drawerTitle both come from getTitle() above, the
        // visible title does not change.
        drawerToggle = new androidx.appcompat.app.b_2(this, drawerLayout,
                R.string.drawer_menu_open, R.string.drawer_menu_close) {
            @Override
            public void c(View drawerView) {
                LandingActivity.this.w().t(originalTitle);
                invalidateOptionsMenu();
            }

            @Override
            public void d(View drawerView) {
                LandingActivity.this.w().t(drawerTitle);
                invalidateOptionsMenu();
            }
        };
        drawerLayout.a(drawerToggle);
    }

    public void loadAppList() {

        ArrayList<AppItem> pelraRel = new ArrayList<AppItem>();
        // This listener runs later, when PelraRelLoader finishes its remote lookup, and redraws
        // the list a second time with that result.
        PelraRelLoader appLoader = new PelraRelLoader(new AppListListener() {
            @Override
            public void onAppsLoaded(ArrayList<AppItem> appList) {
                showAppList(appList);
            }
        }, this);

        // The built-in defaults are drawn at once so the drawer is not empty while the remote
        // lookup is pending.
        pelraRel = appLoader.defaultApps();
        showAppList(pelraRel);

        // loadApps starts the lookup. The list that ends up on screen arrives through the listener
        // above, not through this return value.
        pelraRel = appLoader.loadApps();
    }

    public void showInterstitialAd() {

        // In both branches the main content is opened: right away when no ad is held, or after the
        // ad is dismissed or fails to show.
        if (interstitialAd != null) {
            // The callback is attached before show() so the dismiss and failure events, which open
            // the main content, are not missed.
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            openMainContent();
                            AppHelper.log("TAG", "The ad was dismissed.");
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            openMainContent();
                            AppHelper.log("TAG", "The ad failed to show.");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            LandingActivity.this.interstitialAd = null;
                            AppHelper.log("TAG", "The ad was shown.");
                        }
                    });

            interstitialAd.show(this);
        } else {
            AppHelper.log("TAG", "The interstitial ad wasn't ready yet.");
            openMainContent();
        }
    }

    public void openMainContent() {
        Intent intentMainActivity = new Intent(LandingActivity.this,
                MainContentActivity.class);
        startActivity(intentMainActivity);
    }

    public void btn_start_click(View v) {
        ToggleButton toggleTranslation = findViewById(R.id.toggleTranslation);
        // These static settings are written before showInterstitialAd is called, so they are in
        // place whether the main content opens at once or after the ad.
        TextPaginator.showTranslation = toggleTranslation.isChecked();

        // The space reserved below the text is larger with translation: 140dp versus 120dp,
        // converted to pixels for this screen.
        int bottomReserveDp = toggleTranslation.isChecked() ? 140 : 120;
        TextPaginator.bottomReserve = TextPaginator.dpToPx(LandingActivity.this, bottomReserveDp);
        // The side margin is a fixed 40 dp, converted the same way as the bottom reserve.
        TextPaginator.sideMargin = TextPaginator.dpToPx(LandingActivity.this, 40);

        // Maps the stored choice to text sizes: 1 gives Hindi 16 and English 14, 2 gives 20 and
        // 15, and 3 gives 25 and 19. Any other value leaves both sizes as they were.
        switch (TextPaginator.fontSize) {
            case 1:
                TextPaginator.hindiTextSize = 16;
                TextPaginator.englishTextSize = 14;
                break;
            case 2:
                TextPaginator.hindiTextSize = 20;
                TextPaginator.englishTextSize = 15;
                break;
            case 3:
                TextPaginator.hindiTextSize = 25;
                TextPaginator.englishTextSize = 19;
                break;
        }

        showInterstitialAd();
    }

    public void img_actionbutton_click(View v) {
        drawerLayout.J(Gravity.LEFT);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        LinearLayout adContainer = findViewById(R.id.lytAd_cnt);

        // The completion listener is empty, and the ad loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadInterstitialAd();

        analytics = FirebaseAnalytics.getInstance(this);
        // Drawer setup also triggers the app list load, so the remote lookup starts from onCreate.
        setupDrawer();

        AppHelper.loadBannerAd(this, bannerAd, adContainer, getString(R.string.admob_key_banner));

    }

    public void onRadioButtonClicked(View view) {
        // Only a checked button writes fontSize, so the value is the last button checked. For
        // example, tapping medium stores 2, which btn_start_click turns into Hindi size 20 and
        // English size 15.
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.fontsize_small:
                if (checked)
                    TextPaginator.fontSize = 1;
                break;
            case R.id.fontsize_medium:
                if (checked)
                    TextPaginator.fontSize = 2;
                break;
            case R.id.fontsize_large:
                if (checked)
                    TextPaginator.fontSize = 3;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pause, stop and destroy callbacks all clear the ad. After the user returns, a start
        // tap finds null and opens the main content directly, unless a pending load has completed
        // since.
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        AppHelper.log("LandingActivity-Dev", "onDestroy called");
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        AppHelper.log("LandingActivity-Dev", "onStop called");
        super.onStop();
    }

    @Override
    public void onPause() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        super.onPause();
    }
}
