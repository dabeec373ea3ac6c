/*
 * In the default mode, the stored source, target and extra fields are cast to a Map, an ArrayList
 * and a PhoneNumberKitV2, then passed to PhoneNumberKitV2.a with the clicked view.
 */
package com.valnetia.mobilewidget.ui.payments.makepayment;

import com.ixrevan.sns.core.widget.autocompletePhone.PhoneNumberKitV2;

import java.util.ArrayList;
import java.util.Map;

// The mode of ClickActionListener (src/main/java) that the shrinker merged in from the identity
// SDK, whose classes are not in the build, as it stands in the first commit.

            default:
                PhoneNumberKitV2.a((Map) this.source, (ArrayList) this.target, (PhoneNumberKitV2) this.extra, view);
                return;
