/*
 * Builds Room insert statements for two tables from one class. The constructor's kind selects both
 * the SQL text and the binding logic, so an instance always pairs a query with parameters that
 * match it. EntityInsertionAdapter calls createQuery to prepare the statement, then calls bind for
 * each entity before executing it.
 */
package com.valnetia.mobilewidget.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnetia.mobilewidget.database.ValnetiaDatabase;
import com.valnetia.mobilewidget.database.entity.GooglePayKeyDaoEntity;
import com.valnetia.mobilewidget.database.entity.TokenDaoEntity;

/**
 * Insert-or-replace statement for GooglePayKeyDaoEntity (kind 0) or TokenDaoEntity (any other kind).
 */
public final class DaoEntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Final, so createQuery and bind can never disagree about which table an instance writes to.
     */
    public final int kind;

    /**
     * kind picks the table for both createQuery() and bind(); 0 means GooglePayKeyDaoEntity, every other
     * value means TokenDaoEntity.
     */
    public DaoEntityInsertAdapter(ValnetiaDatabase valnetiaDatabase, int i) {
        super(valnetiaDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE handles a uniqueness conflict, such as a repeated key, by
                // deleting the old row and writing the new one, so the insert does not fail.
                return "INSERT OR REPLACE INTO `GooglePayKeyDaoEntity` (`id`,`key`,`expiresAtSeconds`) VALUES (?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `TokenDaoEntity` (`id`,`jwt`,`jwtExpiresAtSeconds`,`refreshToken`,`refreshTokenExpiresAtSeconds`,`userId`) VALUES (?,?,?,?,?,?)";
        }
    }

    /**
     * Bind indexes must follow the column order in createQuery(). The entity must match kind, or the cast
     * throws ClassCastException.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                GooglePayKeyDaoEntity googlePayKeyDaoEntity = (GooglePayKeyDaoEntity) entity;
                // SQLite parameter indexes start at 1, so index 1 fills the first ? in the query.
                statement.bindLong(1, googlePayKeyDaoEntity.getId());
                statement.bindString(2, googlePayKeyDaoEntity.getKey());
                statement.bindLong(3, googlePayKeyDaoEntity.getExpiresAtSeconds());
                return;
            default:
                TokenDaoEntity tokenDaoEntity = (TokenDaoEntity) entity;
                statement.bindLong(1, tokenDaoEntity.getId());
                statement.bindString(2, tokenDaoEntity.getJwt());
                statement.bindLong(3, tokenDaoEntity.getJwtExpiresAtSeconds());
                statement.bindString(4, tokenDaoEntity.getRefreshToken());
                statement.bindLong(5, tokenDaoEntity.getRefreshTokenExpiresAtSeconds());
                // userId is the only value tested for null here; a null is written as SQL NULL
                // through bindNull, and TokenEntityQueryCallable reads it back as null.
                if (tokenDaoEntity.getUserId() == null) {
                    statement.bindNull(6);
                    return;
                } else {
                    statement.bindString(6, tokenDaoEntity.getUserId());
                    return;
                }
        }
    }
}
