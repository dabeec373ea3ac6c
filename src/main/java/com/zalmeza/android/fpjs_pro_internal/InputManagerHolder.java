/*
 * Wraps one InputManager in a final field and exposes it through a static accessor that also
 * advances a static counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.input.InputManager;

public final class InputManagerHolder {
    public final InputManager inputManager;

    public InputManagerHolder(InputManager inputManager) {
        this.inputManager = inputManager;
    }

    public static final InputManager inputManagerOf(InputManagerHolder holder) {
        int container = InputManagerHolder.counter;
        // Since (a & b) + (a | b) equals a + b, state becomes (counter + 19) % 128; with counter 1
        // that is 20.
        state = ((container & 0x13) + (container | 0x13)) % 128;
        return holder.inputManager;
    }

    public static int state;

    public static int counter = 1;
}
