/*
 * Each case casts target to the screen it serves and forwards the back press: to the Flutter
 * engine as a popRoute call, to chat view models as an event, to a callback with the conversation
 * id, or by finishing the host activity. Two cases clear isEnabled first, so this callback stops
 * handling later presses.
 */
package com.valnetia.mobilewidget.core.base

// Branches of BackPressCallback.handleOnBackPressed that the shrinker merged in from the Flutter
// embedding and the support-chat SDK (their classes are not in the tree); the rest of the class is
// in src/main/java.
import android.util.Log
import io.flutter.embedding.android.o
import io.flutter.plugin.common.q
import zendesk.messaging.android.internal.conversationscreen.C0
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.p
import zendesk.messaging.android.internal.conversationslistscreen.k

            2 -> {
                val fragment = target as o
                // When M0 returns false, the press is dropped and nothing else runs.
                if (fragment.M0("onBackPressed")) {
                    val delegate = fragment.G0
                    delegate.b()
                    val engine = delegate.b_4
                    // Without an attached engine, no route is popped and only a warning is logged.
                    if (engine != null) {
                        (engine.i.b as q).a("popRoute", null, null)
                    } else {
                        Log.w(
                            "FlutterActivityAndFragmentDelegate",
                            "Invoked onBackPressed() before FlutterFragment was attached to an Activity."
                        )
                    }
                }
            }
            3 -> {
                isEnabled = false
                val fragment = target as zendesk.messaging.android.internal.conversationscreen.x
                // Each step is null-safe, so any missing link gives a null id, and f1 is still
                // invoked with null.
                val conversationId = (fragment.M0?.A0?.value as C0?)?.f?.a
                fragment.f1.invoke(conversationId)
            }
            4 -> {
                val viewModel =
                    (target as zendesk.messaging.android.internal.conversationscreen.conversationextension.q).F0
                viewModel.a(zendesk.messaging.android.internal.conversationscreen.conversationextension.a.a)
            }
            5 -> {
                val viewModel = (target as p).F0
                viewModel.k(zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.a.a)
            }
            else -> {
                val fragment = target as k
                if (fragment.K0) {
                    zendesk.messaging.android.internal.events.a.d(fragment.M0.e0)
                }
                isEnabled = false
                // When the fragment has no activity, finish is skipped.
                fragment.activity?.finish()
            }
