/*
 * Builds a three-entry map for one camera: its name plus two detail strings from
 * CameraInfo2.formatInfo, each keyed by a SignalKeys entry.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * DeviceInfoMapper creates a map from the fields of [CameraInfo2].
 */
internal object DeviceInfoMapper : Function1<CameraInfo2, Map<String, Any?>> {
    internal fun buildInfoMap(cameraInfo: CameraInfo2): Map<String, Any?> {
        // Both detail entries pass the camera in a one-element array and differ only in their
        // integer arguments. If two keys resolve to the same string, mapOf keeps the later entry.
        return mapOf(
            SignalKeys.NAME.key.value() to cameraInfo.cameraName,
            SignalKeys.CAMERA_DETAIL.key.value() to CameraInfo2.formatInfo(
                arrayOf<Any>(cameraInfo), CameraDispatch.token(), CameraDispatch.token(), 188633086,
                CameraDispatch.token(), -188633086, CameraDispatch.token(),
            ),
            SignalKeys.CAMERA_EXTRA_DETAIL.key.value() to CameraInfo2.formatInfo(
                arrayOf<Any>(cameraInfo), CameraDispatch.token(), CameraDispatch.token(), -569342738,
                CameraDispatch.token(), 569342740, CameraDispatch.token(),
            ),
        )
    }

    override operator fun invoke(p1: CameraInfo2): Map<String, Any?> = buildInfoMap(p1)
}
