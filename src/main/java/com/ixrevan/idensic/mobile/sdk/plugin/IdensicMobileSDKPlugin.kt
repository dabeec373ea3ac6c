/*
 * Connects the plugin's lifecycle to one MethodCallHandler. Engine attachment starts listening on
 * the binary messenger and supplies the application context, while activity attachment supplies
 * the current Activity. Detaching clears those references, so the handler sees a null activity
 * between detach and reattach and a null context after engine detach. Config-change callbacks
 * reuse the normal attach and detach paths.
 */
package com.ixrevan.idensic.mobile.sdk.plugin

import android.util.Log
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

class IdensicMobileSDKPlugin : FlutterPlugin, ActivityAware {

    /**
     * Created once per plugin instance and kept across every engine and activity attachment.
     */
    private val handler = MethodCallHandler()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.v("IdensicSDKPlugin", "onAttachedToEngine")
        handler.startListening(binding.binaryMessenger)
        handler.ctx = binding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        Log.v("IdensicSDKPlugin", "onDetachedFromEngine")
        handler.activity = null
        handler.ctx = null
        handler.stopListening()
    }


    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        Log.v("IdensicSDKPlugin", "onAttachedToActivity")
        this.handler.activity = binding.activity
    }

    override fun onDetachedFromActivity() {
        Log.v("IdensicSDKPlugin", "onDetachedFromActivity")
        this.handler.activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }
}
