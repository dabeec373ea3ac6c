/*
 * Maps the result of a prepared Room query to at most one TokenDaoEntity, taking the cursor's
 * first row and returning null when there is none. call() opens the cursor through the TokenDao's
 * database, looks up the six token columns by name and builds the entity. The cursor is closed in
 * a finally block on every path. Both kinds use the same mapping; together, call() and finalize()
 * decide when the RoomSQLiteQuery is released.
 */
package com.valnetia.mobilewidget.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.valnetia.mobilewidget.database.ValnetiaDatabase;
import com.valnetia.mobilewidget.database.entity.TokenDaoEntity;

import java.util.concurrent.Callable;

/**
 * Reads the first TokenDaoEntity row. Kind 0 releases the query right after reading,
 * kind 1 releases it when this object is finalized.
 */
public final class TokenEntityQueryCallable implements Callable {
    /**
     * Set once in the constructor; it selects both the call() branch and the finalize() branch.
     */
    public final int kind;
    /**
     * Owned by this object after construction; depending on kind, it is released at the end of
     * call() or in finalize().
     */
    public final RoomSQLiteQuery statement;
    public final TokenDao dao;

    public TokenEntityQueryCallable(TokenDao googlePayKeyDao2, RoomSQLiteQuery tVar, int i) {
        this.kind = i;
        this.dao = googlePayKeyDao2;
        this.statement = tVar;
    }

    /**
     * Only kind 1 passes the statement to release() here. Other kinds defer to Object.finalize().
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The dao's database is cast to ValnetiaDatabase; any other type throws
                // ClassCastException before a query runs.
                ValnetiaDatabase valnetiaDatabase = (ValnetiaDatabase) this.dao.database;
                RoomSQLiteQuery query = this.statement;
                Cursor cursor = valnetiaDatabase.query(query);
                try {
                    // Indexes are looked up by name, so the query may list its columns in any
                    // order. All six must be present, or getColumnIndexOrThrow throws before any
                    // row is read; the finally block still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int jwtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwt");
                    int jwtExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwtExpiresAtSeconds");
                    int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                    int refreshExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshTokenExpiresAtSeconds");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    // Only the first row is mapped. An empty result makes moveToFirst return
                    // false, and call() returns null.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String jwt = cursor.getString(jwtIndex);
                        long jwtExpiresAtSeconds = cursor.getLong(jwtExpiresIndex);
                        String refreshToken = cursor.getString(refreshTokenIndex);
                        long refreshTokenExpiresAtSeconds = cursor.getLong(refreshExpiresIndex);
                        String userId;
                        // userId is the one nullable column, matching the bindNull case in
                        // DaoEntityInsertAdapter; the other five columns are read without a null
                        // check.
                        if (!cursor.isNull(userIdIndex)) {
                            userId = cursor.getString(userIdIndex);
                        } else {
                            userId = null;
                        }
                        return new TokenDaoEntity(id, jwt, jwtExpiresAtSeconds, refreshToken, refreshTokenExpiresAtSeconds, userId);
                    }
                    return null;
                } finally {
                    cursor.close();
                    // Only kind 0 calls release(), and it does so after close(). The default branch
                    // leaves that to finalize() for kind 1.
                    query.release();
                }
            }
            // Same row mapping as kind 0, but the statement is not passed to release() after reading.
            default: {
                Cursor cursor = ((ValnetiaDatabase) this.dao.database).query(this.statement);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int jwtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwt");
                    int jwtExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jwtExpiresAtSeconds");
                    int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
                    int refreshExpiresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshTokenExpiresAtSeconds");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String jwt = cursor.getString(jwtIndex);
                        long jwtExpiresAtSeconds = cursor.getLong(jwtExpiresIndex);
                        String refreshToken = cursor.getString(refreshTokenIndex);
                        long refreshTokenExpiresAtSeconds = cursor.getLong(refreshExpiresIndex);
                        String userId;
                        if (!cursor.isNull(userIdIndex)) {
                            userId = cursor.getString(userIdIndex);
                        } else {
                            userId = null;
                        }
                        return new TokenDaoEntity(id, jwt, jwtExpiresAtSeconds, refreshToken, refreshTokenExpiresAtSeconds, userId);
                    }
                    return null;
                } finally {
                    // This close runs even when a getter or the entity constructor throws, so a
                    // failed mapping never leaves the cursor open.
                    cursor.close();
                }
            }
        }
    }
}
