/*
 * Holds one shared static value, created once at class load by U.j with argument 0.
 */
package androidx.camera.camera2.adapter;

public abstract class p {
    public static final kotlinx.atomicfu.b a = com.google.firebase.firestore.pipeline.U.j(0);
}
