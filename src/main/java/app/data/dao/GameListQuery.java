/*
 * Reads every row of a Room query over the Game table into a list of Game objects, and serves as
 * the compute callable for GameViewModel's LiveData. Column positions are resolved by name before
 * iteration, and each row's id, title and OS type are passed to the Game constructor. The cursor
 * is closed in finally, and the query is released when this object is finalized.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.model.Game;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GameListQuery implements Callable {

  @Override
  public void finalize() {
    // The query stays acquired while this callable lives, because LiveData can rerun call on each
    // table change.
    query.release();
  }

  public final GameDaoImpl daoImpl;
  public final RoomSQLiteQuery query;
  public GameListQuery(GameDaoImpl _daoImpl, RoomSQLiteQuery _query)
  {
    daoImpl=_daoImpl;
    query = _query;
  }

  @Override
  public Object call() {
    final Cursor _cursor = DBUtil.query(this.daoImpl.db, query, false, null);
    try {
      // A missing column name throws before any row is mapped, so these strings must match the
      // table schema exactly.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "g_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Game_Title");
      final int _cursorIndexOfOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "OS_type");
      final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpOsType;
        _tmpOsType = _cursor.getString(_cursorIndexOfOsType);
        final Game _item = new Game(_tmpId,_tmpTitle,_tmpOsType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup throws, so the cursor is never left open.
      _cursor.close();
    }
  }
}
