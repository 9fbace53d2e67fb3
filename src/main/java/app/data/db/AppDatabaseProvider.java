/*
 * Builds one AppDatabase lazily and hands the same instance to every caller, such as both view
 * models. On first use it is filled from a bundled asset file.
 */
package app.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pc.allgamescheatcodes.AppDatabase;

public class AppDatabaseProvider {

    public static final Object LOCK = new Object();
    public static AppDatabase instance;

    /**
     * The static synchronized method and the inner LOCK block with a second null check both ensure
     * that only the first caller builds the database.
     */
    public synchronized static AppDatabase getDatabase(Context context) {
        if(instance == null) {
            synchronized(LOCK) {
                if(instance == null) {
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "cheatCodesDatabase");
                    // Room otherwise throws IllegalStateException for queries on the main thread.
                    builder.allowMainThreadQueries();
                    // When no migration path exists, Room drops and recreates the tables instead
                    // of throwing.
                    builder.fallbackToDestructiveMigration();
                    builder.createFromAsset("database/cheatCodesDatabase");
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

}
