/*
 * Builds endpoint URLs for the widget. Each function picks a base host from the
 * ValnetiaEnvironment in the configuration returned by requireWidget(), reading it on every call,
 * and appends a fixed service path. The card-entry URL can also carry a flow query. The liveness
 * URL depends only on the environment, and the two invoice URLs put the given invoice id into the
 * path. No state is kept between calls.
 */
package com.google.firebase.firestore.pipeline

import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.model.response.OperationType

// The widget's card, identity-check and bank-payment URL builders of U; its other roles wait in src/unbuilt, under the same path.
object U {
    @JvmStatic
    fun d(transactionType: OperationType?, isMassPayout: Boolean): String {
        // The card-entry service has its own hosts, separate from the api hosts that the other
        // three functions share.
        val url =
            (
                    when (requireWidget().configuration().environment) {
                        ValnetiaEnvironment.SANDBOX -> "https://cardentry-api.sandbox.valnetia.com"
                        ValnetiaEnvironment.QA -> "https://cardentry-api-qa.ce-dev.techhub.cloud"
                        ValnetiaEnvironment.PROD -> "https://cardentry-api.valnetia.com"
                        ValnetiaEnvironment.DEV -> "https://cardentry-api-widget.dev.techhub.cloud"
                    }
            ) + "/public/card-service/v1/card"
        // Mass payout takes priority over transactionType: when isMassPayout is true, the flow is
        // payout_masspay whatever the type.
        val str2: String? =
            if (isMassPayout) {
                "payout_masspay"
            } else if (transactionType != null) {
                // Ordinal 0 maps to payment and ordinal 1 to payout; any other ordinal throws.
                when (transactionType.ordinal) {
                    0 -> "payment"
                    1 -> "payout"
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                null
            }
        val str3 = if (isMassPayout) "US" else null
        // When there is a flow, as with a mass payout in SANDBOX, the result is the card URL
        // followed by ?flow=payout_masspay&country=US; when there is none, the bare card URL is
        // returned.
        if (str2 != null) {
            return "$url?flow=$str2&country=$str3"
        }
        return url
    }

    @JvmStatic
    fun z(): String {
        val url =
            (
                    when (requireWidget().configuration().environment) {
                        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.valnetia.com"
                        ValnetiaEnvironment.QA -> "https://qa.dev.techhub.cloud"
                        ValnetiaEnvironment.PROD -> "https://api.valnetia.com"
                        ValnetiaEnvironment.DEV -> "https://widget.dev.techhub.cloud"
                    }
            ) + "/public/processing/v2/sumsub-widget/liveness"
        return url
    }

    @JvmStatic
    fun B(invoiceId: String): String {
        // invoiceId is concatenated as given, so it forms the last path segment.
        val url =
            (
                    when (requireWidget().configuration().environment) {
                        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.valnetia.com"
                        ValnetiaEnvironment.QA -> "https://qa.dev.techhub.cloud"
                        ValnetiaEnvironment.PROD -> "https://api.valnetia.com"
                        ValnetiaEnvironment.DEV -> "https://widget.dev.techhub.cloud"
                    }
            ) + "/public/apm-service/v1/payment/invoice/" + invoiceId
        return url
    }

    @JvmStatic
    fun D(invoiceId: String): String {
        // Here invoiceId sits in the middle of the path, before the payout-details segment.
        val url =
            (
                    when (requireWidget().configuration().environment) {
                        ValnetiaEnvironment.SANDBOX -> "https://api.sandbox.valnetia.com"
                        ValnetiaEnvironment.QA -> "https://qa.dev.techhub.cloud"
                        ValnetiaEnvironment.PROD -> "https://api.valnetia.com"
                        ValnetiaEnvironment.DEV -> "https://widget.dev.techhub.cloud"
                    }
            ) + "/public/transaction/v2/" + invoiceId + "/payout-details"
        return url
    }
}
