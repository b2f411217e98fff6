// Stand-in for the shrunk appcompat activity: w() gives the action bar, o() the fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

public class e_2 extends Activity {
    private FragmentManager fragmentManager;

    /** The action bar, or null when the theme has none. */
    public ActionBar w() {
        android.app.ActionBar platformActionBar = getActionBar();
        return platformActionBar == null ? null : new ActionBar(platformActionBar);
    }

    public FragmentManager o() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }
}
