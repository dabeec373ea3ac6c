/*
 * Writes a byte array to a named file under the stored directory, creating the directory tree and
 * the file first when they are absent; any existing contents are replaced.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File
import kotlin.jvm.internal.Lambda

internal class FileWriteLambda(
    private val paths: StoragePaths,
    private val fileName: String,
    private val content: ByteArray
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Throws NullPointerException when directoryPath is null, before anything is created on
        // disk.
        val dir = File(paths.directoryPath!!)
        if (!dir.exists()) {
            dir.mkdirs()
        }

        val file = File("${paths.directoryPath}/${fileName}")
        if (!file.exists()) {
            file.createNewFile()
        }
        file.writeBytes(content)
    }
}
