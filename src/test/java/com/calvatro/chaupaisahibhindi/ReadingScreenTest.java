/*
 * Tests the reading screen the way a user reaches it. startReading picks the settings on a real
 * landing activity, presses start and builds MainContentActivity from the intent that was started,
 * so the static TextPaginator settings are the ones the landing screen wrote. The helpers reach
 * into the view tree: the pager's first child holds the page on show, and the first child of the
 * sliding tab layout is the TabStripView. The checks cover page text and sizes, page counts by
 * font size, the tracker cache, how tabs and dragging stay in step, and strip colours.
 */
package com.calvatro.chaupaisahibhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingScreenTest {

    /** Chooses the font size and translation on the landing screen, then starts reading. */
    private MainContentActivity startReading(int fontSizeRadio, boolean translation) {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(fontSizeRadio).performClick();
        ((android.widget.ToggleButton) landing.findViewById(R.id.toggleTranslation)).setChecked(translation);
        // Translation is set with setChecked rather than with a click, so the outcome does not
        // depend on the toggle's starting state. Start then records the intent that the next line
        // builds the reading activity from.
        landing.btn_start_click(null);
        return Robolectric.buildActivity(MainContentActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
    }

    private ViewPager pager(MainContentActivity reading) {
        return (ViewPager) reading.findViewById(R.id.viewpager);
    }

    private TabStripView strip(MainContentActivity reading) {
        return (TabStripView) ((ViewGroup) reading.findViewById(R.id.sliding_tabs)).getChildAt(0);
    }

    /** The text views of the page on show: the Hindi, then the English when there is one. */
    private ViewGroup shownPage(MainContentActivity reading) {
        // This relies on page 0 being the pager's first child, with the text column as the only
        // child of its scroll view.
        return (ViewGroup) ((ViewGroup) pager(reading).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void readingScreenShowsTheFirstPageWithItsTranslationABannerAndTheTracker() {
        MainContentActivity reading = startReading(R.id.fontsize_medium, true);
        ViewGroup page = shownPage(reading);
        // A paginator built from the same static settings gives the expected first lines. The page
        // text only has to start with them, since a page may hold more lines.
        TextPaginator paginator = new TextPaginator(320, 470, reading);
        assertTrue(((TextView) page.getChildAt(0)).getText().toString().startsWith(paginator.hindiLines.get(0)));
        assertTrue(((TextView) page.getChildAt(1)).getText().toString().startsWith(paginator.englishLines.get(0)));
        // The medium Hindi size is 20 dp, which at the default density of 1 is 20 px.
        assertEquals(20f, ((TextView) page.getChildAt(0)).getTextSize(), 0.01f);
        assertTrue(((ViewGroup) reading.findViewById(R.id.lytAd_cntnr)).getChildAt(0) instanceof AdView);

        j tracker = ((MyApps_Analytics) reading.getApplication()).getTracker(MyApps_Analytics.TrackerType.APP_TRACKER);
        assertEquals("Main Screen", tracker.sentHits.get(tracker.sentHits.size() - 1).get("screen"));
    }

    @Test
    public void withoutTranslationOnlyHindiIsShownAndLargeFontNeedsMorePages() {
        MainContentActivity small = startReading(R.id.fontsize_small, false);
        // One child means that only the Hindi view was added.
        assertEquals(1, shownPage(small).getChildCount());
        int smallPages = pager(small).getAdapter().d();
        int largePages = pager(startReading(R.id.fontsize_large, false)).getAdapter().d();
        // Larger text fits fewer lines on a page, so the same text needs more pages. If the check
        // fails, the message reports both counts.
        assertTrue(smallPages + " small pages, " + largePages + " large", largePages > smallPages);
    }

    @Test
    public void getTrackerCachesOneTrackerPerType() {
        MyApps_Analytics application = (MyApps_Analytics) startReading(R.id.fontsize_medium, true).getApplication();
        j appTracker = application.getTracker(MyApps_Analytics.TrackerType.APP_TRACKER);
        assertSame(appTracker, application.getTracker(MyApps_Analytics.TrackerType.APP_TRACKER));
        assertSame(application.getTracker(MyApps_Analytics.TrackerType.GLOBAL_TRACKER),
                application.getTracker(MyApps_Analytics.TrackerType.GLOBAL_TRACKER));
        assertNotSame(appTracker, application.getTracker(MyApps_Analytics.TrackerType.GLOBAL_TRACKER));
    }

    @Test
    public void tappingATabSelectsItsPageAndDraggingPagesOnWithTheStrip() {
        MainContentActivity reading = startReading(R.id.fontsize_medium, true);
        ViewPager pager = pager(reading);
        TabStripView strip = strip(reading);
        // There is one tab per page, each titled with its position plus one.
        assertEquals(pager.getAdapter().d(), strip.getChildCount());
        assertEquals("3", ((TextView) strip.getChildAt(2)).getText().toString());

        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, strip.selectedPosition);

        // The listener is set after the tab click, so it hears only the drag. It receives the
        // pager's events through SlidingTabLayout.
        final List<String> heard = new ArrayList<>();
        ((SlidingTabLayout) reading.findViewById(R.id.sliding_tabs)).setOnPageChangeListener(new ViewPager.j() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {
                heard.add("a" + position);
            }

            @Override
            public void b(int state) {
                heard.add("b" + state);
            }

            @Override
            public void c(int position) {
                heard.add("c" + position);
            }
        });
        long now = SystemClock.uptimeMillis();
        int width = pager.getWidth();
        // The finger goes down near the right edge. The first 30 px move starts the drag, and the
        // second brings the finger to half a width left of where it began, which is half a page.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width - 10, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, width - 40, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, width / 2 - 10, 100, 0));
        // While dragging, the strip stays at position 2 with offset 0.5, so the bar is drawn
        // halfway toward tab 3.
        assertEquals(2, strip.selectedPosition);
        assertEquals(0.5f, strip.selectionOffset, 0.01f);

        // Releasing past half a page settles the pager on page 3, with the offset back at 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width / 2 - 10, 100, 0));
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, strip.selectedPosition);
        assertEquals(0f, strip.selectionOffset, 0f);
        assertEquals("[b1, a2, a2, c3, a3, b0]", heard.toString());
    }

    /** The colour drawn at the bottom of the selected tab and on the first divider. */
    private int[] drawnColours(TabStripView strip) {
        Bitmap bitmap = Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888);
        strip.draw(new Canvas(bitmap));
        // Samples the bottom row at the centre of the selected tab, inside the indicator bar, and
        // the middle row at the right edge of tab 0, where the first divider starts.
        android.view.View selected = strip.getChildAt(strip.selectedPosition);
        return new int[]{bitmap.getPixel((selected.getLeft() + selected.getRight()) / 2, strip.getHeight() - 1),
                bitmap.getPixel(strip.getChildAt(0).getRight(), strip.getHeight() / 2)};
    }

    @Test
    public void stripColoursCycleByPositionAndTheColorizerWins() {
        MainContentActivity reading = startReading(R.id.fontsize_medium, true);
        SlidingTabLayout tabs = (SlidingTabLayout) reading.findViewById(R.id.sliding_tabs);
        TabStripView strip = strip(reading);
        tabs.setSelectedIndicatorColors(Color.RED, Color.GREEN);
        tabs.setDividerColors(Color.BLUE);
        // With two indicator colours, position 0 takes RED, position 2 takes RED again (2 mod 2 =
        // 0), and position 1 takes GREEN.
        assertEquals(Color.RED, drawnColours(strip)[0]);
        assertEquals(Color.BLUE, drawnColours(strip)[1]);
        pager(reading).setCurrentItem(2);
        assertEquals(Color.RED, drawnColours(strip)[0]);
        pager(reading).setCurrentItem(1);
        assertEquals(Color.GREEN, drawnColours(strip)[0]);

        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return Color.YELLOW;
            }

            @Override
            public int getDividerColor(int position) {
                return Color.MAGENTA;
            }
        });
        // Colours set after a custom colorizer change nothing on screen, because the colorizer is
        // used whenever one is set.
        tabs.setSelectedIndicatorColors(Color.RED);
        assertEquals(Color.YELLOW, drawnColours(strip)[0]);
        assertEquals(Color.MAGENTA, drawnColours(strip)[1]);
    }
}
