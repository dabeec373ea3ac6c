/*
 * Listens for display events and, depending on the mode set at construction, invalidates cached
 * display data, refreshes a camera preview or forwards rotation to a scanner. Mode 0 clears two
 * cached fields of its target under that target's lock on every add, change or remove, so code
 * holding the same lock sees both cleared together. Mode 1 and the scanner mode react only to
 * changes and ignore added or removed displays.
 */
package androidx.camera.camera2.impl;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class w0 implements DisplayManager.DisplayListener {
    public final int a;
    /**
     * Target cast according to the mode: the cache for 0, a PreviewView for 1, and the scanner for
     * any other value.
     */
    public final Object b;

    public w0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    private final void a(int i) {}

    private final void b(int i) {}

    private final void c(int i) {}

    private final void d(int i) {}

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
        switch (this.a) {
            case 0:
                x0 cache = (x0) this.b;
                synchronized (cache.c) {
                    cache.d = null;
                    cache.f = null;
                }
                break;
            default:
                break;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        switch (this.a) {
            case 0:
                x0 cache = (x0) this.b;
                synchronized (cache.c) {
                    cache.d = null;
                    cache.f = null;
                }
                break;
            case 1:
                PreviewView previewView = (PreviewView) this.b;
                Display defaultDisplay = previewView.getDefaultDisplay();
                // Events for other displays are ignored, and a missing default display skips the
                // refresh.
                if (defaultDisplay != null && defaultDisplay.getDisplayId() == i) {
                    previewView.a();
                    break;
                }
                break;
            default:
                dev.steenbakker.mobile_scanner.f scanner = (dev.steenbakker.mobile_scanner.f) this.b;
                com.valnetia.mobilewidget.ui.quote.D rotationCallback = (com.valnetia.mobilewidget.ui.quote.D) scanner.e;
                // Rotation is reported on every change event while a callback is set, even when
                // the orientation has not changed.
                if (rotationCallback != null) {
                    rotationCallback.invoke(Integer.valueOf(scanner.b().getRotation()));
                }
                io.flutter.embedding.engine.systemchannels.d currentDeviceOrientation = scanner.c();
                // The orientation is stored before posting, so repeated events with the same
                // orientation post nothing; the update itself runs through the main looper's
                // handler.
                if (currentDeviceOrientation != scanner.d_3) {
                    scanner.d_3 = currentDeviceOrientation;
                    new Handler(Looper.getMainLooper()).post(new com.mr.flutter.plugin.filepicker.m(13, scanner, currentDeviceOrientation));
                    break;
                }
                break;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
        switch (this.a) {
            case 0:
                x0 cache = (x0) this.b;
                synchronized (cache.c) {
                    cache.d = null;
                    cache.f = null;
                }
                break;
            default:
                break;
        }
    }
}
