/*
 * Fills in a view binding whose type depends on the kind fixed at construction, then returns Unit.
 * Kind 0 takes a FragmentCardMethodBinding, sets localized header texts and configures the Google
 * Pay button from a JSON payment request. Kind 1 takes a CardMethodFormBinding and wires three
 * CvcClickListener instances. Any other kind takes a CardMethodBinding2 and wires three
 * ItemClickListener instances. All shown text comes from the adapter's localeManager. The
 * listeners hold the adapter itself and read its callback fields only when clicked, so callbacks
 * assigned to the adapter later are still the ones a click reaches.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.button.PayButton;

import com.valnetia.mobilewidget.databinding.CardMethodBinding2;
import com.valnetia.mobilewidget.databinding.CardMethodFormBinding;
import com.valnetia.mobilewidget.databinding.FragmentCardMethodBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.payment.GooglePayRequest;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardMethodBinder implements Function1 {
    public final int kind;
    public final PaymentMethodsAdapter viewModel;

    public CardMethodBinder(PaymentMethodsAdapter paymentMethodsAdapter, int i) {
        this.kind = i;
        this.viewModel = paymentMethodsAdapter;
    }

    /**
     * The argument must match the kind. A binding of the wrong type throws ClassCastException at
     * the cast in that case.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The catch rethrows the same throwable unchanged, so callers see its original type rather
        // than a wrapper.
        try {
            int i = this.kind;
            PaymentMethodsAdapter paymentMethodsAdapter = this.viewModel;
            switch (i) {
                case 0:
                    FragmentCardMethodBinding binding = (FragmentCardMethodBinding) obj;
                    TextView textView = binding.subtitleText;
                    LocalizedStrings localizedStrings = paymentMethodsAdapter.localeManager;
                    textView.setText(localizedStrings.translate("mobsdk.payment_details_google_pay"));
                    binding.titleText.setText(localizedStrings.translate("mobsdk.payment_details_secure"));
                    ButtonOptions.Builder requestedOptions = ButtonOptions.newBuilder();
                    // Dark app theme asks for button theme 2, light asks for 1.
                    int theme = paymentMethodsAdapter.isDark ? 2 : 1;
                    requestedOptions.setButtonTheme(theme);
                    requestedOptions.setButtonType(8);
                    // The corner radius is 8 dp converted to pixels and truncated by the int cast.
                    // At density 2.75 this gives 22 px, and at density 1.5 it gives 12 px.
                    requestedOptions.setCornerRadius((int) (Resources.getSystem().getDisplayMetrics().density * 8.0F));
                    GooglePayRequest googlePayRequest = GooglePayRequest.INSTANCE;
                    // merchantId is whatever the adapter's onNewCardDefault function returns. It
                    // is cast to String, so a result of any other type throws here.
                    String merchantId = (String) paymentMethodsAdapter.onNewCardDefault.invoke();
                    JSONArray allowedPaymentMethods = new JSONArray();
                    // A null result becomes an empty string, so the publicKey entry built below
                    // always holds a string.
                    if (merchantId == null) {
                        merchantId = "";
                    }
                    // This builds one allowed payment method. It is a CARD entry with the auth
                    // methods and card networks from GooglePayRequest, a required billing address
                    // in FULL format, and a DIRECT tokenization specification that carries
                    // protocolVersion ECv2 with merchantId as publicKey.
                    JSONObject jSONObject = new JSONObject();
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("allowedAuthMethods", GooglePayRequest.allowedAuthMethods);
                    jSONObject2.put("allowedCardNetworks", GooglePayRequest.allowedCardNetworks);
                    jSONObject2.put("billingAddressRequired", true);
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("format", "FULL");
                    Unit unit = Unit.INSTANCE;
                    jSONObject2.put("billingAddressParameters", jSONObject3);
                    jSONObject.put("type", "CARD");
                    jSONObject.put("parameters", jSONObject2);
                    JSONObject jSONObject4 = new JSONObject();
                    jSONObject4.put("type", "DIRECT");
                    jSONObject4.put("parameters",
                            new JSONObject(kotlin.collections.MapsKt.mapOf(new Pair<>("protocolVersion", "ECv2"),
                                    new Pair<>("publicKey", merchantId))));
                    jSONObject.put("tokenizationSpecification", jSONObject4);
                    // The array holds exactly that one object and reaches the button options as a
                    // JSON string, shaped like
                    // [{"type":"CARD","parameters":{...},"tokenizationSpecification":{...}}].
                    requestedOptions.setAllowedPaymentMethods(allowedPaymentMethods.put(jSONObject).toString());

                    // initialize takes the options as built at this point, so every setter on
                    // requestedOptions has to run before this line.
                    binding.googlePayButton.initialize(requestedOptions.build());
                    binding.buttonsContainer.setOnClickListener(new ConfirmDetailsClickListener(8, paymentMethodsAdapter, binding));
                    kotlin.jvm.functions.Function0 gVar = paymentMethodsAdapter.focusManager;
                    // Without a focusManager function, the Google Pay button gets no click
                    // listener of its own here.
                    if (gVar != null) {
                        binding.googlePayButton.setOnClickListener(v -> gVar.invoke());
                    }
                    return unit;
                case 1:
                    CardMethodFormBinding binding2 = (CardMethodFormBinding) obj;
                    binding2.payButton.setText(paymentMethodsAdapter.localeManager.translate("mobsdk.payment_details_pay"));
                    LocalizedStrings localizedStrings2 = paymentMethodsAdapter.localeManager;
                    binding2.titleText.setText(localizedStrings2.translate("mobsdk.payment_details_secure"));
                    binding2.cardNumberInput.setInputTitle(localizedStrings2.translate("mobsdk.payment_details_cvc"));
                    // The three listeners share this binding and adapter. On the swipe content,
                    // kind 0 selects the card. On the delete icon, the two-argument constructor
                    // (kind 1) passes the card id on. On the pay button, kind 2 validates the CVC
                    // before submitting.
                    binding2.contentSwipe.setOnClickListener(new CvcClickListener(binding2, paymentMethodsAdapter, 0));
                    binding2.deleteIcon.setOnClickListener(new CvcClickListener(paymentMethodsAdapter, binding2));
                    binding2.payButton.setOnClickListener(new CvcClickListener(binding2, paymentMethodsAdapter, 2));
                    return Unit.INSTANCE;
                default:
                    CardMethodBinding2 binding3 = (CardMethodBinding2) obj;
                    binding3.button.setText(paymentMethodsAdapter.localeManager.translate("mobsdk.widget_button_continue"));
                    binding3.title.setText(paymentMethodsAdapter.localeManager.translate("mobsdk.payment_details_secure"));
                    // The same pattern with ItemClickListener: kind 0 selects the card, kind 1
                    // passes its id to onPayoutSelected, and kind 2 hands the id to the adapter's
                    // cardFormatter.
                    binding3.swipeLayout.setOnClickListener(new ItemClickListener(binding3, paymentMethodsAdapter));
                    binding3.icon.setOnClickListener(new ItemClickListener(paymentMethodsAdapter, binding3, 1));
                    binding3.button.setOnClickListener(new ItemClickListener(paymentMethodsAdapter, binding3, 2));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws before it can return, so this throw only marks the path as
            // ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is, without being wrapped.
        throw (T) thrown;
    }
}
