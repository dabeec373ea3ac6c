/*
 * Carries a picker's title, its option strings and the selected option.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

data class ApmPayoutOptionsPickerInput(
    val title: String,
    val options: ArrayList<String>,
    val selectedOption: String
)
