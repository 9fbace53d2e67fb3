package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the database handle that the cheat code query callables read through daoImpl.
 */
public final class CheatCodeDaoImpl implements CheatCodeDao {
  public final RoomDatabase db;

  public final SharedSQLiteStatement updatePinStatement;

  public CheatCodeDaoImpl(RoomDatabase __db) {
    this.db = __db;
    final AtomicBoolean _stmtReleased = new AtomicBoolean(false);
    final AtomicBoolean _stmtReleased_1 = new AtomicBoolean(false);
    this.updatePinStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE CheatCode SET Pinned = ? WHERE c_id = ?";
      }
    };
  }

}
