/*
 * Suspending block that sends pageCount to the view model's event channel and suspends while the
 * channel cannot accept it; the scope is unused.
 */
package com.valnetia.mobilewidget.ui.payments.card_method

import kotlinx.coroutines.CoroutineScope

internal class ChannelSendLambda(
    private val viewModel: PaymentCardViewModel,
    private val pageCount: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(pageCount)
    }
}
