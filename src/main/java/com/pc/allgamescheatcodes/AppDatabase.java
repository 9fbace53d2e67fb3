/*
 * Declares the Room database that supplies the game and cheat-code DAOs.
 */
package com.pc.allgamescheatcodes;

import androidx.room.RoomDatabase;

import app.data.dao.CheatCodeDao;
import app.data.dao.GameDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract GameDao gameDao();
    public abstract CheatCodeDao cheatCodeDao();



}
