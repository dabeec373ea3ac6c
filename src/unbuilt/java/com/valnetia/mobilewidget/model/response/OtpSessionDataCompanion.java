/*
 * Empty final class that declares no fields and no methods.
 */
package com.valnetia.mobilewidget.model.response;

public final class OtpSessionDataCompanion {
}
