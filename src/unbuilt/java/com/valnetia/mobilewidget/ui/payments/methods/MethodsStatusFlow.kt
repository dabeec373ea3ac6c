/*
 * The fallback branch emits ViewStateLoading, then suspends on the rate use case's call and emits
 * what r.b returns for that result. So a collector always sees loading before each rate value.
 */
package com.valnetia.mobilewidget.ui.payments.methods

import com.google.firebase.firestore.util.r
import com.valnetia.mobilewidget.usecase.PaymentApiLambda

// The rate branch of MethodsStatusFlow.invokeSuspend (needs rateUseCase, PaymentApiLambda and r.b,
// which are not in the build).
            else -> {
                collector.emit(ViewStateLoading)
                collector.emit(
                    r.b(
                        viewModel.rateUseCase.s(
                            PaymentApiLambda(
                                viewModel.rateUseCase,
                                null,
                                4,
                                false
                            )
                        )
                    )
                )
            }
