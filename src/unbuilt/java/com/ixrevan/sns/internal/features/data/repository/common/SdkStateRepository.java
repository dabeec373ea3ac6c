/*
 * Declares SDK-wide state: a settable SNSSDKState with an observer, an initialization flag,
 * root-check results and an ErrorReporter. Clear, refresh and config fetches are suspending-style.
 */
package com.ixrevan.sns.internal.features.data.repository.common;

import com.ixrevan.sentry.android.ErrorReporter;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.util.root.RootCheckResult;
import com.ixrevan.sns.internal.util.root.RootStatus;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.j;

public interface SdkStateRepository {

    Object clearState(Continuation continuation);

    Object fetchConfig(Continuation continuation);

    ErrorReporter getErrorReporter();

    RootCheckResult getRootCheckResult();

    boolean isInitialized();

    j observeSdkState();

    Object refreshState(Continuation continuation);

    /**
     * A plain setter with no Continuation. Unlike clearState and refreshState, it cannot suspend.
     */
    void setSdkState(SNSSDKState sdkState);

    RootStatus getRootStatus();
}
