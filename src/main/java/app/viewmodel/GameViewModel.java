/*
 * Gets the shared database and its game DAO, casts the DAO to GameDaoImpl, and pairs a select-all
 * query over Game with GameListQuery. Room's invalidation tracker then creates LiveData that
 * recomputes the game list whenever the Game table is invalidated.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.dao.GameDao;
import app.data.dao.GameDaoImpl;
import app.data.dao.GameListQuery;
import app.data.db.AppDatabaseProvider;
import app.data.model.Game;

import androidx.room.RoomSQLiteQuery;

import com.pc.allgamescheatcodes.AppDatabase;

import java.util.List;

public class GameViewModel extends AndroidViewModel {

    public AppDatabase database;
    public GameDao dao;

    public LiveData<List<Game>> games;
    public GameViewModel(Application application) {
        super(application);


        database = AppDatabaseProvider.getDatabase(application);
        dao =  database.gameDao();

        // The query has no placeholders, so zero arguments are acquired.
        RoomSQLiteQuery gameQuery=RoomSQLiteQuery.acquire("Select * from Game",0);
        GameDaoImpl daoImpl = (GameDaoImpl) dao;
        final GameListQuery query=new GameListQuery(daoImpl,gameQuery);

        // Recomputation runs outside a transaction, triggered by changes to the Game table only.
        daoImpl.db.getInvalidationTracker().createLiveData(new String[]{"Game"},false,query);
    }

}
