package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.PaymentMethodsData
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableStateFlow

// Multi-purpose holder; [kind] selects which role the instance plays.
class ServiceHelper(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var kind: Int,
    @JvmField var third: Any?,
) {
    /**
     * Fills slots by kind: 1 leaves all three null, 2 puts a queue in first, kind 7 is another
     * SDK's (in src/unbuilt), and every other kind fills all three from the same factory call with null.
     */
    constructor(kind: Int) : this(null, null, kind, null) {
        when (kind) {
            1 -> {
            }

            2 -> first = ConcurrentLinkedQueue<Any>()

            else -> {
                first = MutableStateFlow<Any?>(null)
                second = MutableStateFlow<Any?>(null)
                third = MutableStateFlow<Any?>(null)
            }
        }
    }

    // Falls back to the first payment method when none matches.
    fun findItemOrFirst(paymentMethodType: String): PaymentMethod? {
        // first must hold a MutableStateFlow of PaymentMethodsData; a null value gives null, and an empty data
        // list makes first() throw NoSuchElementException.
        val value = (first as MutableStateFlow<*>).value as PaymentMethodsData?
        if (value != null) {
            val dataList = value.data
            return dataList.find { it.paymentMethod == paymentMethodType } ?: dataList.first()
        }
        return null
    }
}
