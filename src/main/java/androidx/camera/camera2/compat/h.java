/*
 * Empty interface with no members, so it serves only as a type.
 */
package androidx.camera.camera2.compat;

public interface h {
}
