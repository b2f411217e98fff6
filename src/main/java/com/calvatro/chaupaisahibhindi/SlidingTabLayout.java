/*
 * A horizontally scrolling tab bar for a ViewPager. setViewPager builds one tab view per adapter
 * page inside a TabStripView and installs InternalPageListener on the pager. As the pages scroll,
 * that listener moves the strip's indicator and scrolls the bar to keep the current tab in view.
 * It then forwards each event to the listener given through setOnPageChangeListener. Tapping a tab
 * selects its page through TabClickListener, and the color setters pass their values straight to
 * the strip.
 */
package com.calvatro.chaupaisahibhindi;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends HorizontalScrollView {

    public interface TabColorizer {
        int getIndicatorColor(int position);

        int getDividerColor(int position);
    }

    /**
     * A pixel distance, 24 dp at this screen's density, left between the view's left edge and a
     * selected tab that is not the first at rest. For example, density 2 gives 48 px.
     */
    private int scrollOffset;
    /**
     * The layout resource for custom tab views, together with the id of the title inside it. When
     * this is 0, the default TextView from createDefaultTabView is used.
     */
    private int tabViewResId;
    private int tabTitleId;
    private ViewPager viewPager;
    /**
     * The pager's own listener slot is taken by InternalPageListener, so outside code registers
     * here instead and receives the same events forwarded.
     */
    private ViewPager.j pageListener;
    private final TabStripView tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setHorizontalScrollBarEnabled(false);
        // Fill viewport lets the strip stretch to the full width when the tabs together are
        // narrower than this view.
        setFillViewport(true);

        scrollOffset = (int) (24 * getResources().getDisplayMetrics().density);

        tabStrip = new TabStripView(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }

    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }

    public void setOnPageChangeListener(ViewPager.j listener) {
        this.pageListener = listener;
    }

    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setViewPager(ViewPager viewPager) {

        // Old tabs are removed even when the new pager is null, which leaves an empty bar. The
        // pager's adapter must be set before this call because populateTabs reads it immediately.
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new InternalPageListener());
            populateTabs();
        }
    }

    private void populateTabs() {
        final androidx.viewpager.widget.a adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener();

        // Creates one tab for each index below adapter.d(), labelled with adapter.f(i). All tabs
        // share one click listener, which finds its tab by position in the strip.
        for (int i = 0; i < adapter.d(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

            if (tabViewResId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewResId, tabStrip, false);
                tabTitleView = tabView.findViewById(tabTitleId);
            }

            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            // A default tab is itself a TextView, so it serves as its own title.
            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }

            tabTitleView.setText(adapter.f(i));
            tabView.setOnClickListener(tabClickListener);

            tabStrip.addView(tabView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Aligns the bar with the pager's current page once the view is attached.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }


    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        // Indices outside the range of built tabs are ignored.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Only the first tab at rest scrolls flush to its left edge; every other case backs
            // off by scrollOffset. For example, with scrollOffset at 48 px, tab 2 whose left edge
            // is 300 px scrolls to 252.
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= scrollOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        // The selectable background and all-caps text are applied only on the API levels checked
        // here. Padding is 16 dp, which is 48 px at density 3.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            textView.setAllCaps(true);
        }

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    private class InternalPageListener implements ViewPager.j {
        private int scrollState;

        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = tabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            tabStrip.updateIndicator(position, positionOffset);

            View selectedTitle = tabStrip.getChildAt(position);
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            // The bar scrolls past the current tab's left edge by positionOffset times that tab's
            // width. For example, an offset of 0.5 on a 120 px tab adds 60 px, so the bar keeps
            // pace with the indicator.
            scrollToTab(position, extraOffset);

            if (pageListener != null) {
                pageListener.a(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void b(int state) {
            // Remembers the latest scroll state so the selection callback below can tell a settled
            // selection from one made during a scroll.
            scrollState = state;

            if (pageListener != null) {
                pageListener.b(state);
            }
        }

        @Override
        public void c(int position) {
            // The indicator and scroll position are snapped here only when the pager is idle;
            // otherwise the offset callback above is already moving them.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.updateIndicator(position, 0);
                scrollToTab(position, 0);
            }
            if (pageListener != null) {
                pageListener.c(position);
            }
        }

    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Finds the clicked view's index by identity; a view that is not in the strip does
            // nothing.
            for (int tabStripChildIndex = 0; tabStripChildIndex < tabStrip.getChildCount(); tabStripChildIndex++) {
                if (v == tabStrip.getChildAt(tabStripChildIndex)) {
                    viewPager.setCurrentItem(tabStripChildIndex);
                    return;
                }
            }
        }
    }

}
