/*
 * Builds a two-entry map for one input device: a detail string from InputDeviceData.describe and
 * the device name, each keyed by a SignalKeys entry.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * PairListMapper creates a map from InputDeviceData.
 */
internal object PairListMapper : Function1<InputDeviceData, Map<String, Any?>> {
    internal fun buildPairMap(data: InputDeviceData): Map<String, Any?> {
        // The describe result is cast to String, so any other return type throws
        // ClassCastException before the map is built.
        return mapOf(
            SignalKeys.INPUT_DEVICE_DETAIL.key.value() to InputDeviceData.describe(
                arrayOf<Any>(data), InputDispatch.Keys.nextToken(), InputDispatch.Keys.nextToken(), 1822501521,
                InputDispatch.Keys.nextToken(), -1822501520, InputDispatch.Keys.nextToken(),
            ) as String,
            SignalKeys.NAME.key.value() to data.name,
        )
    }

    override operator fun invoke(p1: InputDeviceData): Map<String, Any?> = buildPairMap(p1)
}
