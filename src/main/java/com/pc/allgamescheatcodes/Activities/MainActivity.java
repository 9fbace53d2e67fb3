/*
 * Builds the home screen. On creation it deletes the stored cheat database when the saved version
 * code changes, starts the ad SDKs, loads an interstitial that shows itself once loaded along with
 * a native banner, then gives each menu row its action. The three platform rows write the chosen
 * platform into the shared static DefaultPlatform.defaultPlatform and then call openGamesList,
 * which reads that value back to pick the shared-element view for the screen transition. onDestroy
 * releases both ads.
 */
package com.pc.allgamescheatcodes.Activities;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.data.model.Platform;
import app.ui.AdManager;
import app.ui.DefaultPlatform;
import app.ui.PrefsManager;
import app.ui.ActivityHolder;
import app.ads.MainAdListener;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.pc.allgamescheatcodes.R;

public class MainActivity extends AppCompatActivity {

    /**
     * These three labels are the shared elements passed to the scene transition in openGamesList,
     * so they must be looked up before any platform row can be tapped.
     */
    public TextView pcGamesText,xboxText,playStationText;
    public LinearLayout xboxGamesLayout, pcGamesLayout, playStationLayout, shareLayout, rateLayout, exitLayout, moreAppsLayout, termsLayout, privacyLayout,
            aboutLayout;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Kept as a field so that onDestroy destroys the same banner instance that onCreate loaded.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adView;
    public NativeAdLayout nativeAdLayout;
    /**
     * Holds the interstitial and the context it is built with; the load listener and onDestroy
     * both reach the ad through adManager.interstitialAd.
     */
    public AdManager adManager;

    public PrefsManager prefsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The toolbar is installed as the support action bar first, so the calls below configure
        // this toolbar's home button.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cheat Codes");
        toolbar.setSubtitle("Brain Apps Ville");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_action_home);
        // SRC_ATOP keeps the icon's shape and replaces its colour, so the home indicator is drawn
        // white.
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);

        // PrefsManager is held in a static instance that is created on the first creation of this
        // activity and reused when the activity is created again.
        if (PrefsManager.instance == null) {
            PrefsManager.instance = new PrefsManager(MainActivity.class.getSimpleName(), this);
        }
        prefsManager = PrefsManager.instance;
        // Drop the stored database when the saved version code differs from the current one
        SharedPreferences preferences = prefsManager.preferences;
        // A missing key reads as 1 and a null preferences object as 0, and both differ from 10, so
        // a first launch also deletes the database; once 10 is stored, later launches skip the
        // delete.
        int databaseVersion = preferences != null ? preferences.getInt("version_code", 1) : 0;
        if (10 != databaseVersion) {
            deleteDatabase("cheatCodesDatabase");
            prefsManager.preferences.edit().putInt("version_code", 10).apply();
        }

        //Initialize Ads Like admob facebook etc...
        MobileAds.initialize(this);
        //Facebook initialize
        AudienceNetworkAds.initialize(this);

        adManager = new AdManager(MainActivity.this);
        // Shows the interstitial as soon as it loads; the checks skip showing it when the field is
        // null, the load has not completed or the ad has been invalidated.
        AbstractAdListener adListener = new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                InterstitialAd loadedAd = adManager.interstitialAd;
                if (loadedAd != null && loadedAd.isAdLoaded() && !loadedAd.isAdInvalidated())
                    loadedAd.show();
            }
        };
        Context adContext = adManager.context;
        // The ad is stored on the manager before loading starts, so the listener finds it through
        // adManager.interstitialAd when onAdLoaded fires.
        InterstitialAd interstitialAd = new InterstitialAd(adContext, adContext.getString(R.string.FacebookInterstitialId));
        adManager.interstitialAd = interstitialAd;
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());

        //Native Ad
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.FacebookNativeBannerId));
        // MainAdListener receives this activity and handles the native banner's load callbacks.
        NativeAdListener nativeAdListener = new MainAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        // The public text and layout fields are filled here; openGamesList reads the text views,
        // so it relies on onCreate having reached this point.
        pcGamesText = findViewById(R.id.pc_games_tv);
        xboxText = findViewById(R.id.xbbox_tv);
        playStationText = findViewById(R.id.play_station_txt);
        pcGamesLayout = findViewById(R.id.pc_games_cheats);
        xboxGamesLayout = findViewById(R.id.xbox_games_cheats);
        playStationLayout = findViewById(R.id.play_station);
        shareLayout = findViewById(R.id.share);
        rateLayout = findViewById(R.id.rate);
        exitLayout = findViewById(R.id.exit);
        moreAppsLayout = findViewById(R.id.moreapps);
        termsLayout = findViewById(R.id.terms);
        privacyLayout = findViewById(R.id.privacy);
        aboutLayout = findViewById(R.id.about);

        // Each platform row stores its Platform constant as a string in the static field before
        // navigating, and openGamesList parses it back with valueOf.
        pcGamesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DefaultPlatform.defaultPlatform = Platform.PC.toString();
                openGamesList(MainActivity.this);
            }
        });

        xboxGamesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DefaultPlatform.defaultPlatform = Platform.X_BOX.toString();
                openGamesList(MainActivity.this);
            }

        });

        playStationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DefaultPlatform.defaultPlatform = Platform.PLAY_STATION.toString();
                openGamesList(MainActivity.this);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares the app name as the subject and a store link built from this package name
                // as the text, through a chooser titled Share With.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBodyText = getResources().getString(R.string.app_name);
                String shareBodyLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, shareBodyText);
                intent.putExtra(Intent.EXTRA_TEXT, shareBodyLink);
                startActivity(Intent.createChooser(intent, "Share With"));
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is built with a 4.0 threshold and an ActivityHolder wrapping this
                // activity as the handler for its form submit.
                RatingDialog.Builder builder = new RatingDialog.Builder(MainActivity.this);
                builder.threshold(4.0F);
                builder.onRatingBarFormSumbit(new ActivityHolder(MainActivity.this));
                RatingDialog dialog = builder.build();
                dialog.show();


            }
        });

        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so the whole app closes rather than only this screen.
                finishAffinity();

            }
        });

        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the developer's store page, with the developer id taken from a string
                // resource.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" +
                                getString(R.string.developer_play_store_id))));
            }
        });

        termsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open terms of service link
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.terms_link)));
                // NEW_TASK lets the app that views the link open in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open privacy policy link
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.privacy_policy)));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Open About me activity
                startActivity(new Intent(MainActivity.this,AboutActivity.class));
            }
        });
    }

    /**
     * Reads the platform chosen by the last row tap from DefaultPlatform.defaultPlatform;
     * Platform.valueOf throws IllegalArgumentException if the string is not an exact constant
     * name, and NullPointerException if it is null.
     */
    public static void openGamesList(MainActivity activity) {

            int apiVersion = Build.VERSION.SDK_INT;
        Platform platform = Platform.valueOf(DefaultPlatform.defaultPlatform);
            // Every branch opens GamesListActivity with no extras, so the chosen platform reaches
            // it only through the static field. Only the shared element and its transition name
            // differ; for example, tapping the Xbox row pairs xboxText with "xbox".
            switch (platform) {
                case PC:
                    Pair<View,String> p1 = new Pair<View, String>(activity.pcGamesText,"pc");
                    // Scene transitions are available from Lollipop on; older devices start the
                    // activity without transition options.
                    if (apiVersion>=Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions pcGamesOptions = ActivityOptions.makeSceneTransitionAnimation(activity,p1);
                        Intent pcGames = new Intent(activity,GamesListActivity.class);
                        activity.startActivity(pcGames, pcGamesOptions.toBundle());
                    } else {
                        Intent pcGames = new Intent(activity,GamesListActivity.class);
                        activity.startActivity(pcGames);
                    }
                    break;
                case X_BOX:
                    Pair<View,String> p2 = new Pair<View, String>(activity.xboxText,"xbox");
                    if (apiVersion>=Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions xboxOptions = ActivityOptions.makeSceneTransitionAnimation(activity,p2);
                        Intent xboxGames = new Intent(activity,GamesListActivity.class);
                        activity.startActivity(xboxGames, xboxOptions.toBundle());
                    }
                    else {
                        Intent xboxGames = new Intent(activity,GamesListActivity.class);
                        activity.startActivity(xboxGames);
                    }
                    break;
                case PLAY_STATION:
                    Pair<View,String> p3 = new Pair<View, String>(activity.playStationText,"play_station");
                    if (apiVersion>=Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions playstationOptions = ActivityOptions.makeSceneTransitionAnimation(activity,p3);
                        Intent playStationGames = new Intent(activity,GamesListActivity.class);
                        activity.startActivity(playStationGames, playstationOptions.toBundle());
                    }
                    else {
                        Intent playStationGames = new Intent(activity,GamesListActivity.class);
                        activity.startActivity(playStationGames);
                    }
                    break;
                // Any other Platform constant opens nothing.
                default:
                    break;
            }
    }

    @Override
    public void onDestroy() {
        // Both ads hold this activity through their listeners, so they are released with it.
        adManager.interstitialAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
