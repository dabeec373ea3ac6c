package com.valnetia.mobilewidget.model.local

/** The history list's header over the transactions made today. */
object TodayHeaderItem : TransactionHistoryItem()
