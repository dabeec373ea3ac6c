package com.valnetia.mobilewidget.ui.payments.apmpayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ErrorResult
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueResult
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ui.MutableValue
import com.valnetia.mobilewidget.model.local.PaymentProcessing
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.StateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take

internal class ApmPayoutViewModel : ViewModel() {
    val useCase = StateUseCase()

    private val repoStateFlow = requireWidget().repoProvider().e

    val submitEvents = MutableSharedFlow<Unit>()
    /**
     * submitEvents and closeEvents feed lazily shared flows, so emissions before their first
     * collector are lost.
     */
    val closeEvents = MutableSharedFlow<Unit>()

    /**
     * Starts eagerly with an empty list, so first() may see that list before options arrive.
     */
    val optionsFlow: StateFlow<List<PaymentDetailsItem>> = repoStateFlow.transaction.filterNotNull().take(1).map { transaction ->
        // the payout method's fields, each starting from the value the transaction holds
        transaction.payout.sellPayoutDetails.orEmpty().map { PaymentDetailsItem(it, MutableValue(it.value ?: ""), MutableLiveData<String?>(null)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val loadingState = MutableStateFlow(false)

    val showLoading: LiveData<Boolean> = loadingState.asLiveData()

    /** The submit can be made while no submit is under way. */
    val submitEnabled: Flow<Boolean> = loadingState.map { !it }

    /**
     * One submit of the filled details, run by the host: nothing while a required field is empty,
     * else the stored transaction's next step (its processing), or the error the server answered.
     */
    val sendPayoutResponse: Flow<ViewState> = flow {
        isInputGroup()
        if (hasUnselectedOption()) return@flow
        loadingState.value = true
        val details = optionsFlow.value.associate { it.details.id to it.inputValue.value.orEmpty() }.filterValues { it.isNotBlank() }
        val result = useCase.execute {
            PaymentApiLambda().updateWithValues(useCase, LinkedHashMap(details))
            useCase.transactionStore.transaction.value
        }
        loadingState.value = false
        emit(if (result is ValueResult) ValueSuccess(PaymentProcessing((result.value as Transaction).invoiceId)) else ThrowableError((result as ErrorResult).throwable))
    }

    /** Marks each required field left empty with the required error, and clears the others. */
    fun isInputGroup() = optionsFlow.value.forEach {
        @Suppress("UNCHECKED_CAST")
        (it.validationError as MutableLiveData<String?>).value = "mobsdk.input_required".takeIf { _ -> !it.details.optional && it.inputValue.value.isNullOrBlank() }
    }

    // True when any option currently reports a validation error.
    suspend fun hasUnselectedOption(): Boolean = optionsFlow.first().any { it.validationError.value != null }
}
