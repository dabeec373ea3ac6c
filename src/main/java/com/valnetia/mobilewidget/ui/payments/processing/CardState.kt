package com.valnetia.mobilewidget.ui.payments.processing

/**
 * Base of the card states that the processing screen hands to payment creation.
 */
abstract class CardState
