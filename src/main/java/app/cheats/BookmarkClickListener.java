/*
 * Handles a tap on a row's bookmark checkbox: it shows a toast for the new state and passes that
 * state with the cheat's id to the adapter's BookmarkTask, which stores it in the background.
 */
package app.cheats;

import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import app.data.model.CheatCode;

public class BookmarkClickListener implements View.OnClickListener {

    public final CheatCodeAdapter adapter;
    public final CheatCodeAdapter.CheatViewHolder holder;
    public final CheatCode cheat;

    public BookmarkClickListener(CheatCodeAdapter adapter, CheatCodeAdapter.CheatViewHolder holder, CheatCode cheat){
        this.adapter = adapter;
        this.holder = holder;
        this.cheat = cheat;
    }

    @Override
    public void onClick(View v) {
        // A CompoundButton toggles before its click listener runs, so isChecked here is already
        // the new state: checked means added.
        Toast.makeText(adapter.context, !holder.bookmarkBox.isChecked() ? "Bookmark Removed" : "Bookmark added.", Toast.LENGTH_SHORT).show();
        Pair<Boolean, Integer> flag = new Pair<>(holder.bookmarkBox.isChecked(), cheat.id);
        adapter.new BookmarkTask(adapter.dao).execute(flag);
    }
}
