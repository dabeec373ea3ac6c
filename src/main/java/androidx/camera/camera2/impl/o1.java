/*
 * Declares an interface with no members, so any class can implement it.
 */
package androidx.camera.camera2.impl;

public interface o1 {
}
