/*
 * Reports whether the device is in power-saving mode and holds reflection-based string and value
 * helpers. invoke delegates to isPowerSaveMode, which gets a Context from DeviceContext.dispatch,
 * asks it for the power service and reads PowerManager.isPowerSaveMode. decode builds a string
 * from charTable through a chain of reflectively resolved per-char methods, followed by rotation,
 * reversal and a shift. storeValue depends on decode for the names of the methods it invokes and
 * for its map key. Most methods also advance the shared companion counters.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.PowerManager
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

class PowerSaveChecker(val host: DeviceContext) : () -> Boolean {

    /**
     * The result comes from isPowerSaveMode unchanged; the counter updates around the call do not
     * affect it.
     */
    override fun invoke(): Boolean {
        lastIndex = (index + 65) % 128
        val result = isPowerSaveMode()
        lastIndex = (index + 63).rem(128)
        return result
    }

    fun isPowerSaveMode(): Boolean {
        // With lastIndex at 1 the step is 10, which is even, so the check proceeds. An odd step
        // throws only after the service lookup has already run.
        val step = lastIndex + 9
        index = step % 128
        val parity = step % 2
        var powerManager: PowerManager? = null
        val host = this.host
        // Keys are drawn as first, second, then two inline calls, but passed as first, third key,
        // second, fourth key. Moving a next() call therefore changes which slot receives which
        // key.
        val first = DispatchKeys.next()
        val second = DispatchKeys.next()
        val systemService = (DeviceContext.dispatch(
            arrayOf<Any?>(host), 2118540089, first, DispatchKeys.next(), -2118540086,
            second, DispatchKeys.next()
        ) as Context).getSystemService(Context.POWER_SERVICE)
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        // A missing service, or one of another type, leaves powerManager null. That ends in the
        // IllegalStateException below rather than a cast failure.
        if (systemService !is PowerManager) {
            index = (lastIndex + 11) % 128
        } else {
            val next = lastIndex + 117
            index = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            powerManager = systemService
        }
        if (powerManager == null) {
            throw IllegalStateException("Power manager unavailable")
        }
        return powerManager.isPowerSaveMode
    }

    companion object {
        @JvmField
        var codeTable: ByteArray? = null

        /**
         * Companion initializers run top to bottom, so codeTable is replaced by an empty array
         * before the counters declared below get their values.
         */
        init {
            resetTable()
        }

        var decodeIndex: Int = 0
        var decodeLastIndex: Int = 1
        var index: Int = 0
        var lastIndex: Int = 1

        @JvmField
        val charTable: CharArray? = CharArray(0)

        // Combines both values, passes the result through a reflectively resolved Long method
        // and stores it in the shared map under a decoded key.
        @JvmStatic
        fun storeValue(base: Long, mask: Long) {
            val step = lastIndex + 69
            index = step % 128
            val combined: Long
            // On an even step, mask is moved into the upper 32 bits and XORed in: base 1 with mask
            // 2 gives 0x200000001. On an odd step, Long shifts use only the low six bits, so ushr
            // 94 acts as ushr 30.
            if (step % 2 != 0) {
                combined = base - (mask ushr 94)
                ReflectionGuard::class.java.getField("").get(null)
            } else {
                combined = base xor (mask shl 32)
                ReflectionGuard::class.java.getField("").get(null)
            }
            // The Long method is looked up by name with a single primitive long parameter and
            // invoked statically. Its boxed return value becomes the stored value.
            val result = try {
                val args = arrayOf<Any?>(combined)
                val nameOut = arrayOfNulls<Any>(1)
                decode("", true, IntArray(0), nameOut)
                val methodName = nameOut[0] as String
                val method = Long::class.javaObjectType.getMethod(methodName, Long::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps anything thrown in InvocationTargetException, so rethrowing
                // the cause surfaces the original exception. Throwables without a cause are
                // rethrown as they are.
                throw e.cause ?: e
            }
            // The map comes from component9 of the ValueStore singleton, which is read through
            // INSTANCE.
            val store = ValueStore::class.java.getField("INSTANCE").get(null)
            val values = try {
                val method = ValueStore::class.java.getMethod("component9")
                method.isAccessible = true
                method.invoke(store)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val keyOut = arrayOfNulls<Any>(1)
            decode("", true, IntArray(0), keyOut)
            val key = keyOut[0] as String
            // This decode call passes reverse = false, unlike the two before it. Its result names
            // a Map method taking two Object parameters, which is called with key and result in
            // that order.
            try {
                val args = arrayOf<Any?>(key, result)
                val nameOut = arrayOfNulls<Any>(1)
                decode("", false, IntArray(0), nameOut)
                val methodName = nameOut[0] as String
                val method = Map::class.java.getMethod(methodName, Any::class.java, Any::class.java)
                method.isAccessible = true
                method.invoke(values, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            index = (lastIndex + 53) % 128
        }

        @JvmStatic
        fun decodeString(offset: Int, length: Short, start: Short): String {
            // The output holds 1 - 2 * length bytes. The first byte is start * 2 + 98, and each
            // later byte adds the next codeTable entry, read from offset * 4 + 4 onward, to the
            // running value. The loop ends when cursor reaches last = -2 * length; with length 0
            // that happens right after the first byte, so the table is never read.
            val doubled = length * 2
            var value = start * 2 + 98
            var position = offset * 4 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            val table = codeTable
            var cursor: Int
            if (table == null) {
                val previous = position
                position++
                value = previous + last
                cursor = 0
            } else {
                cursor = 0
            }
            while (true) {
                // Only the low 8 bits of value are kept per byte, and the char conversion reads
                // them unsigned, so a running value of 300 yields char code 44.
                bytes[cursor] = value.toByte()
                val next = cursor + 1
                if (cursor == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val delta = table!![position]
                position++
                value += delta
                cursor = next
            }
        }

        @JvmStatic
        fun decode(text: String, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val bytes: ByteArray? = text.toByteArray(Charsets.ISO_8859_1)
            val cursor = CharCursor()
            // params must hold at least four ints. start and length select the slice of the mapped
            // table, shift is subtracted from every char at the end, and rotation sets a left
            // rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = charTable
            val intType: Class<*> = Int::class.javaPrimitiveType!!
            // Each table char is replaced by the Char returned from the method found under
            // -948806561. MethodCache.resolve is called only when find returns null.
            if (source != null) {
                decodeIndex = (decodeLastIndex + 15) % 128
                val size = source.size
                val converted = CharArray(size)
                var position = 0
                while (position < size) {
                    val current = source[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(current.code)
                        var method: Any? = MethodCache.find(-948806561)
                        if (method == null) {
                            val first = 2205 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val second = 52 - (ViewConfiguration.getTapTimeout() shr 16)
                            val third = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            val zero: Byte = 0
                            val zeroCopy: Byte = zero
                            method = MethodCache.resolve(
                                first, second, third, -1224223728,
                                decodeString(zeroCopy.toInt(), zero.toShort(), zeroCopy.toShort()),
                                arrayOf<Class<*>>(intType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[position] = charValue
                    position++
                    decodeIndex = (decodeLastIndex + 125) % 128
                }
                source = converted
            }
            var chars = CharArray(length)
            // start + length must fit inside the mapped table, or arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, start, chars, 0, length)
            // bytes comes from a non-null String, so this pass always runs. Each char is combined
            // with the previously produced char through one of two two-int methods, chosen by
            // whether the text byte at that position equals 1, so text needs at least length
            // bytes.
            if (bytes != null) {
                decodeLastIndex = (decodeIndex + 91) % 128
                val mixed = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (true) {
                    val position = cursor.position
                    if (position >= length) {
                        decodeLastIndex = (decodeIndex + 27) % 128
                        chars = mixed
                        break
                    }
                    decodeIndex = (decodeLastIndex + 91) % 128
                    if (bytes[position].toInt() == 1) {
                        val current = chars[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = MethodCache.find(-466821694)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MethodCache.resolve(
                                    (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1604,
                                    Color.alpha(0) + 63,
                                    (Process.myPid() shr 22).toChar(),
                                    -1806084723, "", arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    } else {
                        val current = chars[position]
                        val charValue = try {
                            val args = arrayOf<Any?>(current.code, previous.code)
                            var method: Any? = MethodCache.find(867795997)
                            if (method == null) {
                                val first = 3524 - Color.argb(0, 0, 0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val second = 53 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                val third = (TextUtils.indexOf("", '0') + 19458).toChar()
                                val zero: Byte = 0
                                val one: Byte = (zero + 1).toByte()
                                method = MethodCache.resolve(
                                    first, second, third, 1137445970,
                                    decodeString((one - 1).toByte().toInt(), zero.toShort(), one.toShort()),
                                    arrayOf<Class<*>>(intType, intType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    }
                    // previous carries this output char into the next iteration, so each result
                    // depends on everything produced before it. The first char is paired with code
                    // 0.
                    previous = mixed[cursor.position]
                    // Nothing else in this loop changes cursor.position, so the loop ends only if
                    // this reflective call, given the cursor twice, moves it forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = MethodCache.find(1684795721)
                        if (method == null) {
                            val first = TextUtils.indexOf("", '0', 0) + 1604
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodCache.resolve(
                                first,
                                62 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar(), 337541382, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This is a left rotation: for length 5 and rotation 2, chars abcde become cdeab. A
            // rotation above length gives a negative split, and arraycopy then throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so with both set the rotated string is reversed: cdeab
            // becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    if (position >= length) {
                        break
                    }
                    reversed[position] = chars[length - position - 1]
                    position++
                    cursor.position = position
                    decodeIndex = (decodeLastIndex + 115) % 128
                }
                chars = reversed
            }
            // The shift runs last, and each code drops by shift: code 100 with shift 3 becomes 97.
            // A code below shift turns into a high char, because toChar keeps only the low 16
            // bits.
            if (shift > 0) {
                decodeLastIndex = (decodeIndex + 85) % 128
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    if (position >= length) {
                        break
                    }
                    chars[position] = (chars[position].code - params[2]).toChar()
                    position++
                    cursor.position = position
                }
            }
            // The result is handed back through out[0] rather than as a return value.
            out[0] = String(chars)
        }

        @JvmStatic
        fun resetTable() {
            codeTable = ByteArray(0)
        }
    }
}
