package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolder {

    /**
     * The label is decoded when the class initializes, before the init check runs.
     */
    @JvmField
    val label: String = StringKey.CONSTANTS_LABEL.encoded.decode()

    init {
        // Class initialization fails when the check returns zero.
        if (androidx.datastore.preferences.protobuf.i0.C(0, -80, 1, 2) == 0) {
            throw NullPointerException()
        }
    }

}
