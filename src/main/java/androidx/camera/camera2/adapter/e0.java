/*
 * Static helpers that each forward to one platform call: clearing render effects, reading and
 * writing translation values, and building extension-session, input and multi-resolution stream
 * configurations. The translation helpers share the "android:text" key, so a value stored by y on
 * a request builder is the kind later read back by k from a response. The two empty methods take
 * no arguments and do nothing.
 */
package androidx.camera.camera2.adapter;

import android.graphics.RenderNode;
import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.ArrayList;

public abstract class e0 {

    public static void C() {
    }

    public static void t() {
    }

    public static void u(RenderNode node) {
        // Passing null removes any render effect already set on the node.
        node.setRenderEffect(null);
    }

    public static void x(View view) {
        // Same as u, but for a view: null clears its render effect.
        view.setRenderEffect(null);
    }

    public static void y(ViewTranslationRequest.Builder withValue, TranslationRequestValue value) {
        withValue.setValue("android:text", value);
    }

    public static TranslationResponseValue k(ViewTranslationResponse withValue) {
        // Returns whatever the response holds under "android:text", the same key y writes on the
        // request side.
        return withValue.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder l(AutofillId viewId, long compatId) {
        return new ViewTranslationRequest.Builder(viewId, compatId);
    }

    public static ExtensionSessionConfiguration g(int type, ArrayList<OutputConfiguration> outputs, java.util.concurrent.Executor executor, CameraExtensionSession.StateCallback callback) {
        // The state callback's events are delivered on the given executor.
        return new ExtensionSessionConfiguration(type, outputs, executor, callback);
    }

    public static InputConfiguration h(int format, ArrayList<MultiResolutionStreamInfo> streams) {
        // The constructor takes the stream list first and the format second, the reverse of this
        // helper's parameter order.
        return new InputConfiguration(streams, format);
    }

    public static MultiResolutionStreamInfo i(int width, int height, String cameraId) {
        return new MultiResolutionStreamInfo(width, height, cameraId);
    }
}
