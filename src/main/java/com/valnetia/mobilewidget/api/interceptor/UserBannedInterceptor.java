/*
 * Watches every HTTP response for status 403 and otherwise returns each response unchanged. On a
 * 403 it reads a copy of the body and parses it as an ApiError. If the error code is user-blocked,
 * in any letter case, it sets the widget's isUserBanned flow to true. Any other 403, including a
 * body that cannot be parsed, cancels the previously stored job and starts a new session action
 * coroutine.
 */
package com.valnetia.mobilewidget.api.interceptor;

import java.io.IOException;

import com.google.firebase.firestore.pipeline.PipelineUtilsKt;
import com.valnetia.mobilewidget.ValnetiaWidgetManager;
import com.valnetia.mobilewidget.api.ApiRequest;
import com.valnetia.mobilewidget.api.data.ApiError;
import com.valnetia.mobilewidget.repository.impl.TokenRepository;
import com.valnetia.mobilewidget.usecase.SessionActionContinuation;
import com.valnetia.mobilewidget.usecase.WalletSettingsUseCase;
import com.valnetia.mobilewidget.widget.WidgetDependencies;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class UserBannedInterceptor implements Interceptor {
    /**
     * Holds the most recent job started for a non-blocked 403 and is null until the first one.
     * Each such response asks the old job to cancel before replacing it.
     */
    public Job pendingJob;
    public final TokenRepository aead;
    public final WalletSettingsUseCase userBanUseCase;

    public UserBannedInterceptor() {
        this.aead = PipelineUtilsKt.requireWidget().repoProvider().a;
        this.userBanUseCase = new WalletSettingsUseCase();
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Response response = realChain.proceed(realChain.request());
        // A 403 either marks the user as blocked or restarts the background job.
        if (response.code() == 403) {
            // peekBody copies the body rather than consuming it, so the response returned below
            // still carries its full body for the caller.
            String body = response.peekBody(Long.MAX_VALUE).string();
            boolean userBlocked = false;
            parse: {
                ApiError apiError;
                try {
                    kotlinx.serialization.json.Json json = ApiRequest.json;
                    apiError = ApiError.parse(body);
                } catch (Throwable th) {
                    // A body that does not parse as an ApiError leaves userBlocked false, so it
                    // takes the sign-out path below.
                    break parse;
                }
                userBlocked = apiError.code.equalsIgnoreCase("user-blocked");
            }
            if (userBlocked) {
                WidgetDependencies widget = ValnetiaWidgetManager.widget;
                if (widget != null) {
                    MutableStateFlow<Boolean> isUserBanned = widget.isUserBanned();
                    if (isUserBanned != null) {
                        isUserBanned.setValue(Boolean.TRUE);
                    }
                }
            } else {
                Job job = this.pendingJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Any other 403: the session is no longer accepted, so the user is signed out.
                // The sign-out clears the database, so it runs on the IO dispatcher.
                this.pendingJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new SessionActionContinuation(3, userBanUseCase).invoke((kotlin.coroutines.Continuation) continuation));
            }
        }
        return response;
    }
}
