/*
 * Splits the text into pages sized to the whole display with one TextPaginator, and backs a
 * ViewPager with an adapter that takes its page count, its one-based titles and its page contents
 * from that same paginator. Each page becomes a scroll view over a column holding a Hindi text
 * view and, when there is one, an English text view. Each text view is sized as the paginator
 * measured it. The sliding tabs are bound to the pager once its adapter is set.
 */
package com.calvatro.chaupaisahibhindi;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages the text with TextPaginator at the display's size and shows one page per ViewPager page,
 * with numbered tabs above it.
 */
public class ContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        // Pages are sized against the full display, not against the fragment's own area.
        final int pageWidth = metrics.widthPixels;
        final TextPaginator paginator = new TextPaginator(pageWidth, metrics.heightPixels, getActivity());

        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new androidx.viewpager.widget.a() {
            @Override
            public int d() {
                return paginator.pageCount;
            }

            @Override
            public CharSequence f(int position) {
                // Titles count from one, so position 0 shows 1.
                return String.valueOf(position + 1);
            }

            @Override
            public View instantiateItem(ViewGroup container, int position) {
                return createPageView(container.getContext(), paginator.pages.get(position), pageWidth);
            }
        });

        SlidingTabLayout slidingTabs = view.findViewById(R.id.sliding_tabs);
        slidingTabs.setViewPager(viewPager);
        return view;
    }

    /**
     * The Hindi lines, then the English when the page has it, scrollable if they run long.
     */
    private View createPageView(Context context, TextPaginator.Page page, int pageWidth) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(createTextView(context, page.hindi, TextPaginator.hindiTextSize, pageWidth));
        // English is null when translation is off, which leaves the Hindi view alone on the page.
        if (page.english != null) {
            column.addView(createTextView(context, page.english, TextPaginator.englishTextSize, pageWidth));
        }
        // Scrolling keeps a page readable when a single line is taller than a page and so gets a
        // page to itself.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(column);
        return scrollView;
    }

    /**
     * Same width, text size and line spacing that TextPaginator measured the page with.
     */
    private TextView createTextView(Context context, String text, int textSizeDp, int pageWidth) {
        TextView textView = new TextView(context);
        textView.setWidth(pageWidth - TextPaginator.sideMargin);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
        // This adds 5 px of extra space per line, with a multiplier of 1.
        textView.setLineSpacing(5, 1);
        return textView;
    }
}
