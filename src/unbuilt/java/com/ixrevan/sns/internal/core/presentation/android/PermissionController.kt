/*
 * Tracks a permission check as one of two Parcelable states, Idle or Checking, kept through
 * StateDelegate under KEY with Idle as the starting value and exposed through state.
 * setPermissions starts a Checking round with askedForRuntimePermissions false. Each
 * updatePermissions call then records one more attempt and notes whether the permission set
 * differs from the previous one. reset returns to Idle.
 */
package com.ixrevan.sns.internal.core.presentation.android

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.s0
import com.ixrevan.sns.internal.core.presentation.common.StateHolder
import com.ixrevan.sns.internal.core.presentation.screen.base.StateDelegate

internal class PermissionController(savedStateHandle: s0) : StateHolder<PermissionController.State> {

    interface State : StateHolder.StateHolderTag, Parcelable

    private var _state: State by StateDelegate(savedStateHandle, KEY, Idle)

    override val state = savedStateHandle.c<State>(_state, KEY)

    val currentState: State
        get() = _state

    private fun setState(state: State) {
        _state = state
    }

    internal fun setPermissions(permissions: Set<Parcelable>) {
        setState(Checking(
            permissions = permissions,
            askedForRuntimePermissions = false
        ))
    }

    internal fun updatePermissions(permissions: Set<Parcelable>, askedForRuntimePermissions: Boolean) {
        // Calls made while Idle are ignored, so setPermissions must come first.
        val state = currentState as? Checking ?: return

        // Example: Checking with {A} at attempt 0, then an update with {A, B} gives
        // permissionsChanged true and attempt 1. Another update with {A, B} gives
        // permissionsChanged false and attempt 2.
        val newState = state
            .copy(
                permissions = permissions,
                permissionsChanged = state.permissions != permissions,
                attempt = state.attempt + 1
            )
            .let {
                // The flag only ever turns on. A later call with false keeps the earlier true,
                // because copy carries the old value over.
                if (askedForRuntimePermissions) {
                    it.copy(askedForRuntimePermissions = true)
                } else {
                    it
                }
            }

        setState(newState)
    }

    fun reset() {
        setState(Idle)
    }

    internal object Idle : State {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Idle> {
            override fun createFromParcel(parcel: Parcel): Idle {
                // Reads back the single int that writeToParcel writes, so the parcel position
                // stays in step. The value itself is not checked.
                parcel.readInt()
                return Idle
            }

            override fun newArray(size: Int): Array<Idle?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    data class Checking(
        val permissions: Set<Parcelable>,
        val askedForRuntimePermissions: Boolean,
        val permissionsChanged: Boolean = false,
        val attempt: Int = 0
    ): State {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            // The order is the count, then each element, then three ints. createFromParcel reads
            // them back in exactly this order, so the two must change together.
            writeInt(permissions.size)
            permissions.forEach { writeParcelable(it, flags) }
            writeInt(if (askedForRuntimePermissions) 1 else 0)
            writeInt(if (permissionsChanged) 1 else 0)
            writeInt(attempt)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Checking> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): Checking = parcel.run {
                    val size = readInt()
                    // LinkedHashSet keeps the elements in the order they were written, and the
                    // stored count is used as its initial capacity. Elements are read as nullable
                    // and then cast to Set<Parcelable>.
                    val permissions = LinkedHashSet<Parcelable?>(size).apply {
                        repeat(size) {
                            add(readParcelable<Parcelable>(Checking::class.java.classLoader))
                        }
                    }
                    // Any nonzero int reads as true, matching the 1/0 encoding used when writing.
                    val askedForRuntimePermissions = readInt() != 0
                    val permissionsChanged = readInt() != 0
                    val attempt = readInt()

                    Checking(
                        permissions = permissions as Set<Parcelable>,
                        askedForRuntimePermissions = askedForRuntimePermissions,
                        permissionsChanged = permissionsChanged,
                        attempt = attempt
                    )
                }

                override fun newArray(size: Int): Array<Checking?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val KEY = "PERMISSION_CONTROLLER_STATE"
    }

}
