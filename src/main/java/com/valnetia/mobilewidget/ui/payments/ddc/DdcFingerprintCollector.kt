/*
 * Two FlowCollectors that react to a DdcFragment's view model channels. DdcResultCollector handles
 * a failure by posting the Google Pay card from the parent's arguments with no fingerprint data.
 * DdcFingerprintCollector loads a page into the fragment's WebView that runs Worldpay device data
 * collection in hidden frames and reports the outcome as window messages. Those messages reach
 * native code through the AndroidJsBridge interface once DdcWebChromeClient injects its listener
 * after loading completes.
 */
package com.valnetia.mobilewidget.ui.payments.ddc

import com.valnetia.mobilewidget.model.local.CardCreated
import com.valnetia.mobilewidget.model.response.WorldPayDdcSession
import com.valnetia.mobilewidget.ui.check.RenderGoneWebViewClient
import com.valnetia.mobilewidget.ui.payments.processing.GPayCardDdcState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class DdcResultCollector(
    private val owner: DdcFragment,
) : FlowCollector<Throwable> {
    /**
     * The Throwable itself is not inspected, so every failure ends the same way.
     */
    override suspend fun emit(value: Throwable) {
        val listener = owner.parentListener
        val viewModel = listener.viewModel
        // Throws IllegalArgumentException if the parent fragment was created without
        // arg.google_pay_card.
        val card = requireNotNull(
            listener.requireArguments().getParcelable<CardCreated>("arg.google_pay_card")
        )
        // postValue queues the update for the main thread, so observers see the card with a null
        // second value after this emit returns.
        viewModel.googlePayEvents.postValue(GPayCardDdcState(card, null))
    }
}

internal class DdcFingerprintCollector(
    private val owner: DdcFragment,
) : FlowCollector<WorldPayDdcSession> {
    override suspend fun emit(value: WorldPayDdcSession) {
        val binding = owner.binding
        // A fresh flag per session is shared with the chrome client, so the message listener is
        // injected once per load even if progress reports 100 more than once.
        val finishedState = Ref.BooleanRef()
        binding.webView.apply {
            webChromeClient = DdcWebChromeClient(finishedState, this)
            webViewClient = RenderGoneWebViewClient(3)
            // Interfaces added with addJavascriptInterface take effect on the next page load, so
            // the bridge is registered before loadDataWithBaseURL below.
            addJavascriptInterface(DdcJsBridge(owner), "AndroidJsBridge")
            settings.javaScriptEnabled = true
            // The outer script creates one promise. It resolves with the fingerprint from a
            // message whose psp_name is Worldpay, or rejects with an empty string after 3000 ms.
            // The hidden iframe's page submits Bin and JWT into a nested hidden frame and relays a
            // reply carrying Status as a '[wp]:fingerprint' message. After all promises settle,
            // the fulfilled results are reduced into one object and posted as another
            // '[wp]:fingerprint' message.
            loadDataWithBaseURL(
                "about:srcdoc","""
            <!DOCTYPE html>
            <html>
            <body>
                <script>
                const pspsFingerprintPromises = []; {
                    pspsFingerprintPromises.push(new Promise((resolve, reject) => {
                        addEventListener('message', ({
                            data
                        }) => data.psp_name === 'Worldpay' && resolve(data.fingerprint));
                        setTimeout(() => reject(''), 3000);
                    }));
                    const pspFingerprintIframe = document.createElement('iframe');
                    pspFingerprintIframe.setAttribute('style', 'display: none;');
                    const pspFingerprintHtml = '<!DOCTYPE html><html><head><html lang="en"><meta charset="UTF-8"><script>window.addEventListener("message",function(event){if("https://secure-test.worldpay.com"===event.origin){var data = JSON.parse(event.data);if(data !== undefined && data.Status){parent.postMessage({event:"[wp]:fingerprint",fingerprint:data.SessionId,psp_name:"Worldpay"},"*")}}},true);window.onload=function(){document.getElementById("collectionForm").submit()};<\/script><\/head><body><iframe height="0" width="0" style="display:none" id="ddc_frame" name="ddc_frame" src=""><\/iframe><form id="collectionForm" method="POST" target="ddc_frame" action="https://secure-test.worldpay.com/shopper/3ds/ddc.html"><input type="hidden" name="Bin" value="${value.bin}"> <input type="hidden" name="JWT" value="${value.jwt}"><\/form><\/body><\/html>';
                    
                    pspFingerprintIframe.src = "data:text\/html;charset=utf-8," + encodeURI(pspFingerprintHtml);
                    document.body.prepend(pspFingerprintIframe);
                }
                (async() => {
                    const pspsFingerprintPromisesResults = await Promise.allSettled(pspsFingerprintPromises);
                    const fingerprint = pspsFingerprintPromisesResults.filter(result => result.status === 'fulfilled').reduce((fingerprintDictionary, result) => ({...fingerprintDictionary, [result.value.psp_name]: result.value.fingerprint
                    }), {});
                    parent.postMessage({
                        event: '[wp]:fingerprint',
                        fingerprint
                    }, '*');
                })();
                </script>
            </body>
            </html>
        """, "text/html; charset=utf-8", "UTF-8", null
            )
        }
    }
}
