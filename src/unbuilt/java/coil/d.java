/*
 * Lazy initializer for builder e that returns one of two caches, chosen by index. Index 0 builds a
 * memory cache from the builder's context. Any other index returns the disk cache stored in the
 * static p.b. It is created only once, under a lock on p.a, in an image_cache folder inside the
 * app cache directory, so every builder in the process shares it.
 */
package coil;

import android.content.Context;
import android.graphics.Bitmap;

import coil.util.p;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

import okio.Path;

public final class d implements Function0 {

    public d(e builder, int i) {
        this.index = i;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0:
                coil.memory.a builder = new coil.memory.a(this.builder.context);
                return builder.a();
            default:

                e imageLoaderBuilder = this.builder;
                final p INSTANCE = p.a;
                final Context applicationContext = imageLoaderBuilder.context;

                // The lock stops two builders from both finding p.b null and creating separate
                // disk caches; later calls return the stored one.
                synchronized (INSTANCE) {
                    coil.disk.j diskCache = p.b;
                    if (diskCache == null) {
                        coil.disk.a diskCacheBuilder = new coil.disk.a();
                        Bitmap.Config[] configs = coil.util.l.a;
                        File cacheDir = applicationContext.getCacheDir();
                        if (cacheDir != null) {
                            // mkdirs makes sure the cache directory exists before the image_cache
                            // path is resolved under it.
                            cacheDir.mkdirs();
                            File resolve = FilesKt.H(cacheDir, "image_cache");
                            Path.Companion companion = Path.b;
                            diskCacheBuilder.a = Path.Companion.b(companion, resolve);
                            diskCache = diskCacheBuilder.a();
                            p.b = diskCache;
                        } else {
                            // Without a cache directory there is nowhere to place the disk cache,
                            // so the lazy value fails instead of returning null.
                            throw new IllegalStateException("cacheDir == null");
                        }
                    }
                    return diskCache;
                }
        }
    }

    public final int index;
    public final e builder;
}
