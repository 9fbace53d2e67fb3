/*
 * Narrows GameAdapter's list by title: performFiltering matches against games on the filter's
 * worker thread, and publishResults assigns the result to filteredGames and refreshes the list. An
 * empty pattern publishes the games list itself rather than a copy.
 */
package app.cheats;

import android.widget.Filter;

import app.data.model.Game;

import java.util.ArrayList;
import java.util.List;

public class GameFilter extends Filter {

    public final GameAdapter adapter;

    public GameFilter(GameAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        final String filterPattern = constraint.toString();
        List<Game> games;

        if (filterPattern.isEmpty()) {
            games = adapter.games;
        } else {
            final List<Game> filteredList = new ArrayList<>();
            for (Game game : adapter.games) {
                // Case-insensitive substring test on the title: pattern "race" keeps "Road Racer"
                // and "RACE 2" but drops "Rally".
                if (game.title.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(game);
                }
            }
            games = filteredList;
        }
        // This runs on the filter's worker thread, so filteredGames is only swapped in publishResults.
        FilterResults results = new FilterResults();
        results.values = games;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredGames = (List<Game>) results.values;
        adapter.notifyDataSetChanged();
    }
}
