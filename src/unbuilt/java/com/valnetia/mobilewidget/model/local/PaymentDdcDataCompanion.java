/*
 * Final class with no fields or methods declared.
 */
package com.valnetia.mobilewidget.model.local;

public final class PaymentDdcDataCompanion {
}
