/*
 * Wraps a CameraInfoCollector as a no-argument function that returns its getCameraInfos() list on
 * each call.
 */
package com.zalmeza.android.fpjs_pro_internal

private class CameraInfoListProvider(
    private val source: CameraInfoCollector
) : () -> List<CameraInfo2> {
    override fun invoke(): List<CameraInfo2> {
        return source.getCameraInfos()
    }
}
