package app.cheats;

import android.widget.Filter;

import app.data.model.Game;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters games by a case-insensitive substring of the title, e.g. "war" matches "Star Wars". An
 * empty pattern shows the games list itself.
 */
public class GameFilter extends Filter {

    public final GameAdapter adapter;

    public GameFilter(GameAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        final String filterPattern = constraint.toString();
        List<Game> codes;

        if (filterPattern.isEmpty()) {
            codes = adapter.games;
        } else {
            final List<Game> filteredList = new ArrayList<>();
            for (Game game : adapter.games) {
                if (game.title.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(game);
                }
            }
            codes = filteredList;
        }
        // filteredGames is assigned here and again in publishResults, which assigns the same list.
        adapter.filteredGames = codes;

        FilterResults results = new FilterResults();
        results.values = adapter.filteredGames;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredGames = (List<Game>) results.values;
        // A full refresh, because the list is replaced wholesale.
        adapter.notifyDataSetChanged();
    }
}
