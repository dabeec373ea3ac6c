/*
 * Holds the fallback branch of a dialog click switch, which passes the dialog and the clicked
 * button index to an outside handler.
 */
package com.valnetia.mobilewidget.ui.check;

import android.content.DialogInterface;

// The line of DismissClickListener (src/main/java) that needs classes not in the build: the default kind, which
// delegates to the identity SDK, as it stands in the first commit.

            default:
                // Any kind other than 0 to 4 lands here, including unexpected values.
                com.ixrevan.sns.internal.core.presentation.android.g.a(dialogInterface, i);
                return;
