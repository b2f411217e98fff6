// Stand-in for androidx's ViewPager: shows one page of its adapter at a time; setCurrentItem or a
// horizontal drag to a neighbour changes the page. The listener j hears a(position, offset,
// offsetPixels) as paging moves, b(state) when the scroll state changes and c(position) when a page
// is selected.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface j {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int state);

        void c(int position);
    }

    private a adapter;
    private int currentItem;
    private j listener;
    private View pageView;
    private float downX;
    private boolean dragging;
    private final int touchSlop;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(a adapter) {
        this.adapter = adapter;
        currentItem = 0;
        showPage();
    }

    public a getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page, clamped to the adapter's range, and reports it selected when it changed. */
    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, adapter.d() - 1));
        if (item != currentItem) {
            currentItem = item;
            showPage();
            if (listener != null) {
                listener.c(item);
            }
        }
    }

    public void setOnPageChangeListener(j listener) {
        this.listener = listener;
    }

    private void showPage() {
        // Only the current page is ever built, and this stub adds the adapter's view itself;
        // androidx's ViewPager also keeps the neighbouring pages built and leaves adding each
        // page's view to the adapter's instantiateItem.
        removeAllViews();
        pageView = adapter.d() > 0 ? adapter.instantiateItem(this, currentItem) : null;
        if (pageView != null) {
            addView(pageView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackDrag(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        return true;
    }

    /**
     * A move past the touch slop starts a drag; the page follows the finger toward the neighbour
     * on that side. Let go beyond a third of the width, the neighbour is selected, else the page
     * springs back.
     */
    private void trackDrag(MotionEvent event) {
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    report(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    drag(dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pageView != null) {
                        pageView.setTranslationX(0);
                    }
                    // Distance alone picks the page here; androidx's ViewPager also weighs fling
                    // velocity and animates the settle, reporting SCROLL_STATE_SETTLING, a state
                    // this stub never reports.
                    if (Math.abs(dx) > getWidth() / 3f) {
                        setCurrentItem(neighbour(dx));
                    }
                    if (listener != null) {
                        listener.a(currentItem, 0, 0);
                    }
                    report(SCROLL_STATE_IDLE);
                }
                break;
        }
    }

    private void drag(float dx) {
        if (neighbour(dx) == currentItem || getWidth() == 0) {
            return;
        }
        if (pageView != null) {
            pageView.setTranslationX(dx);
        }
        float offset = Math.abs(dx) / getWidth();
        int position = dx < 0 ? currentItem : currentItem - 1;
        if (dx > 0) {
            offset = 1 - offset;
        }
        if (listener != null) {
            listener.a(position, offset, (int) (offset * getWidth()));
        }
    }

    /** The page a drag by dx leads to: the next one leftward, the previous one rightward. */
    private int neighbour(float dx) {
        int target = dx < 0 ? currentItem + 1 : dx > 0 ? currentItem - 1 : currentItem;
        return adapter == null || target < 0 || target >= adapter.d() ? currentItem : target;
    }

    private void report(int state) {
        if (listener != null) {
            listener.b(state);
        }
    }
}
