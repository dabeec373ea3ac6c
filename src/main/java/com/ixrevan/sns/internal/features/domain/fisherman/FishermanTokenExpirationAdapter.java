/*
 * Bridges the SDK's token-expiration callback into the Fisherman module's handler interface, so
 * each getNewToken request is answered by the wrapped handler's onTokenExpired result.
 */
package com.ixrevan.sns.internal.features.domain.fisherman;

import com.ixrevan.fisherman.FishermanTokenExpirationHandler;
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;

import kotlin.coroutines.Continuation;

/**
 * Adapts SDK [TokenExpirationHandler] to Fisherman module handler.
 */
public final class FishermanTokenExpirationAdapter implements FishermanTokenExpirationHandler {

    /**
     * May be null; getNewToken checks it before every call.
     */
    public final com.ixrevan.sns.core.data.listener.TokenExpirationHandler handler;

    public FishermanTokenExpirationAdapter(com.ixrevan.sns.core.data.listener.TokenExpirationHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object getNewToken(Continuation continuation) {
        // The continuation is never used: the wrapped handler's result is returned directly, and
        // with no handler the result is null.
        if (this.handler != null) {
            return this.handler.onTokenExpired();
        }
        return null;
    }
}
