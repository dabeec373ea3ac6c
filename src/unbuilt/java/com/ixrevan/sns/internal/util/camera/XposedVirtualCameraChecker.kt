/*
 * Builds a report of which named control files exist in the two Camera1 locations, together with
 * the stack traces from its camera probe. Call runProbe and wait for its block before
 * collectReport if traces are wanted, because collectReport reads the probe's set as it stands.
 * The report holds that same set object, not a copy, so a later runProbe clears the traces in an
 * earlier report.
 */
package com.ixrevan.sns.internal.util.camera

import android.content.Context
import java.io.File

internal class XposedVirtualCameraChecker(private val context: Context) {
    private val probe = CameraProbe(context)

    fun collectReport(): XposedVirtualCameraCheckReport =
        XposedVirtualCameraCheckReport(
            files =
                listControlFiles(XposedVirtualCameraDirectory.INTERNAL) +
                    listControlFiles(XposedVirtualCameraDirectory.EXTERNAL),
            traces = probe.collected,
        )

    fun runProbe(block: () -> Unit) {
        probe.probeCamera(block)
    }

    private fun listControlFiles(directory: XposedVirtualCameraDirectory): List<XposedVirtualCameraCheckReport.ControlFileStatus> =
        runCatching {
            val baseDirectory = directory.getDirectory(context)
            controlFiles.map { spec ->
                val controlFile = baseDirectory?.let { File(it, spec.path) }
                XposedVirtualCameraCheckReport.ControlFileStatus(
                    fileKey = spec.key,
                    directory = directory,
                    exists = controlFile?.exists() ?: false,
                )
            }
        }.getOrElse { emptyList() }

    private data class ControlFileSpec(
        val key: String,
        val path: String,
    ) {
        override fun toString(): String = "ControlFile(key=$key, path=$path)"
    }

    private val controlFiles: List<ControlFileSpec> =
        listOf(
            ControlFileSpec(key = "virtualMp4", path = "virtual.mp4"),
            ControlFileSpec(key = "1000Bmp", path = "1000.bmp"),
            ControlFileSpec(key = "noToastJpg", path = "no_toast.jpg"),
            ControlFileSpec(key = "forceShowJpg", path = "force_show.jpg"),
            ControlFileSpec(key = "privateDirJpg", path = "private_dir.jpg"),
            ControlFileSpec(key = "disableJpg", path = "disable.jpg"),
            ControlFileSpec(key = "noSilentJpg", path = "no-silent.jpg"),
        )
}
