// Stand-in for the shrunk Play services Task: b(activity, listener) delivers the completed task to
// the listener's a(task) on the main looper; n() tells whether it succeeded.
package e.a.a.a.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i<T> {
    private final boolean successful;

    public i(boolean successful) {
        this.successful = successful;
    }

    public i<T> b(Activity activity, final d_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(i.this);
            }
        });
        return this;
    }

    public boolean n() {
        return successful;
    }
}
