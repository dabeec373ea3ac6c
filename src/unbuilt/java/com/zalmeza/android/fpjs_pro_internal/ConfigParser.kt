/*
 * Turns an encrypted configuration blob into a ProfileBundle in two guarded stages: the injected
 * codec decrypts the bytes, then the plaintext is parsed as JSON. A throw in either stage becomes
 * a ParseFailure carrying the Throwable, so parseResponse returns its error as a value. The bundle
 * overlays whatever optional config values the JSON supplies on the caller's current ConfigSource,
 * and attaches a state taken from a top-level platform field.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Locale

import org.json.JSONObject

internal class ConfigParser(private val decryptor: Codec) {
    /**
     * current is the fallback for every setting the response does not supply, so a partial
     * response changes only the fields it provides.
     */
    fun parseResponse(blob: ByteArray, current: ConfigSource): ParseResult {
        return try {
            blob.let {
                ParseSuccess(decryptor.decrypt(it))
            }
        } catch (t: Throwable) {
            // A decryption throw skips JSON parsing, and the ParseFailure branch below returns it
            // unchanged.
            ParseFailure(t)
        }.let { decryptResult: ParseResult ->
            when (decryptResult) {
                is ParseSuccess -> {
                    try {
                        // Kotlin's String(ByteArray) decodes as UTF-8, and malformed JSON makes
                        // JSONObject throw, which the catch below turns into ParseFailure.
                        decryptResult.value.let { decryptedPayload ->
                            String(decryptedPayload)
                        }.let { config ->
                            JSONObject(config)
                        }.let { json ->
                            val platformState = Utils.getStringOrNull(
                                StringTable.platformKey.get(), json
                            )
                            // Lower-casing with Locale.ROOT keeps the comparison independent of
                            // the device locale, such as Turkish dotted and dotless i. A missing
                            // platform field gives null, which never equals the table value, so it
                            // yields the unmatched state.
                            val state = if (
                                platformState?.lowercase(Locale.ROOT) ==
                                StringTable.availableValue.get()
                            ) {
                                ConfigState.Matched
                            } else {
                                UnmatchedConfigState(null)
                            }

                            // optJSONObject returns null when the key is absent or not an object;
                            // every lookup below is then null, and settings come out equal to
                            // current.
                            val block = json.optJSONObject(StringTable.configKey.get())
                            // Each value is read on its own, and any null keeps that field's
                            // current value; for example, if only the retry-count lookup returns
                            // 3, settings equal current except retryCount = 3, and the other
                            // thirteen fields are copied.
                            val enabledA = block?.let { Utils.getBooleanOrNull(
                                StringTable.enabledAKey.get(), it) }
                            val timeoutA = block?.let { Utils.getLongOrNull(
                                StringTable.timeoutAKey.get(), it) }
                            val retryCount = block?.let { Utils.getIntOrNull(
                                StringTable.retryCountKey.get(), it) }
                            val maxRetries = block?.let { Utils.getIntOrNull(
                                StringTable.maxRetriesKey.get(), it) }
                            val enabledB = block?.let { Utils.getBooleanOrNull(
                                StringTable.enabledBKey.get(), it) }
                            val timeoutB = block?.let { Utils.getLongOrNull(
                                StringTable.timeoutBKey.get(), it) }
                            val batchSize = block?.let { Utils.getIntOrNull(
                                StringTable.batchSizeKey.get(), it) }
                            val priority = block?.let { Utils.getIntOrNull(
                                StringTable.priorityKey.get(), it) }
                            val enabledC = block?.let { Utils.getBooleanOrNull(
                                StringTable.enabledCKey.get(), it) }
                            val enabledD = block?.let { Utils.getBooleanOrNull(
                                StringTable.enabledDKey.get(), it) }
                            val intervalMs = block?.let { Utils.getLongOrNull(
                                StringTable.intervalKey.get(), it) }
                            val attempts = block?.let { Utils.getIntOrNull(
                                StringTable.attemptsKey.get(), it) }
                            val flagA = block?.let { Utils.getBooleanOrNull(
                                StringTable.flagAKey.get(), it) }
                            val flagB = block?.let { Utils.getBooleanOrNull(
                                StringTable.flagBKey.get(), it) }
                            // The state does not depend on the config block, so a matched platform
                            // field with no block still gives settings identical to current.
                            ProfileBundle(
                                settings = ConfigSource(
                                    enabledA = enabledA ?: current.enabledA,
                                    timeoutA = timeoutA?.toLong() ?: current.timeoutA,
                                    retryCount = retryCount?.toInt() ?: current.retryCount,
                                    maxRetries = maxRetries?.toInt() ?: current.maxRetries,
                                    enabledB = enabledB ?: current.enabledB,
                                    timeoutB = timeoutB?.toLong() ?: current.timeoutB,
                                    batchSize = batchSize?.toInt() ?: current.batchSize,
                                    priority = priority?.toInt() ?: current.priority,
                                    enabledC = enabledC ?: current.enabledC,
                                    enabledD = enabledD ?: current.enabledD,
                                    intervalMs = intervalMs?.toLong() ?: current.intervalMs,
                                    attempts = attempts?.toInt() ?: current.attempts,
                                    flagA = flagA ?: current.flagA,
                                    flagB = flagB ?: current.flagB
                                ),
                                state = state
                            )
                        }.let {
                            ParseSuccess(it)
                        }
                    } catch (t: Throwable) {
                        // Catching Throwable also captures Errors, so a failure after decryption
                        // also comes back as a ParseFailure value rather than being thrown.
                        ParseFailure(t)
                    }
                }

                is ParseFailure -> decryptResult
            }
        }
    }
}
