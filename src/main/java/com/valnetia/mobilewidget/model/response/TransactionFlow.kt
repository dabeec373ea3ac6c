/*
 * Three directions a history row can take, with FAILED as the catch-all.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Direction of a transaction in the history list: the server's flow FIAT_CRYPTO is BUY, CRYPTO_FIAT
 * is SELL, anything else FAILED.
 */
enum class TransactionFlow {
    BUY,
    SELL,
    FAILED,
}
