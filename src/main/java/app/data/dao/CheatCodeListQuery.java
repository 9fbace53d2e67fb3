/*
 * Turns the rows of a Room query over the CheatCode table into a list of CheatCode objects, and
 * serves as the compute callable for the LiveData built in CheatCodeViewModel. Each call resolves
 * column positions by name once, then walks the cursor row by row, building each object and then
 * setting its id and pinned fields. The cursor is closed on every exit, and the held query is
 * returned to Room only when this object is finalized, so repeated calls can reuse it.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.model.CheatCode;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CheatCodeListQuery implements Callable {

  /**
   * Calls release on the held query when this callable is finalized.
   */
  @Override
  public void finalize() {
    query.release();
  }

  public final RoomSQLiteQuery query;
  public final CheatCodeDaoImpl daoImpl;
  public CheatCodeListQuery(CheatCodeDaoImpl _daoImpl, RoomSQLiteQuery _query)
  {
    daoImpl=_daoImpl;
    query = _query;
  }

  @Override
  public Object call() {
    // Passing false uses the cursor as returned instead of copying it, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.daoImpl.db, query, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
      // renamed column fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "c_id");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "Pinned");


      // Sizing the list to the row count avoids regrowth; an empty table gives an empty list, not
      // null.
      final List<CheatCode> _result = new ArrayList<CheatCode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpDetail;
        _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        final int _tmpGameId = _cursor.getInt(_cursorIndexOfGameId);
        final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final CheatCode _item = new CheatCode(_tmpGameId, _tmpTitle, _tmpDetail);
        // The constructor takes neither id nor pinned, so both are assigned after construction.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpPinned;
        // SQLite keeps the flag as an integer, so any nonzero value counts as pinned: 1 gives
        // true, 0 gives false.
        _tmpPinned = _cursor.getInt(_cursorIndexOfPinned) != 0;
        _item.pinned = _tmpPinned;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup throws.
      _cursor.close();
    }
  }
}
