/*
 * Drives a whole scripted session: run publishes the backend address, launches the host and
 * installs a Dart-side handler, then alternates each scripted call with settle. settle spins the
 * main looper and the app's threads, opens every activity the app starts, and tears down finishing
 * ones. After every round it calls report, which prints and photographs the front screen only when
 * it differs from the last one printed. The state shared between rounds is the controllers list,
 * the lastScreen signature and the shots counter.
 */
package xyz.lorvaria.pay

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valnetia.backend.WidgetBackend
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.MethodChannel
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program under Robolectric, its host here (README: "Start the program"); surefire runs it only when
 * asked for by name. It starts the widget's backend replacement and points the widget at it, launches the manifest's
 * launcher activity and does the Dart side's part: it calls the channel methods given in the system property
 * `calls` ("channel method {json}" separated by ";"; `$requestId` and `$oneTimeToken` stand for the request that the
 * replacement opens), prints each reply and each call the app makes to Dart, and for each screen that comes to the
 * front prints its activity, fragments and texts and writes a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    /**
     * Every activity opened so far, in opening order. report takes the last one that is not
     * finishing as the front screen, and settle destroys the finishing ones.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Signature of the last printed screen: activity name, visible fragments and texts. An
     * unchanged screen is therefore printed and photographed only once.
     */
    private var lastScreen = ""
    /**
     * Counts pictures taken and gives each PNG a two-digit ordinal prefix such as 01-, so the
     * files sort in the order the screens appeared.
     */
    private var shots = 0

    @Test
    fun run() {
        val backend = WidgetBackend().start()
        // The property is set before anything is launched, so the app sees the local backend's
        // address from its first use.
        System.setProperty("valnetia.backend.url", backend.baseUrl)
        val request = backend.createRequest("anna.smith@mail.example", "EUR", "BTC")
        println("backend ${backend.baseUrl}: request ${request.id}, one-time token ${request.oneTimeToken}")

        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is read from the manifest through the package manager rather than
        // named in code. If the app declares none, the !! ends the run.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val host = open(Class.forName(launch.component!!.className), launch) as FlutterActivity
        val dart = host.flutterEngine!!.dartExecutor
        // Every call the app sends toward Dart is printed and answered with success(null), so the
        // app never waits on a reply. result is null-checked because a call may expect no reply.
        dart.setDartHandler { channel, call, result ->
            println("app -> Dart: $channel ${call.method} ${call.arguments}")
            result?.success(null)
        }
        settle()

        // A missing property gives an empty string and so no calls. Blank segments, such as one
        // after a trailing ";", are dropped.
        val calls = System.getProperty("calls").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }
        for (line in calls) {
            // limit = 3 keeps spaces inside the JSON argument intact. For example, "dpt/device
            // androidId" gives two parts and no arguments, while "a b {"x": 1}" gives a, b and
            // {"x": 1}.
            val parts = line.split(Regex("\\s+"), limit = 3)
            val json = parts.getOrNull(2)
                ?.replace("\$requestId", request.id)
                ?.replace("\$oneTimeToken", request.oneTimeToken)
            // The JSON tree is converted to plain maps, lists, strings, numbers and booleans
            // before it reaches the channel, because the method codec carries those types rather
            // than JSON elements.
            val arguments = json?.let { plain(Json.parseToJsonElement(it)) }
            println("Dart -> app: ${parts[0]} ${parts[1]} ${json.orEmpty()}")
            dart.invokeFromDart(parts[0], parts[1], arguments, object : MethodChannel.Result {
                override fun success(result: Any?) = println("  reply: success $result")
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                    println("  reply: error $errorCode $errorMessage")
                override fun notImplemented() = println("  reply: not implemented")
            })
            // settle runs after every call, so the screens and activities a call causes are
            // reported before the next call is sent.
            settle()
        }
        backend.stop()
    }

    /**
     * setup drives the activity through create, start, resume and visible. Its controller is kept
     * so that settle and report can see the activity and later destroy it.
     */
    private fun open(type: Class<*>, intent: android.content.Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** Lets the main looper and the app's own threads run, opening each activity the app starts, until all is still. */
    private fun settle() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // quiet counts consecutive rounds in which no activity was started. Ten such rounds of at
        // least 100 ms end the loop, and any new activity resets the count to zero.
        var quiet = 0
        while (quiet < 10) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = app.nextStartedActivity
            if (next != null) {
                open(Class.forName(next.component!!.className), next)
                quiet = 0
            } else {
                // Sleeping gives the app's background threads time to post their work to the main
                // looper before the next idle.
                Thread.sleep(100)
                quiet++
            }
            // Activities that called finish are driven through pause, stop and destroy here. The
            // isDestroyed check keeps each one from being destroyed twice in later rounds.
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            report()
        }
    }

    private fun report() {
        // The front screen is the most recently opened activity that is not finishing. When there
        // is none, nothing is reported.
        val front = controllers.map { it.get() }.lastOrNull { !it.isFinishing } ?: return
        // Fragments are looked up one level deep, meaning the top-level ones and their direct
        // children, and only visible ones are listed.
        val fragments = (front as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filter(Fragment::isVisible).map { it.javaClass.simpleName }
        val texts = mutableListOf<String>()
        collectTexts(front.window.decorView, texts)
        val screen = "${front.javaClass.name} $fragments $texts"
        // settle calls report after every round, usually with the screen unchanged, so this check
        // keeps each screen's output to a single block.
        if (screen == lastScreen) return
        lastScreen = screen
        println("screen: ${front.javaClass.name}")
        if (fragments.isNotEmpty()) println("  fragments: ${fragments.joinToString()}")
        texts.forEach { println("  text: $it") }
        val root = front.window.decorView
        // A decor view that has not been laid out has zero size, and createBitmap rejects a zero
        // dimension, so no picture is taken then.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // For example, the third picture, taken of MainActivity, is written to
            // target/screens/03-MainActivity.png, relative to the working directory.
            val file = File("target/screens/%02d-%s.png".format(++shots, front.javaClass.simpleName))
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  picture: $file")
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so a hidden view and all
        // its descendants are skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /**
     * Non-string primitives are tried as a boolean, then a whole number, then a decimal. So 3
     * becomes a Long, 3.5 a Double and true a Boolean, while a quoted "3" stays a String.
     */
    private fun plain(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { plain(it.value) }
        is JsonArray -> element.map { plain(it) }
        is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
    }
}
