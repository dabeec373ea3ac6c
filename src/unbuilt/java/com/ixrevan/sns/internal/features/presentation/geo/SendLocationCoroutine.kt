/*
 * Runs one send-location attempt as a coroutine block. It reports an analytics event, switches the
 * view model to loading, and needs identity and config loaded before the location is checked. Each
 * failed prerequisite hands control to a view model callback and ends the block. Otherwise the
 * check result picks the next state, which is set through StateEmitter.
 */
package com.ixrevan.sns.internal.features.presentation.geo

import android.location.Location

import com.ixrevan.sns.core.data.model.SNSGeneralException
import com.ixrevan.sns.internal.core.analytics.PrimaryAction
import com.ixrevan.sns.internal.core.analytics.analyticsEvent
import com.ixrevan.sns.internal.features.domain.geo.isMockLocation
import com.ixrevan.sns.internal.features.presentation.geo.SNSGeoViewModel.LocationResult

import kotlinx.coroutines.CoroutineScope

private class SendLocationCoroutine(
    private val location: Location?,
    private val viewModel: SNSGeoViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        GeoLogger.debug(TAG, "sendLocation: $location")

        // When location is null, accuracy falls back to N/A and is_mock_geo becomes the string
        // null.
        val event = analyticsEvent()
            .withPrimaryAction(PrimaryAction.Geolocation)
            .build()
            .withPayload(
                Pair("attempt", viewModel.attemptCount()),
                Pair("isAuthorized", true),
                Pair("accuracy", location?.accuracy?.toString() ?: "N/A"),
                Pair("is_mock_geo", location?.let { isMockLocation(it) }.toString())
            )
        event.send()

        // Loading is set before the loads below, so the screen shows progress while they run.
        viewModel.updateState(transform = LoadingStateEmitter()) // Show loading
        val identity = viewModel.identityUseCase().load(false).getOrNull()
        if (identity == null) {
            viewModel.onSendLocationFailed()
            return
        }

        // A missing config is logged together with the location before the attempt fails.
        val config = viewModel.dataRepository().getConfig(false).data() ?: run {
            GeoLogger.error(TAG, "sendLocation: config null: $location", SNSGeneralException("Send location error. Config null"))
            viewModel.onSendLocationFailed()
            return
        }

        // Location is checked only after identity and config load, so a null location still
        // triggers both loads first.
        if (location == null) {
            viewModel.onLocationUnavailable()
            return
        }

        val result = viewModel.checkLocation(location)
        // A Success result goes straight to the completed state when shouldSkipDetails is true.
        // Otherwise its items are saved and merged with identity fields and config field titles,
        // using an empty map if there are none.
        val nextState = when {
            result is LocationResult.Success && viewModel.shouldSkipDetails() -> viewModel.buildCompletedState()
            result is LocationResult.Success -> {
                viewModel.saveLocationItems(result.items())

                val items = viewModel.buildItems(result.items(), identity.fields(), config.fieldTitles() ?: emptyMap())
                viewModel.buildLoadedState(items)
            }

            result == LocationResult.Denied || result == LocationResult.Unavailable -> {
                viewModel.buildUnavailableState()
            }

            // Errors are passed to throwError with the document type, and the block returns
            // without setting a state.
            result is LocationResult.Error -> {
                viewModel.throwError(result.error(), viewModel.getDocumentType())
                return
            }

            else -> throw NoWhenBranchMatchedException()
        }
        viewModel.updateState(transform = StateEmitter(nextState))
    }

    private companion object {
        private const val TAG = "SumSubGeo"
    }
}
