package app.data.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the database handle that GameListQuery reads from.
 */
public final class GameDaoImpl implements GameDao {
  public final RoomDatabase db;

  public GameDaoImpl(RoomDatabase __db) {
    this.db = __db;
    final AtomicBoolean _stmtReleased = new AtomicBoolean(false);
    final AtomicBoolean _stmtReleased_1 = new AtomicBoolean(false);
  }

}
