package com.valnetia.mobilewidget.ui.payments.addcard

/** The add-card form opened from the sell widget (AddCardContract). */
internal class AddCardSellActivity : AddCardActivity()
