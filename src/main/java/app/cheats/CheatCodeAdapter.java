/*
 * Adapts a list of CheatCode rows to a RecyclerView, showing each cheat's effect and code with a
 * bookmark checkbox. Rows are read from shownCodes, which CheatFilter replaces from allCodes. Each
 * bind attaches CopyCodeListener to the code text and the two bookmark listeners, which pass a
 * (pinned, id) pair to the inner BookmarkTask; that task writes the flag through the DAO's shared
 * update statement on a background thread.
 */
package app.cheats;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.CheatCodeDao;
import app.data.dao.CheatCodeDaoImpl;
import app.data.db.AppDatabaseProvider;
import app.data.model.CheatCode;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pc.allgamescheatcodes.AppDatabase;
import com.pc.allgamescheatcodes.R;

import java.util.ArrayList;
import java.util.List;

public class CheatCodeAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public LayoutInflater inflater;

    public AppDatabase database;
    public CheatCodeDao dao;

    /**
     * Source list that CheatFilter scans; an empty pattern publishes this same list object as
     * shownCodes.
     */
    public List<CheatCode> allCodes = new ArrayList<>();   //no filter
    /**
     * Backs getItemCount and binding; it starts empty, so no rows appear until a filter result is
     * published or the list is assigned.
     */
    public List<CheatCode> shownCodes = new ArrayList<>();   //with filter
    public List<CheatCode> allVisibleCheatCodes = new ArrayList<>();

    public List<CheatCode> allSearchableCheatCodes = new ArrayList<>();

    public boolean showBookmarkedOnly;

    //constructor
    public CheatCodeAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        database = AppDatabaseProvider.getDatabase(this.context);
        // The DAO is fetched once here and handed to every BookmarkTask this adapter starts.
        dao = database.cheatCodeDao();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cheat_code_detail, parent, false);
        return new CheatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final CheatViewHolder holder = (CheatViewHolder) viewHolder;

        CheatCode cheatCode = shownCodes.get(position);

        // Both labels are built as HTML, so the name and the detail appear on a new line after a
        // bold heading.
        holder.effectText.setText(Html.fromHtml("<b>Effect: </b> <br> " + cheatCode.name));
        holder.codeText.setText(Html.fromHtml("<b>Code: </b> <br> <span style=\"color:#1117f9;\">" + cheatCode.detail + "</span>"));

        // Setting the animation on every bind replays the fall-down effect whenever a holder is
        // rebound.
        holder.effectText.setAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down));
        holder.codeText.setAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down));


        //set long click listener on cheat code text
        holder.codeText.setOnLongClickListener(new CopyCodeListener(this, cheatCode));


        //set the bookmark state
        holder.bookmarkBox.setChecked(cheatCode.pinned);


        // Listeners are created on every bind because holders are recycled; each one captures the
        // cheat now at this position.
        holder.itemView.setOnLongClickListener(new BookmarkLongClickListener(this, holder, cheatCode));

        //bookmark checkbox click listener
        holder.bookmarkBox.setOnClickListener(new BookmarkClickListener(this, holder, cheatCode));

    }

    @Override
    public int getItemCount() {
        return shownCodes.size();
    }

    @Override
    public Filter getFilter() {
        return new CheatFilter(this);
    }

    public class CheatViewHolder extends RecyclerView.ViewHolder {
        public TextView effectText;
        public TextView codeText;
        public MaterialCheckBox bookmarkBox;

        public CheatViewHolder(View view) {
            super(view);
            effectText = view.findViewById(R.id.t1);
            codeText = view.findViewById(R.id.t2);
            bookmarkBox = view.findViewById(R.id.bookmark);
        }
    }

    /**
     * Writes one bookmark change off the main thread; only the first pair passed to execute is
     * used.
     */
    public class BookmarkTask extends AsyncTask<Pair<Boolean, Integer>, Void, Void>{

        public CheatCodeDao dao;

        //constructor
        public BookmarkTask(CheatCodeDao dao){
            this.dao = dao;
        }

        @Override
        public Void doInBackground(Pair<Boolean, Integer>... pairs) {

            Boolean pinned = pairs[0].first;
            Integer id = pairs[0].second;
            // The cast requires the DAO to be a CheatCodeDaoImpl, whose database and prepared
            // update statement are then used directly.
            CheatCodeDaoImpl daoImpl = (CheatCodeDaoImpl) dao;
            daoImpl.db.assertNotSuspendingTransaction();

            // acquire the shared update statement, or a new one if it is in use
            SupportSQLiteStatement statement = daoImpl.updatePinStatement.acquire();

            Integer pinnedValue;
            if (pinned == null) {
                pinnedValue = null;
            } else {
                // Example: true binds 1 and false binds 0; a null flag or a null id is bound as
                // SQL NULL.
                pinnedValue = pinned.booleanValue() ? 1 : 0;
            }
            if (pinnedValue == null) {
                statement.bindNull(1);
            } else {
                statement.bindLong(1, pinnedValue);
            }
            if (id == null) {
                statement.bindNull(2);
            } else {
                statement.bindLong(2, id);
            }

            // The update runs in its own transaction; endTransaction in the finally block commits
            // only if setTransactionSuccessful was reached, and the statement is released either
            // way.
            daoImpl.db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                daoImpl.db.setTransactionSuccessful();
            } finally {
                daoImpl.db.endTransaction();
                // release the shared statement for reuse
                daoImpl.updatePinStatement.release(statement);
            }

            return null;
        }
    }

}
