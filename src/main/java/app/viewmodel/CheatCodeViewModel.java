/*
 * Gets the shared database and its cheat-code DAO, casts the DAO to the Room implementation, and
 * wraps a select-all query over CheatCode in CheatCodeListQuery. Room's invalidation tracker then
 * builds LiveData that reruns that callable whenever the cheatcode table changes.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.dao.CheatCodeDao;
import app.data.dao.CheatCodeDaoImpl;
import app.data.dao.CheatCodeListQuery;
import app.data.db.AppDatabaseProvider;
import app.data.model.CheatCode;

import androidx.room.RoomSQLiteQuery;

import com.pc.allgamescheatcodes.AppDatabase;

import java.util.List;

public class CheatCodeViewModel extends AndroidViewModel {

    public CheatCodeDao dao;

    public AppDatabase database;


    public CheatCodeViewModel(Application application) {
        super(application);

        database = AppDatabaseProvider.getDatabase(application);
        dao =  database.cheatCodeDao();


        // The query takes zero bound arguments, since it has no placeholders.
        RoomSQLiteQuery cheatCodeQuery=RoomSQLiteQuery.acquire("select * from cheatcode",0);
        // The cast throws ClassCastException unless the database supplies CheatCodeDaoImpl.
        CheatCodeDaoImpl daoImpl=(CheatCodeDaoImpl)dao;
        final CheatCodeListQuery query=new CheatCodeListQuery(daoImpl,cheatCodeQuery);
        // false means the query isn't wrapped in a transaction; the array names the tables whose
        // changes trigger recomputation.
        daoImpl.db.getInvalidationTracker().createLiveData(new String[]{"cheatcode"},false,query);

    }

    public LiveData<List<CheatCode>> cheatCodes;
}
