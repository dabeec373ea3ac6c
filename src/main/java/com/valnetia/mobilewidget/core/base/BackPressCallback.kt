/*
 * A back-press callback that casts its target to BaseActivity and calls onReady when type is 0 or
 * 1. Any other type ignores the press.
 */
package com.valnetia.mobilewidget.core.base

import androidx.activity.OnBackPressedCallback

/**
 * Back press callback whose behaviour is selected by [type] and applied to [target].
 */
class BackPressCallback : OnBackPressedCallback {

    val type: Int
    val target: Any

    constructor(target: Any, type: Int) : super(true) {
        this.type = type
        this.target = target
    }

    /**
     * Always uses type 0, with the enabled state chosen by the caller.
     */
    constructor(activity: BaseActivity<*>, enabled: Boolean) : super(enabled) {
        type = 0
        target = activity
    }

    override fun handleOnBackPressed() {
        when (type) {
            0 -> (target as BaseActivity<*>).onReady()
            // the widget's main activity
            1 -> (target as BaseActivity<*>).onReady()
        }
    }

}
