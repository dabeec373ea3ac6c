/*
 * Decides whether an old and a new support chat row are the same item. Each branch first requires
 * both rows to share a concrete type and then compares one identifying field. The text and image
 * branches also check the payload kind and the postback actions. findPostbackPair takes the first
 * POSTBACK action from each of two contents, casts them to Text or Image by its isText flag, and
 * returns both with a presence flag for each in a W1 that those two branches read.
 */
package com.valnetia.mobilewidget.ui.menu.language

import com.valnetia.mobilewidget.ui.quote.picker.CryptoCurrencyItem
import com.valnetia.mobilewidget.ui.quote.picker.CurrencyListItem
import com.valnetia.mobilewidget.ui.quote.picker.FiatCurrencyEntry
import com.valnetia.mobilewidget.ui.quote.picker.HeaderEntry
import com.valnetia.mobilewidget.ui.quote.picker.HeaderItem
import com.valnetia.mobilewidget.ui.quote.picker.PickerItem
import zendesk.conversationkit.android.model.D0
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.N1
import zendesk.conversationkit.android.model.m0
import zendesk.conversationkit.android.model.w0
import zendesk.messaging.android.internal.conversationscreen.W1

// Parts of ItemDiffCallback (src/main/java) whose item types are not in the build yet: areItemsTheSame
// for the support chat rows, and the companion findPostbackPair, as they stand in the first commit.

                is zendesk.messaging.android.internal.model.f ->
                    newItem is zendesk.messaging.android.internal.model.f && oldItem.a == newItem.a
                is zendesk.messaging.android.internal.model.h ->
                    newItem is zendesk.messaging.android.internal.model.h && oldItem.b == newItem.b
                is zendesk.messaging.android.internal.model.j -> {
                    // return here leaves the whole areItemsTheSame with false, not just this
                    // branch, so a change of row type always means a different item.
                    if (newItem !is zendesk.messaging.android.internal.model.j) return false

                    // The payload is in i for this row type but in h for the image row below.
                    val oldPayload = oldItem.i
                    val newPayload = newItem.i

                    // Both sides must be TEXT messages. Otherwise the rows never match, even when
                    // j_3 is equal.
                    return if (oldPayload.g.a_4 == N1.TEXT && newPayload.g.a_4 == N1.TEXT) {
                        // With isText true, findPostbackPair casts both contents to
                        // MessageContent.Text, so a TEXT kind is expected to come with that class;
                        // any other class throws ClassCastException.
                        val mapResult = findPostbackPair(oldPayload.g, newPayload.g, isText = true)
                        // When both flags of the pair result hold, j_3 and the two action fields
                        // must all match. Otherwise j_3 alone decides.
                        if (mapResult.b && mapResult.a) {
                            if (oldPayload.j_3 == newPayload.j_3) {
                                // Example: equal j_3, both flags true and equal action fields give
                                // true; the same rows with differing action fields give false, so
                                // a changed postback makes the list treat the row as new.
                                mapResult.d == mapResult.c
                            } else {
                                false
                            }
                        } else {
                            // When either side lacks a postback, adding or dropping one does not
                            // change identity, and only j_3 counts.
                            oldPayload.j_3 == newPayload.j_3
                        }
                    } else {
                        // A row whose kind changed between TEXT and anything else never matches.
                        false
                    }
                }
                is zendesk.messaging.android.internal.model.e -> {
                    if (newItem !is zendesk.messaging.android.internal.model.e) return false

                    val oldPayload = oldItem.h
                    val newPayload = newItem.h

                    // Same rule as the text branch, applied to IMAGE messages.
                    return if (oldPayload.g.a_4 == N1.IMAGE && newPayload.g.a_4 == N1.IMAGE) {
                        // isText false makes findPostbackPair cast both contents to
                        // MessageContent.Image and read their h action lists.
                        val mapResult = findPostbackPair(oldPayload.g, newPayload.g, isText = false)
                        if (mapResult.b && mapResult.a) {
                            if (oldPayload.j_3 == newPayload.j_3) {
                                mapResult.d == mapResult.c
                            } else {
                                false
                            }
                        } else {
                            oldPayload.j_3 == newPayload.j_3
                        }
                    } else {
                        false
                    }
                }
                is zendesk.messaging.android.internal.model.g -> {
                    // This type and the next three match on i.j_3 alone, with no payload kind or
                    // action check.
                    if (newItem is zendesk.messaging.android.internal.model.g) oldItem.i.j_3 == newItem.i.j_3
                    else false
                }
                is zendesk.messaging.android.internal.model.b -> {
                    if (newItem is zendesk.messaging.android.internal.model.b) oldItem.i.j_3 == newItem.i.j_3
                    else false
                }
                is zendesk.messaging.android.internal.model.c -> {
                    if (newItem is zendesk.messaging.android.internal.model.c) oldItem.i.j_3 == newItem.i.j_3
                    else false
                }
                is zendesk.messaging.android.internal.model.d -> {
                    if (newItem is zendesk.messaging.android.internal.model.d) oldItem.i.j_3 == newItem.i.j_3
                    else false
                }
                is zendesk.messaging.android.internal.model.i -> {
                    // This type matches on b and the next one on a, like the f and h rows, instead
                    // of on a payload.
                    if (newItem is zendesk.messaging.android.internal.model.i) oldItem.b == newItem.b
                    else false
                }
                is zendesk.messaging.android.internal.model.k -> {
                    if (newItem is zendesk.messaging.android.internal.model.k) oldItem.a == newItem.a
                    else false
                }
    companion object {
        /**
         * Finds the first postback action of the old and of the new message content.
         */
        @JvmStatic
        fun findPostbackPair(oldContent: MessageContent, newContent: MessageContent, isText: Boolean): W1 {
            fun postbackIn(actions: List<w0>?): m0? {
                if (actions == null) return null
                // The cast assumes any POSTBACK action is an m0; any other type would throw. A
                // null or empty list gives null.
                return actions.firstOrNull { it.a_4 == D0.POSTBACK } as m0?
            }

            // Both vals are assigned exactly once in each branch below, which Kotlin's definite
            // assignment requires before they are read.
            val newAction: m0?
            val oldAction: m0?

            if (isText) {
                // If isText disagrees with the content's real class, these casts throw
                // ClassCastException before any action is searched.
                newAction = postbackIn((newContent as MessageContent.Text).d)
                oldAction = postbackIn((oldContent as MessageContent.Text).d)
            } else {
                newAction = postbackIn((newContent as MessageContent.Image).h)
                oldAction = postbackIn((oldContent as MessageContent.Image).h)
            }
            // The two flags only record whether each side had a postback action, so they agree
            // with the null checks on the actions.
            return W1(oldAction != null, newAction != null, oldAction, newAction)
        }
    }
