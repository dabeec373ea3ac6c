package com.valnetia.mobilewidget.database;

import android.content.Context;

import androidx.camera.camera2.pipe.compat.V0;
import androidx.room.n;
import androidx.sqlite.db.b;

import com.google.common.collect.U;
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

import net.zetetic.database.sqlcipher.SupportHelper;
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

public final class ValnetiaDatabase_Impl extends ValnetiaDatabase {
    public volatile GooglePayKeyDao googlePayKeyDao;
    public volatile TokenDao tokenDao;

    @Override
    public final androidx.sqlite.db.c f(V0 configuration) {
        U openDelegate = new U(this, 7);
        androidx.camera.camera2.config.c callback = new androidx.camera.camera2.config.c(configuration, openDelegate);
        Context context = (Context) configuration.a_4;
        String name = (String) configuration.b;
        b helperConfiguration = new b(context, name, callback);
        SupportOpenHelperFactory factory = (SupportOpenHelperFactory) configuration.c_3;
        int minimumVersion = factory.d;
        // -1 means no minimum supported version was configured
        return minimumVersion == -1 ? new SupportHelper(helperConfiguration, factory.a, factory.b, factory.c) : new SupportHelper(helperConfiguration, factory.a, factory.b, factory.c, minimumVersion);
    }

    @Override
    public final List g(LinkedHashMap map) {
        return new ArrayList();
    }

    @Override
    public final n e() {
        // Only these two table names are passed. An added entity table is not listed unless it is
        // added here.
        return new n(this, new HashMap(0), new HashMap(0), "TokenDaoEntity", "GooglePayKeyDaoEntity");
    }

    @Override
    public final Set i() {
        return new HashSet();
    }

    @Override
    public final Map j() {
        HashMap hashMap = new HashMap();
        // Both DAO classes map to empty lists.
        hashMap.put(GooglePayKeyDao.class, Collections.emptyList());
        hashMap.put(TokenDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final GooglePayKeyDao getGooglePayKeyDao() {
        GooglePayKeyDao dao;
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
