/*
 * Wraps a StreamConfigurationMap. h returns the map or this holder for their own class types and
 * null for any other type, and toString shows the map.
 */
package unnamed

import android.hardware.camera2.params.StreamConfigurationMap
import androidx.camera.camera2.pipe.D
import kotlin.jvm.internal.e

class StreamConfigHolder(val configMap: StreamConfigurationMap) : D {
    override fun h(type: e): Any? =
        when (type) {
            StreamConfigurationMap::class -> configMap
            StreamConfigHolder::class -> this
            else -> null
        }

    override fun toString(): String =
        configMap.toString()
}
