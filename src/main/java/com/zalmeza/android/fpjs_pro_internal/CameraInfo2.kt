/*
 * Immutable holder for one camera's name, type and orientation strings, with equality, hashing and
 * text output all based on those three values.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Basic info about a single camera.
 */
public class CameraInfo2(
    public val cameraName: String,
    public val cameraType: String,
    public val cameraOrientation: String
) {

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits first, then any non-CameraInfo2 is unequal, and otherwise all
        // three strings must match.
        return if (this === other) true
        else if (other !is CameraInfo2) false
        else cameraName == other.cameraName && cameraType == other.cameraType &&
                cameraOrientation == other.cameraOrientation
    }

    override fun hashCode(): Int {
        // Folds the same three fields in declared order with multiplier 31, so objects that are
        // equal always hash the same.
        var result = cameraName.hashCode()
        result = 31 * result + cameraType.hashCode()
        result = 31 * result + cameraOrientation.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraInfo(cameraName=$cameraName, cameraType=$cameraType, cameraOrientation=$cameraOrientation)"
    }
}
