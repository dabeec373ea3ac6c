/*
 * Reads a whole file whose path comes from StringTable and returns its text with surrounding
 * whitespace trimmed. It is exposed as a function that takes no arguments, and each call steps the
 * lastState and nextState counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.File

internal object FileContentsReader : () -> String {
    fun readContents(): String {
        // readText loads the entire file at once and throws if the file is missing or cannot be
        // read.
        val result = File(StringTable.filePath.encoded.decode())
            .readText()
            .trim()
        nextState = (lastState + 121) % 128
        return result
    }

    override fun invoke(): String {
        val step = lastState + 99
        nextState = step % 128
        if (step % 2 == 0) {
            readContents()
            throw NullPointerException()
        }
        val result = readContents()
        val next = nextState + 75
        lastState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }
    var lastState: Int = 0
    var nextState: Int = 1
}
