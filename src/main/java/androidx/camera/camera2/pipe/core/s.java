/*
 * Declares an empty final class s with no fields or methods.
 */
package androidx.camera.camera2.pipe.core;

public final class s {}
