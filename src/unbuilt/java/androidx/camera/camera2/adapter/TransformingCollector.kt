/*
 * Rewrites each value from an upstream flow before passing it to downstream, and the kind fixed at
 * construction chooses the rewrite. Each branch first casts the value to the type it expects, so a
 * value of another type throws ClassCastException and emits nothing. Most branches emit exactly
 * one derived value. Kinds 2 and 3 can emit nothing, and several kinds throw instead of emitting
 * when the value is null.
 */
package androidx.camera.camera2.adapter

import android.util.Log
import androidx.camera.core.CameraIdentifier
import androidx.camera.camera2.pipe.q
import androidx.datastore.core.A0
import androidx.datastore.core.c0
import androidx.datastore.core.d
import androidx.datastore.core.q0
import androidx.datastore.core.z0
import com.valnetia.mobilewidget.core.errors.NetworkError
import com.valnetia.mobilewidget.core.service.QuoteTimerData
import com.valnetia.mobilewidget.database.entity.TokenDaoEntity
import com.valnetia.mobilewidget.database.entity.toModel
import com.valnetia.mobilewidget.localization.LocalizedStrings
import com.valnetia.mobilewidget.model.local.AddressValidation
import com.valnetia.mobilewidget.model.local.CurrencyPairsForPaymentMethod
import com.valnetia.mobilewidget.model.local.Currencies
import com.valnetia.mobilewidget.model.local.Fiat
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.Token
import com.valnetia.mobilewidget.model.response.Transaction
import com.valnetia.mobilewidget.model.response.OtpSessionData
import com.valnetia.mobilewidget.model.response.PaymentMethod
import com.valnetia.mobilewidget.model.response.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value before passing it on to [downstream]; [kind] selects the mapping.
 */
class TransformingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val pipes = (value as List<q>)
                // An identifier that fails to build is logged and dropped by mapNotNull, so the
                // emitted list can be shorter than the input, or empty.
                val ids = pipes.mapNotNull { info ->
                    val pipeId = info.a
                    try {
                        CameraIdentifier.create(pipeId)
                    } catch (e: Exception) {
                        Log.w("PipePresenceSrc", "Failed to create CameraIdentifier for pipeId: $pipeId", e)
                        null
                    }
                }
                downstream.emit(ids)
            }
            1 -> {
                // A d value forwards its b and a q0 rethrows its b. A c0 or A0 aborts with
                // IllegalStateException, and a value matching none of these emits nothing.
                when (val state = (value as z0<*>)) {
                    is q0 -> throw state.b
                    is c0, is A0 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is d -> downstream.emit(state.b)
                }
            }
            // Kind 2 passes on only false and kind 3 passes on only true, so the opposite value
            // produces no emission.
            2 -> if (!(value as Boolean)) downstream.emit(value)

            3 -> if (value as Boolean) downstream.emit(value)

            // toInt truncates toward zero, so 0.9 becomes 0 and emits false, while 1.5 becomes 1
            // and emits true.
            4 -> downstream.emit((value as Number).toInt() > 0)

            5 -> downstream.emit((value as Number).toInt() > 0)

            6 -> downstream.emit((value as Transaction?) != null)

            7 -> {
                // A null transaction emits false. Otherwise the result is true only for status
                // ordinals 0, 3, 4 and 7.
                val tx = value as Transaction?
                downstream.emit(
                    tx?.let { t ->
                        when (t.transactionStatus.ordinal) {
                            0, 7, 3, 4 -> true
                            else -> false
                        }
                    } ?: false)
            }

            8 -> downstream.emit((value as String?) != null)

            9 -> downstream.emit((value as String?) ?: "")

            10 -> downstream.emit((value as QuoteTimerData).isIdle)

            11 -> downstream.emit((value as Request2?)?.flowType)

            12 -> downstream.emit((value as PaymentMethod?)?.displayName)

            13 -> {
                // The cast only checks that the value is a map; its contents are ignored and Unit
                // is emitted.
                value as Map<*, *>
                downstream.emit(Unit)
            }

            // Upstream entries override defaults with the same key, so a default is kept only when
            // the upstream map lacks that key.
            14 -> downstream.emit(
                LocalizedStrings.defaultStrings + (value as Map<String, String>)
            )

            // Null throws NetworkError, which ends the collection instead of emitting; kinds 20,
            // 24, 26 and 28 behave the same way.
            15 -> downstream.emit((value as String?) ?: throw NetworkError())

            16 -> downstream.emit(requireNotNull(value as Transaction?))

            17 -> {
                val pairs = (value as CurrencyPairsForPaymentMethod).pairs
                // associateBy keeps the last pair for each from.currency, so of two pairs with the
                // same source currency only the later one remains.
                downstream.emit(
                    pairs.associateBy { it.from.currency }
                )
            }
            18 -> downstream.emit((value as List<*>).filterIsInstance<AddressValidation>().toSet())

            19 -> {
                val pairs = (value as CurrencyPairsForPaymentMethod).pairs
                downstream.emit(
                    pairs.map { it.from }.filterIsInstance<AddressValidation>().toSet()
                )
            }
            20 -> downstream.emit((value as User?) ?: throw NetworkError())

            21 -> downstream.emit((value as Currencies).currencyPairsForPaymentMethod)

            // A null set becomes an empty set, and elements that are not Fiat are filtered out.
            22 -> downstream.emit((value as Set<*>?)?.filterIsInstance<Fiat>()?.toSet() ?: emptySet())

            23 -> downstream.emit((value as Set<*>?)?.filterIsInstance<Fiat>()?.toSet() ?: emptySet())

            24 -> downstream.emit((value as Token?) ?: throw NetworkError())

            25 -> downstream.emit((value as Token?) == null)

            26 -> downstream.emit((value as OtpSessionData?) ?: throw NetworkError())

            // A null entity is forwarded as null, because toModel runs only on a non-null entity.
            27 -> downstream.emit((value as TokenDaoEntity?)?.toModel())

            28 -> downstream.emit((value as Request2?) ?: throw NetworkError())

            else -> downstream.emit((value as Transaction?)?.invoiceId)
        }
    }
}
