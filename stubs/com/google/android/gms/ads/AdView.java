// Stand-in for Google Mobile Ads' banner AdView: a plain placeholder, a solid bar with the word "Ad",
// shown once loadAd is called. No ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
        setTextColor(Color.WHITE);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and never checks that an ad unit ID and size were set, which Google's
     * AdView requires.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
        setVisibility(VISIBLE);
    }
}
