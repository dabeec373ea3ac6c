/*
 * Bundles a capture request's configs, mode and flash type with the deferred that receives its
 * result.
 */
package androidx.camera.camera2.impl

data class d1(
    @JvmField val a: List<*>,
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: kotlinx.coroutines.CompletableDeferred<Any?>
) {
    override fun toString(): String =
        "CaptureRequest(captureConfigs=$a, captureMode=$b, flashType=$c, result=$d)"
}
