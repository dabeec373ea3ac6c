package com.valnetia.mobilewidget.ui.payments.ddc

import com.valnetia.mobilewidget.model.response.WorldPayDdcSession
import kotlinx.coroutines.flow.receiveAsFlow

// Flow type 0 collects DDC failures, any other value collects Worldpay DDC sessions.
internal suspend fun DdcFragment.collectDdcFlow(flowType: Int) {
    // Collection suspends for as long as the channel is open, so each flow type needs its own
    // coroutine.
    when (flowType) {
        0 -> viewModel.resultChannel.receiveAsFlow().collect(DdcResultCollector(this))
        else -> viewModel.requestChannel.receiveAsFlow().collect { DdcFingerprintCollector(this).emit(it as WorldPayDdcSession) }
    }
}
