/*
 * Holds five dependency slots typed as Object whose contents depend on the constructor's index: 1,
 * 2, 3 and any other value each fill the slots from different provider fields. The same slot holds
 * different types across cases, so a caller must know which index built an instance before
 * casting. WalletViewModelPipeline builds it with 0, which takes the default case.
 */
package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;
import androidx.datastore.core.S;

import com.google.android.gms.common.api.internal.E;
import com.google.android.gms.identitycredentials.internal.h;
import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2;
import com.valnetia.mobilewidget.repository.impl.GooglePayKeyRepository;
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository;

public final class WalletOptionsUseCase extends D {
    public final Object apiClient;
    public final Object pipeline;
    public final Object dataStore;
    public final Object firestore;
    public final Object identity;
    public WalletOptionsUseCase(int index) {
        // The superclass receives 8 whatever the index.
        super(8);
        final ValnetiaApi companion;
        final a2 pipelineSource;
        final S dataStoreSource;
        final h identitySource;
        final W firestoreSource;
        final DaoCoreUseCase daoUseCase;
        final GooglePayKeyDao2 keyDao;
        final m aead;
        final E store;
        final UserPreferencesRepository preferences;
        final GooglePayKeyRepository keyRepository;
        final WalletTransferUseCase transferUseCase;
        // Every case assigns all five final fields exactly once, as Java requires for finals; a
        // new case must do the same or the class will not compile.
        switch (index) {
            // Case 1 puts the API object in apiClient and the provider's k, n, d and e in
            // pipeline, dataStore, identity and firestore.
            case 1: {
                companion = ValnetiaApi.INSTANCE;
                pipelineSource = N.e().repoProvider().k;
                dataStoreSource = N.e().repoProvider().n;
                identitySource = N.e().repoProvider().d;
                firestoreSource = N.e().repoProvider().e;
                this.apiClient = companion;
                this.pipeline = pipelineSource;
                this.dataStore = dataStoreSource;
                this.identity = identitySource;
                this.firestore = firestoreSource;
                break;
            }
            // Case 2 keeps apiClient, pipeline and firestore as case 1 fills them, but stores a
            // DaoCoreUseCase built with 1 in dataStore and the provider's m in identity.
            case 2: {
                companion = ValnetiaApi.INSTANCE;
                pipelineSource = N.e().repoProvider().k;
                firestoreSource = N.e().repoProvider().e;
                daoUseCase = new DaoCoreUseCase(1);
                keyDao = N.e().repoProvider().m;
                this.apiClient = companion;
                this.pipeline = pipelineSource;
                this.firestore = firestoreSource;
                this.dataStore = daoUseCase;
                this.identity = keyDao;
                break;
            }
            // Case 3 reads no API object: apiClient holds the provider's f, firestore its a,
            // dataStore its d, identity its j and pipeline its o.
            case 3: {
                aead = N.e().repoProvider().a;
                store = N.e().repoProvider().f;
                identitySource = N.e().repoProvider().d;
                preferences = N.e().repoProvider().j;
                keyRepository = N.e().repoProvider().o;
                this.firestore = aead;
                this.apiClient = store;
                this.dataStore = identitySource;
                this.identity = preferences;
                this.pipeline = keyRepository;
                break;
            }
            // The default, reached by index 0, builds two nested use cases on every construction:
            // DaoCoreUseCase with 0 and WalletTransferUseCase with 0. The latter takes
            // WalletTransferUseCase's default case, so it holds the provider's k and m.
            default: {
                firestoreSource = N.e().repoProvider().e;
                companion = ValnetiaApi.INSTANCE;
                daoUseCase = new DaoCoreUseCase(0);
                transferUseCase = new WalletTransferUseCase(0);
                pipelineSource = N.e().repoProvider().k;
                this.firestore = firestoreSource;
                this.apiClient = companion;
                this.dataStore = daoUseCase;
                this.identity = transferUseCase;
                this.pipeline = pipelineSource;
            }
        }
    }
}
