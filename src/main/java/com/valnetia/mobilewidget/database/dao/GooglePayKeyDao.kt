/*
 * Room DAO for a single cached key row: insert and findFirst suspend through CoroutinesRoom, while
 * clearAll runs on the caller's thread.
 */
package com.valnetia.mobilewidget.database.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.valnetia.mobilewidget.database.ValnetiaDatabase
import com.valnetia.mobilewidget.database.entity.GooglePayKeyDaoEntity
import java.util.concurrent.Callable

/** DAO of the single cached Google Pay key row (GooglePayKeyDaoEntity). */
class GooglePayKeyDao(db: ValnetiaDatabase) {
    @JvmField
    val database: RoomDatabase = db
    /**
     * Built once per DAO and reused for every call.
     */
    private val insertAdapter = DaoEntityInsertAdapter(db, 0)
    private val deleteAdapter = DaoEntityDeleteAdapter(db, 0)

    suspend fun insert(entity: GooglePayKeyDaoEntity) {
        // Runs inside a transaction; any conflict handling is done by the adapter's statement.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction { insertAdapter.insert(entity) } })
    }

    suspend fun findFirst(): GooglePayKeyDaoEntity? {
        // With several rows, LIMIT 1 returns whichever one SQLite yields first, since there is no
        // ORDER BY.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM GooglePayKeyDaoEntity LIMIT 1", 0)
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor: Cursor = database.query(statement)
            try {
                // An empty table yields null; a missing column makes getColumnIndexOrThrow throw
                // IllegalArgumentException.
                if (cursor.moveToFirst()) GooglePayKeyDaoEntity(
                    cursor.getInt(getColumnIndexOrThrow(cursor, "id")),
                    cursor.getString(getColumnIndexOrThrow(cursor, "key")),
                    cursor.getLong(getColumnIndexOrThrow(cursor, "expiresAtSeconds"))
                ) else null
            } finally {
                // The cursor is closed and the pooled statement released even if the mapping
                // throws.
                cursor.close()
                statement.release()
            }
        })
    }

    fun clearAll() {
        val statement = deleteAdapter.acquire()
        try {
            // Blocks the caller until the delete commits.
            database.runInTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAdapter.release(statement)
        }
    }
}
