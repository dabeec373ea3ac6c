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

import com.google.android.gms.internal.wallet.zza;
import com.google.android.gms.internal.wallet.zzc;
import com.google.android.gms.wallet.button.ButtonOptions;
import com.google.android.gms.wallet.button.PayButton;

import com.valnetia.mobilewidget.databinding.CardMethodBinding2;
import com.valnetia.mobilewidget.databinding.CardMethodFormBinding;
import com.valnetia.mobilewidget.databinding.FragmentCardMethodBinding;
import com.valnetia.mobilewidget.localization.LocalizedStrings;
import com.valnetia.mobilewidget.payment.GooglePayDefaults;
import com.valnetia.mobilewidget.payment.GooglePayRequest;
import com.valnetia.mobilewidget.ui.confirmdetails.ConfirmDetailsClickListener;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Binds one of three layouts, picked by kind. 0 binds the Google Pay screen, 1 binds the
 * saved-card CVC form, and any other value binds the saved-card item. The binding is passed in as
 * obj.
 */
public final class CardMethodBinder implements Function1 {
    public final int kind;
    public final PaymentMethodsAdapter viewModel;

    public CardMethodBinder(PaymentMethodsAdapter paymentMethodsAdapter, int i) {
        this.kind = i;
        this.viewModel = paymentMethodsAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // JSONObject.put declares JSONException, which invoke cannot declare, so anything thrown
        // here is rethrown unchanged through sneakyThrow.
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
                    com.google.android.gms.maps.model.a aVarM = ButtonOptions.m();
                    // Dark app theme asks for button theme 2, light asks for 1. The generic
                    // fallback below turns 2 into its light style, so a dark screen gets a light
                    // button.
                    int theme = paymentMethodsAdapter.isDark ? 2 : 1;
                    ButtonOptions requestedOptions = (ButtonOptions) aVarM.b;
                    requestedOptions.b_4 = theme;
                    // Zero in these fields means "not set": the copy step below skips zero values.
                    // So the type and theme must stay non-zero to take effect.
                    requestedOptions.a = 8;
                    // Corner radius is 8dp in pixels, truncated to an int. At density 2.75 it is
                    // 22; at 2.625 it is 21.
                    requestedOptions.c = (int) (Resources.getSystem().getDisplayMetrics().density * 8.0F);
                    // Without this flag the corner radius is never copied onto the button.
                    requestedOptions.e = true;
                    GooglePayRequest googlePayRequest = GooglePayRequest.INSTANCE;
                    String merchantId = (String) paymentMethodsAdapter.onNewCardDefault.invoke();
                    JSONArray allowedPaymentMethods = new JSONArray();
                    // A missing value still yields a publicKey entry, as an empty string.
                    if (merchantId == null) {
                        merchantId = "";
                    }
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
                    List defaults = GooglePayDefaults.items;
                    jSONObject4.put("parameters",
                            new JSONObject(kotlin.collections.z.n(new Pair<>("protocolVersion", "ECv2"),
                                    new Pair<>("publicKey", merchantId))));
                    jSONObject.put("tokenizationSpecification", jSONObject4);
                    // allowedPaymentMethods is a JSON array holding exactly one CARD entry with a
                    // DIRECT tokenization spec.
                    requestedOptions.d = allowedPaymentMethods.put(jSONObject).toString();

                    // Copy the requested options into the button's own options, as PayButton does on initialization
                    PayButton payButton = binding.googlePayButton;
                    // Only non-zero or non-null requested values overwrite the button's own
                    // options. Everything else keeps the button's defaults.
                    int buttonType = requestedOptions.a;
                    com.google.android.gms.maps.model.a buttonBuilder = payButton.b;
                    if (buttonType != 0) {
                        ((ButtonOptions) buttonBuilder.b).a = buttonType;
                    }
                    int buttonTheme = requestedOptions.b_4;
                    if (buttonTheme != 0) {
                        ((ButtonOptions) buttonBuilder.b).b_4 = buttonTheme;
                    }
                    if (requestedOptions.e) {
                        int cornerRadius = requestedOptions.c;
                        ButtonOptions targetOptions = (ButtonOptions) buttonBuilder.b;
                        targetOptions.c = cornerRadius;
                        targetOptions.e = true;
                    }
                    String paymentMethods = requestedOptions.d;
                    if (paymentMethods != null) {
                        ((ButtonOptions) buttonBuilder.b).d = paymentMethods;
                    }
                    // Clears any button from an earlier bind, so rebinding does not stack buttons.
                    payButton.removeAllViews();
                    ButtonOptions buttonOptions = (ButtonOptions) buttonBuilder.b;
                    // Any non-zero result means Play Services can't supply the current button, so
                    // a generic button is built from local resources instead.
                    int availability = com.google.android.gms.common.e.e_3.d(payButton.getContext(), 232100000);
                    View buttonView = null;
                    if (availability != 0) {
                        // Play Services too old for the dynamite button: build a generic one locally
                        int themeRes = buttonOptions.b_4 == 2 ? xyz.lorvaria.pay.R.style.PayButtonGenericLightTheme
                                : xyz.lorvaria.pay.R.style.PayButtonGenericDarkTheme;
                        ContextThemeWrapper themedContext = new ContextThemeWrapper(payButton.getContext(), themeRes);
                        com.google.android.gms.wallet.button.c genericButton = new com.google.android.gms.wallet.button.c(
                                themedContext, null);
                        View innerView = (LinearLayout) LayoutInflater.from(genericButton.getContext())
                                .inflate(xyz.lorvaria.pay.R.layout.paybutton_generic, genericButton, true)
                                .findViewById(xyz.lorvaria.pay.R.id.pay_button_view);
                        Context context = genericButton.getContext();
                        int radius = buttonOptions.c;
                        // Each TypedArray is recycled right after its single read, as the platform
                        // requires.
                        TypedArray backgroundArray = context.obtainStyledAttributes(new TypedValue().data,
                                new int[]{xyz.lorvaria.pay.R.attr.payButtonGenericBackground});
                        Drawable background = backgroundArray.getDrawable(0);
                        backgroundArray.recycle();
                        // The theme's background must be a GradientDrawable or this cast throws.
                        // mutate() keeps the corner radius change from reaching other users of the
                        // same drawable.
                        GradientDrawable shape = (GradientDrawable) (background == null ? new GradientDrawable()
                                : background).mutate();
                        shape.setCornerRadius(radius);
                        TypedArray rippleArray = context.obtainStyledAttributes(new TypedValue().data,
                                new int[]{xyz.lorvaria.pay.R.attr.payButtonGenericRippleColor});
                        // If the theme leaves the ripple color unset, it falls back to 0, which
                        // means no visible ripple tint.
                        int color = rippleArray.getColor(0, 0);
                        rippleArray.recycle();
                        ColorStateList rippleColor = ColorStateList.valueOf(color);
                        innerView.setBackground(new RippleDrawable(rippleColor, shape, null));
                        genericButton.setContentDescription(genericButton.getContext()
                                .getString(xyz.lorvaria.pay.R.string.gpay_logo_description));
                        payButton.c = genericButton;
                        payButton.addView(genericButton);
                        // Inner button clicks are routed to payButton, so the listener set on
                        // payButton below receives them.
                        payButton.c.setOnClickListener(payButton);
                        Log.e("PayButton",
                                "Failed to create latest buttonView: Google Play Services version is outdated.");
                    } else if (TextUtils.isEmpty(buttonOptions.d)) {
                        Log.e("PayButton", "Failed to create buttonView: allowedPaymentMethods cannot be empty.");
                    } else {
                        Context context = payButton.getContext();
                        com.google.android.gms.common.internal.K.h(context);
                        com.google.android.gms.dynamite.d module;
                        try {
                            module = com.google.android.gms.dynamite.d.c(context, com.google.android.gms.dynamite.d.b_4,
                                    "com.google.android.gms.wallet_dynamite");
                        } catch (com.google.android.gms.dynamite.a loadingException) {
                            // A failed module load is not caught here. It leaves invoke as an
                            // unchecked exception.
                            throw new IllegalStateException(loadingException);
                        }
                        try {
                            IBinder binder = module.b("com.google.android.gms.wallet.dynamite.PayButtonCreatorChimeraImpl");
                            zza creator;
                            if (binder == null) {
                                creator = null;
                            } else {
                                // In the same process the local implementation is used directly;
                                // otherwise a proxy wraps the binder.
                                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.wallet.button.IPayButtonCreator");
                                if (localInterface instanceof com.google.android.gms.wallet.button.b) {
                                    creator = (com.google.android.gms.wallet.button.b) localInterface;
                                } else {
                                    creator = new com.google.android.gms.wallet.button.b(binder,
                                            "com.google.android.gms.wallet.button.IPayButtonCreator");
                                }
                            }
                            if (creator != null) {
                                // Order matters: the module's own context goes first, then the
                                // caller's.
                                Context[] contexts = {module.a, context};
                                com.google.android.gms.dynamic.b wrappedContexts = new com.google.android.gms.dynamic.b(contexts);
                                Parcel data = creator.zza();
                                zzc.zzd(data, wrappedContexts);
                                zzc.zzc(data, buttonOptions);
                                Parcel reply = creator.zzb(1, data);
                                com.google.android.gms.dynamic.a wrappedView = com.google.android.gms.dynamic.b.a(reply.readStrongBinder());
                                // The reply is recycled only after the view binder has been read
                                // from it.
                                reply.recycle();
                                buttonView = (View) com.google.android.gms.dynamic.b.b(wrappedView);
                            } else {
                                Log.e("PayButtonProxy", "Failed to get the actual PayButtonCreatorChimeraImpl.");
                            }
                        } catch (RemoteException | com.google.android.gms.dynamite.a creationException) {
                            Log.e("PayButtonProxy", "Failed to create PayButton using dynamite package", creationException);
                        }
                        // Assigned even when null, so payButton.c never points at a button left
                        // over from an earlier attempt.
                        payButton.c = buttonView;
                        if (buttonView == null) {
                            Log.e("PayButton", "Failed to create buttonView");
                        } else {
                            payButton.addView(buttonView);
                            payButton.c.setOnClickListener(payButton);
                        }
                    }
                    // Set on every bind. The pay button listener below is set only when
                    // focusManager exists; without it, clicks stay on PayButton's own handling.
                    binding.buttonsContainer.setOnClickListener(new ConfirmDetailsClickListener(8, paymentMethodsAdapter, binding));
                    androidx.compose.ui.focus.g gVar = paymentMethodsAdapter.focusManager;
                    if (gVar != null) {
                        payButton.setOnClickListener(new com.google.android.material.datepicker.o(gVar, 8));
                    }
                    return unit;
                case 1:
                    CardMethodFormBinding binding2 = (CardMethodFormBinding) obj;
                    binding2.payButton.setText(paymentMethodsAdapter.localeManager.translate("mobsdk.payment_details_pay"));
                    LocalizedStrings localizedStrings2 = paymentMethodsAdapter.localeManager;
                    binding2.titleText.setText(localizedStrings2.translate("mobsdk.payment_details_secure"));
                    // The input gets the CVC caption; CvcClickListener kind 2 reads its value as
                    // the CVC.
                    binding2.cardNumberInput.setInputTitle(localizedStrings2.translate("mobsdk.payment_details_cvc"));
                    // Kinds 0, 1 and 2 handle the row tap, the delete icon and the pay button.
                    binding2.contentSwipe.setOnClickListener(new CvcClickListener(binding2, paymentMethodsAdapter, 0));
                    binding2.deleteIcon.setOnClickListener(new CvcClickListener(paymentMethodsAdapter, binding2));
                    binding2.payButton.setOnClickListener(new CvcClickListener(binding2, paymentMethodsAdapter, 2));
                    return Unit.INSTANCE;
                default:
                    CardMethodBinding2 binding3 = (CardMethodBinding2) obj;
                    binding3.button.setText(paymentMethodsAdapter.localeManager.translate("mobsdk.widget_button_continue"));
                    binding3.title.setText(paymentMethodsAdapter.localeManager.translate("mobsdk.payment_details_secure"));
                    binding3.swipeLayout.setOnClickListener(new ItemClickListener(binding3, paymentMethodsAdapter));
                    binding3.icon.setOnClickListener(new ItemClickListener(paymentMethodsAdapter, binding3, 1));
                    binding3.button.setOnClickListener(new ItemClickListener(paymentMethodsAdapter, binding3, 2));
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
