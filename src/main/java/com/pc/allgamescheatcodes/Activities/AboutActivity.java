/*
 * Shows the app's about screen, with a rectangle ad and links that can be tapped. onCreate stores
 * the ad view in a new AdManager and loads it into the layout's container. onDestroy then reads
 * both ad fields back from that same AdManager to free them.
 */
package com.pc.allgamescheatcodes.Activities;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AdManager;
import app.ui.BannerAdListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.pc.allgamescheatcodes.R;

public class AboutActivity extends AppCompatActivity {
    /**
     * Created in onCreate and read again in onDestroy, so onCreate must have run before onDestroy
     * uses it.
     */
    public AdManager adManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        adManager = new AdManager(this);
        LinearLayout bannerContainer = findViewById(R.id.rectangle_container);
        Context context = adManager.context;
        // The ad view is stored on adManager, not in a local, so onDestroy can find it and destroy
        // it. It is added to the container before loadAd, and the listener is given that same
        // container.
        adManager.rectangleAdView = new AdView(context, context.getString(R.string.FacebookRectangleId),
                AdSize.RECTANGLE_HEIGHT_250);
        bannerContainer.addView(adManager.rectangleAdView);
        AdView rectangleAdView = adManager.rectangleAdView;
        rectangleAdView.loadAd(rectangleAdView.buildLoadAdConfig()
                .withAdListener(new BannerAdListener(adManager, bannerContainer))
                .build());

        TextView version = findViewById(R.id.version_code);
        version.setText("3.0");

        TextView privacy = findViewById(R.id.privacy);
        // LinkMovementMethod makes links in this text respond to taps; without it they are drawn
        // but do nothing when touched.
        privacy.setMovementMethod(LinkMovementMethod.getInstance());

        TextView description = findViewById(R.id.app_description);
        description.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onDestroy() {
        // This class never assigns interstitialAd, so it can be null here. Each ad is
        // null-checked, and both are destroyed before super.onDestroy.
        InterstitialAd interstitialAd = adManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        AdView rectangleAdView = adManager.rectangleAdView;
        if (rectangleAdView != null) {
            rectangleAdView.destroy();
        }
        super.onDestroy();
    }
}
