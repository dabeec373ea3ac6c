// Kinds of WalletCheckedChangeListener (src/main/java) for the identity SDK's checkboxes, whose classes are
// not in the tree, as they stand in the first commit.
import com.ixrevan.sns.core.widget.SNSLabeledCheckBox;

import kotlin.jvm.functions.Function1;

            /**
             * Each kind casts target and handler to the two types it was created for and passes
             * them, with the view and the new checked state, to one static a method. Objects of
             * other types throw ClassCastException when the listener fires.
             */
            case 1:
                SNSLabeledCheckBox.a((SNSLabeledCheckBox) target, (Function1) handler, v, isChecked);
                /**
                 * Every case returns, so none falls through into the next.
                 */
                return;
            case 2:
                com.ixrevan.sns.internal.features.presentation.camera.photo.a.a((com.ixrevan.sns.internal.features.presentation.camera.photo.a) target,
                        (com.ixrevan.sns.internal.features.presentation.camera.photo.c.o) handler, v, isChecked);
                return;
            case 3:
                com.ixrevan.sns.internal.features.presentation.consent.a.a((com.ixrevan.sns.internal.features.presentation.consent.a) target,
                        (com.ixrevan.sns.internal.features.presentation.consent.b.c) handler, v, isChecked);
                return;
            case 4:
                com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.a.a((com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.a) target,
                        (com.ixrevan.sns.internal.features.presentation.paymentmethod.selector.e.b) handler, v, isChecked);
                return;
            case 5:
                {
                    // Here the static method belongs to handler's type and target is the f.a
                    // argument. In kinds 1 to 4 it is the reverse: the method belongs to target's
                    // type.
                    com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.a adapter = (com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.a) handler;
                    com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.a.a((com.ixrevan.sns.internal.features.presentation.sumsubid.f.a) target,
                            adapter, v, isChecked);
                    return;
                }
            // Every kind outside 0 to 5, including negative values, lands here, so new kinds need
            // their own case.
            default:
                /**
                 * These casts are unchecked as well, so any unlisted kind created with objects
                 * other than an adapter.d and an f.c throws instead of being ignored.
                 */
                com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.d.a((com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.d) target,
                        (com.ixrevan.sns.internal.features.presentation.sumsubid.f.c) handler, v, isChecked);
                return;
