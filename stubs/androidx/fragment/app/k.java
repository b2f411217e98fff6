// Stand-in for the shrunk fragment transaction: h(containerId, fragment) replaces what the container
// holds; d() commits, making the fragment's view and showing it in its container.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public class k {
    private final FragmentManager manager;
    private final Map<Integer, Fragment> replacements = new LinkedHashMap<>();

    k(FragmentManager manager) {
        this.manager = manager;
    }

    public k h(int containerId, Fragment fragment) {
        replacements.put(containerId, fragment);
        return this;
    }

    /**
     * Builds and attaches each view within this call, whereas androidx's commit only schedules the
     * work on the main thread.
     */
    public int d() {
        for (Map.Entry<Integer, Fragment> entry : replacements.entrySet()) {
            ViewGroup container = manager.activity.findViewById(entry.getKey());
            Fragment fragment = entry.getValue();
            fragment.activity = manager.activity;
            View view = fragment.onCreateView(LayoutInflater.from(manager.activity), container, null);
            container.removeAllViews();
            if (view != null) {
                container.addView(view);
            }
        }
        return 0;
    }
}
