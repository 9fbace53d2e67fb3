package app.data.dao;

import androidx.room.RoomDatabase;

/**
 * Holds only the database handle that GameListQuery reads from.
 */
public final class GameDaoImpl implements GameDao {
  public final RoomDatabase db;

  public GameDaoImpl(RoomDatabase __db) {
    this.db = __db;
  }

}
