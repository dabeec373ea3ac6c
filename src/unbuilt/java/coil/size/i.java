/*
 * Single-method contract that resolves a value from an image request k.
 */
package coil.size;

import coil.k;

public interface i {
    Object resolve(k imageRequest);
}
