/*
 * Coroutine exception handler, registered under the context key B.a and bound to one image loader
 * n. handleException does not rethrow the throwable.
 */
package coil;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.B;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class m extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public m(n imageLoader) {
        // B.a is the key under which this element is found in a coroutine context.
        super(B.a);
        this.imageLoader = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        if (this.imageLoader.g_3 != null) {
            int logLevel = zendesk.logger.a.a;
        }
    }

    public final n imageLoader;
}
