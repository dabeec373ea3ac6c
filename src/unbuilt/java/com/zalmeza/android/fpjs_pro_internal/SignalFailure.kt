/*
 * Represents a failed signal result that carries a name, an optional value and an IntKey.SubKey
 * detail, and exposes that detail as data; equality, hashing and text use all three fields.
 */
package com.zalmeza.android.fpjs_pro_internal

class SignalFailure(
    val name3: String,
    private val value3: Any?,
    val details: IntKey.SubKey
) : ApiResult(name3, value3, details) {

    override val data: IntKey
        get() = details

    override val name: String
        get() = name3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignalFailure) return false

        if (this.name3 != other.name3) return false
        if (this.value3 != other.value3) return false
        if (this.details != other.details) return false

        return true
    }

    /**
     * Combines the three fields with multiplier 31 so that equal objects hash equally; a null
     * value adds 0, so a name hash h, a null value and a details hash d give 31*(31*h)+d.
     */
    override fun hashCode(): Int {
        var result = name3.hashCode()
        result = 31 * result + (value3?.hashCode() ?: 0)
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignalFailure(name=$name3, value=$value3, s=$details)"
    }
}
