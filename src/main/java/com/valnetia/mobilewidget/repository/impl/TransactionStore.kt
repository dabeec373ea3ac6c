/*
 * Two flows for the followed transaction: its latest state, null until set, and a paid flag that
 * starts false.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.response.Transaction
import kotlinx.coroutines.flow.MutableStateFlow

/** The transaction the user is following; the transaction poller keeps it up to date. */
class TransactionStore {
    val transaction = MutableStateFlow<Transaction?>(null)
    /** Whether the user said they made the manual bank transfer of the transaction. */
    val markedAsPaid = MutableStateFlow(false)
}
