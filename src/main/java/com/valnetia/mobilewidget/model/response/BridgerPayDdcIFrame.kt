/*
 * Wraps one non-null iFrame string and is visible only within this module.
 */
package com.valnetia.mobilewidget.model.response

internal data class BridgerPayDdcIFrame(val iFrame: String)
