/*
 * Lets a screen be split into lifecycle-aware helper objects that share one host screen. The root
 * helper, built from the screen alone, observes the host lifecycle and each view lifecycle, then
 * passes every event down to the helpers registered under it, children before the parent's own
 * hook. Helpers reach the host's context, view model, view, argument bundle and result registry
 * through accessor methods. Views looked up with bindView are cached until the view is destroyed.
 * Argument and result keys get the host's unique id appended, so the same key on screens with
 * different ids maps to different entries.
 */
package com.ixrevan.sns.internal.core.presentation.common

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.internal.core.analytics.AnalyticsTracker
import com.ixrevan.sns.internal.core.common.BundleCompat
import com.ixrevan.sns.internal.core.common.collect
import com.ixrevan.sns.internal.features.data.model.common.Config
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.StringResources
import com.ixrevan.sns.internal.log.LogManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "UnnecessaryAbstractClass")
internal abstract class BaseFragment {

    private val baseFragment: BaseScreen

    /**
     * A root (parent null) subscribes to the host lifecycle and to every view lifecycle the host
     * emits, while a child only adds itself to the parent's list and so receives events only
     * through the parent's dispatch. Property initializers run before this body, so both observers
     * already exist here.
     */
    constructor(baseFragment: BaseScreen, parent: BaseFragment?) {
        this.baseFragment = baseFragment
        // Only the root delegate listens to the screen; children are driven by their parent
        if (parent == null) {
            baseFragment.lifecycle.addObserver(lifecycleObserver)
            baseFragment.viewLifecycleOwnerLiveData.observe(baseFragment) {
                // The live data emits a new owner for each created view, so a fresh registration
                // is made per view; null emissions are ignored.
                it?.lifecycle?.addObserver(viewLifecycleObserver)
            }
        } else {
            parent.childFragments.add(this)
        }
    }

    constructor(baseFragment: BaseScreen) : this(baseFragment, null)

    /**
     * Children share the parent's host screen, so scoped keys and accessors resolve against the
     * same screen as the parent.
     */
    constructor(parent: BaseFragment) : this(parent.baseFragment, parent)

    abstract val name: String

    open fun afterCreate() {}

    open fun afterResume() {}

    open fun afterCreateView() {}

    open fun beforeDestroyView() {}

    /**
     * Filled only by child constructors; the order children were added is the order they receive
     * events.
     */
    private val childFragments = mutableListOf<BaseFragment>()

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            dispatchCreate()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            dispatchDestroy()
            // Removing itself after destroy means the destroy event is dispatched once for this
            // host lifecycle.
            owner.lifecycle.removeObserver(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            dispatchResume()
        }
    }

    /**
     * Children run first, so a parent's afterCreate sees its children already created.
     */
    private fun dispatchCreate() {
        childFragments.forEach { it.dispatchCreate() }
        logLifecycle("onCreate")
        afterCreate()
    }

    private fun dispatchDestroy() {
        childFragments.forEach { it.dispatchDestroy() }
        logLifecycle("onDestroy")
    }

    private fun dispatchResume() {
        childFragments.forEach { it.dispatchResume() }
        logLifecycle("onResume")
        afterResume()
    }

    private fun dispatchCreateView() {
        childFragments.forEach { it.dispatchCreateView() }
        logLifecycle("onCreateView")
        afterCreateView()
    }

    /**
     * beforeDestroyView runs before the cached views are dropped, so the hook can still read views
     * obtained through bindView; reads after the clear query the next view again.
     */
    private fun dispatchDestroyView() {
        childFragments.forEach { it.dispatchDestroyView() }
        logLifecycle("onDestroyView")
        beforeDestroyView()
        clearables.forEach { it.clear() }
    }

    fun getFragment(): BaseScreen = baseFragment

    fun getContext(): Context = getFragment().requireContext()

    fun getActivity(): FragmentActivity = getFragment().requireActivity()

    fun getActivityResultRegistry(): ActivityResultRegistry = getActivity().activityResultRegistry

    fun getViewModel(): BaseViewModel = getFragment().viewModel

    fun getView(): View? = getFragment().view

    fun getViewLifecycleOwner(): LifecycleOwner = getFragment().viewLifecycleOwner

    fun getViewLifecycleScope(): LifecycleCoroutineScope = getViewLifecycleOwner().lifecycleScope

    fun getChildFragmentManager(): FragmentManager = getFragment().childFragmentManager

    fun getLogTag(): String = getFragment().logTag

    fun getAnalytics(): AnalyticsTracker = getFragment().analyticsDelegate

    fun logLifecycle(msg: String) {
        LogManager.d(getLogTag(), "$name $msg")
    }

    fun logError(msg: String, e: Throwable?) {
        LogManager.logger.e(getLogTag(), "$name $msg", e)
    }

    /**
     * Example: key "CAMERA_FULL_SCREEN" becomes "CAMERA_FULL_SCREEN_" followed by the host's
     * uniqueId, so argument and registry entries are scoped per screen instance.
     */
    private fun uniqueKey(key: String): String {
        return "${key}_${baseFragment.uniqueId}"
    }

    // region View Binding
    private interface Clearable {
        fun clear()
    }

    /**
     * Holds every property made by bindView so dispatchDestroyView can reset their caches.
     */
    private val clearables = mutableListOf<Clearable>()

    private class ViewBindingProperty(
        private val inflater: (View) -> ViewBinding?,
        private val viewProvider: () -> View?
    ) : ReadOnlyProperty<BaseFragment, ViewBinding?>, Clearable {

        private var cachedBinding: ViewBinding? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): ViewBinding? {
            return cachedBinding ?: viewProvider()?.let { inflater(it) }?.also { cachedBinding = it }
        }

        override fun clear() {
            cachedBinding = null
        }
    }

    private class ViewIdProperty(
        private val viewId: Int,
        private val viewProvider: () -> View?
    ) : ReadOnlyProperty<BaseFragment, View?>, Clearable {

        private var cachedView: View? = null

        override fun getValue(thisRef: BaseFragment, property: KProperty<*>): View? {
            // Caches the first non-null lookup; while no view exists or the id isn't found it
            // returns null and tries again on the next read.
            return cachedView ?: viewProvider()?.findViewById<View>(viewId)?.also { cachedView = it }
        }

        override fun clear() {
            cachedView = null
        }
    }

    /**
     * Use as a delegate; the property is added to clearables, so its cached view is dropped when
     * the view is destroyed.
     */
    fun bindView(id: Int): ReadOnlyProperty<BaseFragment, View?> {
        return ViewIdProperty(id) { getView() }.also { clearables.add(it) }
    }
    // endregion

    // region StateHolder
    fun StateHolder.observe(block: (StateHolder.StateHolderTag) -> Unit) {
        // Collection is tied to the view lifecycle owner, and null states are skipped rather than
        // passed to block.
        state.collect(getViewLifecycleOwner()) { it?.let(block) }
    }
    // endregion

    // region Flow
    fun collectStrings(block: (StringResources) -> Unit): Job {
        // Runs in the view lifecycle scope, so destroying the view cancels it; the isActive check
        // keeps block from running if cancellation came while getStrings was suspended.
        return getViewLifecycleScope().launch {
            val strings = getViewModel().getStrings()
            if (isActive) {
                block(strings)
            }
        }
    }

    fun collectConfig(block: (Config) -> Unit): Job {
        return getViewLifecycleScope().launch {
            // A null config ends the coroutine without calling block.
            val config = getViewModel().getConfig() ?: return@launch
            if (isActive) {
                block(config)
            }
        }
    }
    // endregion

    // region Start Activity For Result
    fun <I, O> registerForResult(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        val uniqueKey = uniqueKey(key)
        // Registering with a lifecycle owner unregisters on its destroy, and the registry rejects
        // registration once that owner is STARTED, so call this while the view is still being
        // created.
        return getActivityResultRegistry().register(uniqueKey, getViewLifecycleOwner(), contract, callback)
    }
    // endregion

    // region Arguments delegation
    class BooleanArgument(
        private val key: String,
        private val defaultValue: Boolean
    ) {
        /**
         * With no bundle this returns defaultValue; otherwise it returns the value under the
         * screen-scoped key, or defaultValue when that key is absent.
         */
        operator fun getValue(thisRef: BaseFragment, property: KProperty<*>): Boolean {
            val args = thisRef.getFragment().arguments
            return when (args) {
                null -> defaultValue
                else -> args.getBoolean(thisRef.uniqueKey(key), defaultValue)
            }
        }

        /**
         * With no bundle the write is dropped, so a later read still returns defaultValue.
         */
        operator fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Boolean) {
            val args = thisRef.getFragment().arguments
            when (args) {
                null -> Unit
                else -> args.putBoolean(thisRef.uniqueKey(key), value)
            }
        }
    }

    fun booleanArgument(key: String, defaultValue: Boolean) = BooleanArgument(key, defaultValue)

    class ParcelableArgument<T : Parcelable>(
        private val key: String,
        private val type: Class<T>
    ) {
        // Returns null when there is no bundle; otherwise the lookup under the scoped key is
        // delegated to BundleCompat with the expected type.
        operator fun getValue(thisRef: BaseFragment, property: KProperty<*>): T? {
            val args = thisRef.getFragment().arguments
            return args?.let {
                BundleCompat.getParcelable(it, thisRef.uniqueKey(key), type, thisRef.getFragment().requireContext())
            }
        }

        operator fun setValue(
            thisRef: BaseFragment,
            property: KProperty<*>,
            value: T?
        ) {
            val key = thisRef.uniqueKey(key)
            val args = thisRef.getFragment().arguments
            // Null removes the entry instead of storing it; with no bundle neither branch writes
            // anything.
            when (value) {
                null -> args?.remove(key)
                else -> args?.putParcelable(key, value)
            }
        }
    }
    // endregion

    private val viewLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            dispatchCreateView()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            dispatchDestroyView()
            // Removing itself leaves this view's lifecycle clean, and the live data observer adds
            // it again to the next view's lifecycle.
            owner.lifecycle.removeObserver(this)
        }
    }
}
