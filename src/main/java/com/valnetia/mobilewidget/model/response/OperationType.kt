/*
 * Ties each operation to its server flow string.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Whether the widget buys or sells crypto. [flows] maps the request's transactionFlow to it.
 */
enum class OperationType(val flow: String) {
    BUY_CRYPTO("FIAT_CRYPTO"),
    SELL_CRYPTO("CRYPTO_FIAT");

    companion object {
        /**
         * Looking up any other string returns null.
         */
        val flows: Map<String, OperationType> = entries.associateBy { it.flow }
    }
}
