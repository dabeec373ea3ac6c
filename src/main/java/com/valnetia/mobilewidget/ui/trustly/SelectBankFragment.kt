/*
 * Shows a bank-selection page in a WebView. It builds an HTML page that loads the provider's
 * script and passes it the serialized session, with return and cancel URLs added. The fragment
 * registers itself with the page as a JavaScript object named Android so that the page can call
 * back. The page is rebuilt when the view is created, when a browser activity returns, when
 * shouldEstablish emits true, and after a handled lightbox close. The closeEnabled flag lets only
 * one close through: a handled close clears it, and the next emission of the session flow sets it
 * again.
 */
package com.valnetia.mobilewidget.ui.trustly

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.api.ValnetiaEnvironment
import com.valnetia.mobilewidget.api.interceptor.LocalBackendInterceptor
import com.valnetia.mobilewidget.core.LazyHolder
import com.valnetia.mobilewidget.core.SessionRaceHelper
import com.valnetia.mobilewidget.core.base.BaseScreenFragment
import com.valnetia.mobilewidget.databinding.TrustlyWebBinding
import com.valnetia.mobilewidget.model.response.TrustlySession
import com.valnetia.mobilewidget.ui.WidgetState
import com.valnetia.mobilewidget.ui.check.CheckWebChromeClient
import com.valnetia.mobilewidget.ui.check.RenderGoneWebViewClient
import com.telefonica.nestedscrollwebview.NestedScrollWebView
import com.valnetia.mobilewidget.model.local.TrustlyBankSession
import com.valnetia.mobilewidget.usecase.DaoCoreUseCase
import com.valnetia.mobilewidget.usecase.SessionActionContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

class SelectBankFragment : BaseScreenFragment<TrustlyWebBinding>() {
    /**
     * The view model is scoped to the parent fragment, so sibling screens share it, or to the
     * activity when the shell shows this screen directly.
     */
    val viewModel by viewModels<TrustlyBanksViewModel>({ parentFragment ?: requireActivity() })

    /**
     * Resolved on first access from the parent fragment, or from the activity when there is none,
     * and throws ClassCastException if that host does not implement SessionRaceHelper.
     */
    private val sessionRaceHelper by lazy {
        when (val parent = parentFragment ?: activity) {
            is SessionRaceHelper -> parent
            else -> throw ClassCastException("$parent must implement ${SessionRaceHelper::class}")
        }
    }

    /**
     * Uses the same host lookup as sessionRaceHelper, but requires WidgetState.
     */
    private val widgetState by lazy {
        when (val parent = parentFragment ?: activity) {
            is WidgetState -> parent
            else -> throw ClassCastException("$parent must implement ${WidgetState::class}")
        }
    }

    /**
     * Conflated, so a reload request sent while no collector is waiting is kept until the
     * collector resumes.
     */
    private val eventChannel = Channel<Unit>(Channel.CONFLATED)

    /**
     * Must be a property initializer because registerForActivityResult has to be called before the
     * fragment is created. Whatever the result code, returning sends a reload signal, and trySend
     * on a conflated channel does not fail for lack of capacity.
     */
    val browserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { eventChannel.trySend(Unit) }

    /** Cleared when a page is handed to the browser. */
    var redirectHandled = false

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): TrustlyWebBinding =
        TrustlyWebBinding.inflate(inflater)

    override fun onBindingReady(binding: TrustlyWebBinding) {
        binding.messageText.text = localizedStrings.value.translate("mobsdk.select_your_bank")
    }

    override fun onBindingCreated(binding: TrustlyWebBinding, savedInstanceState: Bundle?) {
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        binding.setTrustlyData(viewModel)

        handleWebViewLinks(binding.webView)

        // Launched on the fragment's lifecycleScope rather than the view's, so this first load is
        // not restarted with STARTED. It suspends until the session flow has a value.
        lifecycleScope.launch {
            loadTrustlyWidget()
        }

        // Reloads the page after the browser launched through browserLauncher returns.
        launchStarted {
            eventChannel.receiveAsFlow().collect {
                loadTrustlyWidget()
            }
        }

        // A true value reloads the page so that the establish call is appended to the script.
        launchStarted {
            viewModel.shouldEstablish.collect {
                if (it) loadTrustlyWidget()
            }
        }

        // Each new session re-arms onLightboxClose.
        launchStarted {
            viewModel.session.collect {
                closeEnabled = true
            }
        }
    }

    /**
     * Collectors are cancelled when the view drops below STARTED and started again on return. They
     * are bound to the view's lifecycle, so they end when the view is destroyed.
     */
    private fun launchStarted(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /**
     * Called by the page script only for close events whose data is "return". WebView runs
     * interface methods on its own bridge thread, so the work is launched on lifecycleScope, which
     * runs on the main thread.
     */
    @JavascriptInterface
    fun onLightboxClose() {
        if (closeEnabled) lifecycleScope.launch {
            // Cleared before the suspending calls, so further close events are ignored until the
            // session flow emits again.
            closeEnabled = false
            loadBankSessions()
            loadTrustlyWidget()
        }
    }

    /** The user's bank accounts, loaded again: with an account established, the user pays from it on the bank sessions step. */
    suspend fun loadBankSessions() {
        // The use case runs on the IO dispatcher, and a result that is not a List throws
        // ClassCastException. A non-empty list makes the host, which must implement
        // TrustlyBankSelectListener, move to the bank-session step. An empty list leaves the user
        // on this screen.
        val sessions = withContext(Dispatchers.IO) { SessionActionContinuation(0, DaoCoreUseCase(0))() as List<*> }
        if (sessions.isNotEmpty()) ((parentFragment ?: activity) as TrustlyBankSelectListener).navigateToStep(TrustlyBankSession)
    }

    private var closeEnabled = true

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun handleWebViewLinks(webView: NestedScrollWebView) {
        // JavaScript, DOM storage and multiple windows are enabled for the provider script the
        // page loads. Only the @JavascriptInterface methods of this fragment are reachable from
        // the page as Android.
        webView.apply {
            isVerticalScrollBarEnabled = true
            webChromeClient = CheckWebChromeClient(this@SelectBankFragment, 3)
            webViewClient = RenderGoneWebViewClient(5)
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            addJavascriptInterface(this@SelectBankFragment, "Android")
            settings.domStorageEnabled = true
            settings.setSupportMultipleWindows(true)
        }
    }

    private suspend fun loadTrustlyWidget() {
        val trustlySession = viewModel.session.first()
        val isWidgetVisible = viewModel.shouldEstablish.first()
        // Both flows are read once with first(), so this call uses whichever values they hold when
        // the load starts.
        val environment = requireWidget().environment
        val accessId = trustlySession.accessId
        val data = LazyHolder.json.value.encodeToString(TrustlySession.serializer(), trustlySession)
        val hasRedirectUrl = JSONObject(data)
        val urlScheme = "valnetia-sdk-trustly://${requireWidget().applicationId}"
        hasRedirectUrl.put("returnUrl", urlScheme)
        hasRedirectUrl.put("cancelUrl", urlScheme)
        val metadata = JSONObject()
        metadata.put("integrationContext", "InAppBrowser")
        metadata.put("urlScheme", urlScheme)
        hasRedirectUrl.put("metadata", metadata)
        val reqData = hasRedirectUrl.toString()

        // A value in the system property named by LocalBackendInterceptor.PROPERTY takes
        // precedence; otherwise PROD uses the live domain and every other environment uses
        // sandbox.
        val trustlyDomain = System.getProperty(LocalBackendInterceptor.PROPERTY) ?: when (environment) {
            ValnetiaEnvironment.PROD -> "https://trustly.one"
            else -> "https://sandbox.trustly.one"
        }

        // reqData is inserted as a raw JavaScript object literal. selectBankWidget is always
        // called, and establish is added only when shouldEstablish was true.
        var html = """
            window.Trustly.selectBankWidget($reqData, {
                "widgetContainerId": 'trustly-widget-id'
            });
        """

        if (isWidgetVisible) {
            html += """
                window.Trustly.establish($reqData, {
                    "widgetContainerId": 'trustly-widget-id'
                });
            """
        }

        // The container div gets the id the widget calls target, and the provider script is loaded
        // with the accessId. Once it loads, the widget calls run, then the header and title are
        // hidden and the panel listener is added. removeHeaderAndTitle polls with setTimeout until
        // both elements exist in the first iframe, hides them, and stops on the next pass that
        // finds both hidden.
        html = """
    <!DOCTYPE html>
    <html>

    <head>
    <meta name="viewport" content="width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no" />
    </head>

    <body>
    <div class="container">
    </div>
    <script>
        function removeHeaderAndTitle() {
            console.log('removeHeaderAndTitle');
            const iFrameContent = document.getElementsByTagName('iframe')[0].contentWindow.document
            const header = iFrameContent.getElementsByClassName('dynamic-widget-head')[0];
            const title = iFrameContent.getElementsByClassName('select-bank-label')[0];
            if (header == null || title == null) {
                setTimeout(removeHeaderAndTitle);
                return;
            }

            if (header.style.display == 'none' && title.style.display == 'none') {
                return;
            }

            header.style.display = 'none';
            title.style.display = 'none';
            setTimeout(removeHeaderAndTitle);
        }
        
        function addListeners() {
            window.Trustly.addPanelListener((command, obj) => {
                switch(command) {
                    case "event":
                        switch(obj.type) {
                            case "close":                                
                                if (obj.data === "return") {
                                    Android.onLightboxClose();
                                }
                                
                                window.webkit.messageHandlers.trustly.postMessage(JSON.stringify(obj.data));
                                break;
                        }
                        break;
                }
            });
        }
    
        const containerElement = document.querySelector('.container');
        document.querySelector('.container').id = 'trustly-widget-id';
        const script = document.createElement('script');
        script.src = '$trustlyDomain/start/scripts/trustly.js?accessId=${accessId}';
    
        script.onload = () => {
            $html
            removeHeaderAndTitle();
            addListeners();
        };
        containerElement.append(script);
    </script>
    </body>

    </html>
    """

        // The base URL follows the environment alone; the system-property override above does not
        // change it. It becomes the origin of the inline page.
        val baseUrl = when (requireWidget().environment) {
            ValnetiaEnvironment.PROD -> "https://paywithmybank.com"
            else -> "https://sandbox.paywithmybank.com"
        }

        binding.webView.loadDataWithBaseURL(baseUrl, html, "text/html; charset=utf-8", "UTF-8", null)
    }
}
