/*
 * Singleton holder with INSTANCE and a constant DEFAULT_PROVIDER set to l.f.
 */
package androidx.window.layout;

public final class m {
    public static final m INSTANCE = new m();
    public static final l DEFAULT_PROVIDER = l.f;
}
