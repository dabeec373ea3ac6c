/*
 * Single-method interface whose b receives a LinkedHashSet, which keeps insertion order.
 */
package androidx.camera.camera2.impl;

import java.util.LinkedHashSet;

public interface W1 {
    void b(LinkedHashSet set);
}
