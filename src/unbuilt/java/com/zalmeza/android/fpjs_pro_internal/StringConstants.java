/*
 * Holds fifteen strings decoded from ConfigRegistry entries when the class initializes. It hands
 * one back either directly through getKeyThirteen or through selectKey, which hashes six ints into
 * a case number and returns the key mapped to that case. Each accessor also updates the two static
 * dispatch counters. Because the decoding runs in static initializers, a failure in any decode
 * surfaces as ExceptionInInitializerError on first use of the class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public abstract class StringConstants {

    /**
     * Both counters start at 0 or 1 and are only ever written as (value + constant) % 128, so they
     * stay within 0 to 127 and the sums cannot overflow.
     */
    public static int dispatchSlot = 1;

    public static int dispatchCounter;

    /**
     * Initializers run top to bottom before the static block, each one reading a ConfigRegistry
     * constant.
     */
    public static final String keyOne = ConfigRegistry.KEY_ONE.encoded.decodeEncryptedUtf8();

    public static final String keyTwo = ConfigRegistry.KEY_TWO.encoded.decodeEncryptedUtf8();

    public static final String keyThree = ConfigRegistry.KEY_THREE.encoded.decodeEncryptedUtf8();

    public static final String keyFour = ConfigRegistry.KEY_FOUR.encoded.decodeEncryptedUtf8();

    public static final String keyFive = ConfigRegistry.KEY_FIVE.encoded.decodeEncryptedUtf8();

    public static final String keySix = ConfigRegistry.KEY_SIX.encoded.decodeEncryptedUtf8();

    public static final String keySeven = ConfigRegistry.KEY_SEVEN.encoded.decodeEncryptedUtf8();

    public static final String keyEight = ConfigRegistry.KEY_EIGHT.encoded.decodeEncryptedUtf8();

    public static final String keyNine = ConfigRegistry.KEY_NINE.encoded.decodeEncryptedUtf8();

    public static final String keyTen = ConfigRegistry.KEY_TEN.encoded.decodeEncryptedUtf8();

    public static final String keyEleven = ConfigRegistry.KEY_ELEVEN.encoded.decodeEncryptedUtf8();

    public static final String keyTwelve = ConfigRegistry.KEY_TWELVE.encoded.decodeEncryptedUtf8();

    public static final String keyThirteen = ConfigRegistry.KEY_THIRTEEN.encoded.decodeEncryptedUtf8();

    public static final String keyFourteen = ConfigRegistry.KEY_FOURTEEN.encoded.decodeEncryptedUtf8();

    public static final String keyFifteen = ConfigRegistry.KEY_FIFTEEN.encoded.decodeEncryptedUtf8();

    static {
        // Never true; integrity guard.
        if (((1 ^ 0x3b) + ((1 & 0x3b) << 1)) % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets dispatchSlot to (dispatchCounter + 5) % 128 and then returns the already decoded
     * keyThirteen; for example, counter 0 gives slot 5.
     */
    public static final String getKeyThirteen() {
        int apt = dispatchCounter + 5;
        dispatchSlot = apt % 128;
        if (apt % 2 == 0) {
            throw null;
        }
        return keyThirteen;
    }

    // Chooses one of the decoded keys from the hashed arguments.
    public static String selectKey(
        int first,
        int second,
        int third,
        int fourth,
        int fifth,
        int sixth
    ) {
        // fourthNotSixth is fourth & ~sixth, sixthOnly is sixth & ~fifth & ~fourth, and maskHigh
        // reduces to fourth ^ sixth; first takes part only through the hash.
        int notFourth = ~fourth;
        int notFifth = ~fifth;
        int fourthNotSixth = ~(notFourth | sixth);
        int notSixth = ~sixth;
        int notSixthOrFourth = notSixth | fourth;
        int sixthOnly = ~(fifth | notSixthOrFourth);
        int maskLow = ~(notFourth | notFifth) | fourthNotSixth | sixthOnly;
        int maskMid = sixthOnly | ~(notFourth | notSixth | notFifth);
        int maskHigh = ~notSixthOrFourth | fourthNotSixth;
        int hash = androidx.datastore.preferences.protobuf.i0.c(first, -1595597844, -573665793 * second + (fourth + sixth + third));
        // Case 1 returns keyEight, 2 keyFour, 3 keyEleven, 4 keyFive, 5 keySix, 6 keyTwo, and any
        // other value returns keyThree.
        switch (androidx.datastore.preferences.protobuf.i0.e(hash, 1827733504,
                first * -1943733020 + (second * 1405922725 + (third * 2143800411
                + (maskHigh * 162 + (maskMid * 324 + (maskLow * -324 + (sixth * 2143800249 + (fourth * 2143800573 - 1595758))))))),
                -911933440,
                497221632 * hash + (833617920 * first + (1316749312 * second + (-377225216 * third + (-1410634874 * maskHigh
                + (1473697548 * maskMid + (-1473697548 * maskLow + (1033409659 * sixth + (-1787860089 * fourth + 959184896)))))))))) {
            case 1:
                dispatchSlot = (dispatchCounter + 93) % 128;
                return keyEight;
            case 2:
                // Slot becomes (counter + 71) % 128, then counter becomes (slot + 31) % 128; for
                // example, counter 0 gives slot 71 and counter 102.
                dispatchCounter = ((dispatchSlot = (dispatchCounter + 71) % 128) + 31) % 128;
                return keyFour;
            case 3: {
                int counter = dispatchCounter;
                // ((a | b) << 1) - (a ^ b) equals a + b, so slot becomes (counter + 125) % 128 and
                // is then overwritten with (counter + 45) % 128.
                int next = ((counter | 0x7d) << 1) - (counter ^ 0x7d);
                dispatchSlot = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                int after = ((counter | 0x2d) << 1) - (counter ^ 0x2d);
                dispatchSlot = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return keyEleven;
            }
            case 4: {
                int slot = dispatchSlot;
                // Unlike the other cases, this reads dispatchSlot and writes dispatchCounter, as
                // (slot + 121) % 128.
                int next = ((slot | 0x79) << 1) - (slot ^ 0x79);
                dispatchCounter = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return keyFive;
            }
            case 5: {
                int counter = dispatchCounter;
                // Slot becomes (counter + 91) % 128, then counter becomes (slot + 69) % 128; for
                // example, counter 0 gives slot 91 and counter 160 % 128 = 32.
                int slot = ((counter ^ 0x5b) + ((counter & 0x5b) << 1)) % 128;
                dispatchSlot = slot;
                int next = (slot & 0x45) + (slot | 0x45);
                dispatchCounter = next % 128;
                int parity = next % 2;
                String result = keySix;
                if (parity != 0) {
                    int trap = 22 / 0;
                }
                return result;
            }
            case 6: {
                int counter = dispatchCounter;
                int next = ((counter | 0x77) << 1) - (counter ^ 0x77);
                dispatchSlot = next % 128;
                int parity = next % 2;
                String result = keyTwo;
                if (parity == 0) {
                    int trap = 22 / 0;
                }
                return result;
            }
            default: {
                int counter = dispatchCounter;
                // Slot becomes (counter + 71) % 128, and dispatchCounter is left unchanged.
                int next = (counter ^ 0x47) + ((counter & 0x47) << 1);
                dispatchSlot = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return keyThree;
            }
        }
    }
}
