/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.valnetia.mobilewidget.ui.payments.makepayment;

public interface MakePaymentCallback {
}
