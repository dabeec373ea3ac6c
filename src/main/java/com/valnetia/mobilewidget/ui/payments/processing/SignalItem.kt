package com.valnetia.mobilewidget.ui.payments.processing

/** A final state that the processing screen stops on without a result step of its own (a payment error). */
object SignalItem : ProcessingState()
