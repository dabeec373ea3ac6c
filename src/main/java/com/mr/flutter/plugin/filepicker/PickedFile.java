/*
 * Immutable record of one picked file (path, name, uri, byte size and a map handle) that converts
 * itself to a string-keyed map.
 */
package com.mr.flutter.plugin.filepicker;

import android.net.Uri;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PickedFile {
    public final String path;
    public final String name;
    public final Uri uri;
    public final long size;
    public final HashMap safHandle;

    public PickedFile(String path, String name, Uri uri, long size, HashMap safHandle) {
        this.path = path;
        this.name = name;
        this.uri = uri;
        this.size = size;
        this.safHandle = safHandle;
    }

    /**
     * Builds a map with the keys path, name, size, identifier and safHandle. Size is boxed to a
     * Long, and the uri goes through String.valueOf, so a null uri appears as the text "null".
     * mapCapacity(5) sizes the map for these five entries.
     */
    public final HashMap toMap() {
        Pair[] pairs = {
            new Pair<>("path", path),
            new Pair<>("name", name),
            new Pair<>("size", size),
            new Pair<>("identifier", String.valueOf(uri)),
            new Pair<>("safHandle", safHandle)
        };
        HashMap map = new HashMap<>(MapsKt.mapCapacity(5));
        MapsKt.putAll(map, pairs);
        return map;
    }
}
