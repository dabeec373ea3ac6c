package com.valnetia.mobilewidget.database.dao;

import android.database.Cursor;

import androidx.room.t;

import com.valnetia.mobilewidget.database.ValnetiaDatabase;
import com.valnetia.mobilewidget.database.entity.TokenDaoEntity;

import java.util.concurrent.Callable;

/**
 * Reads the first TokenDaoEntity row. Kind 0 releases the query right after reading,
 * kind 1 releases it when this object is finalized.
 */
public final class TokenEntityQueryCallable implements Callable {
    public final int kind;
    public final t statement;
    public final GooglePayKeyDao2 dao;

    public TokenEntityQueryCallable(GooglePayKeyDao2 googlePayKeyDao2, t tVar, int i) {
        this.kind = i;
        this.dao = googlePayKeyDao2;
        this.statement = tVar;
    }

    /**
     * Only kind 1 passes the statement to j() here. Other kinds defer to Object.finalize().
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                this.statement.j();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Returns a TokenDaoEntity built from the first row, or null when the query yields no rows.
     * Any further rows are ignored.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                ValnetiaDatabase valnetiaDatabase = (ValnetiaDatabase) this.dao.database;
                t query = this.statement;
                Cursor cursor = valnetiaDatabase.m(query);
                try {
                    // Column indexes are resolved by name before the cursor moves, so the mapping
                    // does not depend on column order in the query.
                    int idIndex = com.google.android.gms.common.wrappers.b.o(cursor, "id");
                    int jwtIndex = com.google.android.gms.common.wrappers.b.o(cursor, "jwt");
                    int jwtExpiresIndex = com.google.android.gms.common.wrappers.b.o(cursor, "jwtExpiresAtSeconds");
                    int refreshTokenIndex = com.google.android.gms.common.wrappers.b.o(cursor, "refreshToken");
                    int refreshExpiresIndex = com.google.android.gms.common.wrappers.b.o(cursor, "refreshTokenExpiresAtSeconds");
                    int userIdIndex = com.google.android.gms.common.wrappers.b.o(cursor, "userId");
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idIndex);
                        String jwt = cursor.getString(jwtIndex);
                        long jwtExpiresAtSeconds = cursor.getLong(jwtExpiresIndex);
                        String refreshToken = cursor.getString(refreshTokenIndex);
                        long refreshTokenExpiresAtSeconds = cursor.getLong(refreshExpiresIndex);
                        String userId;
                        // userId is nullable, so it is checked before reading. The other columns
                        // are read without a null check.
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
                    // Only kind 0 calls j(), and it does so after close(). The default branch
                    // leaves that to finalize() for kind 1.
                    query.j();
                }
            }
            // Same row mapping as kind 0, but the statement is not passed to j() after reading.
            default: {
                Cursor cursor = ((ValnetiaDatabase) this.dao.database).m(this.statement);
                try {
                    int idIndex = com.google.android.gms.common.wrappers.b.o(cursor, "id");
                    int jwtIndex = com.google.android.gms.common.wrappers.b.o(cursor, "jwt");
                    int jwtExpiresIndex = com.google.android.gms.common.wrappers.b.o(cursor, "jwtExpiresAtSeconds");
                    int refreshTokenIndex = com.google.android.gms.common.wrappers.b.o(cursor, "refreshToken");
                    int refreshExpiresIndex = com.google.android.gms.common.wrappers.b.o(cursor, "refreshTokenExpiresAtSeconds");
                    int userIdIndex = com.google.android.gms.common.wrappers.b.o(cursor, "userId");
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
                    cursor.close();
                }
            }
        }
    }
}
