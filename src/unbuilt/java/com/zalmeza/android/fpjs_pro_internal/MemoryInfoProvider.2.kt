/*
 * Reads the device's ActivityManager.MemoryInfo as a zero-argument function. The companion also
 * has helpers that decode strings and use reflection to store a boxed value in a map taken from
 * ComponentHolder. invokeHidden decodes the method names and the map key through decode, which
 * turns pairs of chars in 16 rounds using reflective methods from StackFramePool. The static
 * initializer must fill nameBytes before decode looks up its name. invoke() and fetchMemoryInfo()
 * update the shared cycle and phase counters on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

class MemoryInfoProvider(@JvmField val source: SystemInfoSource) :
    Lambda<ActivityManager.MemoryInfo>(0), Function0<ActivityManager.MemoryInfo> {

    companion object {
        /**
         * Set by initNameBytes from the companion's init block, so it is non-null once the class
         * is loaded.
         */
        @JvmField
        var nameBytes: ByteArray? = null

        init {
            initNameBytes()
        }

        @JvmField
        val checkBase: Int = 1

        @JvmField
        var cycle: Int = 0

        @JvmField
        var phase: Int = 1

        @JvmField
        val secondMask: Char = '\u075b'

        @JvmField
        val secondKey: Char = '\ua165'

        @JvmField
        val firstMask: Char = '\u79e0'

        @JvmField
        val firstKey: Char = '\u6f81'

        // Packs both halves into one long and hands it, with a decoded key, to a map method of ComponentHolder.
        @JvmStatic
        fun invokeHidden(low: Long, high: Long) {
            phase = (cycle + 109) % 128
            // The high half is shifted into bits 32..63. When low has zero upper bits it fills
            // bits 0..31, so low 5 and high 1 give 0x100000005.
            val packed = low xor (high shl 32)
            // The value is thrown away; reading a static field through reflection makes the JVM
            // initialize ConstantsHolder first.
            ConstantsHolder::class.java.getField("a").get(null)
            phase = (cycle + 31) % 128
            val boxed: Any?
            try {
                val args = arrayOf<Any?>(packed)
                val threadTime = SystemClock.currentThreadTimeMillis()
                // The thread time sets the length: -1 gives 8, below -1 gives 9, and 0 or more
                // gives 7.
                val length = 8 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                val out = arrayOfNulls<Any>(1)
                decode(length, "\ub20e\u762f\uce1b\u2b41\u0012\u7380\ud538\u2da9", out)
                val name = out[0] as String
                // Finds a static method of Long that takes a primitive long, using the decoded
                // name. Its result is the boxed value that is stored later.
                val method = java.lang.Long::class.java.getMethod(name, java.lang.Long.TYPE)
                method.isAccessible = true
                boxed = method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflective calls wrap exceptions in InvocationTargetException; throwing the
                // cause passes the method's own exception up.
                throw e.cause ?: e
            }

            // component9 is called on the ComponentHolder singleton, and its result is used as the
            // target map.
            val holder = ComponentHolder::class.java.getField("INSTANCE").get(null)
            val map: Any?
            try {
                val method = ComponentHolder::class.java.getMethod("component9")
                method.isAccessible = true
                map = method.invoke(holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Key codes are below 65536, so the shift gives 0 and the key is decoded with length
            // 3.
            val keyLength = 3 - (KeyEvent.getMaxKeyCode() shr 16)
            val keyOut = arrayOfNulls<Any>(1)
            decode(keyLength, "\u5423\u4b91\ud457\u1678", keyOut)
            val key = keyOut[0] as String
            try {
                val args = arrayOf<Any?>(key, boxed)
                // lastIndexOf on an empty string returns -1, so nameLength is 3.
                val nameLength = 2 - TextUtils.lastIndexOf("", '0', 0)
                val nameOut = arrayOfNulls<Any>(1)
                decode(nameLength, "\u14d9\u930e\ub63c\ub800", nameOut)
                val name = nameOut[0] as String
                // The two-Object method of Map named by the decoded string is called on the map
                // with the key and the boxed value.
                val method = Map::class.java.getMethod(name, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(map, *args)
                return
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string of the given length into out[0].
        @JvmStatic
        fun decode(length: Int, encoded: String, out: Array<Any?>) {
            // checkBase is 1 and (1 + 111) % 2 is 0, so this never throws.
            if ((checkBase + 111) % 2 != 0) {
                throw NullPointerException()
            }
            // Chars are read in pairs at index and index + 1, so an odd-length input throws
            // ArrayIndexOutOfBoundsException on the last char.
            val chars = encoded.toCharArray()
            // Nothing in the loop changes position.addOne except the reflective call that receives
            // position twice. The loop stops only when addOne reaches chars.size.
            val position = CompositionCounter()
            val decoded = CharArray(chars.size)
            position.addOne = 0
            val pair = CharArray(2)
            val intType = Integer.TYPE
            while (true) {
                val index = position.addOne
                if (index >= chars.size) {
                    break
                }
                pair[0] = chars[index]
                pair[1] = chars[index + 1]
                // sum drops by 40503 after each of the 16 rounds, so round two starts at 17721.
                var sum = 58224
                repeat(16) {
                    val right = pair[1]
                    val left = pair[0]
                    // The added term is a fixed 16-bit value derived from firstMask. The left
                    // char's shifted and offset forms feed the new right char.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstMask.code.toLong() xor -0x28deb65d2aea65ddL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstArgs = arrayOf<Any?>(right.code, leftMix, leftShift, firstKey.code)
                    val newRight: Char = try {
                        // The method is cached under one id. Thread priority lies in -20..19, so
                        // (priority + 20) shr 6 is 0 and the first argument is 700.
                        // resolveSizeAndState(0, 0, 0) is 0, which gives 52.
                        val method = StackFramePool.cachedMethod(-1833263117)
                            ?: StackFramePool.loadMethod(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 700,
                                52 - View.resolveSizeAndState(0, 0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                -489744452,
                                "y",
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        (method as Method).invoke(null, *firstArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right char is replaced first, and its new value drives the left char's
                    // update. Swapping these steps would change every output.
                    pair[1] = newRight
                    val current = pair[0]
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondMask.code.toLong() xor -0x28deb65d2aea65ddL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondArgs = arrayOf<Any?>(current.code, rightMix, rightShift, secondKey.code)
                    val newLeft: Char = try {
                        // The fallback arguments use different platform calls that reach the same
                        // 700, 52 and zero char as the first lookup.
                        val method = StackFramePool.cachedMethod(-1833263117)
                            ?: StackFramePool.loadMethod(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 700,
                                52 - TextUtils.indexOf("", "", 0, 0),
                                Color.blue(0).toChar(),
                                -489744452,
                                "y",
                                arrayOf<Class<*>>(intType, intType, intType, intType)
                            )
                        (method as Method).invoke(null, *secondArgs) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The pair is written at the current position before the reflective call moves it
                // forward.
                val start = position.addOne
                decoded[start] = pair[0]
                decoded[start + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(position, position)
                    var method = StackFramePool.cachedMethod(2009999769)
                    if (method == null) {
                        // With lastIndex 0 the loop writes only the first byte and exits before it
                        // indexes nameBytes. The single-char name depends only on whether
                        // nameBytes is null.
                        val first = View.MeasureSpec.getMode(0) + 4139
                        val second = 52 - (Process.myTid() shr 22)
                        val key = KeyEvent.keyCodeFromString("").toChar()
                        val nameTable = nameBytes
                        val name = ByteArray(1)
                        val lastIndex = 0
                        var tableIndex = 3
                        var value = if (nameTable == null) tableIndex + 67 else 67
                        var nameIndex = 0
                        while (true) {
                            name[nameIndex] = value.toByte()
                            tableIndex++
                            if (nameIndex == lastIndex) {
                                break
                            }
                            nameIndex++
                            value += nameTable!![tableIndex]
                        }
                        method = StackFramePool.loadMethod(
                            first,
                            second,
                            key,
                            129737174,
                            String(name, Charsets.ISO_8859_1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so a length of 7 over 8 decoded chars drops
            // the last one. A length above the input size throws.
            out[0] = String(decoded, 0, length)
        }

        @JvmStatic
        fun initNameBytes() {
            nameBytes = byteArrayOf(114, -2, -56, 47)
        }
    }

    fun fetchMemoryInfo(): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        // readField gives the ActivityManager or null. With null, the MemoryInfo is returned with
        // its default values.
        val manager = SystemInfoSource.readField(
            arrayOf<Any?>(source),
            1931323111,
            DispatchArgs.Source.value(),
            DispatchArgs.Source.value(),
            -1931323109,
            DispatchArgs.Source.value(),
            DispatchArgs.Source.value()
        ) as ActivityManager?

        if (manager != null) {
            val next = phase + 79
            cycle = next % 128

            if (next % 2 != 0) {
                manager.getMemoryInfo(info)
                throw NullPointerException()
            }
            // getMemoryInfo fills the info object in place, and that same object is returned.
            manager.getMemoryInfo(info)
            cycle = (phase + 31) % 128
            return info
        }

        return info
    }

    override operator fun invoke(): ActivityManager.MemoryInfo {
        // phase is set from cycle before fetchMemoryInfo, which reads phase to set cycle again.
        phase = (cycle + 113) % 128
        val info = fetchMemoryInfo()
        val next = phase + 103
        cycle = next % 128

        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return info
    }
}
