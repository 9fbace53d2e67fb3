package app.data.dao;

import b.q.f;
import b.q.l;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the database handle that the cheat code query callables read through daoImpl.
 */
public final class CheatCodeDaoImpl implements CheatCodeDao {
  public final f db;

  public final l __insertAdapterOfCheatCode;

  public CheatCodeDaoImpl(f __db) {
    this.db = __db;
    final AtomicBoolean _stmtReleased = new AtomicBoolean(false);
    final AtomicBoolean _stmtReleased_1 = new AtomicBoolean(false);
    this.__insertAdapterOfCheatCode = new l(__db) {};
  }

}
