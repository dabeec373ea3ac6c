/*
 * Holds typed references to the views of the sns_finish_result_fragment layout. These are three
 * guidelines, an icon, a title, a subtitle and a toolbar under an SNSBackgroundConstraintLayout
 * root. inflate builds the tree with attachment deferred, adds it to the parent only when asked,
 * and passes the root to bind. bind checks seven required children in order and either constructs
 * the binding or throws, naming the first missing id.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundConstraintLayout;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

import kotlin.math.a;

public final class FinishResultBinding implements ViewBinding {

    public final SNSBackgroundConstraintLayout rootView;

    /**
     * Checked first in bind, under sns_guideline_center.
     */
    @NonNull
    public final Guideline guidelineCenter;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    /**
     * Typed as SNSImageView, so a plain ImageView under sns_icon would fail the cast in bind with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final SNSImageView icon;

    @NonNull
    public final SNSSubtitle2TextView subtitle;

    @NonNull
    public final SNSH2TextView title;

    @NonNull
    public final SNSToolbarView toolbar;

    /**
     * Stores each argument unchanged. bind calls this only after all seven children passed their
     * null checks.
     */
    public FinishResultBinding(@NonNull SNSBackgroundConstraintLayout root, @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull SNSImageView icon, @NonNull SNSSubtitle2TextView subtitle, @NonNull SNSH2TextView title, @NonNull SNSToolbarView toolbar) {
        this.rootView = root;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SNSBackgroundConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FinishResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout parameters. addView
        // runs only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.sns_finish_result_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    // Resolves every required child view; a missing one throws with its resource name.
    @NonNull
    public static FinishResultBinding bind(@NonNull View rootView) {
        // id is reset before each check, so when the chain falls through it still holds the id of
        // the first child that came back null.
        int id = R.id.sns_guideline_center;
        Guideline guidelineCenter = (Guideline) a.z(rootView, id);
        if (guidelineCenter != null) {
            id = R.id.sns_guideline_end;
            Guideline guidelineEnd = (Guideline) a.z(rootView, id);
            if (guidelineEnd != null) {
                id = R.id.sns_guideline_start;
                Guideline guidelineStart = (Guideline) a.z(rootView, id);
                if (guidelineStart != null) {
                    id = R.id.sns_icon;
                    SNSImageView icon = (SNSImageView) a.z(rootView, id);
                    if (icon != null) {
                        id = R.id.sns_subtitle;
                        SNSSubtitle2TextView subtitle = (SNSSubtitle2TextView) a.z(rootView, id);
                        if (subtitle != null) {
                            id = R.id.sns_title;
                            SNSH2TextView title = (SNSH2TextView) a.z(rootView, id);
                            if (title != null) {
                                id = R.id.sns_toolbar;
                                SNSToolbarView toolbar = (SNSToolbarView) a.z(rootView, id);
                                if (toolbar != null) {
                                    // Reached only when all seven checks succeed. The root is cast
                                    // to SNSBackgroundConstraintLayout here.
                                    return new FinishResultBinding((SNSBackgroundConstraintLayout) rootView, guidelineCenter, guidelineEnd, guidelineStart, icon, subtitle, title, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the three guidelines are found but sns_icon yields null, id is R.id.sns_icon
        // when the chain falls through. The message then names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
