/*
 * Helpers that let the tests drive screens through their UI and then wait for the background work
 * this starts. waitUntil is the shared wait: it runs queued main-thread tasks between short
 * sleeps. rows builds on it by waiting for the adapter count, then lays the list out at a fixed
 * size so its child views exist to be read. reset clears the app's static state after each test.
 */
package com.pc.allgamescheatcodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.AppDatabaseProvider;
import app.ui.DefaultPlatform;
import app.ui.PrefsManager;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the app's screens as a person would and waits for its background work. */
final class AppTestSupport {

    /** The app keeps these in static fields; each test starts as a fresh install. */
    static void reset() {
        if (AppDatabaseProvider.instance != null) {
            // Closing releases the previous test's database before the field is cleared.
            AppDatabaseProvider.instance.close();
            AppDatabaseProvider.instance = null;
        }
        PrefsManager.instance = null;
        // Tests that open GamesListActivity without an intent expect the PC games.
        DefaultPlatform.defaultPlatform = "PC";
    }

    /** Runs the main looper until the condition holds, or ten seconds pass. */
    static void waitUntil(BooleanSupplier condition) {
        // On timeout the method returns without failing, so the caller's next assertion reports
        // it.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Sleeping 20 ms between checks gives worker threads time to run, allowing about
                // 500 checks in ten seconds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the activity that the given one sent, checking its class. */
    static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        // This is null if nothing was started, and then the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the sent intent passes its extras on to the new screen.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static void search(Activity activity, String text) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // False sets the text without submitting it, so the screen sees only a text change.
        searchView.setQuery(text, false);
    }

    /** The rows the list shows, after the pending filter or query has reached it. */
    static List<View> rows(RecyclerView list, int expectedCount) {
        waitUntil(() -> list.getAdapter().getItemCount() == expectedCount);
        shadowOf(Looper.getMainLooper()).idle();
        // RecyclerView creates child views only once it is measured and laid out. Rows beyond the
        // 4000 pixels are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<String> texts(List<View> rows, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
