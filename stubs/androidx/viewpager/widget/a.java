// Stand-in for the shrunk PagerAdapter: d() is the page count, f(int) a page's title, and
// instantiateItem gives the view of a page.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class a {
    public abstract int d();

    public CharSequence f(int position) {
        return null;
    }

    public abstract View instantiateItem(ViewGroup container, int position);
}
