/*
 * Filters the cheat list by name for CheatCodeAdapter: performFiltering builds the matching list
 * from allCodes off the main thread, and publishResults installs it as shownCodes, toggles the
 * empty-state view and refreshes the list.
 */
package app.cheats;

import android.view.View;
import android.widget.Filter;

import app.data.model.CheatCode;

import com.pc.allgamescheatcodes.Activities.CheatCodeListActivity;
import com.pc.allgamescheatcodes.R;

import java.util.ArrayList;
import java.util.List;

public class CheatFilter extends Filter {

    public final CheatCodeAdapter adapter;

    public CheatFilter(CheatCodeAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {

        final String filterPattern = constraint.toString();
        List<CheatCode> codes;

        if (filterPattern.isEmpty()) {
            codes = adapter.allCodes;
        } else {
            final List<CheatCode> filteredList = new ArrayList<>();
            for (CheatCode cheat : adapter.allCodes) {
                // Case-insensitive substring test on the name: pattern "GOD" keeps "God Mode" and
                // "Demigod" but drops "Ammo".
                if (cheat.name.toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(cheat);
                }
            }
            codes = filteredList;
        }

        // This runs on the filter's worker thread, so shownCodes is only swapped in publishResults.
        FilterResults results = new FilterResults();
        results.values = codes;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.shownCodes = (List<CheatCode>) results.values;
        // The casts need the adapter's context to be a CheatCodeListActivity; animation_view is
        // visible only when no cheat matches.
        if (adapter.shownCodes.isEmpty()) {
            ((CheatCodeListActivity) adapter.context).findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
        } else {
            ((CheatCodeListActivity) adapter.context).findViewById(R.id.animation_view).setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
