/*
 * Adds a token header to outgoing HTTP requests whose URL contains a fixed SDK resource path. The
 * token is read from the login store on every such request, and all other requests pass through
 * unchanged.
 */
package com.ixrevan.sns.internal.core.data.network.interceptor;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.ixrevan.sns.internal.features.data.repository.sumsubid.SumsubIdLoginStore;

public final class SumsubIdTokenInterceptor implements Interceptor {

    public final SumsubIdLoginStore repository;

    public SumsubIdTokenInterceptor(SumsubIdLoginStore sumsubIdLoginStore) {
        this.repository = sumsubIdLoginStore;
    }

    // Adds the Sumsub ID token header to SDK resource requests when a token is available.
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Case-sensitive substring test on the whole URL string, so the path fragment may appear
        // anywhere in the URL, including the host or query.
        if (StringsKt.contains(chain.request().url().toString(), "resources/snsId/sdk", false)) {
            String token = this.repository.getLoginData().getToken();
            if (token != null) {
                // addHeader appends to any existing headers instead of replacing them; a null
                // token leaves the request without the header.
                builder.addHeader("X-Sumsub-Id-Token", token);
            }
        }
        return chain.proceed(builder.build());
    }
}
