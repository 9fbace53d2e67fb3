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
import com.pc.allgamescheatcodes.Activities.MainActivity;
import com.pc.allgamescheatcodes.R;

import java.util.ArrayList;
import java.util.List;

//AD listener to Handle events like error, load and click
public class MainAdListener implements NativeAdListener {

    /**
     * Screen whose banner_container and nativeBannerAd fields this listener reads and fills.
     */
    public final MainActivity activity;

    //constructor
    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty: the main screen does nothing on media download, impression or click.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) { //when error occours show admob ad

        // The container is cleared first, so the fallback banner replaces whatever ad was there.
        LinearLayout adContainer = activity.findViewById(R.id.banner_container);
        adContainer.removeAllViews();
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // The main screen uses its own unit id, Admob_banner_id_main, both here and in the
        // onAdLoaded fallback.
        adView.setAdUnitId(activity.getString(R.string.Admob_banner_id_main));
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainer.addView(adView);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        LinearLayout adContainer = activity.findViewById(R.id.banner_container);

        // Only the activity's current nativeBannerAd is rendered. A null field, or a stale ad from
        // an earlier load, takes the banner path.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            // Not the expected native ad, show a banner instead
            adContainer.removeAllViews();
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getString(R.string.Admob_banner_id_main));
            AdRequest adRequest=new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView);
            return;
        }
        // Unregister previously registered views
        activity.nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = new NativeAdLayout(activity);
        adContainer.addView(activity.nativeAdLayout);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, activity.nativeAdLayout, false);
        // The inflated unit is kept in the activity's adView field. The lookups and the
        // registration below read it from there.
        activity.adView = adView;
        activity.nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer =
                activity.adView.findViewById(R.id.ad_choices_container);
        // The options view must get the same NativeAdLayout that the ad is placed in.
        AdOptionsView adOptionsView =
                new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        // The choices container is cleared before adding, so a repeat load never leaves two
        // options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView adTitle = activity.adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView adIconView = activity.adView.findViewById(R.id.native_icon_view);
        Button adCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);
        adCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE instead of GONE keeps the button's space, so the row does not shift when there
        // is no call to action.
        adCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        adSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());
        // Register the Title and CTA button to listen for clicks.
        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Title and button are the only clickable views. The icon is passed separately as the
        // media view.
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
