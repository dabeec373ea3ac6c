package com.valnetia.mobilewidget.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.L
import androidx.viewbinding.ViewBinding
import com.valnetia.mobilewidget.api.interceptor.SuspendBlock
import com.valnetia.mobilewidget.databinding.LoadingButtonBinding

/**
 * Base class for dialog fragment with view binding.
 */
abstract class BaseDialogFragment<B : ViewBinding> : L() {

    val localizedStrings = lazy(androidx.activity.result.f(26))

    private var binding: LoadingButtonBinding? = null

    abstract fun createBinding(): LoadingButtonBinding

    open fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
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

        com.google.firebase.messaging.d.I(this, SuspendBlock(this, null, 3))

        onBindingCreated(
            binding ?: throw IllegalStateException(
                "View is not a data binding layout or view has not been initialized yet"
            ),
            savedInstanceState,
        )
    }

    abstract fun onBindingReady(viewBinding: B)

}
