/*
 * Fetches the system input manager from the context on each call; the result may be null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.input.InputManager

internal class InputManagerProvider(private val context: Context) : () -> InputManager? {
    override fun invoke() = context.getSystemService(Context.INPUT_SERVICE) as InputManager?
}
