/*
 * Shows the country picker dialog from a Context, in single-selection or multi-selection mode.
 * Both entry points need the context to be a FragmentActivity and use the same
 * "CountryPickerDialog" tag. While one picker of either kind is attached, a second request of
 * either kind is dropped.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixrevan.sns.internal.features.presentation.country.Country;

import java.util.List;
import java.util.Set;

public final class CountryPickerLauncher {

    /**
     * Has no state of its own; whether a picker is open is read from the activity's fragment
     * manager.
     */
    public static final CountryPickerLauncher INSTANCE = new CountryPickerLauncher();

    public final void showSingleSelectionDialog(Context context, List list, SingleSelectionListener singleSelectionListener) {
        FragmentManager supportFragmentManager;
        FragmentActivity activity;
        // A context that is not a FragmentActivity cannot host the dialog, so the call does
        // nothing.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = null;
        }
        // The tag lookup keeps repeated requests from stacking duplicate dialogs.
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null && supportFragmentManager.findFragmentByTag("CountryPickerDialog") == null) {
            // The mask value 2 marks the Set argument as omitted, so the factory's default is used
            // in place of the null passed here.
            CountryPickerDialog.Factory.newInstance$default(CountryPickerDialog.Factory, list, (Set) null, singleSelectionListener, 2, (Object) null).show(supportFragmentManager, "CountryPickerDialog");
        }
    }

    public final void showMultiSelectionDialog(Context context, List list, Set set, MultiSelectionListener multiSelectionListener) {
        FragmentManager supportFragmentManager;
        FragmentActivity activity;
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            activity = null;
        }
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null && supportFragmentManager.findFragmentByTag("CountryPickerDialog") == null) {
            // The set is passed unchanged, together with the list and the listener.
            CountryPickerDialog.Factory.newInstance(list, set, multiSelectionListener).show(supportFragmentManager, "CountryPickerDialog");
        }
    }

    /**
     * Callback for multi-selection mode; the selected items arrive as one list.
     */
    public interface MultiSelectionListener {

        void onItemsSelected(List list);

        void onDismiss();
    }

    public interface SingleSelectionListener {

        void onItemSelected(Country country);

        void onDismiss();

        
        /**
         * Gives an empty onDismiss body that implementers can delegate to when dismissal needs no
         * action.
         */
        public abstract class DefaultImpls {
            public static void onDismiss(SingleSelectionListener listener) {
            }
        }
    }
}
