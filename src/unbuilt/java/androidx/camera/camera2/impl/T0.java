/*
 * Config for the MeteringRepeating use case, backed by a mutable options bundle that the
 * constructor fills with a session config unpacker, the target name and the METERING_REPEATING
 * capture type.
 */
package androidx.camera.camera2.impl;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageInputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;

public final class T0 implements UseCaseConfig, ImageInputConfig {
    /**
     * getConfig returns this bundle itself rather than a copy, so option changes made through it
     * alter this config.
     */
    public final MutableOptionsBundle a;

    public T0() {
        MutableOptionsBundle bundle = MutableOptionsBundle.create();
        bundle.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, androidx.camera.camera2.adapter.y.a);
        bundle.insertOption(TargetConfig.OPTION_TARGET_NAME, "MeteringRepeating");
        bundle.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.METERING_REPEATING);
        this.a = bundle;
    }

    @Override
    public final UseCaseConfigFactory.CaptureType getCaptureType() {
        // Returns the constant directly instead of reading the bundle; it matches the value the
        // constructor stored.
        return UseCaseConfigFactory.CaptureType.METERING_REPEATING;
    }

    @Override
    public final Config getConfig() {
        return this.a;
    }

    @Override
    public final int getInputFormat() {
        // ImageFormat.PRIVATE
        return 34;
    }

}
