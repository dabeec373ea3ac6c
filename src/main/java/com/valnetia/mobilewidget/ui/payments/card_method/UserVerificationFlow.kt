/*
 * Builds the card-method screen state for a flow collector: it emits a loading state, reads the
 * current user once, loads cards through the view model and emits the mapped outcome as success or
 * error. The user's verified flag decides how mapMethods treats the loaded cards.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

internal class UserVerificationFlow(
    private val repository: UserPreferencesRepository,
    private val viewModel: CardMethodBaseViewModel
) : suspend (FlowCollector<Any?>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, unit: Unit) {
        collector.emit(ViewStateLoading.INSTANCE)
        val user = repository.userFlow.asStateFlow().first()
        // A missing user counts as unverified.
        val isVerified = user?.verified ?: false
        val methodsResult = viewModel.loadCards()
        // Outcomes other than ValueResult are cast to ErrorResult.
        val viewState = when (val outcome = viewModel.mapMethods(methodsResult, isVerified)) {
            is ValueResult -> ValueSuccess(outcome.value)
            else -> ThrowableError((outcome as ErrorResult).throwable)
        }
        collector.emit(viewState)
    }
}
