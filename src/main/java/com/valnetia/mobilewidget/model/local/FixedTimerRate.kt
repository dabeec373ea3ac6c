/*
 * Widget event with a fixed event name that holds no state, so any two instances are equal.
 */
package com.valnetia.mobilewidget.model.local

class FixedTimerRate : WidgetEvent() {
    override fun getEventName(): String = "mobsdk.timer_rate_fixed"

    /**
     * Equality checks only the type, which keeps it consistent with the constant hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedTimerRate
    }

    override fun hashCode(): Int {
        return 1560672963
    }

    override fun toString(): String {
        return "Fixed(localeKey=mobsdk.timer_rate_fixed)"
    }
}
