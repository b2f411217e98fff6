// Stand-in for the shrunk drawer toggle: a drawer listener whose c(View) runs when the drawer has
// opened and d(View) when it has closed.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 implements DrawerLayout.DrawerListener {
    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescription, int closeDescription) {
    }

    @Override
    public void c(View drawerView) {
    }

    @Override
    public void d(View drawerView) {
    }
}
