/*
 * Indexes a list of T items by their c value. Each item's L entry records its position, a running
 * offset and its d count. Offsets are computed once in init. Method a later changes one entry's
 * count and adds the size change to every other entry whose offset is at or past it. f is a lazy
 * value built from W over this instance.
 */
package androidx.compose.runtime

public class m0(b: Int, a: java.util.ArrayList<Any?>) {
    @JvmField
    public var c: Int = 0

    @JvmField
    public val a: java.util.ArrayList<Any?> = a

    @JvmField
    public val b: Int = b

    @JvmField
    public val d: java.util.ArrayList<Any?>

    @JvmField
    public val e: androidx.collection.B

    @JvmField
    public val f: Lazy<*>

    init {
        // A b below 0 is passed to o0.a before anything else is built.
        if (b < 0) {
            o0.a("Invalid start index")
        }
        d = java.util.ArrayList()
        val groups = androidx.collection.B()
        val size = a.size
        var offset = 0
        // Offsets accumulate the counts: items with d of 2, 3 and 1 get offsets 0, 2 and 5.
        for (index in 0 until size) {
            val item = this.a.get(index) as T
            val count = item.d
            groups.h(item.c, L(index, offset, count))
            offset += count
        }
        e = groups
        f = lazy(androidx.camera.camera2.pipe.compat.W(this, 4))
    }

    /**
     * Returns false and changes nothing when e.b yields no entry for key; otherwise it stores the
     * new count and returns true.
     */
    public fun a(key: Int, count: Int): Boolean {
        val map: androidx.collection.n = this.e
        val entry = map.b(key) as L?
        if (entry != null) {
            val start = entry.b
            // For example, an entry at offset 2 going from count 3 to 5 gives a delta of 2. An
            // entry at offset 5 then moves to 7, while one at offset 0 stays put.
            val delta = count - entry.c
            entry.c = count
            if (delta != 0) {
                // Shifts every other entry starting at or after this one by the change in size.
                // A metadata byte below 0x80 marks an occupied slot of the hash table.
                val values = map.c
                val metadata = map.a_4
                // lastGroup indexes the last metadata word scanned; with fewer than two words the
                // scan is skipped entirely.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // slots is 8 for every group before lastGroup and 7 for lastGroup
                            // itself. With group and lastGroup both 3, the inverted difference is
                            // -1, and its top bit makes the subtrahend 1.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    val other = values[(group shl 3) + slot] as L
                                    if (other.b >= start && other != entry) {
                                        val moved = other.b + delta
                                        // A shift that would leave an offset negative is not
                                        // applied, so that entry keeps its old offset.
                                        if (moved >= 0) {
                                            other.b = moved
                                        }
                                    }
                                }
                                word = word shr 8
                            }
                            // A group with fewer than 8 slots can only be lastGroup, so finishing
                            // it ends the scan.
                            if (slots != 8) {
                                return true
                            }
                        }
                        if (group == lastGroup) {
                            return true
                        }
                        group++
                    }
                }
            }
            return true
        }
        return false
    }
}
