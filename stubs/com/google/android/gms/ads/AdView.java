// Stand-in for Google Mobile Ads' AdView (no ad server is reachable here): a plain view that
// takes its size and unit id and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This body loads nothing and never calls a listener, unlike the real AdView, which requests
     * an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
