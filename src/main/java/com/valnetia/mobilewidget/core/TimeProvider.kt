/*
 * One place for the current time, always read from the system clock in defaultZone.
 */
package com.valnetia.mobilewidget.core

import com.valnetia.mobilewidget.model.defaultZone
import org.threeten.bp.ZonedDateTime

/** The widget's clock: the current time in the zone the backend's dates are read in. */
internal object TimeProvider {
    fun now(): ZonedDateTime = ZonedDateTime.now(defaultZone)
}
