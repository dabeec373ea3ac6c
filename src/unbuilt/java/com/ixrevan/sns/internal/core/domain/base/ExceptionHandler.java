/*
 * Translates an exception into an SDK state change on the repository and returns the same
 * exception unchanged in every branch. SNSException subtypes are also forwarded to the globally
 * registered error handler, and that handler's own failures are logged instead of propagated. The
 * applicant-not-found and config-not-found exceptions only update state.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.core.data.listener.SNSErrorHandler;
import com.ixrevan.sns.core.data.model.SNSApplicantNotFoundException;
import com.ixrevan.sns.core.data.model.SNSConfigNotFoundException;
import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.core.data.model.SNSSDKState;
import com.ixrevan.sns.internal.core.common.SdkGlobals;
import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository;
import com.ixrevan.sns.internal.log.LogManager;
import com.ixrevan.sns.internal.log.LogTags;

public abstract class ExceptionHandler {

    public static final Exception handleError(SdkStateRepository repository, Exception exception) {
        SNSSDKState.Failed failed;
        if (exception instanceof SNSException) {
            SNSException snsException = (SNSException) exception;
            SNSSDKState state = null;
            if (snsException instanceof SNSException.Api) {
                Integer code = ((SNSException.Api) exception).getCode();
                // Only an Api code of exactly 401 means Unauthorized; a missing code or any other
                // code, such as 500, becomes Unknown.
                if (code == null || code.intValue() != 401) {
                    state = new SNSSDKState.Failed.Unknown(exception);
                } else {
                    state = SNSSDKState.Failed.Unauthorized.INSTANCE;
                }
            } else if (snsException instanceof SNSException.Unknown) {
                state = new SNSSDKState.Failed.Unknown(exception);
            } else if (snsException instanceof SNSException.Network) {
                state = new SNSSDKState.Failed.NetworkError(exception);
            }
            // Other SNSException subtypes leave the SDK state untouched but still reach the error
            // handler below.
            if (state != null) {
                repository.setSdkState(state);
            }
            try {
                SNSErrorHandler errorHandler = SdkGlobals.INSTANCE.getErrorHandler();
                if (errorHandler != null) {
                    errorHandler.onError((SNSException) exception);
                }
                return exception;
            } catch (Exception e) {
                LogManager logManager = LogManager.INSTANCE;
                String forClass = LogTags.getTag(repository);
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                logManager.error(forClass, message, e);
                return exception;
            }
        } else if (exception instanceof SNSApplicantNotFoundException) {
            failed = new SNSSDKState.Failed.ApplicantNotFound(exception);
        } else if (exception instanceof SNSConfigNotFoundException) {
            failed = new SNSSDKState.Failed.InitialLoadingFailed(exception);
        } else {
            return exception;
        }
        repository.setSdkState(failed);
        return exception;
    }

}
