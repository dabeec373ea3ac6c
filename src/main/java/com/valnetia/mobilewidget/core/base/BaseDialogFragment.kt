/*
 * Base dialog whose subclass builds the binding without the inflater; the binding lives from
 * onCreateView until onDestroyView. onViewCreated calls onBindingCreated once with the saved
 * state. It also calls onBindingReady on every localization store emission while the view is
 * STARTED.
 */
package com.valnetia.mobilewidget.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.firebase.firestore.pipeline.requireWidget
import kotlinx.coroutines.launch

/**
 * Base class for dialog fragment with view binding.
 */
abstract class BaseDialogFragment<B : ViewBinding> : AppCompatDialogFragment() {

    val localizedStrings = lazy { requireWidget().localization() }

    private var binding: B? = null

    abstract fun createBinding(): B

    open fun onBindingCreated(viewBinding: B, savedInstanceState: Bundle?) {
    }


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = binding ?: throw IllegalStateException(
                "View is not a data binding layout or view has not been initialized yet"
            )
        // Collection begins only when the view lifecycle reaches STARTED, which comes after
        // onViewCreated. So onBindingCreated below always runs before the first onBindingReady.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                localizedStrings.value.store.stateFlow.collect { onBindingReady(viewBinding) }
            }
        }

        onBindingCreated(
            viewBinding,
            savedInstanceState,
        )
    }

    /**
     * Called on every store emission while started, possibly many times per view, so it must be
     * safe to repeat.
     */
    abstract fun onBindingReady(viewBinding: B)

}
