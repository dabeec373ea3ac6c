/*
 * Base bottom sheet that inflates a subclass-supplied binding in onCreateView and holds it until
 * onDestroyView. In onViewCreated it calls onBindingCreated every time the localization store's
 * state flow emits while the view is at least STARTED. That lets the texts be set again when
 * translations change. Translations are resolved lazily from the widget.
 */
package com.valnetia.mobilewidget.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.firestore.pipeline.requireWidget
import kotlinx.coroutines.launch

/**
 * Base class for bottom sheet fragment with view binding.
 */
abstract class BaseBottomSheetFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    private var binding: B? = null

    /**
     * Resolved on first access, so requireWidget must succeed by then. deferredHelper returns this
     * same Lazy.
     */
    val localizedStrings = lazy { requireWidget().localization() }

    val deferredHelper get() = localizedStrings

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): B

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding
            ?: throw IllegalStateException("View is not a data binding layout or view has not been initialized yet")
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection below STARTED and restarts it on
                // return, so onBindingCreated can run many times per view and must be repeatable.
                localizedStrings.value.store.stateFlow.collect { onBindingCreated(viewBinding) }
            }
        }
    }

    abstract fun onBindingCreated(viewBinding: B)

}
