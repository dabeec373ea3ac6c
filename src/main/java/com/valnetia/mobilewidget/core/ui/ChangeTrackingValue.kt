/*
 * Holds a value and records whether its latest real change came from the user.
 */
package com.valnetia.mobilewidget.core.ui

class ChangeTrackingValue : MutableValue<Any>("") {
    var fromUser = false

    fun setValueTracked(value: Any?, fromUser: Boolean) {
        // Equal values return early, so fromUser still describes the last actual change.
        if (getValue() == value) {
            return
        }

        this.fromUser = fromUser
        super.setValue(value)
    }

    override fun setValue(value: Any?) {
        setValueTracked(value, false)
    }
}
