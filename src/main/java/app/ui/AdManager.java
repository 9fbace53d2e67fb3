package app.ui;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

public class AdManager {

    public Context context;
    public com.facebook.ads.AdView rectangleAdView;
    public InterstitialAd interstitialAd;


    /**
     * Only the context is set; rectangleAdView and interstitialAd start as null.
     */
    public AdManager(Context context) {

        this.context = context;

    }
}
