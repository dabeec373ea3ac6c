/*
 * Four visual states an input can be put in.
 */
package com.valnetia.mobilewidget.ui.core

/** What an input shows: ready, waiting (no typing), untouched, or a refused value. */
enum class InputState {
    ENABLED,
    DISABLED,
    IDLE,
    ERROR,
}
