/*
 * Opens CheatCodeListActivity for a tapped game, passing its id and title as the extras game_id
 * and game_name. On Lollipop and later, the title view is shared into the new screen with a scene
 * transition.
 */
package app.cheats;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

import app.data.model.Game;

import com.pc.allgamescheatcodes.Activities.CheatCodeListActivity;

public class GameClickListener implements View.OnClickListener {

    public final GameAdapter adapter;
    public final GameAdapter.GameViewHolder holder;
    public final Game game;

    public GameClickListener(GameAdapter adapter, GameAdapter.GameViewHolder holder, Game game){
        this.adapter = adapter;
        this.holder = holder;
        this.game = game;
    }

    @Override
    public void onClick(View v) {

        Pair[] pairs = new Pair[1];
        // The title view is paired with the transition name "game"; the shared-element animation
        // only matches a view in the target screen that has that same name.
        pairs[0] = new Pair<View, String>(holder.gameTitle, "game");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // The cast requires the adapter's context to be an Activity; earlier versions take the
            // else branch and start the screen without transition options.
            final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(((Activity) adapter.context), pairs);
            adapter.context.startActivity(new Intent(adapter.context, CheatCodeListActivity.class).putExtra("game_id", game.id).putExtra("game_name", game.title), options.toBundle());
        } else {

            adapter.context.startActivity(new Intent(adapter.context, CheatCodeListActivity.class).putExtra("game_id", game.id).putExtra("game_name", game.title));
        }

    }
}
