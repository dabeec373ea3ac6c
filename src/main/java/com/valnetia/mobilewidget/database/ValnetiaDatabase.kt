/*
 * Room database base class exposing token and Google Pay key DAOs; a concrete subclass must supply
 * the open helper, invalidation tracker and both DAO getters.
 */
package com.valnetia.mobilewidget.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao
import com.valnetia.mobilewidget.database.dao.TokenDao
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class ValnetiaDatabase : RoomDatabase() {
    /**
     * Volatile, so a value set on one thread is seen by other threads; it stays null until
     * assigned.
     */
    @Volatile
    @JvmField
    var database: SupportSQLiteDatabase? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var internalOpenHelper: SupportSQLiteOpenHelper
    @JvmField
    val migrationSpecs = LinkedHashMap<Class<Any>, Any>()
    @JvmField
    val readWriteLock = ReentrantReadWriteLock()

    abstract override fun createInvalidationTracker(): InvalidationTracker

    abstract override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper

    /**
     * Each thread sees its own value, which is null until that thread sets one.
     */
    @JvmField
    val suspendingTransactionContext: ThreadLocal<Any?> = ThreadLocal<Any?>()
    @JvmField
    var callbacks: ArrayList<Any>? = null
    /**
     * Single calls are synchronized on the map, but iterating over it still needs a lock on the
     * map.
     */
    @JvmField
    val typeConverters: MutableMap<Class<Any>, List<Class<Any>>> =
        Collections.synchronizedMap(mutableMapOf<Class<Any>, List<Class<Any>>>())

    @JvmField
    val observerMap = LinkedHashMap<Class<Any>, Any>()

    abstract fun getTokenDao(): TokenDao

    abstract fun getGooglePayKeyDao(): GooglePayKeyDao
}
