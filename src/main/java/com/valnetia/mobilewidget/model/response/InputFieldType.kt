/*
 * TEXT and SELECT name the known kinds; UNKNOWN catches everything else.
 */
package com.valnetia.mobilewidget.model.response

/**
 * Kind of a payout details field: "text", "select", anything else is UNKNOWN.
 */
enum class InputFieldType {
    TEXT,
    SELECT,
    UNKNOWN,
}
