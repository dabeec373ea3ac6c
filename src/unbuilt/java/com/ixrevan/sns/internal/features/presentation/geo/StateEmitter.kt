/*
 * Transform that ignores its input and returns the state fixed at construction.
 */
package com.ixrevan.sns.internal.features.presentation.geo

internal class StateEmitter(private val state: SNSGeoViewState) : suspend (SNSGeoViewState) -> SNSGeoViewState {
    override suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState = this.state
}
