/*
 * Orders log severities by ascending priority, from VERBOSE (0) to ERROR (4).
 */
package com.ixrevan.fisherman.impl.log

enum class LogLevel(val priority: Int) {
    VERBOSE(0),
    DEBUG(1),
    INFO(2),
    WARN(3),
    ERROR(4),
}
