package com.valnetia.mobilewidget.ui.payments.card_method

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import io.flutter.plugins.sharedpreferences.q
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RemoveCardLambda(private val viewModel: CardMethodBaseViewModel) {

    /**
     * Loading is emitted before the removal call.
     */
    suspend fun removeCard(collector: FlowCollector<ViewState>, cardId: String) {
        collector.emit(ViewStateLoading)
        val result = viewModel.removeCardUseCase.remove(cardId)
        // The card leaves the local list only on success. On error the list is unchanged, but the
        // result is still emitted.
        if (result is ValueResult<*>) {
            viewModel.cardOptions.value =
                viewModel.cardOptions.value.filterNot { it.id == cardId }
        }
        collector.emit(r.b(result))
    }

    suspend fun loadAll(collector: FlowCollector<List<CardMethodOption>>, options: List<CardMethodOption>) {
        collector.emitAll(
            q(options, viewModel.selectedCardId) { items: List<CardMethodOption>, selectedId: String? ->
                items.map { if (it is CardItem) it.copy(selected = it.id == selectedId) else it }
            }
        )
    }
}
