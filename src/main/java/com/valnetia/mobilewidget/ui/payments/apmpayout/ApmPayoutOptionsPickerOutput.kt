/*
 * Wraps one nullable name string as a value-compared data class.
 */
package com.valnetia.mobilewidget.ui.payments.apmpayout

data class ApmPayoutOptionsPickerOutput(val name: String?)
