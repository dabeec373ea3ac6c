/*
 * Helpers that act on a CardMethodBaseViewModel: removeCard reports loading, deletes the card and,
 * on success, filters the shared list before reporting the result, while loadAll marks which card
 * is selected.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.usecase.CardsUseCase
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RemoveCardLambda(private val viewModel: CardMethodBaseViewModel) {

    suspend fun removeCard(collector: FlowCollector<ViewState>, cardId: String) {
        collector.emit(ViewStateLoading.INSTANCE)
        val result = CardsUseCase().execute { PaymentApiLambda().cardDelete(viewModel.cardUseCase, cardId) }
        if (result is ValueResult) {
            viewModel.listState.value =
                viewModel.listState.value.filterNot { it.type == cardId }
        }
        collector.emit(if (result is ValueResult) ValueSuccess(result.value) else ThrowableError((result as ErrorResult).throwable))
    }

    /**
     * flowOf emits the list once and combine reuses it, so a new list is emitted each time
     * itemFlow emits; only CardItem entries change, and a null id leaves every card unselected.
     */
    suspend fun loadAll(collector: FlowCollector<List<CardMethodOption>>, options: List<CardMethodOption>) {
        collector.emitAll(
            combine(flowOf(options), viewModel.itemFlow) { items: List<CardMethodOption>, selectedId: String? ->
                items.map { if (it is CardItem) it.copy(selected = it.id == selectedId) else it }
            }
        )
    }
}
