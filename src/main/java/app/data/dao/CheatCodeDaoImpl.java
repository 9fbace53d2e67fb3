/*
 * Holds the Room database handle that CheatCodeListQuery reads from, plus a reusable statement
 * that sets the Pinned flag of one CheatCode row chosen by c_id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CheatCodeDaoImpl implements CheatCodeDao {
  public final RoomDatabase db;

  public final SharedSQLiteStatement updatePinStatement;

  public CheatCodeDaoImpl(RoomDatabase __db) {
    this.db = __db;
    this.updatePinStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Room compiles this query lazily and reuses it; the placeholders bind in order: first the
        // Pinned value, then the c_id.
        return "UPDATE CheatCode SET Pinned = ? WHERE c_id = ?";
      }
    };
  }

}
