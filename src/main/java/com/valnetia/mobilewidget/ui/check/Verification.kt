/*
 * Holds the check state that carries the verification token with email.
 */
package com.valnetia.mobilewidget.ui.check

import com.valnetia.mobilewidget.model.local.SumSubTokenWithEmail

data class Verification(
    val sumSubToken: SumSubTokenWithEmail,
) : CheckState()
