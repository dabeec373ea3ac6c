/*
 * Wraps a Duration for delays; defaults holds two seconds, so its delayMillis returns 2000.
 */
package com.valnetia.mobilewidget.core

import org.threeten.bp.Duration

/** How long a screen lets its last state show before it moves on. */
class Timeouts(private val delay: Duration) {
    fun delayMillis() = delay.toMillis()

    companion object {
        val defaults = Timeouts(Duration.ofSeconds(2))
    }
}
