/*
 * Tests TextPaginator directly against the application context with native graphics, so the text
 * is really measured. Its settings are static fields, so mediumSettings resets them before every
 * test. assertPagesHoldEveryLinePaired walks the pages and checks that they split hindiLines in
 * order and carry exactly the matching English.
 */
package com.calvatro.chaupaisahibhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextPaginatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void mediumSettings() {
        TextPaginator.showTranslation = true;
        TextPaginator.hindiTextSize = 20;
        TextPaginator.englishTextSize = 15;
        TextPaginator.bottomReserve = 180;
        TextPaginator.sideMargin = 50;
    }

    /** Checks that the pages hold every line once, in order, each Hindi line with its English. */
    private void assertPagesHoldEveryLinePaired(TextPaginator paginator) {
        int next = 0;
        for (TextPaginator.Page page : paginator.pages) {
            String[] hindi = page.hindi.split("\n");
            // A page's Hindi is its lines joined by newlines. Splitting it therefore gives its
            // line count, and the next slice of hindiLines must match it.
            assertEquals(String.join("\n", paginator.hindiLines.subList(next, next + hindi.length)), page.hindi);
            if (TextPaginator.showTranslation) {
                List<String> english = paginator.englishLines.subList(next, next + hindi.length);
                // The English for the same lines is joined with spaces, not with newlines.
                assertEquals(String.join(" ", english), page.english);
            } else {
                assertNull(page.english);
            }
            next += hindi.length;
        }
        // Every line is used once: the lines counted across all pages reach the total.
        assertEquals(paginator.hindiLines.size(), next);
        assertEquals(paginator.pages.size(), (int) paginator.pageCount);
    }

    @Test
    public void overflowingLinesMoveToTheNextPageWithTheirTranslation() {
        // At a height of 100000 px everything fits on one page.
        TextPaginator tall = new TextPaginator(320, 100000, context);
        assertEquals(1, (int) tall.pageCount);
        TextPaginator paged = new TextPaginator(320, 700, context);
        assertTrue(paged.pageCount > 3);
        assertPagesHoldEveryLinePaired(paged);
    }

    @Test
    public void aLineTallerThanAPageGetsAPageOfItsOwn() {
        // At 200 px high each line overflows on its own, so there is one page per line.
        TextPaginator shortPages = new TextPaginator(320, 200, context);
        assertPagesHoldEveryLinePaired(shortPages);
        assertEquals(shortPages.hindiLines.size(), (int) shortPages.pageCount);
    }

    @Test
    public void withTranslationOffEnglishIsNullAndFewerPagesAreNeeded() {
        int withTranslation = new TextPaginator(320, 700, context).pageCount;
        TextPaginator.showTranslation = false;
        TextPaginator hindiOnly = new TextPaginator(320, 700, context);
        assertPagesHoldEveryLinePaired(hindiOnly);
        assertTrue(hindiOnly.pageCount < withTranslation);
    }

    @Test
    public void dpToPxScalesByDensityAndTruncates() {
        // At the default density of 1, 40 dp is 40 px. At hdpi, with a density of 1.5, 5 dp is
        // 7.5, which truncates to 7.
        assertEquals(40, TextPaginator.dpToPx(context, 40));
        RuntimeEnvironment.setQualifiers("hdpi");
        assertEquals(7, TextPaginator.dpToPx(context, 5));
    }
}
