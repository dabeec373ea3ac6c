/*
 * Defines a closed set of keys, each carrying an integer id read through getId. ZeroKey's instance
 * holds 0, and the SubKey instances hold -1 to -4. Each class offers one shared instance and
 * treats every object of its own class as equal whatever its id, so a separately built copy still
 * matches the instance in hash-based lookups. Hash codes and toString results are fixed constants,
 * not derived from the id.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class IntKey(private val baseId: Int) {

    /**
     * Open so SubKey can override it; every subclass passes its constructor id up unchanged, so
     * the result is always that id.
     */
    open fun getId(): Int = baseId

    class ZeroKey(id: Int) : IntKey(id) {

        companion object {
            @JvmField
            val instance = ZeroKey(0)
        }

        /**
         * The id is ignored here: ZeroKey(5) equals instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is ZeroKey
        }

        override fun hashCode(): Int {
            // A constant hash keeps all equal ZeroKeys in one bucket, matching the id-blind equals
            // above.
            return 1760430767
        }

        override fun toString(): String {
            return "component9"
        }
    }

    sealed class SubKey(private val subId: Int) : IntKey(subId) {

        class EmptyDeviceInfo(id: Int) : SubKey(id) {

            companion object {
                @JvmField
                val instance = EmptyDeviceInfo(-2)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is EmptyDeviceInfo
            }

            override fun hashCode(): Int {
                return 988138177
            }

            override fun toString(): String {
                return "component9"
            }

        }

        class MinusThreeKey(id: Int) : SubKey(id) {

            companion object {
                @JvmField
                val instance = MinusThreeKey(-3)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is MinusThreeKey
            }

            override fun hashCode(): Int {
                return 988138178
            }

            override fun toString(): String {
                return "setPivotYN16904"
            }
        }

        class MinusFourKey(id: Int) : SubKey(id) {

            companion object {
                @JvmField
                val instance = MinusFourKey(-4)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is MinusFourKey
            }

            override fun hashCode(): Int {
                return 988138179
            }

            override fun toString(): String {
                return "vD14832N6715"
            }
        }

        class ErrorCode(id: Int) : SubKey(id) {

            companion object {
                @JvmField
                val instance = ErrorCode(-1)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is ErrorCode
            }

            override fun hashCode(): Int {
                return -857063736
            }

            override fun toString(): String {
                return "D8871"
            }

        }

        /**
         * subId is the same value handed to IntKey as baseId, so this returns what the base would;
         * final keeps the four subclasses from changing it.
         */
        final override fun getId(): Int = this.subId
    }
}
