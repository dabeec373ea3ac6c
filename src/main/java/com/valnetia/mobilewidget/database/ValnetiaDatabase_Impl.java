/*
 * A Room database with two tables: one holds a JWT with its refresh token and an optional user id,
 * and the other holds a Google Pay key. Each row has expiry times in seconds and an integer id as
 * primary key. createOpenHelper wires the schema callbacks into the helper factory taken from the
 * configuration. Each DAO is created lazily, at most once per database instance, and
 * clearAllTables empties both tables through those DAOs.
 */
package com.valnetia.mobilewidget.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao;
import com.valnetia.mobilewidget.database.dao.TokenDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class ValnetiaDatabase_Impl extends ValnetiaDatabase {
    /**
     * These fields are volatile so that a DAO assigned inside the synchronized block is seen by
     * threads reading it on the unlocked fast path.
     */
    public volatile GooglePayKeyDao googlePayKeyDao;
    public volatile TokenDao tokenDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Creates both tables on first open (RoomOpenHelper keeps the identity hash) and starts the
        // invalidation tracker on every open.
        RoomOpenHelper.Delegate openDelegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // userId is the only nullable column. IF NOT EXISTS keeps the call harmless when
                // the table is already there.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TokenDaoEntity` (`id` INTEGER NOT NULL, `jwt` TEXT NOT NULL, `jwtExpiresAtSeconds` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, `refreshTokenExpiresAtSeconds` INTEGER NOT NULL, `userId` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GooglePayKeyDaoEntity` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, `expiresAtSeconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `TokenDaoEntity`");
                db.execSQL("DROP TABLE IF EXISTS `GooglePayKeyDaoEntity`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Records the opened database for the base class, then starts tracking changes to
                // the two tables.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The identity hash string is compared with the one stored in the database, and Room
        // refuses to open a database whose stored hash differs.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, openDelegate, "valnetia_widget_1");
        Context context = configuration.context;
        String name = configuration.name;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, callback, false, false);
        // The configuration must carry a SQLCipher SupportOpenHelperFactory; any other factory
        // throws ClassCastException here.
        SupportOpenHelperFactory factory = (SupportOpenHelperFactory) configuration.sqliteOpenHelperFactory;
        return factory.create(helperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // There are no auto-migrations, so this returns an empty list, and the required specs
        // below are an empty set.
        return new ArrayList();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no views or shadow tables; observers are notified
        // of changes to the two named tables only.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "TokenDaoEntity", "GooglePayKeyDaoEntity");
    }

    @Override
    public final void clearAllTables() {
        // Tokens are cleared first, so an exception there leaves the Google Pay key table
        // untouched.
        getTokenDao().clearAll();
        getGooglePayKeyDao().clearAll();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Neither DAO needs type converters.
        hashMap.put(GooglePayKeyDao.class, Collections.emptyList());
        hashMap.put(TokenDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final GooglePayKeyDao getGooglePayKeyDao() {
        GooglePayKeyDao dao;
        // After the first creation this returns without locking. The second check inside the lock
        // stops two racing threads from each building a DAO.
        if (this.googlePayKeyDao != null) {
            return this.googlePayKeyDao;
        }
        synchronized (this) {
            if (this.googlePayKeyDao == null) {
                this.googlePayKeyDao = new GooglePayKeyDao(this);
            }
            dao = this.googlePayKeyDao;
        }
        return dao;
    }

    @Override
    public final TokenDao getTokenDao() {
        TokenDao dao;
        // This uses the same once-only lazy creation as getGooglePayKeyDao.
        if (this.tokenDao != null) {
            return this.tokenDao;
        }
        synchronized (this) {
            if (this.tokenDao == null) {
                this.tokenDao = new TokenDao(this);
            }
            dao = this.tokenDao;
        }
        return dao;
    }
}
