/*
 * Interface holding one constant, DEFAULT_MODE, fixed to g.a_4.
 */
package androidx.window.layout;

public interface h {
    public static final g DEFAULT_MODE = g.a_4;
}
