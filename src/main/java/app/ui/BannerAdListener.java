/*
 * Watches a Facebook Audience Network ad shown inside a container. When that ad fails, it puts an
 * AdMob medium-rectangle ad in the same container, built from the AdManager's context and an ad
 * unit id from string resources. Load, click and impression callbacks take no action.
 */
package app.ui;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.pc.allgamescheatcodes.R;

public class BannerAdListener implements AdListener {
    public final LinearLayout container;
    public final AdManager adManager;

    public BannerAdListener(AdManager adManager, LinearLayout container) {
        this.adManager = adManager;
        this.container = container;
    }

    // Falls back to an AdMob rectangle when the Facebook ad fails
    @Override
    public void onError(Ad ad, AdError adError) {
        // Clearing the container first makes the fallback the only child, so the failed ad view
        // isn't shown beside it.
        container.removeAllViews();
        AdView adMobView = new AdView(adManager.context);
        adMobView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adMobView.setAdUnitId(adManager.context.getString(R.string.Admob_rectangle_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is started before the view is attached; the ad fills in once the request
        // completes.
        adMobView.loadAd(adRequest);
        container.addView(adMobView);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
