package com.valnetia.mobilewidget.ui.payments.card_method

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.repository.impl.UserPreferencesRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class UserVerificationFlow(
    private val repository: UserPreferencesRepository,
    private val viewModel: CardMethodBaseViewModel
) : suspend (FlowCollector<Any?>, Unit) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, unit: Unit) {
        // Loading goes out before any suspending work, so observers see it at once.
        collector.emit(ViewStateLoading)
        // Only the current user is read; later user changes do not re-run this load.
        val user = repository.userFlow.asStateFlow().first()
        // A missing user counts as unverified.
        val isVerified = user?.verified ?: false
        val methodsResult = viewModel.loadCards()
        val viewState = r.b(viewModel.mapMethods(methodsResult, isVerified))
        collector.emit(viewState)
    }
}
