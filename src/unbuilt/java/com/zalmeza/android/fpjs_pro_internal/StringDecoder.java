/*
 * Decodes strings at run time from static tables and hands each result back through slot 0 of a
 * caller-supplied Object array. decodeBytes builds bytes from running sums over dataBytes.
 * decodeChars maps the input's bytes, last to first, through charTable. decryptBlocks runs a
 * 16-round Feistel network over pairs of ints. Helper methods are reached by reflection through
 * MethodResolver, looked up by an int id and resolved on a miss. On each pass the static counters
 * seed, offset, callSeq and lastCounter are rewritten, and keyBytes[3] is read whenever a lookup
 * misses, so initKeyBytes must run before the first miss.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

/**
 * Static state is shared by every caller and every decode; only context belongs to an instance,
 * and dispatch reads it.
 */
public final class StringDecoder {
    /**
     * Stays null until initDataBytes runs, and decodeBytes takes a separate branch on null.
     */
    public static byte[] dataBytes = null;
    public static int keyByte;
    /**
     * Only element 3 is read here; it seeds the name built by methodName before each reflective
     * resolve.
     */
    public static byte[] keyBytes;
    /**
     * seed and offset are rewritten as (other + constant) % 128 on most steps, so they stay in
     * 0..127 while both start non-negative.
     */
    public static int seed;
    public static int offset;
    /**
     * callSeq and lastCounter are advanced by dispatch with add-and-mod-128 steps whose parity
     * decides whether a branch may return.
     */
    public static int callSeq;
    public static int lastCounter;
    public static final char[] charTable;
    public static final int baseCode;
    public static final boolean debugFlag;
    public static final boolean enabled;
    public static final int[] intTable;
    /**
     * Returned as-is by the default branch of dispatch.
     */
    public final Context context;

    // Rebuilds a string from running sums over the data table.
    public static void decodeBytes(short lengthSeed, int indexSeed, int valueSeed, Object[] out) {
        // The sizes scale by three, so lengthSeed 0 gives one byte and lengthSeed 1 gives four;
        // the source index starts at indexSeed*3+4.
        int value = valueSeed + 99;
        int length = lengthSeed * 3 + 1;
        int index = indexSeed * 3 + 4;
        byte[] result = new byte[length];
        byte[] source = dataBytes;
        // The labeled block lets the length check after the first byte jump straight to building
        // the string.
        decode: {
            int step;
            int count;
            if (source == null) {
                step = value;
                count = 0;
                value = index;
            } else {
                int first = 0;
                count = first + 1;
                // The first output byte is valueSeed+99 on its own; for example, valueSeed 0 gives
                // 99.
                result[first] = (byte) value;
                if (count == length) {
                    break decode;
                }
                // Each later byte adds the next table entry plus 6 to the running value; for
                // example, after 99 an entry of 1 gives 106, then an entry of 2 gives 114. Every
                // index up to indexSeed*3+4+length-2 must lie inside dataBytes.
                step = source[index];
            }
            while (true) {
                index++;
                value = value + step + 6;
                int position = count;
                count = position + 1;
                result[position] = (byte) value;
                if (count == length) {
                    break;
                }
                step = source[index];
            }
        }
        // The hibyte form of the String constructor with 0 turns each byte b into the char b &
        // 0xff, so negative bytes become chars 128..255.
        out[0] = new String(result, 0);
    }

    // Maps each byte of the encoded text through the char table, in reverse order.
    public static void decodeChars(int shift, String encoded, Object[] out) {
        try {
            // Advances seed from offset; the parity of these counters later picks which index a
            // loop starts from.
            seed = (offset + 75) % 128;
            // ISO-8859-1 gives exactly one byte per char for chars up to 255, so byte positions
            // line up with char positions.
            byte[] bytes = (byte[]) encoded.getBytes("ISO-8859-1");
            CharDecodeState state = new CharDecodeState();
            char[] table = StringDecoder.charTable;
            Class<Integer> intType = int.class;
            Throwable error;
            decode: {
                // When charTable is set, every entry is passed through a reflected method that
                // returns a Character, and the converted copy replaces the table for this call
                // only; the static field keeps its original contents.
                if (table != null) {
                    int counter = offset + 105;
                    seed = counter % 128;
                    int length;
                    char[] decoded;
                    int index;
                    if (counter % 2 != 0) {
                        length = table.length;
                        decoded = new char[length];
                        index = 1;
                    } else {
                        length = table.length;
                        decoded = new char[length];
                        index = 0;
                    }
                    for (; index < length; index++) {
                        char encodedChar = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) encodedChar};
                            // The method is looked up by a fixed id first; only on a miss are the
                            // resolve arguments computed from platform calls and constants.
                            Object method = MethodResolver.cached(418530936);
                            if (method == null) {
                                int id = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3988;
                                int size = 50 - (android.os.Process.myTid() >> 22);
                                char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 41295);
                                byte nameSeed = (byte) (keyBytes[3] - 1);
                                byte nameKey = (byte) nameSeed;
                                method = MethodResolver.resolve(id, size, key, 1753730615, methodName((byte) nameKey, nameKey, nameSeed), new Class[]{intType});
                            }
                            // invoke wraps any exception the target throws, and the catch keeps it
                            // so the code after the block can unwrap the cause.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decoded[index] = charValue;
                    }
                    offset = (seed + 117) % 128;
                    table = decoded;
                }
                // baseCode also goes through a reflected int-to-int method, and the result is
                // subtracted from every output char.
                int base = StringDecoder.baseCode;
                int intValue;
                try {
                    Object[] args = {base};
                    Object method = MethodResolver.cached(-1119379296);
                    if (method == null) {
                        int id = 4450 - TextUtils.getCapsMode("", 0, 0);
                        int size = 52 - Color.red(0);
                        char key = (char) (android.os.Process.myTid() >> 22);
                        byte nameSeed = (byte) 5;
                        byte nameKey = (byte) (nameSeed - 5);
                        method = MethodResolver.resolve(id, size, key, -852350737, methodName((byte) nameKey, nameKey, nameSeed), new Class[]{intType});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // When enabled is false, both paths execute throw null, which raises a
                // NullPointerException before any char is decoded.
                if (!StringDecoder.enabled) {
                    if (debugFlag) {
                        throw null;
                    }
                    throw null;
                }
                int counter = offset + 29;
                seed = counter % 128;
                char[] decoded;
                if (counter % 2 != 0) {
                    // state carries the loop bounds so the reflected step call below can see them.
                    decoded = new char[state.length = bytes.length];
                    state.index = 1;
                } else {
                    decoded = new char[state.length = bytes.length];
                    state.index = 0;
                }
                while (true) {
                    int index = state.index;
                    int end = state.length;
                    if (index >= end) {
                        out[0] = new String(decoded);
                        return;
                    }
                    end--;
                    // Output position i reads input byte length-1-i, which reverses the text; that
                    // byte plus shift indexes the table. For example, with encoded "ab", shift 2
                    // and i 0, it reads 'b' (98) and writes table[100] minus intValue.
                    decoded[index] = (char) (table[bytes[end - index] + shift] - intValue);
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Nothing else in this loop changes state.index, so moving on to the next
                        // char depends on this call.
                        Object method = MethodResolver.cached(372102374);
                        if (method == null) {
                            method = MethodResolver.resolve(ExpandableListView.getPackedPositionChild(0L) + 865,
                                    60 - TextUtils.getCapsMode("", 0, 0),
                                    (char) (26039 - TextUtils.indexOf("", '0', 0, 0)), 1717066921, "o",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
            }
            // Exceptions from reflection arrive wrapped, so the cause is rethrown when there is
            // one, and the wrapper only when there is not.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked throwables leave a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    // Decrypts pairs of packed ints with a 16-round Feistel network keyed by the int table.
    public static void decryptBlocks(int[] blocks, int length, Object[] out) {
        try {
            // blocks must hold an even number of ints, because each step reads blocks[index] and
            // blocks[index+1]; decoded has room for two chars per int.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            char[] decoded = new char[blocks.length * 2];
            int[] table = StringDecoder.intTable;
            Class<Integer> intType = int.class;
            byte[] key = StringDecoder.keyBytes;
            Throwable error;
            decrypt: {
                int[] unpacked;
                if (table != null) {
                    // This pass converts each table entry through the reflected method; its result
                    // array supplies only the key length, keyLength.
                    int tableLength = table.length;
                    unpacked = new int[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int counter = offset + 93;
                        seed = counter % 128;
                        if (counter % 2 != 0) {
                            int entry = table[index];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = MethodResolver.cached(-1072008909);
                                if (method == null) {
                                    int id = 4243 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    int size = 52 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    char resolveKey = (char) (TextUtils.indexOf("", "", 0, 0) + 60040);
                                    byte nameSeed = (byte) (key[3] - 1);
                                    method = MethodResolver.resolve(id, size, resolveKey, -1334838916, methodName((byte) nameSeed, nameSeed, (byte) 15), new Class[]{intType});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decrypt;
                            }
                            unpacked[index] = intValue;
                            // In the odd-counter branch, index %= 1 sets index to 0 rather than
                            // advancing it.
                            index %= 1;
                        } else {
                            int entry = table[index];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = MethodResolver.cached(-1072008909);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int id = 4244 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    int size = (KeyEvent.getMaxKeyCode() >> 16) + 52;
                                    char resolveKey = (char) (60040 - KeyEvent.getDeadChar(0, 0));
                                    byte nameSeed = (byte) (key[3] - 1);
                                    method = MethodResolver.resolve(id, size, resolveKey, -1334838916, methodName((byte) nameSeed, nameSeed, (byte) 15), new Class[]{intType});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decrypt;
                            }
                            unpacked[index] = intValue;
                            index++;
                        }
                    }
                    seed = (offset + 55) % 128;
                } else {
                    unpacked = table;
                }
                int keyLength = unpacked.length;
                int[] subkeys = new int[keyLength];
                // A second pass converts the table again, and these converted values are what get
                // copied into subkeys.
                if (table != null) {
                    int tableLength = table.length;
                    int[] converted = new int[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int entry = table[index];
                        int intValue;
                        try {
                            Object[] args = {entry};
                            Object method = MethodResolver.cached(-1072008909);
                            if (method == null) {
                                int id = 4243 - TextUtils.indexOf("", "");
                                int size = TextUtils.lastIndexOf("", '0') + 53;
                                char resolveKey = (char) (60039 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte nameSeed = (byte) (key[3] - 1);
                                method = MethodResolver.resolve(id, size, resolveKey, -1334838916, methodName((byte) nameSeed, nameSeed, (byte) 15), new Class[]{intType});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decrypt;
                        }
                        converted[index] = intValue;
                    }
                    offset = (seed + 71) % 128;
                    table = converted;
                }
                // The copy needs at least 18 entries, because the rounds use subkeys 0..15 and the
                // output step uses 16 and 17.
                System.arraycopy(table, 0, subkeys, 0, keyLength);
                state.index = 0;
                seed = (offset + 123) % 128;
                blockLoop: while (true) {
                    int index = state.index;
                    if (index < blocks.length) {
                        offset = (seed + 125) % 128;
                        int leftWord = blocks[index];
                        char highLeft = block[0] = (char) (leftWord >> 16);
                        char lowLeft = block[1] = (char) leftWord;
                        index++;
                        int rightWord = blocks[index];
                        char highRight = block[2] = (char) (rightWord >> 16);
                        char lowRight = block[3] = (char) rightWord;
                        // A char is unsigned, so joining the two halves rebuilds the original int
                        // exactly; for example, 0x12345678 splits into 0x1234 and 0x5678, and
                        // (0x1234 << 16) + 0x5678 gives 0x12345678 back.
                        state.left = (highLeft << 16) + lowLeft;
                        state.right = (highRight << 16) + lowRight;
                        // The subkeys array is passed to expandKey before each block and again
                        // after it, so whatever it does to the array carries into the next block.
                        BlockCipherState.expandKey(subkeys);
                        for (int round = 0; round < 16; round++) {
                            offset = (seed + 75) % 128;
                            // Each round first XORs the left half with that round's subkey and
                            // stores the result back before the round function reads it.
                            int mixed = state.left ^ subkeys[round];
                            state.left = mixed;
                            int[][] sBoxes = BlockCipher.SBoxes.tables;
                            // The round function splits the mixed word into four bytes, high to
                            // low, and combines four 256-entry tables as ((S0 + S1) XOR S2) + S3,
                            // all wrapping in 32-bit arithmetic.
                            int feistel = (sBoxes[0][mixed >>> 24 & 0xff] + sBoxes[1][mixed >>> 16 & 0xff] ^ sBoxes[2][mixed >>> 8 & 0xff])
                                    + sBoxes[3][mixed & 0xff];
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = feistel;
                                args[0] = state;
                                Object method = MethodResolver.cached(-644432734);
                                if (method == null) {
                                    int id = 2101 - android.os.Process.getGidForName("");
                                    int size = 52 - Color.alpha(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = MethodResolver.resolve(id, size,
                                            (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                            + 49379), -1444727571, "x",
                                            new Class[]{Object.class, intType, Object.class, Object.class});
                                }
                                // The reflected call "x" receives the state and the round-function
                                // value, and its int result becomes the new right half.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blockLoop;
                            }
                            // The halves swap on every round: the old right becomes the left.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Undo the last swap, then apply the two output whitening keys.
                        int left = state.left;
                        // The last round's swap is reversed here, so the output whitening keys are
                        // applied to unswapped halves.
                        int swapped = state.left = state.right;
                        state.right = left;
                        int right = left ^ subkeys[16];
                        state.right = right;
                        int newLeft = swapped ^ subkeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (right >>> 16);
                        block[3] = (char) right;
                        BlockCipherState.expandKey(subkeys);
                        // The pair that starts at int i fills chars 2i..2i+3; for example, with
                        // state.index 2 the block writes chars 4..7.
                        int position = state.index * 2;
                        decoded[position] = block[0];
                        decoded[position + 1] = block[1];
                        decoded[position + 2] = block[2];
                        decoded[position + 3] = block[3];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            // As in decodeChars, state.index is not advanced in this loop, so
                            // moving to the next pair depends on this reflected call.
                            Object method = MethodResolver.cached(1363177147);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int id = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 4037;
                                int size = (KeyEvent.getMaxKeyCode() >> 16) + 49;
                                char resolveKey = (char) KeyEvent.normalizeMetaState(0);
                                byte nameSeed = (byte) (key[3] - 1);
                                method = MethodResolver.resolve(id, size, resolveKey, 557180660, methodName((byte) nameSeed, nameSeed, (byte) 16),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // length trims the output to the real text, dropping trailing chars of the
                    // last block; it must not exceed blocks.length*2.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Loads the fixed byte table that decodeBytes sums over, along with keyByte; until it runs,
     * decodeBytes takes its null branch.
     */
    public static void initDataBytes() {
        dataBytes = new byte[]{88, -98, -94, -91, 6, -5, 3};
        keyByte = 79;
    }

    /**
     * Must run before any reflective lookup miss, because those paths read keyBytes[3].
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{51, 94, -43, 1};
    }

    // Picks the operation from the mixed arguments and runs it.
    public static Object dispatch(Object[] args, int first, int second, int third, int fourth, int fifth, int sixth) {
        try {
            // The masks are bitwise combinations of second, fourth and fifth, and they feed the
            // linear terms that produce the selector.
            int notFourth = ~fourth;
            int maskA = ~(~second | notFourth | fifth);
            int maskB = ~(notFourth | ~fifth) | ~(fifth | second);
            int maskC = ~(fourth | second) | fifth;
            // The selector comes from the unshown helpers c and e in i0, applied to mixed sums of
            // all six ints. Selector 1 goes to dispatchDefault, selector 2 fetches a string, and
            // any other value returns the context.
            int mixed = androidx.datastore.preferences.protobuf.i0.c(first, -298114539, -407681510 * third + (fifth + fourth + sixth));
            int selector = androidx.datastore.preferences.protobuf.i0.e(mixed, 813891584,
                    first * 969284153 + (289608994 * third + (57881749 * sixth
                    + (maskC * 205 + (maskB * -205 + (maskA * -205 + (fourth * 57881954 + (fifth * 57881544 - 1472685786))))))),
                    454098944,
                    -1296629760 * mixed + (-2108424192 * first + (-328728576 * third + (-1845231616 * sixth + (-346253991 * maskC
                    + (346253991 * maskB + (maskA * 346253991 + (2103481690 * fourth + (-1498977624 * fifth + 672923648)))))))));
            if (selector != 1) {
                if (selector != 2) {
                    StringDecoder decoder = (StringDecoder) args[0];
                    int seqValue = StringDecoder.callSeq;
                    // XOR plus the shifted AND adds 0x13 without a plain +; for example, 5 gives
                    // (5^19)=22 plus (1<<1)=2, which is 24, or 5+19.
                    int next = (seqValue ^ 0x13) + ((seqValue & 0x13) << 1);
                    int counter = next % 128;
                    lastCounter = counter;
                    int parity = next % 2;
                    Context context = decoder.context;
                    // An even next value ends in throw null, a NullPointerException; only odd
                    // values reach the return.
                    if (parity == 0) {
                        throw null;
                    }
                    counter += 75;
                    StringDecoder.callSeq = counter % 128;
                    return context;
                }
                StringDecoder decoder = (StringDecoder) args[0];
                // The supplier wraps this decoder and is passed as the Function0 argument of the
                // reflected call.
                ContextSupplier supplier = new ContextSupplier(decoder);
                Object result;
                try {
                    // The arguments follow the parameter types built below: 0L, false, false, the
                    // supplier, 7 and null.
                    Object[] callArgs = new Object[6];
                    callArgs[5] = null;
                    callArgs[4] = 7;
                    callArgs[3] = supplier;
                    callArgs[1] = callArgs[2] = Boolean.FALSE;
                    callArgs[0] = 0L;
                    Object method = MethodResolver.cached(315472261);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int id = 1501 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int size = 16777268 + Color.rgb(0, 0, 0);
                        char key = (char) View.resolveSizeAndState(0, 0, 0);
                        Class[] parameterTypes = new Class[6];
                        parameterTypes[0] = long.class;
                        Class<Boolean> booleanType = boolean.class;
                        Class<Integer> intType = int.class;
                        parameterTypes[1] = booleanType;
                        parameterTypes[2] = booleanType;
                        parameterTypes[3] = Function0.class;
                        parameterTypes[4] = intType;
                        parameterTypes[5] = Object.class;
                        method = MethodResolver.resolve(id, size, key, 1656238538, "setPivotYN16904", parameterTypes);
                    }
                    result = ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                Result.Companion companion = Result.Companion;
                // A Kotlin Result.Failure value turns into an empty string, so the cast below only
                // ever sees a String.
                if (!(result instanceof kotlin.Result.Failure)) {
                    StringDecoder.callSeq = (lastCounter + 103) % 128;
                } else {
                    int seqValue = StringDecoder.callSeq;
                    // Twice the OR minus the XOR equals the plain sum, so this computes (callSeq +
                    // 0x67) % 128.
                    lastCounter = (((seqValue | 0x67) << 1) - (seqValue ^ 0x67)) % 128;
                    result = "";
                }
                String value = (String) result;
                int seqValue = StringDecoder.callSeq;
                // This again adds 0x59 to callSeq; an even sum raises NullPointerException, and
                // only an odd one returns the string.
                int next = ((seqValue | 0x59) << 1) - (seqValue ^ 0x59);
                lastCounter = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return value;
            }
            return dispatchDefault(args);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Because T is inferred as RuntimeException, any Throwable, checked or not, passes through
     * undeclared; the return type lets callers write throw rethrow$(...) so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
