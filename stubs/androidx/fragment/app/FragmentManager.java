// Stand-in for androidx's fragment manager: a() begins a transaction.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentManager {
    final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public k a() {
        return new k(this);
    }
}
