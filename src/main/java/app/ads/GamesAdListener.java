/*
 * Receives the com.facebook.ads native banner callbacks for the games list and decides what fills
 * that activity's banner_container. A load error, or a loaded ad that is not the exact object in
 * activity.nativeBannerAd, leads to a Google Mobile Ads BANNER built with the games-list unit id.
 * Otherwise a NativeAdLayout is created, native_banner_ad_unit is inflated into it, the advertiser
 * name, social context, sponsored label and call to action are filled from the ad, and the unit is
 * registered so the SDK handles clicks. The new layout and inflated unit are stored back in the
 * activity's nativeAdLayout and adView fields.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.pc.allgamescheatcodes.Activities.GamesListActivity;
import com.pc.allgamescheatcodes.R;

import java.util.ArrayList;
import java.util.List;

public class GamesAdListener implements NativeAdListener {

    /**
     * The games screen supplies banner_container, the unit id string and the shared
     * nativeBannerAd, nativeAdLayout and adView fields; nativeBannerAd must be set to the loading
     * ad before the callback arrives.
     */
    public final GamesListActivity activity;

    //constructor
    public GamesAdListener(GamesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        LinearLayout adContainer = activity.findViewById(R.id.banner_container);
        // Emptying the container first leaves the fallback banner as its only child.
        adContainer.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.Admob_banner_id_gamesList));
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainer.addView(adView);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout adContainer = activity.findViewById(R.id.banner_container);

        // Comparison is by reference, so an unset field or a callback for a different ad object
        // both lead to the banner instead of the native layout.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            // Not the expected native ad, show a banner instead
            adContainer.removeAllViews();
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getString(R.string.Admob_banner_id_gamesList));
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            return;
        }
        // Unregister previously registered views
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = new NativeAdLayout(activity);
        // No removeAllViews precedes this add, so any children already in the container remain
        // alongside the new layout.
        adContainer.addView(activity.nativeAdLayout);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, activity.nativeAdLayout, false);
        // The inflated unit is kept in the activity's adView field. All view lookups below,
        // and the registration, go through it.
        activity.adView = adView;
        activity.nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer =
                activity.adView.findViewById(R.id.ad_choices_container);
        // Needs the ad and the hosting layout, so it follows the assignment of nativeAdLayout.
        AdOptionsView adOptionsView =
                new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Inserted at position 0 of the now empty choices container.
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adTitle = activity.adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = activity.adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

        adCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's layout space when hasCallToAction is false, whereas GONE
        // would collapse it.
        adCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // The title and the call-to-action button are the only views in the list; the icon view is
        // passed to the registration separately.
        clickableViews.add(adTitle);
        clickableViews.add(adCallToAction);
        // Need to register a view for interaction
        activity.nativeBannerAd.registerViewForInteraction(
                activity.adView, adIconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
