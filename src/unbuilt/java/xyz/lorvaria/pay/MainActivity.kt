package xyz.lorvaria.pay

// The rest of MainActivity (xyz/lorvaria/pay/MainActivity.kt in src/main/java): the line of configureFlutterEngine
// that sets the valnetia_channel handler, after `val channel = ...`. Its handler (the absent merged class below,
// kind 5) starts the payment widget through ValnetiaMobileWidget, which is not in the build yet.
        channel.b(io.sentry.android.core.internal.gestures.c(5, this, channel))
