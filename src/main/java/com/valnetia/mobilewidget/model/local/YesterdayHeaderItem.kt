package com.valnetia.mobilewidget.model.local

/** The history list's header over the transactions made yesterday. */
object YesterdayHeaderItem : TransactionHistoryItem()
