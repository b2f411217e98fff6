// Stand-in for androidx's DrawerLayout: the children with a horizontal layout_gravity are drawers,
// hidden until J(gravity) opens one; a tap outside the open drawer closes it. Listeners added with
// a(listener) hear c(drawer) on opening and d(drawer) on closing.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void c(View drawerView);

        void d(View drawerView);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (drawerGravity(getChildAt(i)) != 0) {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    /** Opens the drawer on the side given (Gravity.LEFT is 3). */
    public void J(int gravity) {
        // Shows the drawer at once and reports it opened within the same call, and does nothing
        // when no drawer has this gravity; androidx's DrawerLayout slides the drawer in, reports
        // it opened only once it settles, and throws IllegalArgumentException when no drawer has
        // that gravity.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == gravity && child.getVisibility() != VISIBLE) {
                child.setVisibility(VISIBLE);
                for (DrawerListener listener : listeners) {
                    listener.c(child);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (drawerGravity(child) == 0 || child.getVisibility() != VISIBLE) {
                    continue;
                }
                Rect bounds = new Rect();
                child.getHitRect(bounds);
                if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                    child.setVisibility(GONE);
                    for (DrawerListener listener : listeners) {
                        listener.d(child);
                    }
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
