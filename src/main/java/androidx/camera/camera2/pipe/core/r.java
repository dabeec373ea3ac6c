package androidx.camera.camera2.pipe.core;

public final class r {}
