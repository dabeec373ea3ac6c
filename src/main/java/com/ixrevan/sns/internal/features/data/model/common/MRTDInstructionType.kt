/*
 * Lists instruction kinds, each carrying in value the constant name with a lowercase first letter,
 * so ECard maps to "eCard".
 */
package com.ixrevan.sns.internal.features.data.model.common

internal enum class MRTDInstructionType(val value: String) {

    ECard("eCard"),

    EPassportDataPage("ePassportDataPage"),

    EPassportBackCoverInside("ePassportBackCoverInside"),

    EPassportBackCoverOutside("ePassportBackCoverOutside"),

    EPassportFrontCoverInside("ePassportFrontCoverInside"),

    EPassportFrontCoverOutside("ePassportFrontCoverOutside")
}
