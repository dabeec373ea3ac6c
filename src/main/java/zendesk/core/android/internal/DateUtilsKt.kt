package zendesk.core.android.internal

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The [SimpleDateFormat] used to format a date in ISO format.
 */
public val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    // Fixed to UTC so the literal 'Z' suffix in the pattern is accurate.
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Takes a date and a flag to determine if the formatting is applied to 24-hour or 12-hour format.
 *
 * @param is24Hour A true flag for 24-hour format and a false flag for 12-hour format.
 * @param locale A [Locale] that represents a specific geographical, political, or cultural region
 * @return A [String] with the formatted value.
 */
public fun Date.formatTime(locale: Locale, is24Hour: Boolean): String {
    // For 21:05, 24-hour gives "21:05" and 12-hour gives "9:05 PM", with the marker taken from the
    // locale.
    val format = if (is24Hour) "H:mm" else "h:mm a"
    return SimpleDateFormat(format, locale).apply {
        // Formats in the device time zone, unlike isoDateFormat, which uses UTC.
        timeZone = TimeZone.getDefault()
    }.format(this)
}

/**
 * Converts date to millis
 *
 * @return Long
 */
public fun Date.toMillis(): Long = time

/**
 * Converts date to SecondsInUnix from 1970
 *
 * @return Long
 */
public fun Date.toEpochSeconds(): Long = time / 1000
