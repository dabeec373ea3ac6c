package com.zalmeza.android.fpjs_pro_internal

import androidx.datastore.preferences.protobuf.i0
import com.zalmeza.android.fpjs_pro.Error
import kotlin.jvm.internal.Lambda

/**
 * invoke only builds arguments and forwards them to dispatch, so all behaviour lives in dispatch.
 */
internal class ErrorCheckLambda(arity: Int) : Lambda<Unit?>(arity), Function1<Any?, Unit?> {

    constructor() : this(1)

    override fun invoke(cause: Any?): Unit? {
        // Both branches of dispatch read args as (receiver, cause). The cause must be an Error or
        // null, or the casts in dispatch throw ClassCastException.
        val args = arrayOf<Any?>(this, cause)
        val firstToken: Int = Error.nextToken()
        val secondToken: Int = Error.nextToken()
        val thirdToken: Int = Error.nextToken()
        // The fourth token becomes token. The selector pair passed here sums to 0; the re-entry
        // inside dispatch passes a pair summing to 1.
        return dispatch(args, Error.nextToken(), firstToken, 2138196942, thirdToken, -2138196942, secondToken)
    }

    companion object {
        @JvmField
        var nextIndex: Int = 0

        @JvmField
        var currentIndex: Int = 1

        @JvmField
        val instance: ErrorCheckLambda = ErrorCheckLambda(1)

        init {
            // 51 is odd, so this branch never runs.
            if (-(-51) % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Opaque arithmetic picks the branch; the first branch re-enters with the other selector pair.
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            token: Int,
            firstToken: Int,
            selector: Int,
            thirdToken: Int,
            selectorComplement: Int,
            secondToken: Int
        ): Unit? {
            val notSelector = selector.inv()
            val termA = (notSelector or selectorComplement).inv() or firstToken
            val notComplement = selectorComplement.inv()
            val notFirst = firstToken.inv()
            val termB = (notComplement or notFirst).inv() or selector
            val termC = (firstToken or (notComplement or selector)).inv() or
                (notSelector or notComplement or notFirst).inv() or
                (notFirst or selectorComplement or selector).inv()
            val mixed = i0.c(token, -453318476, -104759182 * thirdToken + (selectorComplement + selector + secondToken))
            if (i0.e(
                    mixed,
                    297664512,
                    token * -1618605404 + (thirdToken * 722567050 + (secondToken * -1431886867 +
                        (termC * 122 + (termB * 244 + (termA * -122 + (selector * -1431886989 +
                        (selectorComplement * -1431886989 - 1507491630))))))),
                    -277217280,
                    1022754816 * mixed + (1180696576 * token + (711983104 * thirdToken + (1324875776 * secondToken +
                        (-179255518 * termC + (-358511036 * termB + (179255518 * termA + (1504131295 * selector +
                        (selectorComplement * 1504131295 + 1805123584))))))))
                ) != 1
            ) {
                val nextArgs = arrayOfNulls<Any>(2)
                nextArgs[0] = args[0] as ErrorCheckLambda?
                val cause = args[1]
                val current = currentIndex
                val shared = current and 0xb
                // 2*(a or b) - (a xor b) equals a + b, so this is (currentIndex + 11) % 128. A
                // currentIndex of 1 gives 12.
                nextIndex = ((((current xor 0xb) or shared) shl 1) - ((current or 0xb) and shared.inv())) % 128
                nextArgs[1] = cause as Error?
                val first = Error.nextToken()
                val second = Error.nextToken()
                val third = Error.nextToken()
                dispatch(nextArgs, Error.nextToken(), first, -866050044, third, 866050045, second)
                val result = Unit
                val next = nextIndex
                // (a and b) + (a or b) equals a + b, so currentIndex becomes (nextIndex + 101) %
                // 128.
                val sum = (next and 0x65) + (next or 0x65)
                currentIndex = sum % 128
                if (sum % 2 == 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val quotient = 24 / 0
                }
                return result
            }
            @Suppress("UNUSED_VARIABLE")
            val self = args[0] as ErrorCheckLambda?
            @Suppress("UNUSED_VARIABLE")
            val error = args[1] as Error?
            val current = currentIndex
            val shared = current and 0x4f
            val combined = (current xor 0x4f) or shared
            // By the same identity nextIndex = (currentIndex + 79) % 128, and 1 gives 80.
            val sum = (shared and combined) + (combined or shared)
            nextIndex = sum % 128
            if (sum % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
