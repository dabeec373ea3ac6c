/*
 * Contract for a component that adds or clears Zsl configuration on a session config builder and
 * can be disabled by use-case config; the short-named members return flags, take a flag, yield an
 * image and test a surface against a session config.
 */
package androidx.camera.camera2.adapter;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

public interface n0 {

    boolean a();

    void addZslConfig(SessionConfig.Builder sessionConfigBuilder);

    boolean b();

    void c(boolean enabled);

    void clearZslConfig();

    ImageProxy d();

    boolean e(DeferrableSurface surface, SessionConfig sessionConfig);

    void setZslDisabledByUserCaseConfig(boolean disabled);
}
