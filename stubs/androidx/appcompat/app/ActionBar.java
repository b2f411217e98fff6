// Stand-in for appcompat's action bar, backed by the platform action bar: r(boolean) shows home as
// up, t(CharSequence) sets the title.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar platformBar;

    ActionBar(android.app.ActionBar platformBar) {
        this.platformBar = platformBar;
    }

    public void r(boolean showHomeAsUp) {
        platformBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void t(CharSequence title) {
        platformBar.setTitle(title);
    }
}
