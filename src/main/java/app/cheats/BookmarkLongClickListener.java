/*
 * Toggles a cheat's bookmark on a long press of its whole row: it takes the opposite of the
 * checkbox state, shows it on the checkbox and stores it through the adapter's BookmarkTask.
 */
package app.cheats;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import app.data.model.CheatCode;

public class BookmarkLongClickListener implements View.OnLongClickListener{

    public final CheatCodeAdapter adapter;
    public final CheatCodeAdapter.CheatViewHolder holder;
    public final CheatCode cheat;

    public BookmarkLongClickListener(CheatCodeAdapter adapter, CheatCodeAdapter.CheatViewHolder holder, CheatCode cheat){
        this.adapter = adapter;
        this.holder = holder;
        this.cheat = cheat;
    }

    @Override
    public boolean onLongClick(View v) {

        // The toast reads the state before the flip, so a box that was unchecked reports "Bookmark
        // added.".
        Toast.makeText(adapter.context, holder.bookmarkBox.isChecked() ? "Bookmark Removed" : "Bookmark added.", Toast.LENGTH_SHORT).show();

        Pair<Boolean, Integer> flag = new Pair<>(!holder.bookmarkBox.isChecked(), cheat.id);

        // The checkbox shows the new state at once, so a second press flips it back.
        holder.bookmarkBox.setChecked(flag.first);
        adapter.new BookmarkTask(adapter.dao).execute(flag);

        // Returning false reports the long press as not consumed.
        return false;
    }
}
