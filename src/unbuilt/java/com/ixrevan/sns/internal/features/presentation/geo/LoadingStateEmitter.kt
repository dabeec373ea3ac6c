/*
 * Transform that discards whatever state it receives and returns LoadingState.
 */
package com.ixrevan.sns.internal.features.presentation.geo

internal class LoadingStateEmitter : suspend (SNSGeoViewState) -> SNSGeoViewState {
    override suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState = SNSGeoViewState.LoadingState
}
