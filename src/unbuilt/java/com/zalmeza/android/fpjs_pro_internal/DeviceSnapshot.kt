/*
 * Value type for screen and device readings, with field-by-field equality and a hash built from
 * the same fields. equals checks identity and type first, then compares each field in declaration
 * order and stops at the first mismatch. toString passes the instance to buildMap in a one-element
 * array, along with Noise values and fixed tags, and casts the result. buildMap pairs resolved key
 * names with the field values; width and height are joined into one string, and period is split
 * into its two parts.
 */
package com.zalmeza.android.fpjs_pro_internal

import androidx.datastore.preferences.protobuf.i0
import java.io.Serializable

class DeviceSnapshot(
    val width: Double,
    val height: Double,
    val density: Float?,
    val brightness: Double?,
    val refreshRate: Float?,
    val flag: Boolean,
    val label: String,
    val timestamp: Long,
    val count: Int,
    val duration: Long,
    val period: LongPair
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceSnapshot) {
            return false
        }
        // compareTo on the primitive Doubles follows boxed-equals rules: NaN matches NaN, and 0.0
        // does not match -0.0. This keeps equals consistent with Double.hashCode.
        if (width.compareTo(other.width) != 0) {
            return false
        }
        if (height.compareTo(other.height) != 0) {
            return false
        }
        // Nullable fields compare with ==, so two nulls match and null never matches a value.
        if (density != other.density) {
            return false
        }
        if (brightness != other.brightness) {
            return false
        }
        if (refreshRate != other.refreshRate) {
            return false
        }
        if (flag != other.flag) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        if (count != other.count) {
            return false
        }
        if (duration != other.duration) {
            return false
        }
        if (period != other.period) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, so field order affects
        // the result. Int overflow wraps silently, and a null field adds 0.
        var result = width.hashCode() * 31 + height.hashCode()
        result = result * 31 + (if (density != null) density.hashCode() else 0)
        result = result * 31 + (if (brightness != null) {
            brightness.hashCode()
        } else 0)
        result = result * 31 + (refreshRate?.hashCode() ?: 0)
        result = result * 31 + flag.hashCode()
        result = result * 31 + label.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + count.hashCode()
        result = result * 31 + duration.hashCode()
        result = result * 31 + period.hashCode()
        return result
    }

    override fun toString(): String {
        // buildMap reads the snapshot from slot 0 of this array.
        val args = arrayOf<Any?>(this)
        val first = Noise.next()
        val second = Noise.next()
        return buildMap(args, Noise.next(), 1075514045, -1075514045, second, first, Noise.next()) as String
    }

    companion object {

        // Depending on the mixed selector values, yields either an empty string
        // or the key/value map of the snapshot passed as the first argument.
        @JvmStatic
        fun buildMap(args: Array<Any?>, seed: Int, tagLow: Int, tagHigh: Int, mixFirst: Int, mixSecond: Int, mixThird: Int): Serializable {
            // These bitwise combinations feed only the i0.e condition and never change the
            // contents of the map.
            val notHigh = tagHigh.inv()
            val orAll = tagLow or mixSecond or notHigh
            val notLow = tagLow.inv()
            val partial = mixSecond.inv() or notHigh
            val either = partial.inv() or notLow
            val cross = (mixSecond or (notLow or notHigh)).inv() or (partial or tagLow).inv()
            val check = i0.c(mixThird, -167119771, 2053704882 * seed + (tagHigh + tagLow + mixFirst))
            // Any result from i0.e other than 1 takes the empty-string path. args[0] is still cast
            // first, so a non-DeviceSnapshot argument throws ClassCastException on both paths.
            if (i0.e(
                    check, 1163984896,
                    -1784727723 * mixThird + (927583762 * seed + (-1228230607 * mixFirst +
                        (cross * 86 + (either * 86 + (orAll * -86 + (tagLow * -1228230521 + (tagHigh * -1228230693 - 288632672))))))),
                    992935936,
                    1278279680 * check + (-1639972864 * mixThird + (511705088 * seed + (-1589641216 * mixFirst + (-1203980746 * cross +
                        (either * -1203980746 + (1203980746 * orAll + (1501345335 * tagLow + (-385660469 * tagHigh - 1543503872))))))))
                ) != 1
            ) {
                args[0] as DeviceSnapshot
                return ""
            }
            val snapshot = args[0] as DeviceSnapshot
            // A null density, brightness or refreshRate appears as a null value under its key.
            val map = mapOf(
                Keys.WIDTH_HEIGHT.value.resolve() to "${snapshot.width},${snapshot.height}",
                Keys.BRIGHTNESS.value.resolve() to snapshot.brightness,
                Keys.DENSITY.value.resolve() to snapshot.density,
                Keys.REFRESH_RATE.value.resolve() to snapshot.refreshRate,
                Keys.FLAG.value.resolve() to snapshot.flag,
                Keys.LABEL.value.resolve() to snapshot.label,
                Keys.TIMESTAMP.value.resolve() to snapshot.timestamp,
                Keys.COUNT.value.resolve() to snapshot.count,
                Keys.DURATION.value.resolve() to snapshot.duration,
                Keys.PERIOD_FIRST.value.resolve() to snapshot.period.first,
                Keys.PERIOD_SECOND.value.resolve() to snapshot.period.second
            )
            // The declared return type is Serializable because one path returns a String and the
            // other this map.
            return map as Serializable
        }
    }
}
