/*
 * Holds two dependencies: a lazily computed value and a DefaultRepository that is built as soon as
 * the container is, so its construction cost is paid up front.
 */
package com.valnetia.mobilewidget.dependency;

import androidx.activity.result.f;

import com.valnetia.mobilewidget.repository.impl.DefaultRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

// The rest of DependencyContainer (src/main/java): the fields whose classes are not in the build yet.
public final class DependencyContainer {
	public final Lazy lazyDependency;
	public final DefaultRepository defaultRepository;
        // Only the Lazy wrapper is created here. Its value is computed on the first getValue call,
        // not at construction.
        this.lazyDependency = LazyKt.lazy(new f(29));
        this.defaultRepository = new DefaultRepository();
}
