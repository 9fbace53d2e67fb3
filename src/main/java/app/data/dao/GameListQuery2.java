package app.data.dao;

import android.database.Cursor;

import app.data.model.Game;

import b.i.b.f;
import b.q.h;
import b.q.o.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GameListQuery2 implements Callable {

  @Override
  public void finalize() {
    query.l();
  }

  public final GameDaoImpl daoImpl;
  public final h query;
  public GameListQuery2(GameDaoImpl _daoImpl, h _query)
  {
    daoImpl=_daoImpl;
    query = _query;
  }

  @Override
  public Object call() {
    final Cursor _cursor = b_2.a(this.daoImpl.db, query, false, null);
    try {
      final int _cursorIndexOfId = f.A(_cursor, "g_id");
      final int _cursorIndexOfTitle = f.A(_cursor, "Game_Title");
      final int _cursorIndexOfOsType = f.A(_cursor, "OS_type");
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
      _cursor.close();
    }
  }
}
