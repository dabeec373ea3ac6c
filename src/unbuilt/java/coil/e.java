/*
 * Collects image loader settings and turns them into an n instance. The context is reduced to the
 * application context before it is stored. In build, each lazy cache, the event listener factory
 * and the component registry that is still null gets a default. The caches get d with index 0 or
 * 1, and the registry is built from five empty lists.
 */
package coil;

import android.content.Context;

import coil.util.o;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class e {
    public final Context context;
    public Lazy eventListenerFactoryLazy;
    public b componentRegistry;
    public Lazy diskCacheLazy;
    public final coil.request.c requestOptions;
    public Lazy memoryCacheLazy;
    public final o serviceLocator;
    public io.sentry.internal.a logger;

    public e(Context context) {
        // Only the application-wide context is kept, not the context the caller passed.
        context = context.getApplicationContext();

        this.context = context;
        this.requestOptions = coil.util.i.a;
        this.memoryCacheLazy = null;
        this.diskCacheLazy = null;
        this.eventListenerFactoryLazy = null;
        this.componentRegistry = null;
        this.serviceLocator = new o();
        this.logger = null;
    }

    public final n build() {
        Lazy lazy = memoryCacheLazy;
        if (lazy == null) {
            // Defaults are wrapped in LazyKt.lazy, so neither cache is created until the built
            // loader first reads it.
            lazy = LazyKt.lazy(new d(this, 0));
        }
        Lazy lazy2 = diskCacheLazy;
        if (lazy2 == null) {
            lazy2 = LazyKt.lazy(new d(this, 1));
        }

        Lazy lazy3 = eventListenerFactoryLazy;
        if (lazy3 == null) {
            lazy3 = LazyKt.lazy(new androidx.activity.result.f(15));
        }

        b componentRegistry = this.componentRegistry;
        if (componentRegistry == null) {
            componentRegistry = new b(CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
        }
        o serviceLocator = this.serviceLocator;
        // Fields left unset keep the defaults chosen above; the service locator and logger are
        // passed through as stored.
        return new n(this.context, this.requestOptions, lazy, lazy2, lazy3, componentRegistry, serviceLocator, this.logger);
    }
}
