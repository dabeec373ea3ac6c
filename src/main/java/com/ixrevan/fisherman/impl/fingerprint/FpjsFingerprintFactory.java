/*
 * Builds a fingerprint source from a Real mode. It turns the mode's key and endpoint into a
 * Configuration, passes that to the injected client factory, and wraps the returned client in a
 * RealFPProvider, with one factory call for each create.
 */
package com.ixrevan.fisherman.impl.fingerprint;

import com.zalmeza.android.fpjs_pro.i;
import com.ixrevan.fisherman.impl.model.FingerprintMode;
import com.ixrevan.fisherman.impl.utils.RegionKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class FpjsFingerprintFactory implements FingerprintFactory {
    public final Function1 clientFactory;

    public FpjsFingerprintFactory(Function1 clientFactory) {
        this.clientFactory = clientFactory;
    }

    @Override
    public FingerprintSource create(FingerprintMode.Real real) {
        com.zalmeza.android.fpjs_pro.Configuration fpjsOptions;
        FingerprintMode.Real.Endpoint endpoint = real.getEndpoint();
        // A Region endpoint sets the region argument and leaves the URL null, and a Url endpoint
        // does the reverse, so exactly one of the two reaches the Configuration.
        if (endpoint instanceof FingerprintMode.Real.Endpoint.Region) {
            fpjsOptions = new com.zalmeza.android.fpjs_pro.Configuration(real.getFpKey(),
                    RegionKt.toRegion((FingerprintMode.Real.Endpoint.Region) real.getEndpoint()), null);
        } else if (endpoint instanceof FingerprintMode.Real.Endpoint.Url) {
            fpjsOptions = new com.zalmeza.android.fpjs_pro.Configuration(real.getFpKey(), null,
                    ((FingerprintMode.Real.Endpoint.Url) real.getEndpoint()).getUrl());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new RealFPProvider((i) this.clientFactory.invoke(fpjsOptions));
    }
}
