package com.valnetia.mobilewidget.usecase

// Imports of PaymentCreateSuspendLambda.kt (src/main/java) that the built file does not use (R8-named and absent
// classes of the first commit's Google Pay checkout role, which is built on the card payment use case).

import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.video.internal.encoder.D
import com.google.android.gms.identitycredentials.internal.h
import com.google.firebase.firestore.core.W
import com.google.firebase.firestore.pipeline.N
import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.ValnetiaApi
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.core.SuccessResult
import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.request.CardData
import com.valnetia.mobilewidget.model.request.entity.BillingAddressRequest
import com.valnetia.mobilewidget.model.request.entity.CardRequest
import com.valnetia.mobilewidget.model.request.entity.CreateGooglePayCheckoutPaymentRequest
import com.valnetia.mobilewidget.model.response.BasicPayment
import com.valnetia.mobilewidget.model.response.CardId
import com.valnetia.mobilewidget.model.response.OperationType
import com.valnetia.mobilewidget.model.response.entity.BasicPaymentEntity
import com.valnetia.mobilewidget.model.response.entity.CardIdEntity
import com.valnetia.mobilewidget.repository.impl.MappingFlow
import kotlinx.coroutines.flow.first
import okhttp3.RequestBody

