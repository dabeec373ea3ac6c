/*
 * A single observable list: null until a first load, empty when the user has no cards.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.response.CardInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** The user's saved cards, as last loaded. */
class CardsStore {
    val cards = MutableStateFlow<List<CardInfo>?>(null)
}
