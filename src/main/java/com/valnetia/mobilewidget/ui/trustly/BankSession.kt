/*
 * A list row for one bank session that pairs its id and selection flag with the TrustlyBankSession
 * it shows, and compares by value across all three fields.
 */
package com.valnetia.mobilewidget.ui.trustly

import com.valnetia.mobilewidget.model.response.TrustlyBankSession

internal class BankSession(
    val id: String,
    val isSelected: Boolean,
    val method: TrustlyBankSession
) : TrustlyItem(id) {

    /**
     * The id doubles as the type string, so two rows share a type only when their ids match.
     */
    override fun getType(): String {
        return id
    }

    /**
     * Hashes the same three fields that equals compares, so rows that are equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isSelected.hashCode()
        return 31 * result + method.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BankSession) return false

        if (id != other.id) return false
        if (isSelected != other.isSelected) return false
        if (method != other.method) return false
        return true
    }

    override fun toString(): String =
        "BankSession(id=$id, isSelected=$isSelected, method=$method)"
}
