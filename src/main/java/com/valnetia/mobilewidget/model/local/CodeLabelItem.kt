/*
 * Implementers supply both values, and nothing here ties the label to the code.
 */
package com.valnetia.mobilewidget.model.local

import android.os.Parcelable

/**
 * Parcelable item that exposes both a code and a label.
 */
interface CodeLabelItem : Parcelable {
    val code: String

    val label: String
}
