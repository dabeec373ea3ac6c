package com.valnetia.mobilewidget.ui.payments.ddc

import com.valnetia.mobilewidget.usecase.PaymentApiLambda
import com.valnetia.mobilewidget.usecase.PaymentFlowCoroutine
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/** The Worldpay DDC session (BIN and JWT) for each card id. */
internal fun DdcViewModel.ddcSessions(cardIds: Flow<String>): Flow<Any> =
    cardIds.mapLatest { PaymentApiLambda().worldPayDdc(useCase, it) }

/** The BridgerPay DDC frame for each card id. */
internal fun DdcChallengeViewModel.ddcFrames(cardIds: Flow<String>): Flow<Any> =
    cardIds.mapLatest { PaymentFlowCoroutine(null, useCase, it, 0).run()!! }

/** Each value goes to [values]; a failure ends the flow and goes to [failures]. */
@Suppress("UNCHECKED_CAST")
internal fun sendTo(flow: Flow<Any>, values: SendChannel<*>, failures: SendChannel<*>): Flow<Any> =
    flow.onEach { (values as SendChannel<Any>).send(it) }.catch { (failures as SendChannel<Throwable>).send(it) }
