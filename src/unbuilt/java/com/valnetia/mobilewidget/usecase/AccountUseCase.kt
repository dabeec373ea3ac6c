package com.valnetia.mobilewidget.usecase

import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.video.internal.encoder.D
import com.google.android.gms.identitycredentials.internal.h
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.repository.impl.PaymentFormRepository
import com.valnetia.mobilewidget.repository.impl.ServiceHelper
import kotlinx.coroutines.flow.first

class AccountUseCase: D(8) {
    val credentialsClient: h = N.e().repoProvider().credentialsClient
    val sessionRepository: PaymentFormRepository = N.e().repoProvider().paymentFormRepository
    val localRepository: ServiceHelper = N.e().repoProvider().serviceHelper
    val apiClient = ValnetiaApi
    val cache: a2 = N.e().repoProvider().cache

    /**
     * Returns true when nothing is selected or the list lacks the selected method (matched by
     * paymentMethod). Returns false only when the selection is in the list.
     */
    suspend operator fun invoke(users: ArrayList<PaymentMethod>): Boolean {
        val pm = localRepository.selectedPaymentMethod.first() ?: return true

        return users.isEmpty() || users.none{it.paymentMethod==pm.paymentMethod}
    }
}
