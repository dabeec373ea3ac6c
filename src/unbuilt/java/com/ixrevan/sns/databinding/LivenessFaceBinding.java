/*
 * Binds the views of the sns_fragment_liveness_3dface layout to final fields, among them the
 * camera preview, the face view, the status texts and an included caption layout. inflate builds
 * the layout from that resource and passes its root to bind. bind resolves eighteen child ids in a
 * fixed order and stops at the first null, throwing with that id's resource name. One child is
 * wrapped in its own CaptionTextViewBinding instead of being stored as a plain view. The root must
 * be an SNSBackgroundView, and getRoot returns it.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSBackgroundView;
import com.ixrevan.sns.core.widget.SNSH2TextView;
import com.ixrevan.sns.core.widget.SNSImageView;
import com.ixrevan.sns.core.widget.SNSLivenessFaceView;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSToolbarView;

public final class LivenessFaceBinding implements ViewBinding {

    /**
     * Field names do not always follow the ids: this one comes from sns_camera.
     */
    public final FrameLayout cameraContainer;

    public final PreviewView cameraPreview;

    public final SNSImageView completeIcon;

    public final SNSBackgroundView container;

    public final ConstraintLayout content;

    /**
     * A plain TextView taken from the sns_debug id.
     */
    public final TextView debugText;

    public final SNSLivenessFaceView faceView;

    public final SNSH2TextView hint;

    public final SNSImageView icon;

    public final LinearLayout livenessStatusContainer;

    public final SNSSubtitle2TextView livenessStatusSubtitle;

    public final ScrollView livenessStatusSubtitleScroll;

    public final SNSH2TextView livenessStatusTitle;

    public final ConstraintLayout overlay;

    /**
     * Kept as an uncast View, so any view type under sns_placeholder passes; the null check is its
     * only requirement.
     */
    public final View placeholder;

    /**
     * A nested binding for the view under sns_powered. Callers reach the caption's children
     * through this object, since there is no direct view field for them.
     */
    public final CaptionTextViewBinding powered;

    public final SNSPrimaryButton primaryButton;

    /**
     * This is the view bind was given, cast to SNSBackgroundView. It is a separate field from
     * container, which comes from its own lookup of sns_container.
     */
    public final SNSBackgroundView rootView;

    public final SNSToolbarView toolbar;

    /**
     * Several parameters share a type: rootView and container, completeIcon and icon, hint and
     * livenessStatusTitle, content and overlay. Because of that, an argument out of order still
     * compiles but wires a field to the wrong view, so calls must keep this exact order.
     */
    public LivenessFaceBinding(final SNSBackgroundView rootView, final FrameLayout cameraContainer, final PreviewView cameraPreview, final SNSImageView completeIcon, final SNSBackgroundView container, final ConstraintLayout content, final TextView debugText, final SNSLivenessFaceView faceView, final SNSH2TextView hint, final SNSImageView icon, final LinearLayout livenessStatusContainer, final SNSSubtitle2TextView livenessStatusSubtitle, final ScrollView livenessStatusSubtitleScroll, final SNSH2TextView livenessStatusTitle, final ConstraintLayout overlay, final View placeholder, final CaptionTextViewBinding powered, final SNSPrimaryButton primaryButton, final SNSToolbarView toolbar) {
        this.rootView = rootView;
        this.cameraContainer = cameraContainer;
        this.cameraPreview = cameraPreview;
        this.completeIcon = completeIcon;
        this.container = container;
        this.content = content;
        this.debugText = debugText;
        this.faceView = faceView;
        this.hint = hint;
        this.icon = icon;
        this.livenessStatusContainer = livenessStatusContainer;
        this.livenessStatusSubtitle = livenessStatusSubtitle;
        this.livenessStatusSubtitleScroll = livenessStatusSubtitleScroll;
        this.livenessStatusTitle = livenessStatusTitle;
        this.overlay = overlay;
        this.placeholder = placeholder;
        this.powered = powered;
        this.primaryButton = primaryButton;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in the order shown. The first null skips every remaining id and falls to the
     * throw, so each failing call reports exactly one missing id even when several are absent.
     */
    public static LivenessFaceBinding bind(final View view) {
        // i always holds the id of the view looked up last, so the error names the missing one
        int i = R.id.sns_camera;
        final FrameLayout cameraContainer = (FrameLayout) kotlin.math.a.z(view, i);
        if (cameraContainer != null) {
            i = R.id.sns_camera_preview;
            final PreviewView cameraPreview = (PreviewView) kotlin.math.a.z(view, i);
            if (cameraPreview != null) {
                i = R.id.sns_complete_icon;
                final SNSImageView completeIcon = (SNSImageView) kotlin.math.a.z(view, i);
                if (completeIcon != null) {
                    i = R.id.sns_container;
                    final SNSBackgroundView container = (SNSBackgroundView) kotlin.math.a.z(view, i);
                    if (container != null) {
                        i = R.id.sns_content;
                        final ConstraintLayout content = (ConstraintLayout) kotlin.math.a.z(view, i);
                        if (content != null) {
                            i = R.id.sns_debug;
                            final TextView debugText = (TextView) kotlin.math.a.z(view, i);
                            if (debugText != null) {
                                i = R.id.sns_face_view;
                                final SNSLivenessFaceView faceView = (SNSLivenessFaceView) kotlin.math.a.z(view, i);
                                if (faceView != null) {
                                    i = R.id.sns_hint;
                                    final SNSH2TextView hint = (SNSH2TextView) kotlin.math.a.z(view, i);
                                    if (hint != null) {
                                        i = R.id.sns_icon;
                                        final SNSImageView icon = (SNSImageView) kotlin.math.a.z(view, i);
                                        if (icon != null) {
                                            i = R.id.sns_liveness_status_container;
                                            final LinearLayout livenessStatusContainer = (LinearLayout) kotlin.math.a.z(view, i);
                                            if (livenessStatusContainer != null) {
                                                i = R.id.sns_liveness_status_subtitle;
                                                final SNSSubtitle2TextView livenessStatusSubtitle = (SNSSubtitle2TextView) kotlin.math.a.z(view, i);
                                                if (livenessStatusSubtitle != null) {
                                                    i = R.id.sns_liveness_status_subtitle_scroll;
                                                    final ScrollView livenessStatusSubtitleScroll = (ScrollView) kotlin.math.a.z(view, i);
                                                    if (livenessStatusSubtitleScroll != null) {
                                                        i = R.id.sns_liveness_status_title;
                                                        final SNSH2TextView livenessStatusTitle = (SNSH2TextView) kotlin.math.a.z(view, i);
                                                        if (livenessStatusTitle != null) {
                                                            i = R.id.sns_overlay;
                                                            final ConstraintLayout overlay = (ConstraintLayout) kotlin.math.a.z(view, i);
                                                            if (overlay != null) {
                                                                i = R.id.sns_placeholder;
                                                                final View placeholder = kotlin.math.a.z(view, i);
                                                                if (placeholder != null) {
                                                                    i = R.id.sns_powered;
                                                                    // Fetched as a plain View, since it is handed
                                                                    // straight to CaptionTextViewBinding.bind rather
                                                                    // than cast to a widget type.
                                                                    final View poweredView = kotlin.math.a.z(view, i);
                                                                    if (poweredView != null) {
                                                                        // i still holds sns_powered here. An exception from
                                                                        // the nested bind leaves this method directly and
                                                                        // never reaches the throw at the end. i moves on to
                                                                        // the next id only after the nested binding returns.
                                                                        final CaptionTextViewBinding powered = CaptionTextViewBinding.bind(poweredView);
                                                                        i = R.id.sns_primary_button;
                                                                        final SNSPrimaryButton primaryButton = (SNSPrimaryButton) kotlin.math.a.z(view, i);
                                                                        if (primaryButton != null) {
                                                                            i = R.id.sns_toolbar;
                                                                            final SNSToolbarView toolbar = (SNSToolbarView) kotlin.math.a.z(view, i);
                                                                            if (toolbar != null) {
                                                                                // The root is cast only after all eighteen lookups
                                                                                // pass, so a root of another type fails with
                                                                                // ClassCastException instead of the missing-id
                                                                                // message.
                                                                                return new LivenessFaceBinding((SNSBackgroundView) view, cameraContainer, cameraPreview, completeIcon, container, content, debugText, faceView, hint, icon, livenessStatusContainer, livenessStatusSubtitle, livenessStatusSubtitleScroll, livenessStatusTitle, overlay, placeholder, powered, primaryButton, toolbar);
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
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the id in i. For example, a layout lacking sns_overlay fails
        // after the thirteen earlier ids have resolved, and the message names sns_overlay.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LivenessFaceBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // Passing viewGroup with attachToRoot false lets the inflater use it only for layout
        // params. This means viewGroup may be null only when z is false, because the next step
        // calls addView on it.
        final View inflate = layoutInflater.inflate(R.layout.sns_fragment_liveness_3dface, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach. So when z is true and bind throws, the inflated view is
        // already a child of viewGroup.
        return bind(inflate);
    }

    @Override
    public SNSBackgroundView getRoot() {
        return this.rootView;
    }
}
