/*
 * Builds one of four storage-backed objects on each get() call, the kind fixed by the integer id
 * given at construction. Every branch takes the storage from b.get() and a dispatcher from f.c
 * applied to c.b, then passes both to the chosen constructor; the second constructor always
 * selects the default branch.
 */
package zendesk.analyticskit.android.internal.storage;

import com.google.firebase.firestore.remote.p;
import com.valnetia.mobilewidget.ui.quote.picker.l;

import kotlinx.coroutines.A;
import kotlinx.serialization.json.t;

import zendesk.android.internal.proactivemessaging.j;

public final class g implements dagger.internal.c {
  /**
   * Selects the branch in get(); any value other than 0, 1 or 2 reaches the default case.
   */
  public final int a;

  public final dagger.internal.c b;

  public final io.sentry.android.core.internal.util.f c;

  public g(dagger.internal.c storageProvider,
      io.sentry.android.core.internal.util.f dependencyProvider, int id) {
    a = id;
    b = storageProvider;
    c = dependencyProvider;
  }

  @Override
  public final Object get() {
    switch (a) {
      case 0: {
        zendesk.storage.android.b storage = (zendesk.storage.android.b) b.get();
        A dispatcher = io.sentry.android.core.internal.util.f.c((io.sentry.clientreport.g) c.b);
        // Only case 0 builds a third argument, from p.c with a new l, beside storage and
        // dispatcher.
        t json = p.c(new l(15));
        return new e(storage, dispatcher, json);
      }

      case 1: {
        zendesk.storage.android.b storage = (zendesk.storage.android.b) b.get();
        A dispatcher = io.sentry.android.core.internal.util.f.c((io.sentry.clientreport.g) c.b);
        return new zendesk.android.internal.frontendevents.e(dispatcher, storage);
      }

      case 2: {
        zendesk.storage.android.b storage = (zendesk.storage.android.b) b.get();
        A dispatcher = io.sentry.android.core.internal.util.f.c((io.sentry.clientreport.g) c.b);
        return new j(dispatcher, storage);
      }

      default: {
        // This branch fetches the dispatcher before the storage, the reverse of the other cases.
        A dispatcher = io.sentry.android.core.internal.util.f.c((io.sentry.clientreport.g) c.b);
        zendesk.storage.android.b storage = (zendesk.storage.android.b) b.get();
        return new zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.d(dispatcher, storage);
      }
    }
  }

  public g(io.sentry.android.core.internal.util.f dependencyProvider, dagger.internal.c storageProvider) {
    // Id 3 sends every get() call to the default branch.
    a = 3;
    c = dependencyProvider;
    b = storageProvider;
  }
}
