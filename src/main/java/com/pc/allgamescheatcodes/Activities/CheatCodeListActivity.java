/*
 * Shows the cheat codes for one game, with live search, a bookmarked-only toggle and a native
 * banner ad. onCreate builds LiveData from Room's invalidation tracker, so the game's query runs
 * again whenever the cheatcode table changes. Each new result goes to the adapter in two pairs of
 * lists. shownCodes and allCodes hold the current view, reduced to pinned codes when
 * showBookmarkedOnly is set. allVisibleCheatCodes and allSearchableCheatCodes keep the full copies
 * that the bookmark menu item filters from. Search text goes to the adapter's filter, and
 * onDestroy frees the ad.
 */
package com.pc.allgamescheatcodes.Activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import app.ads.CheatListAdListener;
import app.cheats.CheatCodeAdapter;
import app.data.dao.CheatCodeDaoImpl;
import app.data.dao.CheatCodeListQuery;
import app.data.db.AppDatabaseProvider;
import app.data.model.CheatCode;
import app.ui.DividerItemDecoration;
import app.viewmodel.CheatCodeViewModel;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.pc.allgamescheatcodes.R;

import java.util.ArrayList;
import java.util.List;

public class CheatCodeListActivity extends AppCompatActivity {
    public CheatCodeAdapter cheatCodeAdapter;
    /**
     * Taken from the "game_id" extra, or 1 when the launching intent has no such extra.
     */
    public int gameId;
    public RecyclerView cheatCodeRecycler;
    public Toolbar toolbar;
    /**
     * Never added to a layout; it only holds the checked state of the bookmark menu item, and
     * onCreateOptionsMenu creates it.
     */
    public ToggleButton favoriteToggle;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeBannerAd nativeBannerAd;
    public CheatCodeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheat_codes_detail);

        viewModel = new ViewModelProvider(this).get(CheatCodeViewModel.class);
        Intent intent = getIntent();
        gameId = intent.getIntExtra("game_id", 1);
        String gameName = intent.getStringExtra("game_name");
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Cheat Codes");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setSubtitle(gameName);
        toolbar.setSubtitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        // setSupportActionBar has just run, so getSupportActionBar returns this toolbar's action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // SRC_ATOP keeps the arrow's shape but replaces its colour with white, to match the title
        // text.
        Drawable upArrow = ContextCompat.getDrawable(CheatCodeListActivity.this, R.drawable.abc_ic_ab_back_material);
        upArrow.setColorFilter(ContextCompat.getColor(CheatCodeListActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // The returned database is not kept; the query below goes through viewModel.dao instead.
        AppDatabaseProvider.getDatabase(this);
        cheatCodeAdapter = new CheatCodeAdapter(this);

        // Loading is asynchronous; CheatListAdListener gets this activity so it can act on the
        // screen once the ad arrives.
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.FacebookNativeBannerIdCheatesList));

        NativeAdListener nativeAdListener = new CheatListAdListener(this);

        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

        cheatCodeRecycler = findViewById(R.id.cheatcode);
        cheatCodeRecycler.setAdapter(cheatCodeAdapter);
        cheatCodeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cheatCodeRecycler.addItemDecoration(new DividerItemDecoration(CheatCodeListActivity.this, LinearLayoutManager.VERTICAL));

        // The cast reaches the implementation's db field; a dao of any other class would throw
        // ClassCastException here.
        CheatCodeDaoImpl cheatCodeDao = (CheatCodeDaoImpl) viewModel.dao;
        // One argument slot is reserved, and bindLong fills it at index 1 because bind positions
        // count from 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from cheatcode where game_id = ?", 1);
        query.bindLong(1, gameId);
        // The false flag runs the query outside a transaction. Naming the cheatcode table makes
        // the tracker run CheatCodeListQuery again after writes to it, such as a pin change, and
        // emit a fresh list.
        viewModel.cheatCodes = cheatCodeDao.db.getInvalidationTracker()
                .createLiveData(new String[]{"cheatcode"}, false, new CheatCodeListQuery(cheatCodeDao, query));
        viewModel.cheatCodes.observe(this, new Observer<List<CheatCode>>() {
            @Override
            public void onChanged(List<CheatCode> cheatCodes) {
                CheatCodeAdapter adapter = cheatCodeAdapter;
                // A new emission must keep an active bookmark filter. For example, 5 codes with 2
                // pinned leave 2 entries in both shownCodes and allCodes.
                if (adapter.showBookmarkedOnly) {
                    ArrayList<CheatCode> pinnedVisible = new ArrayList<>();
                    for (CheatCode cheatCode : cheatCodes) {
                        if (cheatCode.pinned) {
                            pinnedVisible.add(cheatCode);
                        }
                    }
                    adapter.shownCodes = pinnedVisible;
                    ArrayList<CheatCode> pinnedSearchable = new ArrayList<>();
                    for (CheatCode cheatCode : cheatCodes) {
                        if (cheatCode.pinned) {
                            pinnedSearchable.add(cheatCode);
                        }
                    }
                    adapter.allCodes = pinnedSearchable;
                } else {
                    adapter.shownCodes = cheatCodes;
                    adapter.allCodes = cheatCodes;
                }
                // The adapter is refreshed from the lists just assigned. The full copies are then
                // cleared and refilled in place with every code, so the bookmark toggle can later
                // restore the unfiltered list without a new query.
                adapter.notifyDataSetChanged();
                adapter.allVisibleCheatCodes.clear();
                adapter.allVisibleCheatCodes.addAll(cheatCodes);
                adapter.allSearchableCheatCodes.clear();
                adapter.allSearchableCheatCodes.addAll(cheatCodes);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        final MenuItem searchMenu = menu.findItem(R.id.action_search);

        // flattenChildViews strips backgrounds and padding from every view inside the search
        // widget.
        SearchView searchView = (SearchView) searchMenu.getActionView();
        flattenChildViews(searchView);
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setQueryHint("Type your keyword here");
        searchView.setActivated(true);

        // The up arrow is hidden while the search field is expanded, and shown again when it
        // closes.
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
                // Returning false lets SearchView carry out its default submit action after the
                // filter is started.
                cheatCodeAdapter.getFilter().filter(query);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered again on each keystroke, so results follow the typed text.
                cheatCodeAdapter.getFilter().filter(newText);
                return false;
            }
        });
        MenuItem bookmarkMenu = menu.findItem(R.id.action_show_fav);
        favoriteToggle = new ToggleButton(this);
        bookmarkMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each tap flips the state: the first tap turns checked on and shows bookmarks
                // only, the next turns it off.
                favoriteToggle.toggle();
                item.setChecked(favoriteToggle.isChecked());
                CheatCodeAdapter adapter = cheatCodeAdapter;
                adapter.showBookmarkedOnly = favoriteToggle.isChecked();
                // Filters from the full copies, not the current lists, so switching on always
                // starts from every code the query last returned.
                if (adapter.showBookmarkedOnly) {
                    ArrayList<CheatCode> pinnedVisible = new ArrayList<>();
                    for (CheatCode cheatCode : adapter.allVisibleCheatCodes) {
                        if (cheatCode.pinned) {
                            pinnedVisible.add(cheatCode);
                        }
                    }
                    adapter.shownCodes = pinnedVisible;
                    ArrayList<CheatCode> pinnedSearchable = new ArrayList<>();
                    for (CheatCode cheatCode : adapter.allSearchableCheatCodes) {
                        if (cheatCode.pinned) {
                            pinnedSearchable.add(cheatCode);
                        }
                    }
                    adapter.allCodes = pinnedSearchable;
                } else {
                    // Points back at the full copies, so every code returns without querying
                    // again.
                    adapter.allCodes = adapter.allSearchableCheatCodes;
                    adapter.shownCodes = adapter.allVisibleCheatCodes;
                }
                adapter.notifyDataSetChanged();
                // Show the empty-state view when nothing is left to display
                if (adapter.shownCodes.isEmpty()) {
                    findViewById(R.id.animation_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.animation_view).setVisibility(View.GONE);
                }

                // The icon and title name the action the next tap will take.
                if (favoriteToggle.isChecked()) {
                    item.setIcon(R.drawable.ic_bookmark_checked);
                    item.setTitle("Show All");

                } else {

                    item.setIcon(R.drawable.ic_bookmark_uncheck);
                    item.setTitle("Show Bookmarked");
                }
                // Returning false does not consume the click, so normal menu handling, including
                // onOptionsItemSelected, still runs.
                return false;
            }
        });


        // Returning true makes the inflated menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();

        }
        // Returns true for every item, so each selection counts as handled here.
        return true;
    }

    /**
     * Walks the tree depth-first, cleaning each child's own subtree before the child itself. Every
     * descendant loses its background and padding, and its left margin becomes 0 when it has
     * margin params. Other margins are kept, and the root viewGroup itself is left as it is.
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
