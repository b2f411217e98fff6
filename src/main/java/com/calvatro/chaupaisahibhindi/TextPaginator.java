/*
 * Lays out a fixed two-language text into screen-sized pages. The constructor fills parallel Hindi
 * and English line lists, then packs them greedily into Page objects by measuring TextViews that
 * are never shown, and finally records the page total. Hindi entry i and English entry i always
 * end up on the same page. When translation is shown, englishLines must therefore hold at least as
 * many entries as hindiLines. The layout settings are public static fields shared by every
 * instance and are read only while the constructor runs, so a change affects only instances built
 * after it.
 */
package com.calvatro.chaupaisahibhindi;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is tied to one page size, because paginate is private and only the constructor
 * calls it. Re-paginating for another size or other settings means constructing a new instance.
 */
public class TextPaginator {
    /**
     * The initial list is discarded when loadHindiVerses assigns a new one during construction.
     * paginate then reads it by index, alongside englishLines.
     */
    public List<String> hindiLines = new ArrayList<String>();
    public List<String> englishLines = new ArrayList<String>();
    /**
     * Pages are stored in reading order. Each Page holds consecutive lines, and every Hindi line
     * lands on exactly one page, so reading the pages in order gives back every line once.
     */
    public List<Page> pages = new ArrayList<Page>();
    /**
     * A boxed snapshot of pages.size(), taken by countPages at the end of construction. It does
     * not change if pages is modified afterwards.
     */
    public Integer pageCount = 0;
    public Context context;
    /**
     * When false, paginate measures only the Hindi text, so more lines fit per page. Every
     * Page.english is then left null rather than empty.
     */
    public static Boolean showTranslation = true;
    public static Integer columnCount = 2;
    /**
     * In pixels, because it is compared directly with measured heights. For example, with
     * pageHeight 1000 the content budget is 1000 - 180 = 820 px before a page is closed.
     */
    public static Integer bottomReserve = 180;
    /**
     * Subtracted from pageWidth to give the wrapping width of the measuring views, which setWidth
     * takes in pixels. A pageWidth of 1080 wraps text at 1030 px.
     */
    public static Integer sideMargin = 50;
    public static Integer titleTextSize = 20;
    public static Integer headingTextSize = 20;
    public static Integer footerTextSize = 20;
    public static Integer lineSpacingDp = 5;
    /**
     * Applied in dip units, so the same value renders more pixels on denser screens and fewer
     * lines fit per page.
     */
    public static Integer hindiTextSize = 20;
    /**
     * English lines on a page are joined by spaces into one flowing paragraph. Their height
     * therefore grows with the wrapped rows, not with the number of entries.
     */
    public static Integer englishTextSize = 15;
    /** The font size chosen on the landing screen: 1 small, 2 medium, 3 large. */
    public static Integer fontSize = 2;

    /**
     * Takes page dimensions in pixels and does all the work at once. Each step re-joins and
     * re-measures the page built so far, so the cost grows with the square of the lines that fit
     * on a page.
     */
    TextPaginator(int pageWidth, int pageHeight, Context context) {
        // Assigned first because paginate needs the context to create its measuring TextViews.
        this.context = context;
        // Both lists must be filled before paginate runs, since it reads them by index. Each
        // loader assigns a new list, so a repeat call would not duplicate entries.
        loadHindiVerses();
        loadEnglishLines();
        paginate(pageWidth, pageHeight);
        // Must follow paginate, because it snapshots the size of the finished pages list.
        countPages();
    }

    /**
     * Puts the separator only between entries. For example, ["a","b","c"] gives "a\nb\nc" with
     * newlines true, or "a b c" with false, and an empty list gives "". The newlines argument must
     * not be null, or unboxing it throws NullPointerException.
     */
    private String joinLines(List<String> lines, Boolean newlines) {
        String result = "";
        // Comparing i with the last index keeps a trailing separator off the result.
        for (int i = 0; i < lines.size(); i++) {
            if (newlines)
                result += i != lines.size() - 1 ? lines.get(i) + "\n" : lines.get(i);
            else result += i != lines.size() - 1 ? lines.get(i) + " " : lines.get(i);
        }
        return result;
    }

    /**
     * Fills 62 entries written as Unicode escapes. The position of each entry is what pairs it
     * with the English entry at the same index.
     */
    private void loadHindiVerses() {
        hindiLines = new ArrayList<>();
        // Entry 0 pairs with englishLines entry 0. Inserting or removing an entry here shifts
        // every later pairing unless englishLines gets the matching change.
        hindiLines.add("\u092a\u093e\u0924\u0936\u093e\u0939\u0940 \u0a67\u0a66 \u0915\u092c\u092f\u094b \u092c\u093e\u091a \u092c\u0947\u0928\u0924\u0940 \u0965");
        hindiLines.add("\u091a\u094c\u092a\u0908 \u0965");
        hindiLines.add("\u0939\u092e\u0930\u0940 \u0915\u0930\u094b \u0939\u093e\u0925 \u0926\u0948 \u0930\u091b\u093e \u0965 \u092a\u0942\u0930\u0928 \u0939\u094b\u0907 \u091a\u093f\u0924 \u0915\u0940 \u0907\u091b\u093e \u0965");
        hindiLines.add("\u0924\u0935 \u091a\u0930\u0928\u0928 \u092e\u0928 \u0930\u0939\u0948 \u0939\u092e\u093e\u0930\u093e \u0965 \u0905\u092a\u0928\u093e \u091c\u093e\u0928 \u0915\u0930\u094b \u092a\u094d\u0930\u0924\u093f\u092a\u093e\u0930\u093e \u0965\u0969\u096d\u096d\u0965");
        hindiLines.add("\u0939\u092e\u0930\u0947 \u0926\u0941\u0936\u091f \u0938\u092d\u0948 \u0924\u0941\u092e \u0918\u093e\u0935\u0939\u0941 \u0965 \u0906\u092a\u0941 \u0939\u093e\u0925 \u0926\u0948 \u092e\u094b\u0939\u093f \u092c\u091a\u093e\u0935\u0939\u0941 \u0965");
        hindiLines.add("\u0938\u0941\u0916\u0940 \u092c\u0938\u0948 \u092e\u094b\u0930\u094b \u092a\u0930\u093f\u0935\u093e\u0930\u093e \u0965 \u0938\u0947\u0935\u0915 \u0938\u093f\u0916\u092f \u0938\u092d\u0948 \u0915\u0930\u0924\u093e\u0930\u093e \u0965\u0969\u096d\u096e\u0965");
        hindiLines.add("\u092e\u094b \u0930\u091b\u093e \u0928\u093f\u091c\u0941 \u0915\u0930 \u0926\u0948 \u0915\u0930\u093f\u092f\u0948 \u0965 \u0938\u092d \u092c\u0948\u0930\u093f\u0928 \u0915\u094c \u0906\u091c \u0938\u0902\u0918\u0930\u093f\u092f\u0948 \u0965");
        hindiLines.add("\u092a\u0942\u0930\u0928 \u0939\u094b\u0907 \u0939\u092e\u093e\u0930\u0940 \u0906\u0938\u093e \u0965 \u0924\u094b\u0930\u093f \u092d\u091c\u0928 \u0915\u0940 \u0930\u0939\u0948 \u092a\u093f\u092f\u093e\u0938\u093e \u0965\u0969\u096d\u096f\u0965");
        hindiLines.add("\u0924\u0941\u092e\u0939\u093f \u091b\u093e\u0921\u093f \u0915\u094b\u0908 \u0905\u0935\u0930 \u0928 \u0927\u092f\u093e\u090a\u0902 \u0965 \u091c\u094b \u092c\u0930 \u091a\u0939\u094b\u0902 \u0938\u0941 \u0924\u0941\u092e\u0924\u0947 \u092a\u093e\u090a\u0902 \u0965");
        hindiLines.add("\u0938\u0947\u0935\u0915 \u0938\u093f\u0916\u092f \u0939\u092e\u093e\u0930\u0947 \u0924\u093e\u0930\u093f\u092f\u0939\u093f \u0965 \u091a\u0941\u0928 \u091a\u0941\u0928 \u0936\u0924\u094d\u0930\u0941 \u0939\u092e\u093e\u0930\u0947 \u092e\u093e\u0930\u093f\u092f\u0939\u093f \u0965\u0969\u096e\u0966\u0965");
        hindiLines.add("\u0906\u092a\u0941 \u0939\u093e\u0925 \u0926\u0948 \u092e\u0941\u091d\u0948 \u0909\u092c\u0930\u093f\u092f\u0948 \u0965 \u092e\u0930\u0928 \u0915\u093e\u0932 \u0924\u094d\u0930\u093e\u0938 \u0928\u093f\u0935\u0930\u093f\u092f\u0948 \u0965");
        hindiLines.add("\u0939\u0942\u091c\u094b \u0938\u0926\u093e \u0939\u092e\u093e\u0930\u0947 \u092a\u091b\u093e \u0965 \u0938\u094d\u0930\u0940 \u0905\u0938\u093f\u0927\u0941\u091c \u091c\u0942 \u0915\u0930\u093f\u092f\u0939\u0941 \u0930\u091b\u093e \u0965\u0969\u096e\u0967\u0965");
        hindiLines.add("\u0930\u093e\u0916\u093f \u0932\u0947\u0939\u0941 \u092e\u0941\u0939\u093f \u0930\u093e\u0916\u0928\u0939\u093e\u0930\u0947 \u0965 \u0938\u093e\u0939\u093f\u092c \u0938\u0902\u0924 \u0938\u0939\u093e\u0907 \u092a\u093f\u092f\u093e\u0930\u0947 \u0965");
        hindiLines.add("\u0926\u0940\u0928\u092c\u0902\u0927\u0941 \u0926\u0941\u0936\u091f\u0928 \u0915\u0947 \u0939\u0902\u0924\u093e \u0965 \u0924\u0941\u092e\u0939\u094b \u092a\u0941\u0930\u0940 \u091a\u0924\u0941\u0930\u0926\u0938 \u0915\u0902\u0924\u093e \u0965\u0969\u096e\u0968\u0965");
        hindiLines.add("\u0915\u093e\u0932 \u092a\u093e\u0907 \u092c\u094d\u0930\u0939\u092e\u093e \u092c\u092a\u0941 \u0927\u0930\u093e \u0965 \u0915\u093e\u0932 \u092a\u093e\u0907 \u0936\u093f\u0935\u091c\u0942 \u0905\u0935\u0924\u0930\u093e \u0965");
        hindiLines.add("\u0915\u093e\u0932 \u092a\u093e\u0907 \u0915\u0930\u093f \u092c\u093f\u0936\u0928 \u092a\u094d\u0930\u0915\u093e\u0936\u093e \u0965 \u0938\u0915\u0932 \u0915\u093e\u0932 \u0915\u093e \u0915\u0940\u092f\u093e \u0924\u092e\u093e\u0936\u093e \u0965\u0969\u096e\u0969\u0965");
        hindiLines.add("\u091c\u0935\u0928 \u0915\u093e\u0932 \u091c\u094b\u0917\u0940 \u0936\u093f\u0935 \u0915\u0940\u092f\u094b \u0965 \u092c\u0947\u0926 \u0930\u093e\u091c \u092c\u094d\u0930\u0939\u092e\u093e \u091c\u0942 \u0925\u0940\u092f\u094b \u0965");
        hindiLines.add("\u091c\u0935\u0928 \u0915\u093e\u0932 \u0938\u092d \u0932\u094b\u0915 \u0938\u0935\u093e\u0930\u093e \u0965 \u0928\u092e\u0936\u0915\u093e\u0930 \u0939\u0948 \u0924\u093e\u0939\u093f \u0939\u092e\u093e\u0930\u093e \u0965\u0969\u096e\u096a\u0965");
        hindiLines.add("\u091c\u0935\u0928 \u0915\u093e\u0932 \u0938\u092d \u091c\u0917\u0924 \u092c\u0928\u093e\u092f\u094b \u0965 \u0926\u0947\u0935 \u0926\u0948\u0924 \u091c\u091b\u0928 \u0909\u092a\u091c\u093e\u092f\u094b \u0965");
        hindiLines.add("\u0906\u0926\u093f \u0905\u0902\u0924\u093f \u090f\u0915\u0948 \u0905\u0935\u0924\u093e\u0930\u093e \u0965 \u0938\u094b\u0908 \u0917\u0941\u0930\u0942 \u0938\u092e\u091d\u093f\u092f\u0939\u0941 \u0939\u092e\u093e\u0930\u093e \u0965\u0969\u096e\u096b\u0965");
        hindiLines.add("\u0928\u092e\u0936\u0915\u093e\u0930 \u0924\u093f\u0938 \u0939\u0940 \u0915\u094b \u0939\u092e\u093e\u0930\u0940 \u0965 \u0938\u0915\u0932 \u092a\u094d\u0930\u091c\u093e \u091c\u093f\u0928 \u0906\u092a \u0938\u0935\u093e\u0930\u0940 \u0965");
        hindiLines.add("\u0938\u093f\u0935\u0915\u0928 \u0915\u094b \u0938\u0935\u0917\u0941\u0928 \u0938\u0941\u0916 \u0926\u0940\u092f\u094b \u0965 \u0936\u0924\u094d\u0930\u0941\u0928 \u0915\u094b \u092a\u0932 \u092e\u094b \u092c\u0927 \u0915\u0940\u092f\u094b \u0965\u0969\u096e\u096c\u0965");
        hindiLines.add("\u0918\u091f \u0918\u091f \u0915\u0947 \u0905\u0902\u0924\u0930 \u0915\u0940 \u091c\u093e\u0928\u0924 \u0965 \u092d\u0932\u0947 \u092c\u0941\u0930\u0947 \u0915\u0940 \u092a\u0940\u0930 \u092a\u091b\u093e\u0928\u0924 \u0965");
        hindiLines.add("\u091a\u0940\u091f\u0940 \u0924\u0947 \u0915\u0941\u0902\u091a\u0930 \u0905\u0938\u0925\u0942\u0932\u093e \u0965 \u0938\u092d \u092a\u0930 \u0915\u094d\u0930\u093f\u092a\u093e \u0926\u094d\u0930\u093f\u0936\u091f\u093f \u0915\u0930\u093f \u092b\u0942\u0932\u093e \u0965\u0969\u096e\u096d\u0965");
        hindiLines.add("\u0938\u0902\u0924\u0928 \u0926\u0941\u0916 \u092a\u093e\u090f \u0924\u0947 \u0926\u0941\u0916\u0940 \u0965 \u0938\u0941\u0916 \u092a\u093e\u090f \u0938\u093e\u0927\u0928 \u0915\u0947 \u0938\u0941\u0916\u0940 \u0965");
        hindiLines.add("\u090f\u0915 \u090f\u0915 \u0915\u0940 \u092a\u0940\u0930 \u092a\u091b\u093e\u0928\u0948 \u0965 \u0918\u091f \u0918\u091f \u0915\u0947 \u092a\u091f \u092a\u091f \u0915\u0940 \u091c\u093e\u0928\u0948 \u0965\u0969\u096e\u096e\u0965");
        hindiLines.add("\u091c\u092c \u0909\u0926\u0915\u0930\u0916 \u0915\u0930\u093e \u0915\u0930\u0924\u093e\u0930\u093e \u0965 \u092a\u094d\u0930\u091c\u093e \u0927\u0930\u0924 \u0924\u092c \u0926\u0947\u0939 \u0905\u092a\u093e\u0930\u093e \u0965");
        hindiLines.add("\u091c\u092c \u0906\u0915\u0930\u0916 \u0915\u0930\u0924 \u0939\u094b \u0915\u092c\u0939\u0942\u0902 \u0965 \u0924\u0941\u092e \u092e\u0948 \u092e\u093f\u0932\u0924 \u0926\u0947\u0939 \u0927\u0930 \u0938\u092d\u0939\u0942\u0902 \u0965\u0969\u096e\u096f\u0965");
        hindiLines.add("\u091c\u0947\u0924\u0947 \u092c\u0926\u0928 \u0938\u094d\u0930\u093f\u0936\u091f\u093f \u0938\u092d \u0927\u093e\u0930\u0948 \u0965 \u0906\u092a\u0941 \u0906\u092a\u0941\u0928\u0940 \u092c\u0942\u091d\u093f \u0909\u091a\u093e\u0930\u0948 \u0965");
        hindiLines.add("\u0924\u0941\u092e \u0938\u092d \u0939\u0940 \u0924\u0947 \u0930\u0939\u0924 \u0928\u093f\u0930\u093e\u0932\u092e \u0965 \u091c\u093e\u0928\u0924 \u092c\u0947\u0926 \u092d\u0947\u0926 \u0905\u0930\u0941 \u0906\u0932\u092e \u0965\u0969\u096f\u0966\u0965");
        hindiLines.add("\u0928\u093f\u0930\u0902\u0915\u093e\u0930 \u0928\u094d\u0930\u093f\u092c\u093f\u0915\u093e\u0930 \u0928\u094d\u0930\u093f\u0932\u094d\u092e\u092d \u0965 \u0906\u0926\u093f \u0905\u0928\u0940\u0932 \u0905\u0928\u093e\u0926\u093f \u0905\u0938\u094d\u092e\u092d \u0965");
        hindiLines.add("\u0924\u093e\u0915\u093e \u092e\u0942\u095c\u094d\u0939 \u0909\u091a\u093e\u0930\u0924 \u092d\u0947\u0926\u093e \u0965 \u091c\u093e\u0915\u094b \u092d\u0947\u0935 \u0928 \u092a\u093e\u0935\u0924 \u092c\u0947\u0926\u093e \u0965\u0969\u096f\u0967\u0965");
        hindiLines.add("\u0924\u093e\u0915\u094c \u0915\u0930\u093f \u092a\u093e\u0939\u0928 \u0905\u0928\u0941\u092e\u093e\u0928\u0924 \u0965 \u092e\u0939\u093e\u0902 \u092e\u0942\u095c\u094d\u0939 \u0915\u091b\u0941 \u092d\u0947\u0926 \u0928 \u091c\u093e\u0928\u0924 \u0965");
        hindiLines.add("\u092e\u0939\u093e\u0902\u0926\u0947\u0935 \u0915\u094c \u0915\u0939\u0924 \u0938\u0926\u093e \u0936\u093f\u0935 \u0965 \u0928\u093f\u0930\u0902\u0915\u093e\u0930 \u0915\u093e \u091a\u0940\u0928\u0924 \u0928\u0939\u093f \u092d\u093f\u0935 \u0965\u0969\u096f\u0968\u0965");
        hindiLines.add("\u0906\u092a\u0941 \u0906\u092a\u0941\u0928\u0940 \u092c\u0941\u0927\u093f \u0939\u0948 \u091c\u0947\u0924\u0940 \u0965 \u092c\u0930\u0928\u0924 \u092d\u093f\u0902\u0928 \u092d\u093f\u0902\u0928 \u0924\u0941\u0939\u093f \u0924\u0947\u0924\u0940 \u0965");
        hindiLines.add("\u0924\u0941\u092e\u0930\u093e \u0932\u0916\u093e \u0928 \u091c\u093e\u0907 \u092a\u0938\u093e\u0930\u093e \u0965 \u0915\u093f\u0939 \u092c\u093f\u0927\u093f \u0938\u091c\u093e \u092a\u094d\u0930\u0925\u092e \u0938\u0902\u0938\u093e\u0930\u093e \u0965\u0969\u096f\u0969\u0965");
        hindiLines.add("\u090f\u0915\u0948 \u0930\u0942\u092a \u0905\u0928\u0942\u092a \u0938\u0930\u0942\u092a\u093e \u0965 \u0930\u0902\u0915 \u092d\u092f\u094b \u0930\u093e\u0935 \u0915\u0939\u0940\u0902 \u092d\u0942\u092a\u093e \u0965");
        hindiLines.add("\u0905\u0902\u0921\u091c \u091c\u0947\u0930\u091c \u0938\u0947\u0924\u091c \u0915\u0940\u0928\u0940 \u0965 \u0909\u0924\u092d\u0941\u091c \u0916\u093e\u0928\u093f \u092c\u0939\u0941\u0930\u093f \u0930\u091a\u093f \u0926\u0940\u0928\u0940 \u0965\u0969\u096f\u096a\u0965");
        hindiLines.add("\u0915\u0939\u0942\u0902 \u092b\u0942\u0932\u093f \u0930\u093e\u091c\u093e \u0939\u094d\u0935\u0948 \u092c\u0948\u0920\u093e \u0965 \u0915\u0939\u0942\u0902 \u0938\u093f\u092e\u091f\u093f \u092d\u092f\u094b \u0936\u0902\u0915\u0930 \u0907\u0915\u0948\u0920\u093e \u0965");
        hindiLines.add("\u0938\u0917\u0930\u0940 \u0938\u094d\u0930\u093f\u0936\u091f\u093f \u0926\u093f\u0916\u093e\u0907 \u0905\u091a\u094d\u092e\u092d\u0935 \u0965 \u0906\u0926\u093f \u091c\u0941\u0917\u093e\u0926\u093f \u0938\u0930\u0942\u092a \u0938\u0941\u092f\u094d\u092e\u092d\u0935 \u0965\u0969\u096f\u096b\u0965");
        hindiLines.add("\u0905\u092c \u0930\u091b\u093e \u092e\u0947\u0930\u0940 \u0924\u0941\u092e \u0915\u0930\u094b \u0965 \u0938\u093f\u0916\u092f \u0909\u092c\u093e\u0930\u093f \u0905\u0938\u093f\u0916\u092f \u0938\u0918\u0930\u094b \u0965");
        hindiLines.add("\u0926\u0941\u0936\u091f \u091c\u093f\u0924\u0947 \u0909\u0920\u0935\u0924 \u0909\u0924\u092a\u093e\u0924\u093e \u0965 \u0938\u0915\u0932 \u092e\u0932\u0947\u091b \u0915\u0930\u094b \u0930\u0923 \u0918\u093e\u0924\u093e \u0965\u0969\u096f\u096c\u0965");
        hindiLines.add("\u091c\u0947 \u0905\u0938\u093f\u0927\u0941\u091c \u0924\u0935 \u0936\u0930\u0928\u0940 \u092a\u0930\u0947 \u0965 \u0924\u093f\u0928 \u0915\u0947 \u0926\u0941\u0936\u091f \u0926\u0941\u0916\u093f\u0924 \u0939\u094d\u0935\u0948 \u092e\u0930\u0947 \u0965");
        hindiLines.add("\u092a\u0941\u0930\u0916 \u091c\u0935\u0928 \u092a\u0917\u0941 \u092a\u0930\u0947 \u0924\u093f\u0939\u093e\u0930\u0947 \u0965 \u0924\u093f\u0928 \u0915\u0947 \u0924\u0941\u092e \u0938\u0902\u0915\u091f \u0938\u092d \u091f\u093e\u0930\u0947 \u0965\u0969\u096f\u096d\u0965");
        hindiLines.add("\u091c\u094b \u0915\u0932\u093f \u0915\u094c \u0907\u0915 \u092c\u093e\u0930 \u0927\u093f\u0910\u0939\u0948 \u0965 \u0924\u093e \u0915\u0947 \u0915\u093e\u0932 \u0928\u093f\u0915\u091f\u093f \u0928\u0939\u093f \u0910\u0939\u0948 \u0965");
        hindiLines.add("\u0930\u091b\u093e \u0939\u094b\u0907 \u0924\u093e\u0939\u093f \u0938\u092d \u0915\u093e\u0932\u093e \u0965 \u0926\u0941\u0936\u091f \u0905\u0930\u093f\u0936\u091f \u091f\u0930\u0947 \u0924\u0924\u0915\u093e\u0932\u093e \u0965\u0969\u096f\u096e\u0965");
        hindiLines.add("\u0915\u094d\u0930\u093f\u092a\u093e \u0926\u094d\u0930\u093f\u0936\u093e\u091f\u093f \u0924\u0928 \u091c\u093e\u0939\u093f \u0928\u093f\u0939\u0930\u093f\u0939\u094b \u0965 \u0924\u093e\u0915\u0947 \u0924\u093e\u092a \u0924\u0928\u0915 \u092e\u0939\u093f \u0939\u0930\u093f\u0939\u094b \u0965");
        hindiLines.add("\u0930\u093f\u0927\u093f \u0938\u093f\u0927\u093f \u0918\u0930 \u092e\u094b\u0902 \u0938\u092d \u0939\u094b\u0908 \u0965 \u0926\u0941\u0936\u091f \u091b\u093e\u0939 \u091b\u094d\u0935\u0948 \u0938\u0915\u0948 \u0928 \u0915\u094b\u0908 \u0965\u0969\u096f\u096f\u0965");
        hindiLines.add("\u090f\u0915 \u092c\u093e\u0930 \u091c\u093f\u0928 \u0924\u0941\u092e\u0948\u0902 \u0938\u094d\u092e\u092d\u093e\u0930\u093e \u0965\u0915\u093e\u0932 \u092b\u093e\u0938 \u0924\u0947 \u0924\u093e\u0939\u093f \u0909\u092c\u093e\u0930\u093e \u0965");
        hindiLines.add("\u091c\u093f\u0928 \u0928\u0930 \u0928\u093e\u092e \u0924\u093f\u0939\u093e\u0930\u094b \u0915\u0939\u093e \u0965 \u0926\u093e\u0930\u093f\u0926 \u0926\u0941\u0936\u091f \u0926\u094b\u0916 \u0924\u0947 \u0930\u0939\u093e \u0965\u096a\u0966\u0966\u0965");
        hindiLines.add("\u0916\u095c\u0917 \u0915\u0947\u0924 \u092e\u0948\u0902 \u0936\u0930\u0928\u093f \u0924\u093f\u0939\u093e\u0930\u0940 \u0965 \u0906\u092a \u0939\u093e\u0925 \u0926\u0948 \u0932\u0947\u0939\u0941 \u0909\u092c\u093e\u0930\u0940 \u0965");
        hindiLines.add("\u0938\u0930\u092c \u0920\u094c\u0930 \u092e\u094b \u0939\u094b\u0939\u0941 \u0938\u0939\u093e\u0908 \u0965 \u0926\u0941\u0936\u091f \u0926\u094b\u0916 \u0924\u0947 \u0932\u0947\u0939\u0941 \u092c\u091a\u093e\u0908 \u0965\u096a\u0966\u0967\u0965");
        hindiLines.add("\u0915\u094d\u0930\u093f\u092a\u093e \u0915\u0930\u0940 \u0939\u092e \u092a\u0930 \u091c\u0917\u092e\u093e\u0924\u093e \u0965 \u0917\u094d\u0930\u0902\u0925 \u0915\u0930\u093e \u092a\u0942\u0930\u0928 \u0938\u0941\u092d \u0930\u093e\u0924\u093e \u0965");
        hindiLines.add("\u0915\u093f\u0932\u092c\u093f\u0916 \u0938\u0915\u0932 \u0926\u0947\u0939 \u0915\u094b \u0939\u0930\u0924\u093e \u0965 \u0926\u0941\u0936\u091f \u0926\u094b\u0916\u093f\u092f\u0928 \u0915\u094b \u091b\u0948 \u0915\u0930\u0924\u093e \u0965\u096a\u0966\u0968\u0965");
        hindiLines.add("\u0938\u094d\u0930\u0940 \u0905\u0938\u093f\u0927\u0941\u091c \u091c\u092c \u092d\u090f \u0926\u092f\u093e\u0932\u093e \u0965 \u092a\u0942\u0930\u0928 \u0915\u0930\u093e \u0917\u094d\u0930\u0902\u0925 \u0924\u0924\u0915\u093e\u0932\u093e \u0965");
        hindiLines.add("\u092e\u0928 \u092c\u093e\u0902\u091b\u0924 \u092b\u0932 \u092a\u093e\u0935\u0948 \u0938\u094b\u0908 \u0965 \u0926\u0942\u0916 \u0928 \u0924\u093f\u0938\u0948 \u092c\u093f\u0906\u092a\u0924 \u0915\u094b\u0908 \u0965\u096a\u0966\u0969\u0965");
        hindiLines.add("\u0905\u095c\u093f\u0932 \u0965");
        hindiLines.add("\u0938\u0941\u0928\u0948 \u0917\u0941\u0902\u0917 \u091c\u094b \u092f\u093e\u0939\u093f \u0938\u0941 \u0930\u0938\u0928\u093e \u092a\u093e\u0935\u0908 \u0965 \u0938\u0941\u0928\u0948 \u092e\u0942\u095c\u094d\u0939 \u091a\u093f\u0924 \u0932\u093e\u0907 \u091a\u0924\u0941\u0930\u0924\u093e \u0906\u0935\u0908 \u0965");
        hindiLines.add("\u0926\u0942\u0916 \u0926\u0930\u0926 \u092d\u094c \u0928\u093f\u0915\u091f \u0928 \u0924\u093f\u0928 \u0928\u0930 \u0915\u0947 \u0930\u0939\u0948 \u0965 \u0939\u094b \u091c\u094b \u092f\u093e\u0915\u0940 \u090f\u0915 \u092c\u093e\u0930 \u091a\u094c\u092a\u0908 \u0915\u094b \u0915\u0939\u0948 \u0965\u096a\u0966\u096a\u0965");
        hindiLines.add("\u091a\u094c\u092a\u0908 \u0965");
        hindiLines.add("\u0938\u094d\u092e\u092c\u0924 \u0938\u0924\u094d\u0930\u0939 \u0938\u0939\u0938 \u092d\u0923\u093f\u091c\u0948 \u0965 \u0905\u0930\u0927 \u0938\u0939\u0938 \u092b\u0941\u0928\u093f \u0924\u0940\u0928\u093f \u0915\u0939\u093f\u091c\u0948 \u0965");
        hindiLines.add("\u092d\u093e\u0926\u094d\u0930\u0935 \u0938\u0941\u0926\u0940 \u0905\u0936\u091f\u092e\u0940 \u0930\u0935\u093f \u0935\u093e\u0930\u093e \u0965 \u0924\u0940\u0930 \u0938\u0924\u0941\u0926\u094d\u0930\u0935 \u0917\u094d\u0930\u0902\u0925 \u0938\u0941\u0927\u093e\u0930\u093e \u0965\u096a\u0966\u096b\u0965");
    }

    /**
     * Fills 62 entries, one for each Hindi entry. When translation is shown, paginate calls
     * englishLines.get(i) for every Hindi index, so a shorter list would throw
     * IndexOutOfBoundsException.
     */
    private void loadEnglishLines() {
        englishLines = new ArrayList<>();
        // Entries stay plain text and are later joined with spaces. Trailing verse numbers such as
        // 377. therefore run inline within the page paragraph.
        englishLines.add("A hymn by the tenth Guru. To be read like a poem.");
        englishLines.add("Chaupai.");
        englishLines.add("Protect me O Lord ! with Thine own Hands all the desires of my heart be fulfilled.");
        englishLines.add("Let my mind rest under Thy Feet; sustain me, considering me Thine own.377.");
        englishLines.add("Destroy, O Lord ! all my enemies and protect me with Thine won Hnads.");
        englishLines.add("May my family live in comfort and ease alongwith all my servants and disciples.378.");
        englishLines.add("Protect me O Lord ! with Thine own Hands and destroy this day all my enemies;");
        englishLines.add("May all the aspirations be fulfilled; let my thirst for Thy Name remain afresh.379.");
        englishLines.add("I may remember none else except Thee; and obtain all the required boons from Thee;");
        englishLines.add("Let my servants and disciples cross the world-ocean; all my enemies be singled out and killed.380.");
        englishLines.add("Protect me O Lord ! with Thine own Hands and relieve me form the fear of death;");
        englishLines.add("May Thou ever Bestow Thy favours on my side; Protect me O Lord ! Thou, the Supreme Destroyer.381.");
        englishLines.add("Protect me, O Lord ! Thou, the Protector, O Lord ! Most dear, the Protector of the Saints:");
        englishLines.add("Friend of poor and the Destroyer of the enemies; Thou art the Master of the fourteen worlds.382.");
        englishLines.add("In due time Brahma appeared in physical form; in due time Shiva incarnated;");
        englishLines.add("In due time Vishnu manifested himself; all this is the play of the Temporal Lord.383.");
        englishLines.add("The Temporal Lord, who created Shiva, the Yogi; who created Brahma, the Master of the Vedas;");
        englishLines.add("The Temporal Lord who fashioned the entire world; I salute the same Lord.384.");
        englishLines.add("The Temporal Lord, who created the whole world; who created gods, demons and yakshas;");
        englishLines.add("He is the only one form the beginning to the end; I consider Him only my Guru.385.");
        englishLines.add("I salute Him, non else, but Him; who has created Himself and His subject;");
        englishLines.add("He bestows Divine virtues and happiness on His servants; He destroys the enemies instantly.386.");
        englishLines.add("He knows the inner feelings of every heart; He knows the anguish of both good and bad;");
        englishLines.add("From the ant to the solid elephant; He casts His Graceful glance on all and feels pleased.387.");
        englishLines.add("He is painful, when He sees His saints in grief; He is happy, when His saints are happy.");
        englishLines.add("He knows the agony of everyone; He knows the innermost secrets of every heart.388.");
        englishLines.add("When the Creator projected Himself, His creation manifested itself in innumerable forms;");
        englishLines.add("When at any time He withdraws His creation, all the physical forms are merged in Him.389.");
        englishLines.add("All the bodies of living beings created in the world speak about Him according to their understanding;");
        englishLines.add("But Thou, O Lord ! live quite apart form everything; this fact is know to the Vedas and the learned.390.");
        englishLines.add("The Lord is Formless, Sinless and shelterless: He is the Primal Power, Blemishlless, Behinningless and Unborn;");
        englishLines.add("The fool claims boastfully about the knowledge of His secrets, which even the Vedas do not know.391.");
        englishLines.add("The fool considers Him a stone, but the great fool does not know any secret;");
        englishLines.add("He calls Shiva 'The Eternal Lord, 'but he does not know the secret of the Formless Lord.392.");
        englishLines.add("According to one;s won intellect, one describes Thee differently;");
        englishLines.add("The limits of Thy creation cannot be known and how the world was fashioned in the beginning?393.");
        englishLines.add("He hath only one unparalleled Form; He manifests Himself as a poor man or a king at different places;");
        englishLines.add("He created creatures from eggs, wombs and perspiration; then He created the vegetable kingdom.394.");
        englishLines.add("Somewhere He sits joyfully as a king; somewhere He contracts Himself as Shiva, the Yogi;");
        englishLines.add("All His creation unfolds wonderful things; He, the Primal Power, is from the beginning and Self-Existent.395.");
        englishLines.add("O Lord ! keep me now under Thy protection; protect my disciples and destroy my enemies;");
        englishLines.add("All the villains creations outrage and all the infidels be destroyed in the battlefield.396.");
        englishLines.add("O Supreme Destroyer ! those who sought Thy refuge, their enemies met painful death;");
        englishLines.add("The persons who fell at Thy Feet, Thou didst remove all their troubles.397.");
        englishLines.add("Those who meditate even on the Supreme Destroyer, the death cannot approach them;");
        englishLines.add("They remain protected at all times; their enemies and troubles come to and end instantly.398.");
        englishLines.add("Upon whomsoever Thou dost cast Thy favourable glance, they are absolved of sins instantly;");
        englishLines.add("They have all the worldly and spiritual pleasures in their homes; none of th enemies can even touch their shadow.399.");
        englishLines.add("He, who remembered Thee even once, Thou didst protect him from the noose of death;");
        englishLines.add("Those persons, who repeated Thy Name, they were saved from poverty and attacks of enemies.400.");
        englishLines.add("Bestow thy help own me at all places protect me from the design of my enemies. 401.");
        englishLines.add("Bestow Thy help on me at all places and protect me from the designs of my enemies.401.");
        englishLines.add("The Mother of the world has been kind towards me and I have completed the book this auspicious night;");
        englishLines.add("The Lord is the destroyer of all the sins of the body and all the malicious and wicked persons.402.");
        englishLines.add("When Mahakal became kind, He immediately caused me to complete this book;");
        englishLines.add("He will obtain the fruit desired by the mind (who will read or listen to this book) and no suffering will occur to him.403.");
        englishLines.add("ARRIL");
        englishLines.add("The dumb, who will listen to it, will be blessed with the tongue to speak; the fool, who will listen to it attentively, will get wisdom;");
        englishLines.add("That person will be absolved of suffering, pain or fear, who will even once recite this Chaupai-prayer.404.");
        englishLines.add("CHAUPAI");
        englishLines.add("It was Bikrami Samvat 1753;");
        englishLines.add("This book was competed on the banks of Sutlej on Sunday, the eighth Sudi of the month of Bhaadro.");
    }

    /**
     * The budget is pageHeight - bottomReserve, and widths are pageWidth - sideMargin, all in
     * pixels. Page boundaries are only as accurate as the match between these measuring settings
     * and the settings of whatever view displays the pages.
     */
    private void paginate(int pageWidth, int pageHeight) {
        // Starts from an empty result so the method never appends to an earlier run.
        pages = new ArrayList<Page>();

        // Holds the lines of the page being filled. It grows by one entry per step and is replaced
        // once a page is closed.
        List<String> hindiLinesOnPage = new ArrayList<>();
        List<String> englishLinesOnPage = new ArrayList<>();

        // The page is filled greedily. Each line is added, the whole page so far is measured, and
        // the page is closed once the height exceeds pageHeight - bottomReserve. A line taller
        // than that gets a page of its own. Hindi entry i and English entry i always land on the
        // same page.
        for (int i = 0; i < hindiLines.size(); i++) {
            // The line is added before measuring, so the measured height includes it. If it does
            // not fit, it is taken back out below.
            hindiLinesOnPage.add(hindiLines.get(i));

            // A new view is created each step and never attached to a window. It only computes the
            // wrapped height of the whole page so far, so the gaps between lines are counted
            // exactly as laid out.
            TextView hindiTextView = new TextView(context);
            hindiTextView.setWidth(pageWidth - sideMargin);
            // Joined with newlines, exactly as Page.hindi will store it, so the measured text
            // matches the stored text.
            hindiTextView.setText(joinLines(hindiLinesOnPage, true));
            // COMPLEX_UNIT_DIP scales the size by screen density in the same way dpToPx converts
            // dp.
            hindiTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hindiTextSize);
            // The arguments are extra spacing in pixels and a multiplier, so every row gets 5 px
            // more with a 1.0 scale. The English view uses the same values.
            hindiTextView.setLineSpacing(5, 1);
            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the view reports the full
            // height of its text wrapped at the width set above, instead of a clipped height.
            hindiTextView.measure(0, 0);

            // Recomputed every step as English height plus Hindi height, treating the two blocks
            // as stacked one above the other.
            int totalHeight = 0;

            if (showTranslation) {
                // Added at the same index as the Hindi line. Both page lists stay the same length,
                // so a removal on overflow drops the matching pair.
                englishLinesOnPage.add(englishLines.get(i));

                // A separate measuring view, because English uses its own size and space-joined
                // text.
                TextView englishTextView = new TextView(context);
                englishTextView.setWidth(pageWidth - sideMargin);
                englishTextView.setText(joinLines(englishLinesOnPage, false));
                englishTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, englishTextSize);
                englishTextView.setLineSpacing(5, 1);
                englishTextView.measure(0, 0);
                totalHeight = totalHeight + englishTextView.getMeasuredHeight();
            }

            // The sum is compared with the budget on the next line. With translation off, only the
            // Hindi height counts.
            totalHeight = totalHeight + hindiTextView.getMeasuredHeight();
            // A line that runs past the budget alone stays, so the next line closes a page holding
            // only it.
            boolean overflows = totalHeight > (pageHeight - bottomReserve) && hindiLinesOnPage.size() > 1;

            // This branch handles the last index when it fits: the lines still in the page lists
            // form the final page. If the last line overflows instead, the else branch closes the
            // page before it and steps i back. The next pass then sees the last line alone, and a
            // one-line page never counts as overflowing, so it lands here and is emitted.
            if (i == hindiLines.size() - 1 && !overflows) {
                Page page = new Page();
                page.hindi = joinLines(hindiLinesOnPage, true);
                // Without translation, english is left null.
                if (showTranslation) page.english = joinLines(englishLinesOnPage, false);
                pages.add(page);
            } else {
                // Non-final lines that fit need no action. They stay in the page lists and the
                // loop moves on to add the next line.
                if (overflows) {
                    // remove the last line and move it to next page
                    hindiLinesOnPage.remove(hindiLinesOnPage.size() - 1);

                    // The page is built only from the lines that fitted before the current one was
                    // added.
                    Page page = new Page();
                    page.hindi = joinLines(hindiLinesOnPage, true);

                    if (showTranslation) {
                        // Removes the English entry added in this same step, keeping the pair
                        // together on the next page.
                        englishLinesOnPage.remove(englishLinesOnPage.size() - 1);
                        page.english = joinLines(englishLinesOnPage, false);
                    }

                    pages.add(page);

                    i = i - 1;
                    // The Page already holds joined strings, so nothing refers to the old lists
                    // once new ones replace them.
                    hindiLinesOnPage = new ArrayList<>();
                    // Reset only when translation is on; otherwise the English list is never added
                    // to and stays empty.
                    if (showTranslation) englishLinesOnPage = new ArrayList<>();
                }
            }
        }
    }

    /**
     * Gives 0 only when hindiLines is empty; otherwise every run of paginate emits at least one
     * page.
     */
    private void countPages() {
        pageCount = pages.size();
    }

    /**
     * Converts with the screen density from the context's resources, then truncates toward zero.
     * For example, 5 dp at density 2.625 is 13.125 px, returned as 13.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * A non-static inner class, so each Page keeps a reference to the TextPaginator that created
     * it. It holds the joined text of one page.
     */
    public class Page {
        /**
         * Hindi entries separated by newlines, with none after the last.
         */
        public String hindi;
        /**
         * English entries separated by single spaces. It is null when showTranslation was false
         * during pagination.
         */
        public String english;
    }
}
