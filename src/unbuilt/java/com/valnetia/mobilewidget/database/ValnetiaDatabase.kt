/*
 * Holds a database's shared state (the opened database, its open helper, the query executor, the
 * invalidation tracker and the migration container) and guards access to it. query runs the
 * main-thread and suspending-transaction checks before passing the query to openHelper.K().
 * endTransaction calls R() on that same object, then queues at most one invalidation refresh when
 * g0() reports false. internalOpenHelper, internalQueryExecutor and migrationContainer are
 * lateinit and must be assigned before first use. unwrapDelegate searches a chain of wrapped
 * helpers for a requested class.
 */
package com.valnetia.mobilewidget.database

import android.database.Cursor
import android.os.Looper
import androidx.camera.camera2.pipe.compat.V0
import androidx.room.h
import androidx.room.n
import androidx.room.x
import androidx.sqlite.db.a
import androidx.sqlite.db.c
import androidx.sqlite.db.e
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2

// The rest of ValnetiaDatabase (src/main/java): the copy of RoomDatabase internals that the real RoomDatabase, its
// superclass in the build, replaces, and the open-helper unwrapping that only the inlined copy of Room's builder
// (src/unbuilt/java/androidx/camera/camera2/adapter/f0.kt) called.
abstract class ValnetiaDatabase {
    /**
     * Volatile so an assignment made on one thread is seen by isOpen on another thread without
     * locking.
     */
    @Volatile
    @JvmField
    var database: a? = null
    /**
     * The openHelper getter reads this directly, so reading either one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var internalOpenHelper: c
    val openHelper: c
        get() = internalOpenHelper
    lateinit var internalQueryExecutor: androidx.arch.core.executor.a
    /**
     * Created once while the base constructor runs, so an override of createInvalidationTracker
     * runs before the subclass's own property initializers.
     */
    @JvmField
    val invalidationTracker: n = createInvalidationTracker()

    lateinit var migrationContainer: x

    abstract fun createInvalidationTracker(): n

    /**
     * The defaults declare no auto-migrations, migration specs or type converters; a subclass
     * overrides these to add its own.
     */
    open fun createAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<Any>, Any>): List<Any> =
        emptyList()

    open fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> =
        emptySet()

    abstract fun createOpenHelper(config: V0): c

    open fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> =
        emptyMap()

    /**
     */

    fun endTransaction() {
        openHelper.K().R()
        if (!openHelper.K().g0()) {
            // Outside of a transaction, queue a single asynchronous refresh of the invalidation tracker
            val tracker = invalidationTracker
            // compareAndSet(false, true) succeeds for only one caller until the flag is cleared,
            // so repeated endTransaction calls queue the refresh task once, not once per call.
            if (tracker.f.compareAndSet(false, true)) {
                tracker.a.internalQueryExecutor.execute(tracker.m)
            }
        }
    }

    /**
     * Compares threads by identity; query calls this first, so any query from the main thread
     * fails with IllegalStateException.
     */
    fun assertNotMainThread() {
        check(Looper.getMainLooper().thread !== Thread.currentThread()) { "Cannot access database on the main thread since it may potentially lock the UI for a long period of time." }
    }

    /**
     * Passes inside a transaction on the helper, or when this thread holds no suspending
     * transaction context; otherwise it throws IllegalStateException.
     */
    fun assertNotSuspendingTransaction() {
        check(
            openHelper.K().g0() || suspendingTransactionContext.get() == null
        ) { "Cannot access database on a different coroutine context inherited from a suspending transaction." }
    }

    val isOpen: Boolean
        get() {
            // Reads the volatile field once, so the null check and isOpen use the same instance.
            val db: a? = database
            return db != null && db.isOpen
        }

    /**
     * Both checks run before the helper is touched, so a misplaced call fails without running the
     * query.
     */
    fun query(query: e): Cursor {
        assertNotMainThread()
        assertNotSuspendingTransaction()
        return openHelper.K().Z(query)
    }

    abstract fun getTokenDao(): GooglePayKeyDao

    abstract fun getGooglePayKeyDao(): GooglePayKeyDao2

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> unwrapDelegate(
            klass: Class<T>,
            openHelper: c
        ): T? {
            // Returns the helper itself on a match; if it is an h, the search continues with e();
            // it returns null when no match is found.
            if (klass.isInstance(openHelper)) return openHelper as T
            if (openHelper is h)
                return unwrapDelegate(klass, (openHelper as h).e())
            return null
        }
    }

}
