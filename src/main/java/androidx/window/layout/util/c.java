/*
 * Static wrappers that put a Cipher in a biometric prompt crypto object and remove any
 * post-processor from an image decoder.
 */
package androidx.window.layout.util;

import android.graphics.ImageDecoder;
import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

public abstract class c {
    public static BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher) {
        return new BiometricPrompt.CryptoObject(cipher);
    }

    public static void clearPostProcessor(ImageDecoder decoder) {
        decoder.setPostProcessor(null);
    }
}
