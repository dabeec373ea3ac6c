/*
 * Same shape as GooglePayKeyDao, but for the token row: findFirst hands its statement to
 * TokenEntityQueryCallable and passes a cancellation signal.
 */
package com.valnetia.mobilewidget.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.valnetia.mobilewidget.database.ValnetiaDatabase
import com.valnetia.mobilewidget.database.entity.TokenDaoEntity
import java.util.concurrent.Callable

/**
 * DAO of the single TokenDaoEntity row; the statements are the Dao* adapters and
 * [TokenEntityQueryCallable].
 */
class TokenDao(db: ValnetiaDatabase) {
    @JvmField
    val database: RoomDatabase = db
    private val insertAdapter = DaoEntityInsertAdapter(db, 1)
    private val deleteAdapter = DaoEntityDeleteAdapter(db, 1)

    suspend fun insert(entity: TokenDaoEntity) {
        // Runs the insert in a transaction through CoroutinesRoom, suspending the caller.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(entity) } })
    }

    suspend fun findFirst(): TokenDaoEntity? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM TokenDaoEntity LIMIT 1", 0)
        // The signal lets a cancelled coroutine cancel the running query; the untyped result is
        // cast back to TokenDaoEntity?.
        return CoroutinesRoom.execute(
            database, false, createCancellationSignal(), TokenEntityQueryCallable(this, statement, 0)
        ) as TokenDaoEntity?
    }

    fun clearAll() {
        val statement = deleteAdapter.acquire()
        try {
            // Not suspending: the caller's thread waits while the delete runs in a transaction.
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAdapter.release(statement)
        }
    }
}
