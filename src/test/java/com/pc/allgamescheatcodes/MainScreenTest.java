/*
 * Covers the launch path: the splash's hand-off, the main screen's toolbar and tiles, the rating
 * dialog, the about page and the first-launch removal of a stored database copy. Ads go through
 * the stub Google Mobile Ads classes and the Facebook SDK. Tests advance the looper's clock past
 * the Facebook load, so its failure makes the screen put the Google view in its place. Most tile
 * checks read the intent the screen sent rather than starting it.
 */
package com.pc.allgamescheatcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdView;
import com.pc.allgamescheatcodes.Activities.AboutActivity;
import com.pc.allgamescheatcodes.Activities.MainActivity;
import com.pc.allgamescheatcodes.Activities.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Splash, the main screen's tiles, rate, about and the ads' fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The Facebook SDK reports its error half a second after a load. */
    private static void letFacebookAdsFail() {
        // idleFor moves the paused main looper's clock forward one second and runs every task due
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void splashOpensTheMainScreenAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup the splash has not started anything yet.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Peeking leaves the intent queued, so the last line can still take it.
        AppTestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash closes itself when it hands off.
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenShowsItsToolbarAndFallsBackToTheAdMobBanner() {
        MainActivity main = main();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Cheat Codes", toolbar.getTitle().toString());
        assertEquals("Brain Apps Ville", toolbar.getSubtitle().toString());
        letFacebookAdsFail();
        LinearLayout banner = main.findViewById(R.id.banner_container);
        // After the Facebook failure the banner holds exactly one child, the stub Google AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void tilesStartWhatTheirWordsSay() {
        MainActivity main = main();
        main.findViewById(R.id.share).performClick();
        // Sharing goes through a chooser, and the real share intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cheat Codes", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.pc.allgamescheatcodes",
                share.getStringExtra(Intent.EXTRA_TEXT));

        main.findViewById(R.id.moreapps).performClick();
        // Each call to assertView takes the next sent intent, so the clicks and checks must keep
        // this order.
        assertView(main, "https://play.google.com/store/apps/developer?id=" + main.getString(R.string.developer_play_store_id));
        main.findViewById(R.id.terms).performClick();
        assertView(main, main.getString(R.string.terms_link));
        main.findViewById(R.id.privacy).performClick();
        assertView(main, main.getString(R.string.privacy_policy));

        main.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Checking before the click shows that the exit tile, not setup, finishes the screen.
        assertFalse(main.isFinishing());
        main.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    private static void assertView(MainActivity main, String link) {
        // getNextStartedActivity removes the intent from the queue as it reads it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    @Test
    public void lowRatingFeedbackIsThankedAndAnEmptyOneIsNot() {
        MainActivity main = main();
        main.findViewById(R.id.rate).performClick();
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RatingBar stars = dialog.getRatingBarView();
        // Two stars counts as a low rating; idling runs what the rating change posted before the
        // feedback field is used.
        stars.setRating(2);
        shadowOf(Looper.getMainLooper()).idle();
        EditText feedback = dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback);
        dialog.getFormSumbitTextView().performClick();
        // With an empty feedback field, submit shows no toast and leaves the dialog open.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        feedback.setText("More games please");
        dialog.getFormSumbitTextView().performClick();
        // Once the feedback is filled in, submit thanks the user and closes the dialog.
        assertEquals("Thank you for your feedback.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutShowsItsLinksAndTheFallbackRectangle() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("3.0", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        // Each of these texts must carry exactly one link span.
        for (int id : new int[]{R.id.privacy, R.id.app_description}) {
            CharSequence text = ((TextView) about.findViewById(id)).getText();
            assertEquals(1, ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length);
        }
        LinearLayout rectangle = about.findViewById(R.id.rectangle_container);
        // Before the failure, the Facebook view fills the container.
        assertTrue(rectangle.getChildAt(0) instanceof com.facebook.ads.AdView);
        letFacebookAdsFail();
        // The Google view replaces the Facebook one rather than being added beside it, so there is
        // still one child.
        assertEquals(1, rectangle.getChildCount());
        assertTrue(rectangle.getChildAt(0) instanceof AdView);
    }

    @Test
    public void storedDatabaseCopyIsDeletedOnTheFirstLaunchOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File copy = context.getDatabasePath("cheatCodesDatabase");
        copy.getParentFile().mkdirs();
        // createNewFile returns true only if the file did not exist, which proves a clean start.
        assertTrue(copy.createNewFile());
        main();
        assertFalse(copy.exists());
        // The first launch deletes the copy and stores version_code 10; the 1 is only the default
        // when the key is missing.
        assertEquals(10, context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getInt("version_code", 1));

        assertTrue(copy.createNewFile());
        main();
        // Once the stored version is set, a later launch leaves the copy in place.
        assertTrue(copy.exists());
    }
}
