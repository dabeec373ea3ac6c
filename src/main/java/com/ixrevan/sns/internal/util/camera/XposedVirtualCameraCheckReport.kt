/*
 * Flattens a virtual-camera check into string pairs: each control file becomes one true/false
 * entry keyed by its location and file key, and all collected stack traces become one comma-joined
 * entry.
 */
package com.ixrevan.sns.internal.util.camera

internal data class XposedVirtualCameraCheckReport(
    val files: List<ControlFileStatus>,
    val traces: Set<String>,
) {
    data class ControlFileStatus(
        val fileKey: String,
        val directory: XposedVirtualCameraDirectory,
        val exists: Boolean,
    ) {
        fun toPair(): Pair<String, String> {
            val directoryName = when (directory) {
                XposedVirtualCameraDirectory.INTERNAL -> "internal"
                XposedVirtualCameraDirectory.EXTERNAL -> "external"
            }
            // For EXTERNAL and key virtualMp4 this yields
            // xposed_virtual_camera_external_virtualMp4 to "true" or "false".
            return "xposed_virtual_camera_${directoryName}_$fileKey" to exists.toString()
        }

        override fun toString(): String = "ControlFile(fileKey=$fileKey, directory=$directory, exists=$exists)"
    }

    fun toMap(): Map<String, String> = files.associate { it.toPair() } + (
        "xposed_traces" to traces.joinToString(separator = ", ")
    )
}
