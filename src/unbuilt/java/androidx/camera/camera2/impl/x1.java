/*
 * Holds two shared constants: an atomic value created from 0 and the OPTIONAL option priority.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.Config;

public abstract class x1 {
    public static final kotlinx.atomicfu.b a = com.google.firebase.firestore.pipeline.U.j(0);
    public static final Config.OptionPriority b = Config.OptionPriority.OPTIONAL;
}
