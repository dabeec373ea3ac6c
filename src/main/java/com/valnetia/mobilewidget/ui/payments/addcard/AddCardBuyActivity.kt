package com.valnetia.mobilewidget.ui.payments.addcard

/** The add-card form opened from the buy widget (AddCardContract). */
internal class AddCardBuyActivity : AddCardActivity()
