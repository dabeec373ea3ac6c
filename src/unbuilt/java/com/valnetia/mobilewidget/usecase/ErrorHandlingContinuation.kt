package com.valnetia.mobilewidget.usecase

import kotlin.coroutines.Continuation

@Suppress("provideDelegate")
class ErrorHandlingContinuation(private val usecase: WalletUseCase, val completion: Continuation<*>?) {
    var savedUseCase: WalletUseCase? = null
    var result: Any? = null
    var label: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed
        label = label or Int.MIN_VALUE
        return usecase.recoverCurrency(null, this)
    }
}
