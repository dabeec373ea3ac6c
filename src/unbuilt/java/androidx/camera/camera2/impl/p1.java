/*
 * Interface whose implementers accept a z1 value through a() and support reset().
 */
package androidx.camera.camera2.impl;

public interface p1 {
    void a(z1 value);

    void reset();
}
