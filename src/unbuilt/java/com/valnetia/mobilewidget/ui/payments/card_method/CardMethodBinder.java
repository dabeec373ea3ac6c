/*
 * Fills binding.googlePayButton with a pay button built from requestedOptions. The requested type,
 * theme, corner radius and payment methods are first merged into the ButtonOptions the button
 * already holds. The old child views are then removed, and the merged options pick one of three
 * paths. A non-zero availability result builds a generic button from local layout and theme
 * resources. Otherwise, empty allowedPaymentMethods only logs an error, and in every other case
 * the wallet dynamite module creates the view over a binder call. Whichever view is made becomes
 * payButton's only child, and its clicks are handed to payButton.
 */
package com.valnetia.mobilewidget.ui.payments.card_method;

// Lines of CardMethodBinder.java (src/main/java) left out: play-services-wallet's PayButton internals that the
// shrinker inlined into case 0 (the options copy, the generic button and the dynamite module load). The build
// calls the PayButton stand-in's initialize in their place.
                    // Copy the requested options into the button's own options, as PayButton does on initialization
                    PayButton payButton = binding.googlePayButton;
                    // Only non-zero or non-null requested values overwrite the button's own
                    // options. Everything else keeps the button's defaults.
                    int buttonType = requestedOptions.a;
                    /**
                     * Each write below casts the same buttonBuilder.b to ButtonOptions.
                     * buttonOptions is read back from it only after the last merge, so every path
                     * further down sees the merged values.
                     */
                    com.google.android.gms.maps.model.a buttonBuilder = payButton.b;
                    /**
                     * Zero means not requested: a requested type of 0 keeps the button's current
                     * type, while any other value, say 3, replaces it. The theme below follows the
                     * same rule.
                     */
                    if (buttonType != 0) {
                        ((ButtonOptions) buttonBuilder.b).a = buttonType;
                    }
                    int buttonTheme = requestedOptions.b_4;
                    if (buttonTheme != 0) {
                        ((ButtonOptions) buttonBuilder.b).b_4 = buttonTheme;
                    }
                    /**
                     * Unlike type and theme, the radius is copied when the requestedOptions.e flag
                     * is set, not on a non-zero test. So with e true, a requested radius of 0
                     * still replaces the button's own radius.
                     */
                    if (requestedOptions.e) {
                        int cornerRadius = requestedOptions.c;
                        ButtonOptions targetOptions = (ButtonOptions) buttonBuilder.b;
                        targetOptions.c = cornerRadius;
                        targetOptions.e = true;
                    }
                    /**
                     * Only null keeps the button's own methods. An empty string is still copied,
                     * and the TextUtils.isEmpty check further down then stops the module path with
                     * a log.
                     */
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
                    /**
                     * Only the module path assigns buttonView. The generic path keeps its own
                     * reference in genericButton, and the empty-methods path leaves it null.
                     */
                    View buttonView = null;
                    if (availability != 0) {
                        // Play Services too old for the dynamite button: build a generic one locally
                        int themeRes = buttonOptions.b_4 == 2 ? xyz.lorvaria.pay.R.style.PayButtonGenericLightTheme
                                : xyz.lorvaria.pay.R.style.PayButtonGenericDarkTheme;
                        ContextThemeWrapper themedContext = new ContextThemeWrapper(payButton.getContext(), themeRes);
                        com.google.android.gms.wallet.button.c genericButton = new com.google.android.gms.wallet.button.c(
                                themedContext, null);
                        // inflate with attachToRoot true returns genericButton itself, so
                        // findViewById searches the newly inflated layout under it, and the match
                        // is cast to LinearLayout.
                        View innerView = (LinearLayout) LayoutInflater.from(genericButton.getContext())
                                .inflate(xyz.lorvaria.pay.R.layout.paybutton_generic, genericButton, true)
                                .findViewById(xyz.lorvaria.pay.R.id.pay_button_view);
                        // genericButton was built on themedContext, so both attributes below
                        // resolve against the light or dark theme chosen above.
                        Context context = genericButton.getContext();
                        // This is the merged radius: the requested one when requestedOptions.e was
                        // true, otherwise the button's own.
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
                        // The rounded shape becomes the ripple's content layer, so innerView's
                        // background keeps the radius set above.
                        innerView.setBackground(new RippleDrawable(rippleColor, shape, null));
                        genericButton.setContentDescription(genericButton.getContext()
                                .getString(xyz.lorvaria.pay.R.string.gpay_logo_description));
                        payButton.c = genericButton;
                        // removeAllViews ran above, so the generic button becomes the only child.
                        payButton.addView(genericButton);
                        // Inner button clicks are routed to payButton, so the listener set on
                        // payButton below receives them.
                        payButton.c.setOnClickListener(payButton);
                        // The error is logged even though a working generic button is now shown.
                        Log.e("PayButton",
                                "Failed to create latest buttonView: Google Play Services version is outdated.");
                    } else if (TextUtils.isEmpty(buttonOptions.d)) {
                        // No view is created or added here, so payButton stays empty after the
                        // earlier removeAllViews.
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
                            // A null binder leaves creator null, and that case is logged below
                            // instead of thrown.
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
                                // The request parcel holds the wrapped contexts and then the
                                // merged buttonOptions, in that order, and is sent as call 1. The
                                // reply's strong binder carries the created view.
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
                            // Clicks from the module-made view reach payButton the same way as
                            // clicks from the generic button.
                            payButton.c.setOnClickListener(payButton);
                        }
                    }
