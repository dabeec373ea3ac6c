/*
 * File-private transform that discards its input state and returns LoadingState.
 */
package com.ixrevan.sns.internal.features.presentation.geo

private class LoadingStateProducer : suspend (SNSGeoViewState) -> SNSGeoViewState {
    override suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState = SNSGeoViewState.LoadingState
}
