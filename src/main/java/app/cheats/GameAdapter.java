/*
 * Shows games as titled rows in a RecyclerView and makes each row open that game's cheat list
 * through GameClickListener. Rows come from filteredGames, which GameFilter replaces, while games
 * holds the unfiltered list the filter scans; every bind replays the fall-down animation on the
 * row.
 */
package app.cheats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.Game;

import com.pc.allgamescheatcodes.R;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    public LayoutInflater inflater;

    /**
     * The constructor leaves this null, so it must be assigned before filtering, because
     * GameFilter iterates it.
     */
    public List<Game> games;    //all games list

    /**
     * Starts empty, so no rows appear until a filter result is published or the list is assigned.
     */
    public List<Game> filteredGames;  //games according to filter


    public GameAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        filteredGames = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_games_layout, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        final GameViewHolder holder = (GameViewHolder) viewHolder;

        Game game = filteredGames.get(position);

        holder.gameTitle.setText(game.title);

        // A fresh listener on every bind ties the recycled holder to the game now at this
        // position.
        holder.itemView.setOnClickListener(new GameClickListener(this, holder, game));

        holder.itemView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down));
    }

    @Override
    public int getItemCount() {
        return filteredGames.size();
    }

    @Override
    public Filter getFilter() {
        return new GameFilter(this);
    }

    //setup view holder
    public class GameViewHolder extends RecyclerView.ViewHolder {

        public TextView gameTitle;

        public GameViewHolder(View view) {
            super(view);
            gameTitle = view.findViewById(R.id.gametitle);
        }
    }
}
