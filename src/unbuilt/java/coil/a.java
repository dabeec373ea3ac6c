/*
 * Singleton holder with a mutable static imageLoader slot that starts as null.
 */
package coil;

public final class a {
    public static n imageLoader;
    public static final a INSTANCE = new a();
}
