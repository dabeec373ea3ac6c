/*
 * Provides Room shared DELETE statements that empty one whole table, chosen once by the kind given
 * to the constructor; createQuery supplies the SQL text, which SharedSQLiteStatement compiles once
 * and reuses on later calls.
 */
package com.valnetia.mobilewidget.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.valnetia.mobilewidget.database.ValnetiaDatabase;

/**
 * Clears GooglePayKeyDaoEntity (kind 0) or TokenDaoEntity (any other kind).
 */
public final class DaoEntityDeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public DaoEntityDeleteAdapter(ValnetiaDatabase valnetiaDatabase, int i) {
        super(valnetiaDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM GooglePayKeyDaoEntity";
            default:
                return "DELETE FROM TokenDaoEntity";
        }
    }
}
