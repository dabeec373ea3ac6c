package com.valnetia.mobilewidget.api.interceptor;

import java.io.IOException;

import com.google.crypto.tink.aead.m;
import com.google.firebase.firestore.pipeline.N;
import com.google.firebase.firestore.remote.p;
import com.valnetia.mobilewidget.ValnetiaWidgetManager;
import com.valnetia.mobilewidget.api.ApiRequest;
import com.valnetia.mobilewidget.api.data.ApiError;
import com.valnetia.mobilewidget.usecase.WalletSettingsUseCase;
import com.valnetia.mobilewidget.widget.WidgetDependencies;

import kotlinx.coroutines.A0;
import kotlinx.coroutines.H;
import kotlinx.coroutines.I0;
import kotlinx.coroutines.U;
import kotlinx.coroutines.flow.n0;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * OkHttp interceptor that only acts on 403 responses. Every response, 403 or not, is returned
 * unchanged to the caller.
 */
public final class UserBannedInterceptor implements Interceptor {
    /**
     * The last job launched here, kept so the next 403 that is not a block can cancel it.
     */
    public I0 pendingJob;
    public final m aead;
    public final WalletSettingsUseCase userBanUseCase;

    public UserBannedInterceptor() {
        this.aead = N.e().repoProvider().a;
        this.userBanUseCase = new WalletSettingsUseCase();
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response response = realChain.proceed(realChain.request());
        // A 403 either marks the user as blocked or restarts the background job.
        if (response.code() == 403) {
            // peekBody copies the body without consuming it, so the returned response can still be
            // read in full.
            String body = response.peekBody(Long.MAX_VALUE).string();
            boolean userBlocked = false;
            parse: {
                ApiError apiError;
                try {
                    kotlinx.serialization.json.c json = ApiRequest.json;
                    apiError = p.e(body);
                } catch (Throwable th) {
                    break parse;
                }
                // The comparison ignores case, so "USER-BLOCKED" also counts as blocked.
                userBlocked = apiError.code.equalsIgnoreCase("user-blocked");
            }
            if (userBlocked) {
                kotlinx.serialization.json.c widgetJson = ValnetiaWidgetManager.json;
                WidgetDependencies widget = ValnetiaWidgetManager.widget;
                // If the widget or its flag is missing, the block is not recorded and no job is
                // launched either.
                if (widget != null) {
                    n0 isUserBanned = widget.isUserBanned();
                    if (isUserBanned != null) {
                        ((kotlinx.coroutines.flow.I0) isUserBanned).m(null, Boolean.TRUE);
                    }
                }
            } else {
                // The earlier job is cancelled before a new one is stored, so repeated 403s
                // replace it instead of piling up.
                A0 job = this.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }
                kotlinx.coroutines.scheduling.f dispatcher = U.a;
                this.pendingJob = H.A(H.c(kotlinx.coroutines.internal.p.a.f), null, null, new UserBannedInterceptor$intercept$2(this, null, 0), 3);
            }
        }
        return response;
    }
}
