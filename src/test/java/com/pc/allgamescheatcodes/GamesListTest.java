/*
 * Checks the games list loaded from the packaged database. Reached from the main screen's Xbox
 * tile, it shows only that platform's three games; started without an intent, it shows the three
 * PC games. Search keeps the titles that contain the query regardless of case, and an empty query
 * brings back the full list in its first order.
 */
package com.pc.allgamescheatcodes;

import static com.pc.allgamescheatcodes.AppTestSupport.rows;
import static com.pc.allgamescheatcodes.AppTestSupport.search;
import static com.pc.allgamescheatcodes.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.cheats.GameFilter;

import com.pc.allgamescheatcodes.Activities.GamesListActivity;
import com.pc.allgamescheatcodes.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Browsing a platform's games from the packaged database, and searching them. */
@RunWith(RobolectricTestRunner.class)
public class GamesListTest {

    @After
    public void tearDown() {
        AppTestSupport.reset();
    }

    @Test
    public void platformTileListsOnlyItsGamesAndSearchNarrowsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile's intent decides the platform, and startNext builds the list screen from it.
        main.findViewById(R.id.xbox_games_cheats).performClick();
        GamesListActivity games = AppTestSupport.startNext(main, GamesListActivity.class);
        assertEquals("X BOX GAMES", ((Toolbar) games.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = games.findViewById(R.id.gamelist);
        assertEquals(Arrays.asList("Star Racer", "Frozen Harbor", "Neon Drift"),
                texts(rows(list, 3), R.id.gametitle));

        // Filtering runs on the filter's worker thread and must leave the shown rows alone.
        ((GameFilter) games.gameAdapter.getFilter()).performFiltering("dRiFt");
        // The count is still 3, which shows that the direct call left the adapter alone.
        assertEquals(3, list.getAdapter().getItemCount());
        search(games, "dRiFt");
        // The mixed-case "dRiFt" matches only Neon Drift.
        assertEquals(Collections.singletonList("Neon Drift"), texts(rows(list, 1), R.id.gametitle));
    }

    @Test
    public void searchWithNoMatchLeavesNoRowsAndEmptySearchShowsAll() {
        // With no intent, the screen uses the default platform that reset keeps at "PC".
        GamesListActivity games = Robolectric.buildActivity(GamesListActivity.class).setup().get();
        RecyclerView list = games.findViewById(R.id.gamelist);
        // Waiting for the first load keeps the search from racing it.
        rows(list, 3);

        search(games, "no such game");
        assertEquals(0, rows(list, 0).size());
        search(games, "");
        // Clearing the query restores the original order, not only the count.
        assertEquals(Arrays.asList("Sky Warriors", "Castle Siege", "Desert Storm Rally"),
                texts(rows(list, 3), R.id.gametitle));
    }
}
