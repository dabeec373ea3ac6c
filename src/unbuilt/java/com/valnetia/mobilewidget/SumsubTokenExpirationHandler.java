package com.valnetia.mobilewidget;

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.H;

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
     * of H.C is cast to String, so a non-String result throws ClassCastException.
     */
    @Nullable
    @Override
    public String onTokenExpired() {
        MultiFlowContinuation continuation = new MultiFlowContinuation(this.owner, this, null, 0);
        return (String) H.C(EmptyCoroutineContext.INSTANCE, continuation);
    }
}
