package app.data.db;

import android.content.Context;

import b.q.f;

import com.pc.allgamescheatcodes.AppDatabase;

public class AppDatabaseProvider {

    public static final Object LOCK = new Object();
    public static AppDatabase instance;

    /**
     * Builds one shared AppDatabase under LOCK on the first call and returns that same instance
     * afterwards.
     */
    public synchronized static AppDatabase getDatabase(Context context) {
        if(instance == null) {
            synchronized(LOCK) {
                if(instance == null) {
                    // Only the first caller's context is used to build the instance.
                    f.a builder = new f.a<>(context, AppDatabase.class, "cheatCodesDatabase");
                    builder.g = true;
                    builder.h = false;
                    builder.i = true;
                    builder.k = "database/cheatCodesDatabase";
                    instance = (AppDatabase) builder.a();
                }
            }
        }
        return instance;
    }

}
