/*
 * Turns an ApiOutcome that carries a list of DeviceInfoRecord into a SignalResult under a decoded
 * signal name. A failure outcome or an empty list becomes a SignalFailure, each with its own
 * sub-key code. A non-empty list becomes a SignalSuccess holding a long summary and an int summary
 * from RecordListStats.dispatch, plus one key-to-field map per record under "el". The primaryState
 * and secondaryState counters change mod 128 along the way but never feed into the result.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResponseMapper2 {

    @JvmField
    var primaryState = 0

    @JvmField
    var secondaryState = 1

    @JvmField
    val signalName: String = EncodedStrings.RECORD_SIGNAL_NAME.encoded.decode()

    init {
        // 1 and 0x4f is 1, and 1 or 0x4f is 79, so the sum is 80, which is even, and the throw is
        // never reached.
        if (((1 and 0x4f) + (1 or 0x4f)) % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    @JvmStatic
    fun toResult(component: ApiOutcome): SignalResult {
        // primaryState starts at 0, so the first call sets secondaryState to 9, and a success then
        // sets primaryState to 92.
        val entryState = (primaryState + 9) % 128
        secondaryState = entryState
        return when (component) {
            is SuccessOutcome -> {
                primaryState = (entryState + 0x53) % 128
                @Suppress("UNCHECKED_CAST") val devices =
                    component.value as List<DeviceInfoRecord>
                // An empty list returns the failure without calling either summary dispatch.
                if (devices.isEmpty()) {
                    val failure = SignalFailure(signalName, null, IntKey.SubKey.EmptyDeviceInfo.code)
                    primaryState = (secondaryState + 0x5f) % 128
                    failure
                } else {
                    val name = signalName
                    val longKey = EncodedStrings.LONG_SUMMARY_KEY.encoded.decode()
                    RecordListStats.secondaryState = (RecordListStats.primaryState + 0x75) % 128
                    val longArgs = arrayOf<Any?>(devices)
                    val firstNoise = ThreadIdHolder.threadId()
                    val secondNoise = ThreadIdHolder.threadId()
                    val longSummary = RecordListStats.dispatch(
                        longArgs,
                        ThreadIdHolder.threadId(),
                        firstNoise,
                        ThreadIdHolder.threadId(),
                        secondNoise,
                        -140998318,
                        140998319
                    ) as Long
                    RecordListStats.primaryState = (RecordListStats.secondaryState + 51) % 128
                    val intKey = EncodedStrings.INT_SUMMARY_KEY.encoded.decode()
                    val intArgs = arrayOf<Any?>(devices)
                    val thirdNoise = ThreadIdHolder.threadId()
                    val fourthNoise = ThreadIdHolder.threadId()
                    val intSummary = RecordListStats.dispatch(
                        intArgs,
                        ThreadIdHolder.threadId(),
                        thirdNoise,
                        ThreadIdHolder.threadId(),
                        fourthNoise,
                        272774889,
                        -272774889
                    ) as Int
                    // Every key is decoded again for every record, and each map keeps its ten
                    // entries in this insertion order.
                    val entries = devices.map {
                        primaryState = (secondaryState + 0x27) % 128
                        val entry = mapOf(
                            EncodedStrings.FIRST_TEXT_KEY.encoded.decode() to it.firstText,
                            EncodedStrings.SECOND_TEXT_KEY.encoded.decode() to it.secondText,
                            EncodedStrings.SECOND_NUMBER_KEY.encoded.decode() to it.secondNumber,
                            EncodedStrings.FIRST_NUMBER_KEY.encoded.decode() to it.firstNumber,
                            EncodedStrings.FIRST_VALUE_KEY.encoded.decode() to it.firstValue,
                            EncodedStrings.SECOND_VALUE_KEY.encoded.decode() to it.secondValue,
                            EncodedStrings.THIRD_VALUE_KEY.encoded.decode() to it.thirdValue,
                            EncodedStrings.FOURTH_VALUE_KEY.encoded.decode() to it.fourthValue,
                            EncodedStrings.FIFTH_VALUE_KEY.encoded.decode() to it.fifthValue,
                            EncodedStrings.SIXTH_VALUE_KEY.encoded.decode() to it.sixthValue
                        )
                        primaryState = (secondaryState + 1) % 128
                        entry
                    }
                    // The top-level map holds three entries: the long summary, the int summary,
                    // and the per-record maps under the literal key "el".
                    SignalSuccess(
                        mapOf(
                            longKey to longSummary,
                            intKey to intSummary,
                            "el" to entries
                        ),
                        name
                    )
                }
            }

            is FailureOutcome -> SignalFailure(signalName, null, IntKey.SubKey.ErrorCode.code)
        }
    }
}
