/*
 * Base for use cases that share an SdkStateRepository and route failures through ExceptionHandler,
 * which may move the SDK into a failed state.
 */
package com.ixrevan.sns.internal.core.domain.base;

import com.ixrevan.sns.internal.features.data.repository.common.SdkStateRepository;

import kotlin.coroutines.Continuation;

public abstract class BaseDomainUseCase {

    public final SdkStateRepository repository;

    public BaseDomainUseCase(SdkStateRepository sdkStateRepository) {
        this.repository = sdkStateRepository;
    }

    public final SdkStateRepository getRepository() {
        return repository;
    }

    /**
     * Runs synchronously despite the Continuation parameter and returns the same exception it
     * received.
     */
    public final Object handleException(Exception exception, Continuation continuation) {
        return ExceptionHandler.handleError(repository, exception);
    }

}
