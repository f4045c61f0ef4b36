/*
 * Lazily creates one process-wide DaoManager, which opens the writable greenDAO database
 * "lmzyb-db" through DevOpenHelper and wraps it in a DaoMaster. Each getDaoSession call starts a
 * fresh session from that master and replaces the stored one.
 */
package com.sk.ygtx.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.sk.ygtx.app.App;

public class DaoManager {

    private static DaoManager instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    public DaoManager() {
        // The application context is used so the helper does not hold on to any single activity.
        SQLiteOpenHelper openHelper = new DaoMaster.DevOpenHelper(App.getAppContext(), "lmzyb-db", null);
        daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    public static DaoManager getInstance() {
        // The instance is built on the first call and then reused, so the database is opened only
        // once.
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        // Every call returns a new session, so entities cached by one session are not seen through
        // another.
        daoSession = daoMaster.newSession();
        return daoSession;
    }
}
