/*
 * Final class that declares no fields or methods at all.
 */
package com.valnetia.mobilewidget.model.local;

public final class BillingAddressStateCompanion {
}
