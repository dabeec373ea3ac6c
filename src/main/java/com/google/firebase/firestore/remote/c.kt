/*
 * Runs code on activity lifecycle events in a mode stored in [a] and set by the constructor that
 * ran. The untyped fields b and c are cast at each use: in mode 0 they hold an AtomicBoolean and a
 * Runnable, in mode 1 a MainActivity and a MethodChannel. Mode 0 acts on create, start and resume,
 * and mode 1 acts only on resume. The destroy, pause, stop and save-state callbacks do nothing.
 */
package com.google.firebase.firestore.remote

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

import xyz.lorvaria.pay.MainActivity

/**
 * Activity lifecycle callbacks in two modes: mode 0 runs a one-shot action on the first
 * create, start or resume; mode 1 reports to Flutter when a widget activity is resumed.
 */
public class c : Application.ActivityLifecycleCallbacks {
  @JvmField public val a: Int
  @JvmField public val c: Any
  @JvmField public val b: Any

  /**
   * Mode 0 constructor: the Runnable goes into c and the flag into b.
   */
  public constructor(c1: Runnable, b: AtomicBoolean) {
    a = 0
    c = c1
    this.b = b
  }

  private fun a(activity: Activity): Unit {}

  private fun b(activity: Activity): Unit {}

  private fun c(activity: Activity, bundle: Bundle?): Unit {}

  private fun d(activity: Activity): Unit {}

  public override fun onActivityCreated(activity: android.app.Activity, saved: android.os.Bundle?):
      Unit {
    when (a) {
      // The compare-and-set lets only the first of these callbacks to find the flag true run the
      // action. If the flag starts false, the action never runs.
      0 -> if ((b as AtomicBoolean).compareAndSet(true, false)) {
        (c as Runnable).run()
      }
      else -> {}
    }
  }

  public override fun onActivityDestroyed(activity: android.app.Activity): Unit {
    
  }

  public override fun onActivityPaused(activity: android.app.Activity): Unit {
    
  }

  public override fun onActivityResumed(activity: android.app.Activity): Unit {
    when (a) {
      0 -> if ((b as AtomicBoolean).compareAndSet(true, false)) {
        (c as Runnable).run()
      }
      else -> {
        // The prefix test is case-sensitive, so only activities whose class names begin with
        // exactly this package count.
        if (activity::class.java.name.startsWith("com.valnetia.mobilewidget.", false)) {
          (b as MainActivity).unregisterLifecycleCallbacks()
          (c as io.flutter.plugin.common.MethodChannel).invokeMethod(
            "onWidgetOpen",
            null,
            null,
          )
        }
      }
    }
  }

  public override fun onActivitySaveInstanceState(activity: android.app.Activity,
      outState: android.os.Bundle): Unit {
    
  }

  public override fun onActivityStarted(activity: android.app.Activity): Unit {
    when (a) {
      0 -> if ((b as AtomicBoolean).compareAndSet(true, false)) {
        (c as Runnable).run()
      }
      else -> {}
    }
  }

  public override fun onActivityStopped(activity: android.app.Activity): Unit {
    
  }

  /**
   * Mode 1 constructor: the parameter order is the reverse of mode 0, with the activity stored in
   * b and the channel in c.
   */
  public constructor(b: MainActivity, c1: io.flutter.plugin.common.MethodChannel) {
    a = 1
    this.b = b
    c = c1
  }
}
