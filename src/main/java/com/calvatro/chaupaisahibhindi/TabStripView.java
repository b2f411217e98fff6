/*
 * Holds the tab views in a row and paints over them. updateIndicator stores the selected position
 * and offset that place the indicator bar. Colours come from a custom colorizer when one is set,
 * and otherwise from the two colour arrays. Every setter calls invalidate, so the next onDraw uses
 * the new state.
 */
package com.calvatro.chaupaisahibhindi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside SlidingTabLayout. Draws a bar under the selected tab, sliding toward
 * the next tab as paging moves, and a thin divider between tabs.
 */
class TabStripView extends LinearLayout {
    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;
    private static final int DEFAULT_DIVIDER_COLOR = 0x40000000;

    private final Paint paint = new Paint();
    private final int indicatorThickness;
    private final int dividerThickness;

    int selectedPosition;
    float selectionOffset;
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private int[] indicatorColors = {DEFAULT_INDICATOR_COLOR};
    private int[] dividerColors = {DEFAULT_DIVIDER_COLOR};

    /**
     * Used while no custom colorizer is set: the colour arrays, cycled by position.
     */
    private final SlidingTabLayout.TabColorizer colorArrays = new SlidingTabLayout.TabColorizer() {
        @Override
        public int getIndicatorColor(int position) {
            // Colours cycle by position: with two colours, positions 0 and 2 take the first and
            // positions 1 and 3 take the second. Each array needs at least one colour, because a
            // length of 0 makes the modulo throw.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }
    };

    TabStripView(Context context) {
        super(context);
        // LinearLayout skips onDraw by default, so without this call nothing here would be
        // painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorThickness = (int) (3 * density);
        // The divider is at least 1 px, so a density below 1 still gives a visible divider.
        dividerThickness = Math.max(1, (int) density);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer tabColorizer) {
        customTabColorizer = tabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        indicatorColors = colors;
        invalidate();
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
        invalidate();
    }

    /**
     * offset runs from 0 (at the tab of position) toward 1 (at the next tab).
     */
    void updateIndicator(int position, float offset) {
        selectedPosition = position;
        selectionOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        SlidingTabLayout.TabColorizer colorizer =
                customTabColorizer != null ? customTabColorizer : colorArrays;

        // When there is no tab at the selected position, no bar is drawn, but the dividers still
        // are.
        if (selectedPosition < childCount) {
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            // Both edges slide toward the next tab, and the last tab has no next tab to slide
            // toward. Example: a tab spanning 100 to 200 and a next tab spanning 200 to 260, at
            // offset 0.5, give a bar from 150 to 230.
            if (selectionOffset > 0 && selectedPosition < childCount - 1) {
                View next = getChildAt(selectedPosition + 1);
                left += selectionOffset * (next.getLeft() - left);
                right += selectionOffset * (next.getRight() - right);
            }
            paint.setColor(colorizer.getIndicatorColor(selectedPosition));
            canvas.drawRect(left, height - indicatorThickness, right, height, paint);
        }

        // Dividers span the middle half of the height, so on a 48 px strip they run from 12 to 36.
        int dividerTop = height / 4;
        for (int i = 0; i < childCount - 1; i++) {
            int x = getChildAt(i).getRight();
            paint.setColor(colorizer.getDividerColor(i));
            canvas.drawRect(x, dividerTop, x + dividerThickness, height - dividerTop, paint);
        }
    }
}
