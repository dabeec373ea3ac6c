/*
 * Drives the start screen through two view-model states. loadInvoice fills loadingState with the
 * loaded widget config, and startPollingRequest fills stepState with the first step; bindContent
 * collects both, and the view model's retry events go straight to handleState. Each loader sets
 * loading first, does its network work on the IO dispatcher, and ends in success or an error
 * state, rethrowing cancellation. startPollingRequest waits for the request that loadInvoice
 * stores, and handleState reads that same request to pick the shell.
 */
package com.valnetia.mobilewidget.ui.loading

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.f
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.KeysConfig
import com.valnetia.mobilewidget.KeysConfigWithStyle
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.getBaseWidgetUrl
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ViewStateLoading
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.LoadingBinding
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.local.ParcelableBase
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.ui.ValnetiaMainBuyActivity
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import com.valnetia.mobilewidget.ui.check.ActivityDialogClickListener
import com.valnetia.mobilewidget.usecase.OtpSessionUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import xyz.lorvaria.pay.R

/**
 * The widget's first screen: loads the request that the host started the widget with ("extra.request_id") from
 * the server and signs in with the host's one-time token if one was given; the loaded widget's keys start its
 * services, and its first step opens in the shell: the quote, or the step the request's transaction is at. Started
 * with "extra.resolve_step", it opens the step of the stored transaction. A failed load offers a retry.
 */
class ValnetiaLoadingActivity : BaseActivity<LoadingBinding>(ScreenType.LOADING, true) {

    @JvmField
    val viewModelProvider: Lazy<LoadingViewModel> = viewModels()

    override fun createContentView(): LoadingBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_valnetia_loading, null, false)

    override fun bindContent(content: LoadingBinding, savedInstanceState: Bundle?) {
        val viewModel = viewModelProvider.value
        val loaded = f(2, this, ValnetiaLoadingActivity::class.java, "handleLoadingState", "", 0, 6)
        val step = f(2, this, ValnetiaLoadingActivity::class.java, "handleState", "", 0, 7)
        lifecycleScope.launch { viewModel.loadingState.collect { loaded(it, null) } }
        lifecycleScope.launch { viewModel.stepState.collect { step(it, null) } }
        lifecycleScope.launch { viewModel.retryEvents.collect { handleState(it) } }
        // With extra.resolve_step set, LoadingActivityAction 2 runs instead of loading the
        // request. The error dialog's retry picks its action by the same flag.
        if (intent.getBooleanExtra("extra.resolve_step", false)) {
            LoadingActivityAction(this, 2).invoke()
        } else {
            loadInvoice()
        }
    }

    /** Loads the request and signs in; the loaded widget's config comes out in the view model's loading state. */
    fun loadInvoice() {
        // Without a request id there is nothing to load, so the screen finishes.
        val requestId = intent.getStringExtra("extra.request_id") ?: return finish()
        val widget = requireWidget()
        val viewModel = viewModelProvider.value
        // Set before the launch so collectors see loading at once, not only after the coroutine is
        // dispatched.
        viewModel.loadingState.value = ViewStateLoading.INSTANCE
        lifecycleScope.launch {
            viewModel.loadingState.value = try {
                val request = withContext(Dispatchers.IO) {
                    val body = ApiRequest("${widget.environment.getBaseWidgetUrl()}/v1/request/$requestId", HttpMethod.GET)
                        .execute().string()
                    // The same body is parsed twice: once through the serializer into the request
                    // entity, and once as a JSONObject from which the wallets are read.
                    LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body)
                        .toRequest(JSONObject(body).tryGetWallets())
                }
                val container = widget.repoProvider()
                // Stored before sign-in, so anything waiting on this request, such as
                // startPollingRequest, resumes even if the sign-in then fails.
                container.d.request.value = request
                withContext(Dispatchers.IO) {
                    // the one-time token signs the user in once, and the signed-in user is stored
                    container.userIdManager.userId.value?.let { token ->
                        OtpSessionUseCase().signIn(requestId, request.email.orEmpty(), token)
                        // Cleared only after signIn returns. A failing sign-in leaves the token in
                        // place, and the load ends in an error state.
                        container.userIdManager.userId.value = null
                    }
                }
                val parameters = request.parameters
                val keys = KeysConfig(parameters.zendeskKey, parameters.sift, parameters.obneRen)
                // The style part is the widget state repository's value at this moment, read once.
                ValueSuccess(LoadingState(KeysConfigWithStyle(keys, container.widgetStateRepository.stateFlow.value)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ThrowableError(e)
            }
        }
    }

    /** The first step of the loaded request comes out in the view model's step state. */
    fun startPollingRequest() {
        val viewModel = viewModelProvider.value
        // Cancelling the previous job keeps a single poll running, so an older result cannot
        // overwrite a newer one.
        viewModel.pollJob?.cancel()
        viewModel.stepState.value = ViewStateLoading.INSTANCE
        viewModel.pollJob = lifecycleScope.launch {
            viewModel.stepState.value = try {
                // Suspends until a request has been stored, for example by loadInvoice.
                val request = requireWidget().repoProvider().d.request.filterNotNull().first()
                // A request whose transaction exists goes on at that transaction's step; else at the quote.
                ValueSuccess(withContext(Dispatchers.IO) {
                    if (request.invoiceId != null) viewModel.mapper.startWithClearedQuote() else viewModel.mapper.startWithQuote()
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ThrowableError(e)
            }
        }
    }

    /** A step opens in the shell (the sell host for a sell request, the buy host otherwise); an error offers a retry. */
    fun handleState(state: ViewState) {
        // Only success and error are handled; loading and any other state leave the screen
        // unchanged. A success value must be a ParcelableBase, or the cast below throws. An
        // error's retry reruns the start that extra.resolve_step chose: resolving the step or
        // loading the request.
        when (state) {
            is ValueSuccess -> {
                // A null request opens the buy shell, as a buy request does. CLEAR_TOP also drops
                // any screens above a shell that is already open.
                val request = requireWidget().repoProvider().d.request.value
                val shell = if (request?.isSellCrypto() == true) ValnetiaMainSellActivity::class.java else ValnetiaMainBuyActivity::class.java
                // A shell already open takes the step as a new intent.
                startActivity(Intent(this, shell).putExtra("extra.widget_step", state.value as ParcelableBase)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
                // A finished activity leaves the back stack, so going back from the shell does not
                // return to the loading screen.
                finish()
            }
            is ThrowableError -> showErrorDialog(state.throwable, LoadingActivityAction(this, if (intent.getBooleanExtra("extra.resolve_step", false)) 2 else 0))
            else -> {}
        }
    }

    fun showErrorDialog(error: Throwable, action: Function0<*>) {
        val strings = settingsLazy.value
        // A null error message gives a dialog with a title and no text. Retry runs the passed
        // action through LoadingDialogClickListener 0.
        AlertDialog.Builder(this)
            .setTitle(strings.translateOrDefault("mobsdk.widget_error_title", "Error"))
            .setMessage(error.message)
            .setPositiveButton(strings.translateOrDefault("mobsdk.widget_button_retry", "Retry"), LoadingDialogClickListener(0, action))
            .setNegativeButton(strings.translateOrDefault("mobsdk.widget_button_cancel", "Cancel"), ActivityDialogClickListener(this, 1))
            .show()
    }

    companion object {
        const val DEFAULT_STEP = 0
    }
}
