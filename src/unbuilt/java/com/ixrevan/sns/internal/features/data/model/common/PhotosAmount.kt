/*
 * Turns a countImages text into one of three image-count choices and makes the choice Parcelable
 * by writing its constant name, which Creator reads back through valueOf.
 */
package com.ixrevan.sns.internal.features.data.model.common

import android.os.Parcel
import android.os.Parcelable
import com.ixrevan.sns.internal.log.LogManager

/**
 * How many images a user may provide, parsed from the countImages value.
 */
internal enum class PhotosAmount : Parcelable {
    ONE,

    TWO,

    SOME;

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        private const val TAG = "PhotosAmount"

        @JvmField
        val CREATOR: Parcelable.Creator<PhotosAmount> = Creator()

        /**
         * Matching ignores case, so "Two" gives TWO; a null input yields SOME silently, while any
         * other unmatched text is logged and also yields SOME.
         */
        fun parse(countImages: String?): PhotosAmount {
            return when (countImages?.lowercase()) {
                null -> SOME
                "one" -> ONE
                "two" -> TWO
                "some" -> SOME
                else -> {
                    LogManager.logger.w(TAG, "Unknown countImages='$countImages', falling back to SOME")
                    SOME
                }
            }
        }
    }

    class Creator : Parcelable.Creator<PhotosAmount> {
        override fun createFromParcel(parcel: Parcel): PhotosAmount {
            // Needs the exact name that writeToParcel wrote: a null string throws at the !! and an
            // unknown name makes valueOf throw.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PhotosAmount?> {
            return arrayOfNulls(size)
        }
    }
}
