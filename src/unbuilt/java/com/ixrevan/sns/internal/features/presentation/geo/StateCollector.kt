/*
 * Transform that ignores its input and rebuilds the state from whether location permission is
 * granted right now.
 */
package com.ixrevan.sns.internal.features.presentation.geo

private class StateCollector(private val viewModel: SNSGeoViewModel) : suspend (SNSGeoViewState) -> SNSGeoViewState {

    override suspend fun invoke(state: SNSGeoViewState): SNSGeoViewState =
        viewModel.buildPermissionState(viewModel.isLocationPermissionGranted())
}
