/*
 * Builds the list of other apps shown in the landing drawer. defaultApps returns four built-in
 * entries, minus any whose URL equals this app's app_url, each with the shared icon and a cycling
 * background color. loadApps hands those defaults, joined with semicolons, to the remote config
 * object. When the request completes, it reads the two keys back, parses them through
 * parseRemoteApps, and passes the resulting apps list to the AppListListener.
 */
package pelrarel;

import android.app.Activity;
import android.text.TextUtils;

import com.calvatro.chaupaisahibhindi.AppHelper;
import com.calvatro.chaupaisahibhindi.R;
import com.google.firebase.remoteconfig.j;
import com.google.firebase.remoteconfig.o;

import e.a.a.a.f.d_2;
import e.a.a.a.f.i;

import java.util.ArrayList;
import java.util.HashMap;

public class PelraRelLoader {
    /**
     * The keys under which the semicolon-joined names and URLs are stored. The two lists are
     * paired by position.
     */
    String namesKey = "religious_apps_names", urlsKey = "religious_apps_urls";
    /**
     * 3600 seconds, which is one hour, passed to remoteConfig.b in loadApps.
     */
    long cacheExpirySeconds = 3600;
    j remoteConfig;
    private AppListListener listener;
    Activity activity;

    public PelraRelLoader(AppListListener mListener, Activity activity) {
        listener = mListener;
        this.activity = activity;
    }

    /**
     * Every item gets the same drawable. The item is changed in place and also returned.
     */
    private AppItem applyDefaultIcon(AppItem mApp) {
        mApp.iconRes = R.drawable.icn_app;
        return mApp;
    }

    private ArrayList<AppItem> excludeOwnApp(ArrayList<AppItem> apps) {
        ArrayList<AppItem> tempList = new ArrayList<AppItem>();
        for (AppItem loopApp : apps) {
            // Drops any entry whose URL exactly equals this app's own app_url string. The input
            // list is left as it is, and a new list is returned.
            if (!loopApp.url.equals(activity.getBaseContext().getResources().getString(R.string.app_url))) {
                tempList.add(loopApp);
            }
        }
        return tempList;
    }

    private HashMap<String, Object> buildConfigDefaults() {
        ArrayList<AppItem> apps = defaultApps();
        HashMap<String, Object> defaults = new HashMap<String, Object>();

        String appNames = "", appUrls = "";
        for (AppItem loopApp : apps) {
            // Each entry ends with a semicolon, so two apps A and B give A;B; and split in
            // parseRemoteApps drops the trailing empty piece, giving two entries again.
            appNames += loopApp.name + ";";
            appUrls += loopApp.url + ";";
        }
        defaults.put(namesKey, appNames);
        defaults.put(urlsKey, appUrls);

        return defaults;
    }

    private void parseRemoteApps(String serverAppNames, String serverAppUrls) {
        Boolean canParseConfig = false;
        try {
            // TextUtils.isEmpty treats both null and empty as empty, so either value missing leads
            // to the defaults below.
            if (!TextUtils.isEmpty(serverAppNames) && !TextUtils.isEmpty(serverAppUrls)) {
                String appNames[] = serverAppNames.split(";"), appUrls[] = serverAppUrls.split(";");
                // The counts must match so each name gets the URL at the same index; for example,
                // three names with two URLs fall back to the defaults. A value made only of
                // semicolons splits to an empty array and also falls back.
                if (appNames.length > 0 && appUrls.length > 0 && appNames.length == appUrls.length) {
                    canParseConfig = true;
                    for (int i = 0; i < appNames.length; i++) {
                        AppItem mApp = new AppItem();
                        mApp.name = appNames[i];
                        mApp.url = appUrls[i];
                        applyDefaultIcon(mApp);

                        // Parsed items are appended to the apps field, which loadApps resets to an
                        // empty list before the request.
                        apps.add(mApp);
                    }
                }
            }

            // Fall back to the built-in list when the remote values can't be used
            if (!canParseConfig) {
                apps = defaultApps();
            }
            // Own-app removal and coloring also run on remote data, so parsed entries are treated
            // the same way as the defaults.
            apps = excludeOwnApp(apps);

            apps = assignColors(apps);
        } catch (Exception ex) {
            apps = defaultApps();
            apps = excludeOwnApp(apps);
            apps = assignColors(apps);

            AppHelper.log("Error", ex.getMessage());
            ex.printStackTrace();
        }
    }

    private ArrayList<AppItem> assignColors(ArrayList<AppItem> apps) {
        for (Integer ctr = 0; ctr < apps.size(); ctr++) {
            // Colors cycle through four resources by index modulo 4. For example, index 5 gives 5
            // % 4 = 1 and therefore the second color. The list is changed in place.
            if (ctr % 4 == 0) {
                apps.get(ctr).color = d.h.d.a.c(activity.getBaseContext(), R.color.bg_lnd_list_1);
            } else if (ctr % 4 == 1) {
                apps.get(ctr).color = d.h.d.a.c(activity.getBaseContext(), R.color.bg_lnd_list_2);
            } else if (ctr % 4 == 2) {
                apps.get(ctr).color = d.h.d.a.c(activity.getBaseContext(), R.color.bg_lnd_list_3);
            } else if (ctr % 4 == 3) {
                apps.get(ctr).color = d.h.d.a.c(activity.getBaseContext(), R.color.bg_lnd_list_4);
            }
        }
        return apps;
    }

    public ArrayList<AppItem> apps = new ArrayList<AppItem>();

    public ArrayList<AppItem> loadApps() {
        // A fresh list is created on each call so a repeated load does not append to the previous
        // result.
        apps = new ArrayList<AppItem>();
        remoteConfig = j.c();
        o configSetting = new o.b_2().c();
        remoteConfig.o(configSetting);
        remoteConfig.p(buildConfigDefaults());

        // The callback reads the keys whether or not task.n() is true; only in that case is
        // remoteConfig.a() called first. Either way, the listener then receives the parsed or
        // default list.
        remoteConfig.b(cacheExpirySeconds).b(activity, new d_2<Void>() {
            @Override
            public void a(i<Void> task) {
                if (task.n()) {
                    remoteConfig.a();
                }
                String serverAppNames = remoteConfig.e(namesKey);
                String serverAppUrls = remoteConfig.e(urlsKey);
                parseRemoteApps(serverAppNames, serverAppUrls);

                listener.onAppsLoaded(apps);
            }
        });

        return apps;
    }

    public ArrayList<AppItem> defaultApps() {

        ArrayList<AppItem> tempApps = new ArrayList<AppItem>();

        AppItem chaupaiSahibApp = new AppItem();
        chaupaiSahibApp.name = "Gurbani - Nitnem & Translation";
        chaupaiSahibApp.url = "https://play.google.com/store/apps/details?id=com.example.dailyprayers";
        applyDefaultIcon(chaupaiSahibApp);

        AppItem japjiSahibApp = new AppItem();
        japjiSahibApp.name = "Japji Sahib - Audio and Lyrics";
        japjiSahibApp.url = "https://play.google.com/store/apps/details?id=com.example.japjisahibaudio";
        applyDefaultIcon(japjiSahibApp);

        AppItem sukhmaniApp = new AppItem();
        sukhmaniApp.name = "Sukhmani Sahib - Gurmukhi";
        sukhmaniApp.url = "https://play.google.com/store/apps/details?id=com.example.sukhmanisahibflip";
        applyDefaultIcon(sukhmaniApp);

        AppItem rehrassahibApp = new AppItem();
        rehrassahibApp.name = "Rehras Sahib Audio and Lyrics";
        rehrassahibApp.url = "https://play.google.com/store/apps/details?id=com.example.rehrassahibaudio";
        applyDefaultIcon(rehrassahibApp);

        tempApps.add(chaupaiSahibApp);
        tempApps.add(japjiSahibApp);
        tempApps.add(sukhmaniApp);
        tempApps.add(rehrassahibApp);

        // Entries are filtered before coloring, so the colors stay consecutive in the order they
        // are displayed.
        tempApps = excludeOwnApp(tempApps);
        tempApps = assignColors(tempApps);
        return tempApps;
    }

    public interface AppListListener {
        void onAppsLoaded(ArrayList<AppItem> appList);
    }

    /**
     * AppItem is a non-static inner class, so each item is created through a PelraRelLoader
     * instance. color and iconRes stay null until assignColors and applyDefaultIcon set them.
     */
    public class AppItem {
        public String name;
        public String url;
        public Integer color;
        public Integer iconRes;
    }
}
