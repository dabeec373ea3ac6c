/*
 * One observable holder: null until the request loads, then its latest value for collectors.
 */
package com.valnetia.mobilewidget.repository.impl

import com.valnetia.mobilewidget.model.response.Request2
import kotlinx.coroutines.flow.MutableStateFlow

/** The widget's request (the order the host opened the widget with), once loaded. */
class RequestStore {
    val request = MutableStateFlow<Request2?>(null)
}
