package com.valnetia.mobilewidget;

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import com.google.firebase.firestore.pipeline.U;
import com.valnetia.mobilewidget.api.ApiRequest;
import com.valnetia.mobilewidget.api.HttpMethod;
import com.valnetia.mobilewidget.model.response.entity.SumSubTokenEntity;

import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.Nullable;

public final class SumsubTokenExpirationHandler implements TokenExpirationHandler {
    public final SumsubLauncher owner;
    /**
     * Holds the caller's authToken, not the Sumsub access token.
     */
    public final String accessToken;

    public SumsubTokenExpirationHandler(SumsubLauncher owner, String accessToken) {
        this.owner = owner;
        this.accessToken = accessToken;
    }

    /**
     * onTokenExpired is not a suspend function and must return the new token directly. The result
     * of runBlocking is cast to String, so a non-String result throws ClassCastException.
     */
    @Nullable
    @Override
    public String onTokenExpired() {
        // A new liveness token for the auth token; a failed request or body answers null.
        try {
            return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                try {
                    String body = new ApiRequest(U.z(), HttpMethod.GET, "Bearer " + this.accessToken, null, 8).execute().string();
                    return ApiRequest.json.decodeFromString(SumSubTokenEntity.Companion.serializer(), body).getAccessToken();
                } catch (Throwable e) {
                    return null;
                }
            });
        } catch (InterruptedException e) {
            return null;
        }
    }
}
