package com.valnetia.mobilewidget.usecase

import com.valnetia.mobilewidget.model.response.Request2
import kotlin.coroutines.Continuation

@Suppress("ClassThanFunction")
class StateContinuation(private val owner: WalletUseCase, val completion: Continuation<*>?) {
    var savedUseCase: WalletUseCase? = null
    var request: Request2? = null
    var result: Any? = null
    var label: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the state machine that it is being resumed
        label = label or Int.MIN_VALUE
        return owner.loadRequest(null, this)
    }
}
