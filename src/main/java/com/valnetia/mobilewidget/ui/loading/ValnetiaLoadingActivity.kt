package com.valnetia.mobilewidget.ui.loading

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ApiRequest
import com.valnetia.mobilewidget.api.HttpMethod
import com.valnetia.mobilewidget.api.WidgetApi
import com.valnetia.mobilewidget.api.getBaseWidgetUrl
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.base.BaseActivity
import com.valnetia.mobilewidget.core.base.ScreenType
import com.valnetia.mobilewidget.databinding.LoadingBinding
import com.valnetia.mobilewidget.model.ResponseMapper.toRequest
import com.valnetia.mobilewidget.model.local.QuoteCreation
import com.valnetia.mobilewidget.model.response.Request2
import com.valnetia.mobilewidget.model.response.entity.RequestEntity
import com.valnetia.mobilewidget.model.response.entity.tryGetWallets
import com.valnetia.mobilewidget.ui.ValnetiaMainBuyActivity
import com.valnetia.mobilewidget.ui.ValnetiaMainSellActivity
import com.valnetia.mobilewidget.usecase.CurrencyDataRepository
import com.valnetia.mobilewidget.usecase.refreshCurrencyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import xyz.lorvaria.pay.R

/**
 * The widget's first screen: loads the request that the host started the widget with ("extra.request_id") from
 * the server, with its translations, signs in with the host's one-time token if one was given, loads the
 * request's currency pairs, and opens the request's first step. A failed load offers a retry.
 */
class ValnetiaLoadingActivity : BaseActivity<LoadingBinding>(ScreenType.LOADING, true) {

    override fun createContentView(): LoadingBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_valnetia_loading, null, false)

    override fun bindContent(content: LoadingBinding, savedInstanceState: Bundle?) {
        loadInvoice()
    }

    fun loadInvoice() {
        val requestId = intent.getStringExtra("extra.request_id") ?: return finish()
        val widget = requireWidget()
        lifecycleScope.launch {
            try {
                val request = withContext(Dispatchers.IO) {
                    val body = ApiRequest("${widget.environment.getBaseWidgetUrl()}/v1/request/$requestId", HttpMethod.GET)
                        .execute().string()
                    LazyHolder.json.value.decodeFromString(RequestEntity.serializer(), body)
                        .toRequest(JSONObject(body).tryGetWallets())
                }
                val container = widget.repoProvider()
                container.d.request.value = request
                withContext(Dispatchers.IO) {
                    container.localizationRepository.loadLocalization(request.translationResource, request.locale)
                    // the one-time token signs the user in once
                    container.userIdManager.userId.value?.let { token ->
                        container.paymentRepository.saveToken(WidgetApi.login(requestId, token))
                        container.userIdManager.userId.value = null
                    }
                    // the request's currency pairs: the pickers' lists and the currencies the quote starts with
                    CurrencyDataRepository(container).refreshCurrencyData(false)
                }
                handleRequestResult(request)
            } catch (e: Throwable) {
                showErrorDialog(e)
            }
        }
    }

    /**
     * The request's first step, the quote, opens in the shell: the sell host for a sell request, the buy host
     * otherwise.
     */
    fun handleRequestResult(request: Request2) {
        val step = QuoteCreation(request.requestId, request.paymentMethod.orEmpty())
        val shell = if (request.isSellCrypto()) ValnetiaMainSellActivity::class.java else ValnetiaMainBuyActivity::class.java
        startActivity(Intent(this, shell).putExtra("extra.widget_step", step))
        finish()
    }

    fun showErrorDialog(error: Throwable) {
        val strings = settingsLazy.value
        AlertDialog.Builder(this)
            .setTitle(strings.translateOrDefault("mobsdk.widget_error_title", "Error"))
            .setMessage(error.message)
            .setPositiveButton(strings.translateOrDefault("mobsdk.widget_button_retry", "Retry")) { _, _ -> loadInvoice() }
            .setNegativeButton(strings.translateOrDefault("mobsdk.widget_button_cancel", "Cancel")) { _, _ -> finish() }
            .show()
    }

    companion object {
        const val DEFAULT_STEP = 0
    }
}
