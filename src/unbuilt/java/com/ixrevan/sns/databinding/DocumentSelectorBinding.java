/*
 * Holds typed references to the views of the sns_fragment_document_selector layout. These include
 * a country selector and its title, a radio group, a documentsEmpty text view, a fragment
 * container, a continue button and bottomControls. inflate creates the tree from that layout,
 * attaches it to the parent only on request, and delegates to bind. bind checks twelve required
 * children in a fixed order and either builds the binding or throws, naming the first missing id.
 * The fields are final, so a binding stays tied to the tree it was bound from, and getRoot hands
 * back that root.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSCaptionTextView;
import com.ixrevan.sns.core.widget.SNSCountrySelectorView;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

import kotlin.math.a;

public final class DocumentSelectorBinding implements ViewBinding {

    /**
     * Root that bind received, cast there to SNSBackgroundConstraintLayout; another root type
     * throws ClassCastException.
     */
    public final SNSBackgroundConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomControls;

    /**
     * A FragmentContainerView, so this layout reserves a region that can host a child fragment
     * alongside its own views.
     */
    @NonNull
    public final FragmentContainerView container;

    /**
     * The field name differs from its id: bind checks this button under sns_continue.
     */
    @NonNull
    public final SNSPrimaryButton continueButton;

    @NonNull
    public final SNSCountrySelectorView countrySelector;

    @NonNull
    public final SNSSubtitle1TextView countryTitle;

    @NonNull
    public final SNSSubtitle2TextView documentsEmpty;

    @NonNull
    public final SNSCaptionTextView footer;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SNSH1TextView title;

    @NonNull
    public final SNSToolbarView toolbar;

    /**
     * Assigns each argument unchanged. bind calls this only once all twelve children have passed
     * their null checks.
     */
    public DocumentSelectorBinding(@NonNull SNSBackgroundConstraintLayout root, @NonNull ConstraintLayout bottomControls, @NonNull FragmentContainerView container, @NonNull SNSPrimaryButton continueButton, @NonNull SNSCountrySelectorView countrySelector, @NonNull SNSSubtitle1TextView countryTitle, @NonNull SNSSubtitle2TextView documentsEmpty, @NonNull SNSCaptionTextView footer, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull RadioGroup radioGroup, @NonNull SNSH1TextView title, @NonNull SNSToolbarView toolbar) {
        this.rootView = root;
        this.bottomControls = bottomControls;
        this.container = container;
        this.continueButton = continueButton;
        this.countrySelector = countrySelector;
        this.countryTitle = countryTitle;
        this.documentsEmpty = documentsEmpty;
        this.footer = footer;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.radioGroup = radioGroup;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SNSBackgroundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DocumentSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that parent only supplies layout parameters. addView
        // runs only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.sns_fragment_document_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Resolves every required child view; a missing one throws with its resource name.
    @NonNull
    public static DocumentSelectorBinding bind(@NonNull View rootView) {
        // bottomControls is checked first. id is reset before each later check, so after a
        // fall-through it names the first child that came back null.
        int id = R.id.sns_bottom_controls;
        ConstraintLayout bottomControls = (ConstraintLayout) a.z(rootView, id);
        if (bottomControls != null) {
            id = R.id.sns_container;
            FragmentContainerView container = (FragmentContainerView) a.z(rootView, id);
            if (container != null) {
                id = R.id.sns_continue;
                SNSPrimaryButton continueButton = (SNSPrimaryButton) a.z(rootView, id);
                if (continueButton != null) {
                    id = R.id.sns_country_selector;
                    SNSCountrySelectorView countrySelector = (SNSCountrySelectorView) a.z(rootView, id);
                    if (countrySelector != null) {
                        id = R.id.sns_country_title;
                        SNSSubtitle1TextView countryTitle = (SNSSubtitle1TextView) a.z(rootView, id);
                        if (countryTitle != null) {
                            id = R.id.sns_documents_empty;
                            SNSSubtitle2TextView documentsEmpty = (SNSSubtitle2TextView) a.z(rootView, id);
                            if (documentsEmpty != null) {
                                id = R.id.sns_footer;
                                SNSCaptionTextView footer = (SNSCaptionTextView) a.z(rootView, id);
                                if (footer != null) {
                                    id = R.id.sns_guideline_end;
                                    Guideline guidelineEnd = (Guideline) a.z(rootView, id);
                                    if (guidelineEnd != null) {
                                        id = R.id.sns_guideline_start;
                                        Guideline guidelineStart = (Guideline) a.z(rootView, id);
                                        if (guidelineStart != null) {
                                            // The id here is sns_radiogroup, all lowercase. A
                                            // layout that spells it differently makes this check
                                            // fail under that id.
                                            id = R.id.sns_radiogroup;
                                            RadioGroup radioGroup = (RadioGroup) a.z(rootView, id);
                                            if (radioGroup != null) {
                                                id = R.id.sns_title;
                                                SNSH1TextView title = (SNSH1TextView) a.z(rootView, id);
                                                if (title != null) {
                                                    id = R.id.sns_toolbar;
                                                    SNSToolbarView toolbar = (SNSToolbarView) a.z(rootView, id);
                                                    if (toolbar != null) {
                                                        // Reached only after all twelve checks succeed. The
                                                        // root cast happens here, after the children were
                                                        // found.
                                                        return new DocumentSelectorBinding((SNSBackgroundConstraintLayout) rootView, bottomControls, container, continueButton, countrySelector, countryTitle, documentsEmpty, footer, guidelineEnd, guidelineStart, radioGroup, title, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if bottomControls, container and continueButton are found but
        // sns_country_selector yields null, id holds R.id.sns_country_selector. The message then
        // carries that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
