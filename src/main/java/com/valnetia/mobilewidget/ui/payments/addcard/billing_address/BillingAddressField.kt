/*
 * Which list the billing-address picker loads: countries, or one country's states.
 */
package com.valnetia.mobilewidget.ui.payments.addcard.billing_address

/**
 * The billing address field that the picker lists: countries, or the states of one country.
 */
enum class BillingAddressField {
    COUNTRY,
    STATE,
}
