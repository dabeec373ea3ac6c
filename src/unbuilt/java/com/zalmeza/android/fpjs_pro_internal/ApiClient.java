/*
 * Executes an ApiRequest through an SslHttpFetcher and maps the response to an Outcome. A null
 * body becomes a NetworkError failure, a response with no error and a non-null response object
 * becomes an OutcomeSuccess, and anything else becomes an OutcomeFailure carrying the response's
 * error or an UnknownError. A NetworkError is then replaced by ClientTimeout when the timeout
 * derived from longTimeout is below a threshold chosen by counter parity. Counters in
 * ResponseGuard and ApiClient are stepped along the way.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.zalmeza.android.fpjs_pro.ClientTimeout;
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class ApiClient implements RequestExecutor {
    // Counters driving the opaque branch checks.
    public static int guardCounter;
    public static int guardCounterShadow;

    public final SslHttpFetcher source;
    /**
     * Passed to ParsedResponse as its second argument; fetch does not otherwise read it.
     */
    public final boolean useTimeout;

    static {
        preInit();
        postInit();
        guardCounter = 0;
        guardCounterShadow = 1;
    }

    public ApiClient(SslHttpFetcher source, boolean useTimeout) {
        this.source = source;
        this.useTimeout = useTimeout;
    }

    public static void postInit() {}

    public static void preInit() {}

    @Override
    public final Outcome fetch(ApiRequest payload, Integer longTimeout, Function0 onSuccess, Function0 onError) {
        // Built from longTimeout only; its value() is read after a NetworkError to decide whether
        // to report ClientTimeout.
        TimeoutProperty shortTimeoutProp = TimeoutProperty.Companion.from(TimeoutProperty.Companion, longTimeout);
        // longTimeout is passed for both timeout parameters of execute, along with the two
        // callbacks.
        RawResponse response = source.execute(payload, longTimeout, longTimeout, onSuccess, onError);
        // Wraps the response body together with useTimeout; both the error and the dispatched
        // response object below come from this object.
        ParsedResponse result = new ParsedResponse(response.body(), this.useTimeout, null, 4, null);
        int step = ResponseGuard.primary + 111;
        ResponseGuard.secondary = step % 128;
        Outcome outcome;
        parsed: {
            // Breaking out of withBody means a body is present; falling through builds the
            // NetworkError failure.
            withBody: {
                if (step % 2 != 0) {
                    byte[] body = result.rawBody();
                    int trap = 96 / 0;
                    if (body != null) {
                        break withBody;
                    }
                } else if (result.rawBody() != null) {
                    break withBody;
                }
                // A null body is reported as a network failure rather than a parse failure.
                com.zalmeza.android.fpjs_pro.NetworkError networkError = new com.zalmeza.android.fpjs_pro.NetworkError("Network error. Check your connection or the endpoint URL");
                outcome = new OutcomeFailure<>(networkError);
                int primary = ResponseGuard.primary;
                int next = (primary & 0xf) + (primary | 0xf);
                ResponseGuard.secondary = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                break parsed;
            }
            // The error is read before dispatch, which is asked, with keys from
            // ParsedResponse.opaqueKey, for the response object cast to the response type.
            com.zalmeza.android.fpjs_pro.Error error = result.error();
            Object[] args = {result};
            int keyA = ParsedResponse.opaqueKey();
            int keyB = ParsedResponse.opaqueKey();
            ZalmeZaProResponse proResponse = (ZalmeZaProResponse) ParsedResponse.dispatch(args,
                    ParsedResponse.opaqueKey(), ParsedResponse.opaqueKey(), keyA, keyB, -968658583, 968658583);
            // Success needs both no error and a non-null response object; a null object with no
            // error falls through to the UnknownError case below.
            if (error == null) {
                int secondary = ResponseGuard.secondary;
                ResponseGuard.primary = (((secondary | 5) << 1) - (secondary ^ 5)) % 128;
                if (proResponse != null) {
                    OutcomeSuccess success = new OutcomeSuccess<>(proResponse);
                    int secondaryAfter = ResponseGuard.secondary;
                    ResponseGuard.primary = ((secondaryAfter & 0x43) + (secondaryAfter | 0x43)) % 128;
                    outcome = success;
                    break parsed;
                }
            }
            // Reads error() again rather than reusing the earlier value.
            com.zalmeza.android.fpjs_pro.Error failure = result.error();
            if (failure == null) {
                // Reached only when the response carried no error, that is, when the response
                // object was null.
                failure = new com.zalmeza.android.fpjs_pro.UnknownError(null, null, 3, null);
                int primary = ResponseGuard.primary;
                ResponseGuard.secondary = ((primary & 0x5d) + (primary | 0x5d)) % 128;
            }
            outcome = new OutcomeFailure<>(failure);
            int next = ResponseGuard.primary + 103;
            ResponseGuard.secondary = next % 128;
            if (next % 2 != 0) {
                int trap = 21 / 0;
            }
        }
        // Success is returned unchanged, failure is post-processed, and any other Outcome subtype
        // throws NoWhenBranchMatchedException.
        if (outcome instanceof OutcomeSuccess) {
            ApiClient.guardCounterShadow = (ApiClient.guardCounter + 81) % 128;
            return outcome;
        }
        if (!(outcome instanceof OutcomeFailure)) {
            throw new NoWhenBranchMatchedException();
        }
        ApiClient.guardCounter = (ApiClient.guardCounterShadow + 53) % 128;
        com.zalmeza.android.fpjs_pro.Error reported = (com.zalmeza.android.fpjs_pro.Error) ((OutcomeFailure) outcome).error;
        // Only network errors are candidates for the timeout mapping; other errors are rewrapped
        // unchanged.
        if (reported instanceof com.zalmeza.android.fpjs_pro.NetworkError) {
            Number timeout = shortTimeoutProp.value();
            if (timeout != null) {
                int check = ApiClient.guardCounterShadow + 115;
                ApiClient.guardCounter = check % 128;
                // With an odd check, values below 1 (including 0) map to ClientTimeout; with an
                // even check, only negative values do. For example, guardCounterShadow 0 gives
                // check 115, which is odd, so a timeout of 0 becomes ClientTimeout.
                if (check % 2 != 0 ? timeout.longValue() < 1L : timeout.longValue() < 0L) {
                    int counter = ApiClient.guardCounter;
                    ApiClient.guardCounterShadow = (((counter | 0x2d) << 1) - (counter ^ 0x2d)) % 128;
                    reported = new ClientTimeout();
                    int shadow = ApiClient.guardCounterShadow;
                    ApiClient.guardCounter = (((shadow | 5) << 1) - (shadow ^ 5)) % 128;
                }
            } else {
                ApiClient.guardCounter = (ApiClient.guardCounterShadow + 83) % 128;
            }
        }
        // The failure path always returns a new OutcomeFailure, even when reported is still the
        // original error.
        return new OutcomeFailure<>(reported);
    }
}
