/*
 * Branches of a when over a selector, each casting input to the type its case expects and yielding
 * a value: a param list is checked for pairs and passed with 17 to Y1, a datastore corruption
 * error is logged and replaced, a JSON builder is configured, and an item is tested.
 */
package com.google.firebase.firestore.pipeline.evaluation

import android.util.Log
import androidx.camera.camera2.impl.Y1
import com.valnetia.mobilewidget.ui.frictionless.TransactionDetailsItem

// Roles of w (src/main/java) left out of the build: 0, 1 and 3 belong to the Firestore, Firebase sessions and
// kotlinx.serialization code the shrinker merged in; 15 reads item types not yet built.

      0 -> {
          // The cast checks only that input is a List, not its element types, so any other input
          // throws ClassCastException.
          val params = input as List<*>
          // Params must come in pairs; an odd count such as 3 throws, with the count in the
          // message.
          if (params.size % 2 != 0) {
              throw com.google.firebase.firestore.util.a.u(
                  "Function should have even number of params, but %d were given.",
                  params.size,
              )
          }
          Y1(
              17,
              params,
          )
      }

      1 -> {
          val error = input as androidx.datastore.core.b
          // The corruption is logged, and k.b is returned in place of rethrowing the error.
          Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error)

          com.google.firebase.sessions.settings.k.b
      }

      3 -> {
          val builder = input as kotlinx.serialization.json.i
          // Sets four flags on the builder in place; the block itself yields Unit.
          builder.b = false
          builder.c = true
          builder.a = true
          builder.g = true
          Unit
      }
      15 -> {
          // A null item, or a paidTo that is null, empty or only whitespace, gives false; a paidTo
          // of "ab" gives true.
          val item = input as TransactionDetailsItem?
          !item?.paidTo.isNullOrBlank()
      }
