/*
 * Holds the API object plus two dependencies typed as Object, chosen by index. Index 1 takes the
 * provider's b and Idle.INSTANCE, 2 its k and c, 3 its a and e, and any other index, 0 included,
 * its k and m. A caller must know the index to cast either slot; WalletOptionsUseCase's default
 * case builds this with 0.
 */
package com.valnetia.mobilewidget.usecase;

import androidx.camera.camera2.pipe.compat.a2;
import androidx.camera.video.internal.encoder.D;

import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.core.W;
import com.google.firebase.firestore.pipeline.N;
import com.valnetia.mobilewidget.api.ValnetiaApi;
import com.valnetia.mobilewidget.core.Idle;
import com.valnetia.mobilewidget.database.dao.GooglePayKeyDao2;
import com.valnetia.mobilewidget.repository.impl.OtpSessionStore;

public final class WalletTransferUseCase extends D {
    public final Object primaryDependency;
    public final Object secondaryDependency;
    public final ValnetiaApi apiClient;
    public WalletTransferUseCase(int index) {
        super(8);
        final ValnetiaApi companion;
        final OtpSessionStore session;
        final Idle idle;
        final m secondaryAead;
        final a2 pipelineSource;
        final m aead;
        final W firestoreSource;
        final GooglePayKeyDao2 keyDao;
        // Every case assigns all three final fields exactly once, as Java requires; a new case
        // must do the same or the class will not compile.
        switch (index) {
            case 1: {
                companion = ValnetiaApi.INSTANCE;
                session = N.e().repoProvider().b;
                idle = Idle.INSTANCE;
                this.apiClient = companion;
                this.primaryDependency = session;
                this.secondaryDependency = idle;
                break;
            }
            // In case 2 the provider's c goes to secondaryDependency and k to primaryDependency,
            // the reverse of the order in which they are read.
            case 2: {
                companion = ValnetiaApi.INSTANCE;
                secondaryAead = N.e().repoProvider().c;
                pipelineSource = N.e().repoProvider().k;
                this.apiClient = companion;
                this.secondaryDependency = secondaryAead;
                this.primaryDependency = pipelineSource;
                break;
            }
            // Case 3 puts the provider's a in primaryDependency and its e in secondaryDependency.
            case 3: {
                companion = ValnetiaApi.INSTANCE;
                aead = N.e().repoProvider().a;
                firestoreSource = N.e().repoProvider().e;
                this.apiClient = companion;
                this.primaryDependency = aead;
                this.secondaryDependency = firestoreSource;
                break;
            }
            // The default shares k in primaryDependency with case 2, but pairs it with the
            // provider's m instead of c.
            default: {
                companion = ValnetiaApi.INSTANCE;
                pipelineSource = N.e().repoProvider().k;
                keyDao = N.e().repoProvider().m;
                this.apiClient = companion;
                this.primaryDependency = pipelineSource;
                this.secondaryDependency = keyDao;
            }
        }
    }
}
