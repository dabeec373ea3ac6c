/*
 * Service event for one invoice, printed as Refresh(invoiceId=...).
 */
package com.valnetia.mobilewidget.core.service

data class RefreshInvoice(val invoiceId: String) : ServiceEvent() {
    override fun toString(): String = "Refresh(invoiceId=$invoiceId)"
}
