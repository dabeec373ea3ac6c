package com.valnetia.mobilewidget.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.J
import androidx.viewbinding.ViewBinding
import com.google.firebase.firestore.pipeline.N
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.localization.LocalizedStrings

/**
 * Base class for screen with view binding.
 */
abstract class BaseScreenFragment<B : ViewBinding> : J() {

    private var binding: ViewBinding? = null

    val localizedStrings = lazy(androidx.activity.result.f(27))

    abstract fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding

    fun localize(key: String, defaultValue: String) =
        (localizedStrings.value as LocalizedStrings).translateOrDefault(key, defaultValue)

    open fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
    }

    @Suppress("UNCHECKED_CAST")
    fun getBinding(): B {
        return (binding
            ?: throw IllegalStateException("View is not a data binding layout or view has not been initialized yet")) as B
    }

    open fun onBindingDestroyed(viewBinding: ViewBinding) {
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        return binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        binding?.let { onBindingDestroyed(it) }
        binding = null
    }

    final override fun onResume() {
        // Record this screen as the one currently opened
        N.e().currentlyOpenedScreen.value = javaClass
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.google.firebase.messaging.d.I(this, SuspendBlock(this, null, 4))
        onBindingCreated(getBinding(), savedInstanceState)

    }

    abstract fun onBindingReady(viewBinding: B)
}
