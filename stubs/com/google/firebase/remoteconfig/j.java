// Stand-in for the shrunk Firebase Remote Config: a small working replacement. Its server side is
// the map of published values, empty until publish(key, value) stands for the console. b(seconds)
// fetches what is published at that moment, a() activates it, e(key) gives the active value, else
// the default given to p(defaults), else "".
package com.google.firebase.remoteconfig;

import e.a.a.a.f.i;

import java.util.HashMap;
import java.util.Map;

public class j {
    private static final Map<String, String> published = new HashMap<>();
    private static j instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private Map<String, String> active = new HashMap<>();

    public static synchronized j c() {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    public static synchronized void publish(String key, String value) {
        published.put(key, value);
    }

    /** The settings change nothing here: every fetch reaches the published values. */
    public void o(o settings) {
    }

    public void p(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    public i<Void> b(long cacheExpirationSeconds) {
        synchronized (j.class) {
            fetched = new HashMap<>(published);
        }
        return new i<>(true);
    }

    public boolean a() {
        boolean changed = !active.equals(fetched);
        active = fetched;
        return changed;
    }

    public String e(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? String.valueOf(defaults.get(key)) : "";
    }
}
