/*
 * The three outcomes the scanner overlay moves between.
 */
package com.valnetia.mobilewidget.ui.core

/** What the QR scanner overlay shows: still searching, a code read, or a code that could not be used. */
enum class OverlayState {
    SEARCHING,
    SUCCESS,
    ERROR,
}
