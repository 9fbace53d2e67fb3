package app.data.dao;

import b.q.f;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the database handle that GameListQuery and GameListQuery2 read from.
 */
public final class GameDaoImpl implements GameDao {
  public final f db;

  public GameDaoImpl(f __db) {
    this.db = __db;
    final AtomicBoolean _stmtReleased = new AtomicBoolean(false);
    final AtomicBoolean _stmtReleased_1 = new AtomicBoolean(false);
  }

}
