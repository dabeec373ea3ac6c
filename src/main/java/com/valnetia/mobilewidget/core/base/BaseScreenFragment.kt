/*
 * Base screen fragment that holds an inflated binding from onCreateView until onDestroyView. It
 * exposes the binding through binding, which throws outside that window. onViewCreated runs
 * onBindingCreated once, and onBindingReady on every localization store emission while the view is
 * STARTED. onResume records the concrete class as the widget's currently opened screen. localize
 * and getLocalizedString read through the same lazily resolved localization.
 */
package com.valnetia.mobilewidget.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.localization.LocalizedStrings
import kotlinx.coroutines.launch

/**
 * Base class for screen with view binding.
 */
abstract class BaseScreenFragment<B : ViewBinding> : Fragment() {

    private var viewBinding: B? = null

    val localizedStrings = lazy { requireWidget().localization() }

    val deferredHelper get() = localizedStrings

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): B

    fun localize(key: String, defaultValue: String) =
        localizedStrings.value.translateOrDefault(key, defaultValue)

    fun getLocalizedString(key: String, vararg args: Any?) =
        localizedStrings.value.translateWithArgs(key, *args)

    open fun onBindingCreated(viewBinding: B, savedInstanceState: Bundle?) {
    }

    val binding: B
        get() = viewBinding
            ?: throw IllegalStateException("View is not a data binding layout or view has not been initialized yet")

    open fun onBindingDestroyed(viewBinding: B) {
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = inflateBinding(inflater, container)
        return viewBinding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        // Subclasses see the binding one last time before it is cleared; super.onDestroyView has
        // already run by then.
        viewBinding?.let { onBindingDestroyed(it) }
        viewBinding = null
    }

    /**
     * javaClass is the runtime subclass, such as a concrete screen, never BaseScreenFragment
     * itself. It is stored before super.onResume runs.
     */
    final override fun onResume() {
        // Record this screen as the one currently opened
        requireWidget().currentlyOpenedScreen.value = javaClass
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // the texts, set again whenever the translations change while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                localizedStrings.value.store.stateFlow.collect { onBindingReady(binding) }
            }
        }
        // Runs before the collector above delivers anything, because the view lifecycle only
        // reaches STARTED after onViewCreated returns.
        onBindingCreated(binding, savedInstanceState)

    }

    abstract fun onBindingReady(viewBinding: B)
}
