/*
 * Defines a ServiceState variant carrying countdown text, its seconds and an auto-update flag.
 */
package com.valnetia.mobilewidget.core.service

data class Ongoing(
    val countdown: String,
    val countdownSec: Long,
    val autoUpdate: Boolean
) : ServiceState()
