package zendesk.android.events

/**
 * Event fired when connectionStatus is changed
 */
data class ConnectionStatusChanged(val connectionStatus: ConnectionState) : ZendeskEvent()
