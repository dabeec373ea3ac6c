/*
 * Finds three timestamps in one text, each after its own prefix, and returns them as a
 * FileTimestamps. Each prefix gets one regex search, and parseDate combines the matched time,
 * nanosecond and offset groups into nanoseconds, using parseOffset for a signed hhmm offset. Every
 * step returns Success or Failure instead of throwing.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class FileTimestampParser {
    /**
     * Arguments run in order, so if a bind throws, the later prefixes are not searched.
     */
    fun loadTimestamps(text: String) = BindingScope(0).let { scope ->
        try {
            Success(
                FileTimestamps(
                    scope.bind(loadTimestamps(text, StringTable.FIRST_PREFIX.entry.resolve())),
                    scope.bind(loadTimestamps(text, StringTable.SECOND_PREFIX.entry.resolve())),
                    scope.bind(loadTimestamps(text, StringTable.THIRD_PREFIX.entry.resolve())),
                )
            )
        } catch (e: BindException) {
            // A failed bind leaves its failure in the scope
            scope.failure
        }
    }

    /**
     * A missing match or group becomes a Failure, and flatten merges this wrapper with the Success
     * or Failure from parseDate.
     */
    private fun loadTimestamps(text: String, prefix: String) =
        try {
            val matchResult = Regex("${prefix}(.*?)(${StringTable.TIMESTAMP_PATTERN.entry.resolve()})")
                .find(text)

            // Groups are counted over the whole regex, so a capturing group added to a prefix or
            // to the pattern shifts indices 3, 5 and 7.
            val time = matchResult?.groups?.get(3)?.value ?: throw NullPointerException()
            val date = matchResult.groups[5]?.value ?: throw NullPointerException()
            val offset = matchResult.groups[7]?.value

            Success(parseDate(time, date, offset))
        } catch (e: Throwable) {
            Failure(e)
        }.flatten()

    private fun parseDate(time: String, date: String, offset: String?) =
        try {
            val simpleDateFormat = SimpleDateFormat(StringTable.DATE_FORMAT_PATTERN.entry.resolve(), Locale.US)
            val timeZoneResult = try {
                Success(TimeZone.getTimeZone(StringTable.TIME_ZONE_ID.entry.resolve()))
            } catch (e: Throwable) {
                Failure(e)
            }
            // If the configured zone lookup fails, the second zone is used.
            val timeZone = timeZoneResult.valueOr(
                TimeZone.getTimeZone(StringTable.FALLBACK_TIME_ZONE_ID.entry.resolve())
            )
            simpleDateFormat.calendar.timeZone = timeZone
            val parsedDate = simpleDateFormat.parse(time)!!
            val nanoSeconds = date.toLong()
            // An offset that fails validation counts as zero rather than failing the whole parse.
            val offsetNanos = offset?.let { parseOffset(it).valueOrNull() } ?: 0L

            // Milliseconds from the parsed time are scaled to nanoseconds, then the nanosecond
            // group and the offset are added.
            Success((parsedDate.time * 1000000) + nanoSeconds + offsetNanos)
        } catch (e: Throwable) {
            Failure(e)
        }

    private fun parseOffset(value: String) =
        try {
            // Requires exactly a sign followed by four digits, with hours 0–23 and minutes 0–59.
            require(value.length == 5)
            require(value[0] in listOf('-', '+'))

            @Suppress("ForEachBlock")
            for (character in value.substring(1..4)) {
                require(character.isDigit())
            }

            val hours = value.substring(1..2).toLong().run {
                require(this in (0..23))
                this
            }

            val minutes = value.substring(3..4).toLong().run {
                require(this in (0..59))
                this
            }

            // A '+' offset is subtracted and a '-' offset is added
            val sign = when (value[0]) {
                '-' -> 1
                else -> {
                    @Suppress("ElseCaseInsteadOfExhaustiveWhen")
                    when (value[0]) {
                        '+' -> -1
                        else -> throw Exception()
                    }
                }
            }

            // For "+0130": 1*60+30 = 90 minutes with sign -1 gives -5,400,000,000,000 ns; hours is
            // Long, so the product stays within Long range.
            val totalOffsetMinutes = sign * (hours * 60 + minutes)
            val res = totalOffsetMinutes * 60 * 1000000000
            Success(res)
        } catch (e: Throwable) {
            Failure(e)
        }
}
