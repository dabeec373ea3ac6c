/*
 * Collects memory figures from the device's MemoryInfo into a map keyed by registry strings, along
 * with free bytes on the system root and on the app's external cache directory. Each storage probe
 * runs in runCatching, so a failure leaves null under its key.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Environment
import android.os.StatFs

internal class StorageStatsProvider(private val deviceContext: DeviceInfo) : () -> Map<String, Any?> {
    private fun collectStorageInfo(): Map<String, Any?> = buildMap<String, Any?> {
        this[ConfigRegistry.AVAILABLE_MEMORY.key.asString()] =
            deviceContext.memoryInfo.availMem // long
        this[ConfigRegistry.LOW_MEMORY.key.asString()] =
            deviceContext.memoryInfo.lowMemory // boolean
        this[ConfigRegistry.MEMORY_THRESHOLD.key.asString()] =
            deviceContext.memoryInfo.threshold // long
        this[ConfigRegistry.ROOT_DIR_AVAILABLE_BYTES.key.asString()] =
            runCatching {
                StatFs(Environment.getRootDirectory().absolutePath).availableBytes // long
            }.getOrNull()
        this[ConfigRegistry.EXTERNAL_CACHE_AVAILABLE_BYTES.key.asString()] =
            runCatching {
                // Cache space is read only when external storage is mounted, including read-only,
                // and the cache directory exists and is readable. Otherwise the value is null.
                if (
                    Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED ||
                    Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
                ) {
                    val cacheDir =
                        runCatching { deviceContext.context.getExternalCacheDir() }.getOrNull()
                    if (
                        cacheDir?.exists() == true &&
                        cacheDir.canRead()
                    ) {
                        StatFs(cacheDir.absolutePath).availableBytes // long
                    } else null
                } else null
            }.getOrNull()
    }

    /**
     * Each call builds a new map, and the storage figures are read again every time.
     */
    override fun invoke(): Map<String, Any?> = collectStorageInfo()
}
