package com.valnetia.mobilewidget.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.o
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock

/**
 * Base class for bottom sheet fragment with view binding.
 */
abstract class BaseBottomSheetFragment<B : ViewBinding> : o() {

    private var binding: B? = null

    val localizedStrings = lazy(androidx.activity.result.f(25))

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

        com.google.firebase.messaging.d.I(this, SuspendBlock(this, null, 2))

        if (binding == null) {
            throw IllegalStateException("View is not a data binding layout or view has not been initialized yet")
        }
    }

    abstract fun onBindingCreated(viewBinding: B)

}
