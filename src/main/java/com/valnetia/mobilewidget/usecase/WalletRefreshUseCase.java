/*
 * Bundles the API object, the token provider and the request store for the wallet's calls;
 * WalletViewModel builds it with index 0. Both branches read the same provider fields, so every
 * instance ends up with equal dependencies, whatever the index.
 */
package com.valnetia.mobilewidget.usecase;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.api.WidgetApi;
import com.valnetia.mobilewidget.core.UseCase;
import com.valnetia.mobilewidget.repository.impl.RequestStore;
import com.valnetia.mobilewidget.repository.impl.TokenProvider;

public final class WalletRefreshUseCase extends UseCase {
    public final WidgetApi apiClient;
    public final TokenProvider pipeline;
    public final RequestStore identity;
    public WalletRefreshUseCase(int index) {
        super();
        final WidgetApi companion;
        final TokenProvider pipelineSource;
        final RequestStore identitySource;
        // Index 1 takes its own case, and every other value, 0 included, takes the default.
        // Because the two cases assign identical sources, a different variant would need its own
        // case reading different fields.
        switch (index) {
            case 1: {
                companion = WidgetApi.INSTANCE;
                pipelineSource = PipelineUtilsKt.requireWidget().repoProvider().k;
                identitySource = PipelineUtilsKt.requireWidget().repoProvider().d;
                this.apiClient = companion;
                this.pipeline = pipelineSource;
                this.identity = identitySource;
                break;
            }
            default: {
                companion = WidgetApi.INSTANCE;
                pipelineSource = PipelineUtilsKt.requireWidget().repoProvider().k;
                identitySource = PipelineUtilsKt.requireWidget().repoProvider().d;
                this.apiClient = companion;
                this.pipeline = pipelineSource;
                this.identity = identitySource;
            }
        }
    }
}
