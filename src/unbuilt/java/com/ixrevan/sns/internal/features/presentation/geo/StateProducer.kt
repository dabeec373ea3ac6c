/*
 * File-private transform that returns the state given at construction, whatever state it receives.
 */
package com.ixrevan.sns.internal.features.presentation.geo

private class StateProducer(private val state: SNSGeoViewState) : suspend (SNSGeoViewState) -> SNSGeoViewState {
    override suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState = this.state
}
