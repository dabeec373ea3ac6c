/*
 * Combines a read-only Map of nullable keys and values with B.
 */
package androidx.compose.runtime

public interface n0 : Map<Any?, Any?>, B
