/*
 * Turns optional collected signals into keyed SignalResult values. Each per-signal function
 * decodes its SignalKey name and passes the signal to valueResult, listResult or mappedResult,
 * along with a check that flags default values. A missing signal, or a value judged default,
 * yields a SignalFailure with a null second argument and NOT_AVAILABLE. Any other signal yields a
 * SignalSuccess that carries the mapped value under the same key. valueResult goes through
 * mappedResult with ValueMapper, while listResult uses ListDefaultCheck and maps each element.
 */
@file:JvmName("FlowDispatcher")

package com.zalmeza.android.fpjs_pro_internal

fun deviceStateResult(signal: DeviceStateSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.DEVICE_STATE.encodedName.decode(), DeviceStateCheck)

fun deviceSettingResult(signal: DeviceSettingSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.DEVICE_SETTING.encodedName.decode(), DeviceSettingCheck)

fun deviceListResult(signal: DeviceListSignal?): SignalResult<List<Any>> =
    listResult(signal, SignalKey.DEVICE_LIST.encodedName.decode(), DeviceListItemMapper)

fun systemListResult(signal: SystemListSignal?): SignalResult<List<Any>> =
    listResult(signal, SignalKey.SYSTEM_LIST.encodedName.decode(), SystemListItemMapper)

fun deviceFeatureResult(signal: DeviceFeatureSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.DEVICE_FEATURE.encodedName.decode(), DeviceFeatureCheck)

fun deviceConfigResult(signal: DeviceConfigSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.DEVICE_CONFIG.encodedName.decode(), DeviceConfigCheck)

/**
 * Wraps the signal's value as a success result, or as a failure when the signal is missing
 * or [isDefault] reports its value as a default one.
 */
fun <T> mappedResult(
    signal: Signal<T>?,
    key: String,
    isDefault: (T) -> Boolean,
    mapper: (T) -> Any
): SignalResult<Any> {
    // Null is tested first, so isDefault and mapper are only called on a signal that is present.
    if (signal != null && !isDefault(signal.value)) {
        return SignalSuccess(mapper(signal.value), key)
    }
    return SignalFailure(key, null, SignalError.Kind.Defaults.NOT_AVAILABLE)
}

fun <T> listResult(
    signal: Signal<out Iterable<T>>?,
    key: String,
    mapper: (T) -> Any
): SignalResult<List<Any>> {
    // ListDefaultCheck judges the whole list, not each element, and elements are mapped only when
    // the list passes.
    return if (signal != null && !ListDefaultCheck(signal.value)) {
        SignalSuccess(signal.value.map(mapper), key)
    } else {
        SignalFailure(key, null, SignalError.Kind.Defaults.NOT_AVAILABLE)
    }
}

fun <T> valueResult(signal: Signal<T>?, key: String, isDefault: (T) -> Boolean): SignalResult<Any> =
    mappedResult(signal, key, isDefault, ValueMapper)

fun systemPropertyResult(signal: SystemPropertySignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.SYSTEM_PROPERTY.encodedName.decode(), SystemPropertyCheck)

fun systemStateResult(signal: SystemStateSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.SYSTEM_STATE.encodedName.decode(), SystemStateCheck)

fun systemSettingResult(signal: SystemSettingSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.SYSTEM_SETTING.encodedName.decode(), SystemSettingCheck)

fun systemFlagResult(signal: SystemFlagSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.SYSTEM_FLAG.encodedName.decode(), SystemFlagCheck)

/**
 * Each item becomes a two-entry map keyed by the decoded primary and secondary item names.
 */
fun signalItemListResult(signal: SignalItemListSignal?): SignalResult<List<Any>> =
    listResult(signal, SignalKey.SIGNAL_ITEM_LIST.encodedName.decode()) { item: SignalItem ->
        mapOf(
            SignalKey.ITEM_PRIMARY.encodedName.decode() to item.primaryValue,
            SignalKey.ITEM_SECONDARY.encodedName.decode() to item.secondaryValue
        )
    }

fun systemInfoResult(signal: SystemInfoSignal?): SignalResult<Any> =
    valueResult(signal, SignalKey.SYSTEM_INFO.encodedName.decode(), SystemInfoCheck)

/**
 * A CpuInfo equal to a freshly created CpuInfo counts as default and yields a failure.
 */
fun cpuInfoResult(signal: CpuInfoSignal?): SignalResult<Any> =
    mappedResult(
        signal,
        SignalKey.CPU_INFO.encodedName.decode(),
        { info: CpuInfo -> info == CpuInfo.create() },
        { info: CpuInfo ->
            val commonProperties = info.commonProperties
            // Pairs are grouped by full equality. For example, with two processors listing
            // (a,1),(b,2) and (a,1),(b,3), only (a,1) reaches a group size of 2 and becomes
            // shared.
            val processorCount = info.processorProperties.size
            // Properties that appear on every processor are reported once and left out of the per-processor lists
            val sharedProperties = info.processorProperties.flatten()
                .groupBy { it }
                .filterValues { it.size == processorCount }
                .map { it.key }
            // Filtering by name rather than by pair drops every entry whose name is shared. In the
            // example above, a is removed from both processors, while b stays in each.
            val sharedNames = sharedProperties.map { it.first }.toSet()
            val processorProperties = info.processorProperties.map { properties ->
                properties.filter { it.first !in sharedNames }
            }
            // If a name repeats within one list, toMap keeps its last value.
            mapOf(
                SignalKey.COMMON_PROPERTIES.encodedName.decode() to commonProperties.toMap(),
                SignalKey.SHARED_PROPERTIES.encodedName.decode() to sharedProperties.toMap(),
                SignalKey.PROCESSOR_PROPERTIES.encodedName.decode() to processorProperties.map { it.toMap() }
            )
        }
    )
