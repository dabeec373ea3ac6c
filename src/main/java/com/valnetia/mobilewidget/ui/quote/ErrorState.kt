package com.valnetia.mobilewidget.ui.quote

/** Error state with the string message representation of the error. */
data class ErrorState(val message: String) : QuoteUiState() {
    /**
     * Prints as "Error" rather than the class name.
     */
    override fun toString(): String {
        return "Error(message=$message)"
    }

    /**
     * Two states are equal exactly when their messages match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
