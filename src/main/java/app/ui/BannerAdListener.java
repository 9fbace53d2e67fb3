package app.ui;

import android.widget.LinearLayout;

import c.d.b.a.a.e;
import c.d.b.a.a.f;
import c.d.b.a.a.h;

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
        // Clears the failed view first, so the fallback ad is the container's only child.
        container.removeAllViews();
        h adMobView = new h(adManager.context);
        adMobView.setAdSize(f.j);
        // The unit id comes from the app's string resources.
        adMobView.setAdUnitId(adManager.context.getString(R.string.Admob_rectangle_id));
        e.a adRequestBuilder = new e.a();
        e adRequest = adRequestBuilder.a();
        adMobView.a(adRequest);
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
