/*
 * Three separate flows. establish starts false, and session and bankSessions start null. A null
 * bankSessions means the list has not been loaded, not that it is empty.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.response.TrustlyBankSession
import com.valnetia.mobilewidget.model.response.TrustlySession
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Bank payment state: the bank widget's session for the invoice, whether the widget opens the
 * bank's establish panel at once, and the user's saved bank sessions as last loaded.
 */
class TrustlyStore {
    val session = MutableStateFlow<TrustlySession?>(null)
    val establish = MutableStateFlow(false)
    val bankSessions = MutableStateFlow<List<TrustlyBankSession>?>(null)
}
