/*
 * Sends a PUT through ApiRequest and decodes the reply as a TransactionSellEntity, returning it
 * mapped by toSellTransaction. The kind in a_4 picks how the request body is built from c_3. Kind
 * 1 wraps a single String in SetPayoutDetailsCardRequestData and serializes it with
 * kotlinx.serialization. Kind 2 copies a LinkedHashMap into an org.json JSONObject. Both kinds
 * take the transaction id from p1 and an endpoint key from p2, and any other kind throws
 * UnsupportedOperationException.
 */
package androidx.compose.runtime

import com.google.firebase.firestore.pipeline.U
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi.bearerHeader
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.model.ResponseMapper.toSellTransaction
import com.valnetia.mobilewidget.model.request.entity.SetPayoutDetailsCardRequestData
import com.valnetia.mobilewidget.model.response.entity.TransactionSellEntity
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

// Kinds 0, 3, 4 and the last (Compose, a coroutine-context fold, the support chat's form fields) stand in the file
// of the same path under src/unbuilt.

/** Two-argument callback; [a_4] selects which action runs with the captured [b_4] and [c_3]. */
class y(
    @JvmField val a_4: Int,
    @JvmField val b_4: Any?,
    @JvmField val c_3: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are cast unchecked, so a non-String p1 or p2 throws ClassCastException before
     * any request is made.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a_4) {
            1 -> {
                val transactionId = p1 as String
                val endpointKey = p2 as String
                val url = U.D(endpointKey)
                val method = HttpMethod.PUT
                val path = transactionId.bearerHeader()
                val json = LazyHolder.json.value
                // The Json instance taken from LazyHolder both encodes this body and decodes the
                // reply below, so the two sides share one configuration.
                val setPayoutDetailsCardRequestData =
                    SetPayoutDetailsCardRequestData(c_3 as String)
                val requestJson = json.encodeToString(
                    SetPayoutDetailsCardRequestData.serializer(),
                    setPayoutDetailsCardRequestData
                )
                // Passing null to toRequestBody gives the body no media type.
                val body = requestJson.toRequestBody(null)

                // The reply is read in full as a string before decoding, and a body that does not
                // fit TransactionSellEntity makes decodeFromString throw.
                val response = ApiRequest(url, method, path, body).execute().string()
                val respObj =
                    json.decodeFromString(TransactionSellEntity.serializer(), response)
                return respObj.toSellTransaction()
            }
            2 -> {
                val transactionId = p1 as String
                val endpointKey = p2 as String

                val jsonObject = JSONObject().apply {
                    // Keys must be Strings or the cast throws, while values are put as they are,
                    // so a map of "iban" to "X" becomes {"iban":"X"}.
                    for ((key, value) in c_3 as LinkedHashMap<*, *>) {
                        put(key as String, value)
                    }
                }

                // The flag is put after the map entries, so it replaces any "isValnetiaAccount"
                // value the map carried.
                val payoutDetailsJson = jsonObject.put("isValnetiaAccount", false).toString()
                val url = U.D(endpointKey)
                val method = HttpMethod.PUT
                val path = transactionId.bearerHeader()
                val body = payoutDetailsJson.toRequestBody(null)

                val response = ApiRequest(url, method, path, body).execute().string()
                // Here the body is built with org.json, and the Json instance is used only to
                // decode the reply.
                val json = LazyHolder.json.value
                val respObj =
                    json.decodeFromString(TransactionSellEntity.serializer(), response)
                return respObj.toSellTransaction()
            }
            else -> throw UnsupportedOperationException("y kind $a_4")
        }
    }
}
