/*
 * Lists the games for the current platform and searches them. The platform comes from the static
 * DefaultPlatform.defaultPlatform and drives three things: the toolbar's transition name, its
 * title, and the OS_type bound into the Room query. The query's LiveData, tied to Room's
 * invalidation tracker, hands each result to GameAdapter. The search box narrows that list through
 * the adapter's filter. The native banner ad is created and loaded in onCreate and destroyed in
 * onDestroy.
 */
package com.pc.allgamescheatcodes.Activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.ads.GamesAdListener;
import app.cheats.GameAdapter;
import app.data.dao.GameDaoImpl;
import app.data.dao.GameListQuery;
import app.data.model.Platform;
import app.ui.DefaultPlatform;
import app.viewmodel.GameViewModel;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pc.allgamescheatcodes.R;

import java.util.List;

/**
 * Lists the games for the platform held in DefaultPlatform.defaultPlatform, with search and a native
 * banner ad.
 */
public class GamesListActivity extends AppCompatActivity {

    public GameAdapter gameAdapter;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;
    public GameViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

        // Loaded asynchronously; GamesAdListener gets this activity so it can act on the screen
        // when the ad arrives.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.FacebookNativeBannerIdGamesList));
        NativeAdListener nativeAdListener = new GamesAdListener(this);
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        RecyclerView gameRecycler = findViewById(R.id.gamelist);
        gameAdapter = new GameAdapter(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // setTransitionName exists only from API 21, so older devices leave the toolbar without a
        // transition name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The platform must name a Platform constant, or valueOf throws. Each constant selects
            // a transition name.
            switch (Platform.valueOf(DefaultPlatform.defaultPlatform)) {
                case PC:
                    toolbar.setTransitionName("pc");
                    break;
                case X_BOX:
                    toolbar.setTransitionName("xbox");
                    break;
                case PLAY_STATION:
                    toolbar.setTransitionName("play_station");
                    break;
            }
        }
        // Underscores become spaces; for example, PLAY_STATION gives the title "PLAY STATION
        // GAMES". This call needs defaultPlatform to be non-null.
        toolbar.setTitle(DefaultPlatform.defaultPlatform.replace("_", " ") + " GAMES");
        toolbar.setSubtitle("Select your game");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        gameRecycler.setAdapter(gameAdapter);
        gameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        String platform = DefaultPlatform.defaultPlatform;
        // The cast reaches the implementation's db field; any other dao class would throw
        // ClassCastException.
        GameDaoImpl gameDao = (GameDaoImpl) viewModel.dao;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from Game where OS_type = ?", 1);
        // A null platform binds NULL, and since "OS_type = NULL" is never true in SQL, the list
        // then comes back empty.
        if (platform == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, platform);
        }
        // Naming the Game table makes the tracker run GameListQuery again and emit after each
        // write to that table.
        viewModel.games = gameDao.db.getInvalidationTracker()
                .createLiveData(new String[]{"Game"}, false, new GameListQuery(gameDao, query));
        viewModel.games.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List games) {
                GameAdapter adapter = gameAdapter;
                // games and filteredGames point to the same list until a filter replaces
                // filteredGames.
                adapter.games = games;
                adapter.filteredGames = games;
                // Both list fields are set before the refresh, so the adapter redraws from the new
                // data.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu has only the search action, unlike the cheat-code screen, which also has a
        // bookmark item.
        getMenuInflater().inflate(R.menu.menu_search_only, menu);
        final MenuItem searchMenu = menu.findItem(R.id.action_search);

        SearchView searchView = (SearchView) searchMenu.getActionView();
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Type your keyword here");
        searchView.setActivated(true);
        flattenChildViews(searchView);
        // The up arrow is hidden while the search field is open, and brought back on close.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView carry out its default submit action after
                // filtering starts.
                gameAdapter.getFilter().filter(query);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters again on each keystroke.
                gameAdapter.getFilter().filter(newText);
                return false;
            }
        });


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so each selection counts as handled.
        return true;
    }


    /**
     * Depth-first over all descendants: each loses its background and padding, and its left margin
     * is set to 0 when it has margin params. The root itself is left as it is.
     */
    public final void flattenChildViews(ViewGroup viewGroup) {

        for (int i = 0, viewGroupChildCount = viewGroup.getChildCount(); i < viewGroupChildCount; i++) {

            View view = viewGroup.getChildAt(i);

            // If the view is inside another viewgroup, then recursively do the operation on that also
            if (view instanceof ViewGroup) {
                flattenChildViews((ViewGroup) view);
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) params);
                marginLayoutParams.leftMargin = 0;
            }

            view.setBackground(null);
            view.setPadding(0, 0, 0, 0);
        }
    }


    @Override
    public void onDestroy() {
        // The ad holds this activity through its listener, so it is released with it.
        nativeBannerAd.destroy();
        super.onDestroy();
    }
}
