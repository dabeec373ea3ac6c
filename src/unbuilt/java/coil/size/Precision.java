/*
 * Three precision modes, EXACT, INEXACT and AUTOMATIC, with their entries built once in $ENTRIES.
 */
package coil.size;

import com.google.firebase.firestore.remote.p;

import kotlin.enums.EnumEntries;

public enum Precision {
    EXACT,
    INEXACT,
    AUTOMATIC;

    private static final EnumEntries $ENTRIES = p.q(values());
}
