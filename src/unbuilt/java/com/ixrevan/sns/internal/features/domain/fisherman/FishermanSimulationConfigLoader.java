/*
 * Reads the Fisherman simulation flag string, runs it through the injected json instance with the
 * FishermanSimulationSettings serializer, and turns the settings into a FishermanSimulationConfig.
 * Every failure path returns null instead of throwing: an unset flag, any Throwable raised while
 * parsing, or settings in which both enabled and scenarios are null.
 */
package com.ixrevan.sns.internal.features.domain.fisherman;

import com.ixrevan.fisherman.FishermanSimulationConfig;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.serialization.json.c;

/**
 * Loads Fisherman simulation config from a feature flag.
 */
public final class FishermanSimulationConfigLoader {

    public final c json;

    public FishermanSimulationConfigLoader(c json) {
        this.json = json;
    }

    public final FishermanSimulationConfig loadSimulationConfig() {
        String raw = FeatureFlags.INSTANCE.fishermanSimulation().getValue();
        // An unset flag means simulation is not configured, so nothing is parsed.
        if (raw == null) {
            return null;
        }

        Object obj;
        try {
            Result.Companion companion = Result.Companion;
            // Any Throwable from this call, including a failed cast, is caught below and kept as a
            // Result failure instead of leaving the method.
            obj = Result.constructor_impl((FishermanSimulationSettings) this.json.b(raw, FishermanSimulationSettings.Companion.serializer()));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            obj = Result.constructor_impl(ResultKt.createFailure(th));
        }
        
        // A failed parse yields no config
        if (obj instanceof Result.Failure) {
            obj = null;
        }
        FishermanSimulationSettings settings = (FishermanSimulationSettings) obj;
        if (settings == null) {
            return null;
        }
        
        // Settings that have only one of the two fields still produce a config, with null passed
        // for the missing one. Settings with neither field carry nothing to simulate, so the
        // caller gets null rather than an empty config.
        if (settings.getEnabled() == null && settings.getScenarios() == null) {
            return null;
        }
        
        return new FishermanSimulationConfig(settings.getEnabled(), settings.getScenarios(), null, 4, null);
    }
}
