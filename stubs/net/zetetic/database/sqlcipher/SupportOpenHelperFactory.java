// Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android): its native library is built for Android
// devices only and does not load on the JVM that runs this build's tests. This factory hands on to the framework
// SQLite (androidx.sqlite's FrameworkSQLiteOpenHelperFactory); the passphrase is kept but nothing is encrypted.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
