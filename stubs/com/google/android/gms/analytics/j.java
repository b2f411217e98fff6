// Stand-in for the shrunk Analytics tracker: B(screen) sets the screen, y(hit) records the hit with
// the screen it was sent for in sentHits; nothing leaves the device.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j {
    private String screenName;
    public final List<Map<String, String>> sentHits = new ArrayList<>();

    public void B(String screenName) {
        this.screenName = screenName;
    }

    public void y(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        sent.put("screen", screenName);
        sentHits.add(sent);
    }
}
