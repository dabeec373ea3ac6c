package androidx.compose.runtime.internal

import com.google.firebase.firestore.pipeline.requireWidget
import com.valnetia.mobilewidget.core.ThrowableError
import com.valnetia.mobilewidget.core.ValueSuccess
import com.valnetia.mobilewidget.core.ViewState
import com.valnetia.mobilewidget.core.ui.WidgetLoaders
import com.valnetia.mobilewidget.databinding.ListScreenBinding
import com.valnetia.mobilewidget.databinding.LottieBindingBase
import com.valnetia.mobilewidget.model.local.LocalNamedItem
import com.valnetia.mobilewidget.model.response.CurrencyProvider
import com.valnetia.mobilewidget.ui.loading.LoadingActivityAction
import com.valnetia.mobilewidget.ui.loading.LoadingState
import com.valnetia.mobilewidget.ui.loading.ValnetiaFrameFilterProcessor
import com.valnetia.mobilewidget.ui.loading.ValnetiaLoadingActivity
import com.valnetia.mobilewidget.ui.payments.methods.PaymentMethodsFragment
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Routes each call by a_4 to one fixed handler. The receiver and argument types must match the
 * branch chosen, or a cast throws ClassCastException. (The branches of other screens and libraries stand in the
 * file of the same path under src/unbuilt.)
 */
class f(arity: Int, receiver: Any?, javaClass: Class<*>, name: String, signature: String, flags: Int,
        @JvmField val a_4: Int)
  : AdaptedFunctionReference(arity, receiver, javaClass, name, signature, flags), Function2<Any?, Any?, Any?> {
  /**
   * Every branch returns Unit.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (a_4) {
      6 -> {
        val state = p1 as ViewState
        (receiver as ValnetiaLoadingActivity).run {
          when (state) {
            is ValueSuccess -> {
              val loadingState = state.value as LoadingState
              requireWidget().setKeys(loadingState.widgetConfig.keys)
              val keysConfig = loadingState.widgetConfig.keys
              // Sentry, with no DSN: it sends nothing, and keeps only the widget's own errors.
              SentryAndroid.init(application, AndroidLogger()) { options ->
                options.dsn = ""
                options.addEventProcessor(ValnetiaFrameFilterProcessor())
              }
              val obneRenParameters = keysConfig.obneRenParameters
              val context = applicationContext
              val appId = obneRenParameters.appId
              val partnerId = obneRenParameters.partnerId
              // Initialise the obneRen SDK only once
              if (com.obneren.obneren.a.f == null) {
                // The outer null test skips the lock once a.f is set. The inner test stops a
                // second thread that also saw null from initialising again.
                synchronized(com.obneren.obneren.a::class.java) {
                  if (com.obneren.obneren.a.f == null) {
                    com.obneren.obneren.a.f = com.obneren.obneren.a(context, appId, partnerId)
                  }
                }
              }
              // The loader is bound only when a content view exists, but polling starts either
              // way.
              val binding = contentView as LottieBindingBase?
              if (binding != null) {
                WidgetLoaders.bindLoader(binding, loadingState.widgetConfig.style)
              }
              startPollingRequest()
            }
            is ThrowableError -> {
              // Only success and error are handled here, and every other state is ignored.
              showErrorDialog(state.throwable, LoadingActivityAction(this, 1))
            }
            else -> {}
          }
        }
      }
      7 -> {
        val state = p1 as ViewState
        (receiver as ValnetiaLoadingActivity).run {
          // Unlike branch 6, every state is passed on unfiltered.
          handleState(state)
        }
      }
      9 -> {
        val provider: CurrencyProvider = p1 as LocalNamedItem
        ((receiver as PaymentMethodsFragment).binding as ListScreenBinding).titleView.text = provider.currency
      }
      else -> throw UnsupportedOperationException("f branch $a_4")
    }
    return Unit
  }
}
