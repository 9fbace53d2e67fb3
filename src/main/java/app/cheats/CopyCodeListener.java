/*
 * Copies a cheat's code text to the system clipboard on a long press, labelled "Cheat Code", and
 * confirms with a toast that repeats the copied text.
 */
package app.cheats;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.data.model.CheatCode;

public class CopyCodeListener implements View.OnLongClickListener {

    public final CheatCode cheat;

    public final CheatCodeAdapter adapter;

    //constructor
    public CopyCodeListener(CheatCodeAdapter adapter, CheatCode cheat){
        this.adapter = adapter;
        this.cheat = cheat;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Cheat Code", cheat.detail);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Copied to clipboard \" " + cheat.detail + " \"", Toast.LENGTH_SHORT).show();
        // Returning true marks the long press as consumed.
        return true;
    }
}
