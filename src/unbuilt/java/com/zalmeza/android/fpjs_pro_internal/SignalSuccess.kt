/*
 * Represents a successful signal result made of a name and an optional value, and always passes
 * IntKey.ZeroKey to ApiResult as the detail key.
 */
package com.zalmeza.android.fpjs_pro_internal

class SignalSuccess(
    internal val value2: Any?,
    internal val name2: String
) : ApiResult(name2, value2, IntKey.ZeroKey) {

    override val name: String
        get() = name2

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignalSuccess) return false

        if (this.name2 != other.name2) return false
        if (this.value2 != other.value2) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash agrees with equals on name and value; for example, name "a" (hash 97) with a
        // null value gives 97*31+0 = 3007.
        return name2.hashCode() * 31 + (value2?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SignalSuccess(name=$name2, value=$value2)"
    }
}
