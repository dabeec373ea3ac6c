/*
 * Opens the first listed camera on its own handler thread and, when the device opens, records the
 * call stacks seen inside the open callback, then closes the camera and runs the caller's block on
 * the main thread. Each call to probeCamera first clears the shared collected set, so traces from
 * an earlier run are gone. Each path shown (no camera, a thrown exception, open, disconnect or
 * error) stops the background thread and then runs block. The failure paths before the callback
 * run it directly on the calling thread instead of posting it.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ixrevan.sns.internal.core.presentation.camera.CameraLogger
import com.ixrevan.sns.internal.log.LogManager
import java.util.Collections

internal class CameraProbe(private val context: Context) {
    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Synchronized because the handler thread fills it while other threads may read it. A
     * successful open adds at most three traces: identical strings collapse, and a reflection
     * failure leaves only those added before it.
     */
    val collected: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    fun probeCamera(block: () -> Unit) {
        val mainHandler = Handler(Looper.getMainLooper())
        val cameraManagerThread = HandlerThread("cam-monitor-thread").apply { start() }
        val cameraManagerHandler = Handler(cameraManagerThread.looper)

        // Only the first camera is probed; with no cameras this is null and the probe ends at
        // once.
        val cameraId = cameraManager.cameraIdList.firstOrNull()
        CameraLogger.debug(CAMERA_TRACE_TAG, "Checking camera $cameraId")
        collected.clear()

        val cameraStateCallback =
            CameraStateCallback(
                cameraManagerThread = cameraManagerThread,
                mainHandler = mainHandler,
                block = block,
            )

        try {
            if (cameraId == null) {
                CameraLogger.error(CAMERA_TRACE_TAG, "Camera ID is null")
                cameraManagerThread.quitSafely()
                block()
            } else {
                // Callbacks arrive on cameraManagerHandler, so collectStackTraces sees the stack
                // of the camera thread delivering onOpened.
                cameraManager.openCamera(cameraId, cameraStateCallback, cameraManagerHandler)
            }
        } catch (e: SecurityException) {
            CameraLogger.error(CAMERA_TRACE_TAG, "Missing permission", e)
            cameraManagerThread.quitSafely()
            block()
        } catch (t: Throwable) {
            CameraLogger.error(CAMERA_TRACE_TAG, "Error ${t.message}", t)
            cameraManagerThread.quitSafely()
            block()
        }
    }

    inner class CameraStateCallback(
        private val cameraManagerThread: HandlerThread,
        private val mainHandler: Handler,
        private val block: () -> Unit,
    ) : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            // Traces are taken inside the open callback, before closing, so they include the
            // frames of whatever code dispatched onOpened.
            collectStackTraces()

            camera.close()
            cameraManagerThread.quitSafely()
            // Posting puts block on the main thread whichever thread delivered the callback.
            mainHandler.post { block() }
        }

        override fun onDisconnected(camera: CameraDevice) {
            CameraLogger.debug(CAMERA_TRACE_TAG, "Camera disconnected")
            camera.close()

            cameraManagerThread.quitSafely()
            mainHandler.post { block() }
        }

        override fun onError(
            camera: CameraDevice,
            error: Int,
        ) {
            CameraLogger.error(CAMERA_TRACE_TAG, "Camera error $error")
            camera.close()

            cameraManagerThread.quitSafely()
            mainHandler.post { block() }
        }
    }

    private fun collectStackTraces() {
        try {
            CameraLogger.debug(CAMERA_TRACE_TAG, "Collecting")

            // If any of the three captures throws, traces already added stay and the later ones
            // are skipped.
            collected.add(formatStackTrace(Throwable().stackTrace))

            collected.add(formatStackTrace(Thread.currentThread().stackTrace))

            Throwable().fillInStackTrace()

            // Stack trace as reported by the VM itself, read via reflection
            collected.add(formatStackTrace(
                Class.forName("dalvik.system.VMStack")
                    .getMethod("getThreadStackTrace", Thread::class.java)
                    .invoke(null, Thread.currentThread()) as Array<StackTraceElement>,
            ))
        } catch (t: Throwable) {
            CameraLogger.error(CAMERA_TRACE_TAG, "Error while collecting ${t.message}", t)
        }

        LogManager.d(CAMERA_TRACE_TAG, "Collected $collected")
    }

    private fun formatStackTrace(elements: Array<StackTraceElement>): String {
        // With no com.ixrevan frame, indexOfLast gives -1 and the whole trace is kept. With matches
        // at 0..3 and 5, frames 0..4 are dropped.
        val startIndex = elements.indexOfLast { it.className.startsWith("com.ixrevan") }.coerceAtLeast(0) // Do not include stack elements before Sumsub calls
        // Each kept frame goes on its own line in StackTraceElement's toString form.
        return elements.drop(startIndex).joinToString("\n")
    }

    companion object {
        private const val CAMERA_TRACE_TAG = "CameraTrace"
    }
}
