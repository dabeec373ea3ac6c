/*
 * A single nullable flow that starts null, with no logic of its own.
 */
package com.valnetia.mobilewidget.repository.impl

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the one-time token that the host app started the widget with (null if none), until the login uses it. */
class UserIdManager {
    val userId = MutableStateFlow<String?>(null)
}
