/*
 * Pre-draw listener that waits for a view size resolver to report a size and then resumes a
 * suspended coroutine with it. On each pre-draw pass it calls f.c(). Once that returns a non-null
 * size, the listener unregisters itself and resumes the continuation. The resumed flag makes sure
 * it resumes only once.
 */
package coil.size;

import android.view.ViewTreeObserver;

import kotlin.Result;

import kotlinx.coroutines.n;

public final class j implements ViewTreeObserver.OnPreDrawListener {
    public final n continuation;
    /**
     * Guards against a second resume if another pre-draw pass arrives before removal takes effect.
     */
    public boolean resumed;
    public final f resolver;
    public final ViewTreeObserver viewTreeObserver;

    public j(f resolver,
             ViewTreeObserver viewTreeObserver,
             n continuation) {
        this.resolver = resolver;
        this.viewTreeObserver = viewTreeObserver;
        this.continuation = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        f viewSizeResolver = this.resolver;
        h size = viewSizeResolver.c();
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
            // An observer that is no longer alive cannot remove listeners, so removal then goes
            // through the current observer of a_4.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewSizeResolver.a_4.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                this.continuation.resumeWith(Result.constructor_impl(size));
            }
        }

        // Returning true lets the current draw go ahead whether or not a size was found.
        return true;
    }
}
