/*
 * Tests the cheat-code screen as a user reaches it: the bare games list (PC by default) is opened,
 * Castle Siege's row is tapped and the intent it sends is started. Each test then checks the shown
 * rows, the empty-state view's visibility, toasts, the clipboard, or the Pinned column read
 * straight from the database. Bookmark writes land in the background, so the tests wait on the
 * database or the adapter's model before asserting. tearDown clears static state, so every test
 * starts with nothing bookmarked.
 */
package com.pc.allgamescheatcodes;

import static com.pc.allgamescheatcodes.AppTestSupport.rows;
import static com.pc.allgamescheatcodes.AppTestSupport.search;
import static com.pc.allgamescheatcodes.AppTestSupport.texts;
import static com.pc.allgamescheatcodes.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.cheats.CheatFilter;
import app.data.db.AppDatabaseProvider;
import app.data.model.CheatCode;

import com.pc.allgamescheatcodes.Activities.CheatCodeListActivity;
import com.pc.allgamescheatcodes.Activities.GamesListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A game's cheat codes: list, search, copy, bookmarks and bookmarked-only. */
@RunWith(RobolectricTestRunner.class)
public class CheatCodesTest {

    @After
    public void tearDown() {
        // Without this, a bookmark stored by one test would show up in the next.
        AppTestSupport.reset();
    }

    /** Opens Castle Siege (a PC game) from its row on the games list. */
    private CheatCodeListActivity openCastleSiege() {
        GamesListActivity games = Robolectric.buildActivity(GamesListActivity.class).setup().get();
        // The bare games list shows the three PC games.
        List<View> rows = rows(games.findViewById(R.id.gamelist), 3);
        // The row is found by title rather than by position; indexOf gives -1 for a missing title,
        // and get then throws.
        rows.get(texts(rows, R.id.gametitle).indexOf("Castle Siege")).performClick();
        return AppTestSupport.startNext(games, CheatCodeListActivity.class);
    }

    private static RecyclerView codes(CheatCodeListActivity activity) {
        return activity.findViewById(R.id.cheatcode);
    }

    private static int emptyState(CheatCodeListActivity activity) {
        // The visibility of this view is the screen's only sign of an empty list.
        return activity.findViewById(R.id.animation_view).getVisibility();
    }

    private static int pinnedInDatabase(String title) {
        try (Cursor cursor = AppDatabaseProvider.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT Pinned FROM CheatCode WHERE title = ? AND game_id = 2", new Object[]{title})) {
            // If no row matches, getInt throws, because the result of moveToFirst is ignored.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void listShowsOnlyTheGamesCodes() {
        CheatCodeListActivity activity = openCastleSiege();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Cheat Codes", toolbar.getTitle().toString());
        assertEquals("Castle Siege", toolbar.getSubtitle().toString());
        List<View> rows = rows(codes(activity), 3);
        // Each effect label carries an "Effect: " prefix and a line break, and rows keep the
        // database order.
        assertEquals(Arrays.asList("Effect: \nFull Health", "Effect: \nExtra Gold", "Effect: \nUnlock All Levels"),
                texts(rows, R.id.t1));
        assertEquals(Arrays.asList("Code: \nSTONEWALL", "Code: \nGOLDKEEP", "Code: \nOPENGATES"),
                texts(rows, R.id.t2));
    }

    @Test
    public void searchShowsTheEmptyStateOnlyWhenNothingMatches() {
        CheatCodeListActivity activity = openCastleSiege();
        // Waiting for the first three rows first makes the later counts start from a loaded list.
        rows(codes(activity), 3);
        // Filtering runs on the filter's worker thread and must leave the shown rows alone.
        ((CheatFilter) activity.cheatCodeAdapter.getFilter()).performFiltering("no such cheat");
        // A direct call never reaches publishResults, so the count staying at 3 shows that the
        // shown list is untouched.
        assertEquals(3, activity.cheatCodeAdapter.getItemCount());
        search(activity, "no such cheat");
        // Passing 0 waits until the query has emptied the adapter.
        rows(codes(activity), 0);
        assertEquals(View.VISIBLE, emptyState(activity));
        // "gOLD" matches "Extra Gold" (and its code GOLDKEEP) in spite of its case, so exactly one
        // row is left.
        search(activity, "gOLD");
        assertEquals(Collections.singletonList("Effect: \nExtra Gold"), texts(rows(codes(activity), 1), R.id.t1));
        assertEquals(View.GONE, emptyState(activity));
    }

    @Test
    public void longPressOnCodeCopiesIt() {
        CheatCodeListActivity activity = openCastleSiege();
        // Row 1 is Extra Gold, and the long press lands on its code text.
        rows(codes(activity), 3).get(1).findViewById(R.id.t2).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GOLDKEEP", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast puts a space on each side of the code inside the quotes.
        assertEquals("Copied to clipboard \" GOLDKEEP \"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksAreStoredAndLast() {
        CheatCodeListActivity activity = openCastleSiege();
        View row = rows(codes(activity), 3).get(0);
        row.findViewById(R.id.bookmark).performClick();
        assertEquals("Bookmark added.", ShadowToast.getTextOfLatestToast());
        // The database write is asynchronous, so the assertion below reports the case where it
        // never happened.
        waitUntil(() -> pinnedInDatabase("Full Health") == 1);
        assertEquals(1, pinnedInDatabase("Full Health"));
        // The adapter's model is updated separately from the database.
        waitUntil(() -> activity.cheatCodeAdapter.shownCodes.get(0).pinned);
        assertTrue(activity.cheatCodeAdapter.shownCodes.get(0).pinned);

        // A new screen built from the same intent reloads from the database, which proves the
        // bookmark was stored.
        CheatCodeListActivity reopened = Robolectric.buildActivity(CheatCodeListActivity.class, activity.getIntent()).setup().get();
        assertTrue(((CheckBox) rows(codes(reopened), 3).get(0).findViewById(R.id.bookmark)).isChecked());

        // A long press on the row flips its box at once and stores the new state.
        View reopenedRow = rows(codes(reopened), 3).get(0);
        // The long press is on the whole row, not on the box.
        reopenedRow.performLongClick();
        assertEquals("Bookmark Removed", ShadowToast.getTextOfLatestToast());
        // The box is already clear before the database write below has finished.
        assertFalse(((CheckBox) reopenedRow.findViewById(R.id.bookmark)).isChecked());
        waitUntil(() -> pinnedInDatabase("Full Health") == 0);
        assertEquals(0, pinnedInDatabase("Full Health"));
    }

    @Test
    public void toggleShowsExactlyTheBookmarkedCodes() {
        CheatCodeListActivity activity = openCastleSiege();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        MenuItem toggle = toolbar.getMenu().findItem(R.id.action_show_fav);
        rows(codes(activity), 3);

        // Nothing is bookmarked yet, so bookmarked-only mode empties the list, shows the empty
        // state and renames the item.
        toolbar.getMenu().performIdentifierAction(R.id.action_show_fav, 0);
        assertEquals("Show All", toggle.getTitle().toString());
        assertEquals(0, rows(codes(activity), 0).size());
        assertEquals(View.VISIBLE, emptyState(activity));

        toolbar.getMenu().performIdentifierAction(R.id.action_show_fav, 0);
        assertEquals("Show Bookmarked", toggle.getTitle().toString());
        // The third row is Unlock All Levels; it is bookmarked while all codes are shown.
        rows(codes(activity), 3).get(2).findViewById(R.id.bookmark).performClick();
        waitUntil(() -> activity.cheatCodeAdapter.allVisibleCheatCodes.get(2).pinned);

        toolbar.getMenu().performIdentifierAction(R.id.action_show_fav, 0);
        assertEquals(View.GONE, emptyState(activity));
        assertEquals(Collections.singletonList("Effect: \nUnlock All Levels"), texts(rows(codes(activity), 1), R.id.t1));
        // In this mode search looks among the bookmarked codes only.
        search(activity, "gold");
        // "gold" matches Extra Gold, which is not bookmarked, so nothing is shown.
        assertEquals(0, rows(codes(activity), 0).size());
        search(activity, "");
        // An empty query brings back the one bookmarked code.
        assertEquals(1, rows(codes(activity), 1).size());

        toolbar.getMenu().performIdentifierAction(R.id.action_show_fav, 0);
        // After the fourth toggle all three codes are shown again.
        assertEquals(3, rows(codes(activity), 3).size());
        for (CheatCode code : activity.cheatCodeAdapter.shownCodes) {
            // Exactly one code is pinned, the one bookmarked above.
            assertEquals(code.name.equals("Unlock All Levels"), code.pinned);
        }
        assertFalse(activity.cheatCodeAdapter.showBookmarkedOnly);
    }
}
