/*
 * Rebuilds objects from Android Parcel data for one of thirty types, chosen by the int held in
 * a_4. Selectors 0 through 28 each name one type, and every other value, negative ones included,
 * falls to the LatLngBounds branch. Every branch of createFromParcel follows the same pattern: it
 * takes an end position from a.r0, reads one int header at a time while the parcel's data position
 * is below that end, and dispatches on the header's field id to fill a local. It then calls a.y
 * with that end and passes the locals to the type's constructor. newArray switches on the same
 * selector, so the two methods must be changed together; a_4 is the only state and is fixed at
 * construction.
 */
package com.google.android.gms.identitycredentials;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzd;
import com.google.android.gms.internal.location.zzdh;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import kotlin.math.a;

/**
 * Creator shared by several parcelable types; the value given to the constructor selects the type.
 */
public final class i implements Parcelable.Creator {
    /**
     * Selector set once in the constructor and read by both createFromParcel and newArray on every
     * call, so one instance yields only one type for its whole life.
     */
    public final int a_4;

    /**
     * Any int is accepted. Values outside 0 to 28 are not rejected; they select the LatLngBounds
     * branch in both methods.
     */
    public i(int kind) {
        this.a_4 = kind;
    }

    /**
     * Returns a new object of the type picked by a_4. Field ids may arrive in any order. An absent
     * field leaves its local at the default set before the loop. A field that appears twice is
     * read twice and the later value kept, since each read overwrites the local. Ids a branch does
     * not list go to a.k0. The selector labels from 22 up are written as char literals, which Java
     * treats as the ints 22 through 28.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The low 16 bits of each field header hold the field id.
        switch(a_4) {
            // Selector 0: id 1 is read with a.t and id 2 with a.l. Both stay null when absent and
            // go to h in id order.
            case 0: {
                // end is taken once, before the loop, and is not changed inside it; every pass
                // compares the data position against this same value.
                int end = a.r0(parcel);
                String text = null;
                Bundle bundle = null;
                // Repeats while the data position is below end. Each pass starts with readInt,
                // which moves the position forward four bytes before the field is handled.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits, so a header of 0x00080002
                    // selects id 2 whatever its upper bits hold.
                    switch ((char) header) {
                        case 1:
                            text = a.t(header, parcel);
                            break;
                        case 2:
                            bundle = a.l(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                // Called after the loop with the end value taken before it. Every branch makes
                // this call before it constructs its result.
                a.y(end, parcel);
                return new h(text, bundle);
            }
            // Selector 1: six fields, ids 1 to 6, passed to j in id order, which is not the order
            // the locals are declared in.
            case 1: {
                int end = a.r0(parcel);
                // Ids 1, 5 and 6 start as the empty string while id 4 starts as null, so only the
                // text from id 4 can reach j as null when its field is missing.
                String firstText = "";
                String secondText = null;
                String fourthText = "";
                Bundle firstBundle = null;
                Bundle secondBundle = null;
                String thirdText = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = a.t(header, parcel);
                            break;
                        case 2:
                            firstBundle = a.l(header, parcel);
                            break;
                        case 3:
                            secondBundle = a.l(header, parcel);
                            break;
                        case 4:
                            secondText = a.t(header, parcel);
                            break;
                        case 5:
                            thirdText = a.t(header, parcel);
                            break;
                        case 6:
                            fourthText = a.t(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new j(firstText, firstBundle, secondBundle, secondText, thirdText, fourthText);
            }
            // Selector 2: the single id 1 is read with a.l and any other id goes to a.k0. The
            // bundle is null if id 1 never appears.
            case 2: {
                int end = a.r0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a.k0(header, parcel);
                    } else {
                        bundle = a.l(header, parcel);
                    }
                }
                a.y(end, parcel);
                return new k(bundle);
            }
            // Selector 3 has the same shape as selector 2 but builds l.
            case 3: {
                int end = a.r0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a.k0(header, parcel);
                    } else {
                        bundle = a.l(header, parcel);
                    }
                }
                a.y(end, parcel);
                return new l(bundle);
            }
            // Selector 4: id 1 is a list read with a.x and j.CREATOR, id 2 a bundle, id 3 a text
            // and id 4 read with ResultReceiver.CREATOR. All four default to null and reach
            // GetCredentialRequest in id order.
            case 4: {
                int end = a.r0(parcel);
                ArrayList arrayList = null;
                Bundle bundle = null;
                String text = null;
                ResultReceiver resultReceiver = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            arrayList = a.x(parcel, header, j.CREATOR);
                            break;
                        case 2:
                            bundle = a.l(header, parcel);
                            break;
                        case 3:
                            text = a.t(header, parcel);
                            break;
                        case 4:
                            resultReceiver = (ResultReceiver) a.s(parcel, header, ResultReceiver.CREATOR);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new GetCredentialRequest(arrayList, bundle, text, resultReceiver);
            }
            // Selector 5 has the same single-bundle shape as selectors 2 and 3 but builds m.
            case 5: {
                int end = a.r0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a.k0(header, parcel);
                    } else {
                        bundle = a.l(header, parcel);
                    }
                }
                a.y(end, parcel);
                return new m(bundle);
            }
            // Selector 6: one PendingIntent read from id 1 through PendingIntent.CREATOR, null
            // when id 1 is missing.
            case 6: {
                int end = a.r0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a.k0(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) a.s(parcel, header, PendingIntent.CREATOR);
                    }
                }
                a.y(end, parcel);
                return new n(pendingIntent);
            }
            // Selector 7 matches selector 6 exactly except that it builds o instead of n.
            case 7: {
                int end = a.r0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a.k0(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) a.s(parcel, header, PendingIntent.CREATOR);
                    }
                }
                a.y(end, parcel);
                return new o(pendingIntent);
            }
            // Selectors 8, 9, 10 and 12 list no ids. Every header goes to a.k0 and the result is
            // built with no arguments, so nothing from the parcel reaches p, q, r or t.
            case 8: {
                int end = a.r0(parcel);
                while (parcel.dataPosition() < end) {
                    // The header is read and handed on in one expression because no field of this
                    // type is kept.
                    a.k0(parcel.readInt(), parcel);
                }
                a.y(end, parcel);
                return new p();
            }
            case 9: {
                int end = a.r0(parcel);
                while (parcel.dataPosition() < end) {
                    a.k0(parcel.readInt(), parcel);
                }
                a.y(end, parcel);
                return new q();
            }
            case 10: {
                int end = a.r0(parcel);
                while (parcel.dataPosition() < end) {
                    a.k0(parcel.readInt(), parcel);
                }
                a.y(end, parcel);
                return new r();
            }
            // Selector 11: ids 1 and 2 are texts and id 3 a bundle. All are null when absent and
            // passed to s in id order.
            case 11: {
                int end = a.r0(parcel);
                String firstText = null;
                String secondText = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = a.t(header, parcel);
                            break;
                        case 2:
                            secondText = a.t(header, parcel);
                            break;
                        case 3:
                            bundle = a.l(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new s(firstText, secondText, bundle);
            }
            case 12: {
                int end = a.r0(parcel);
                while (parcel.dataPosition() < end) {
                    a.k0(parcel.readInt(), parcel);
                }
                a.y(end, parcel);
                return new t();
            }
            // Selector 13: id 1 is a Status, and id 2 is read through the CREATOR of location.o,
            // the type that selector 14 yields. Both stay null when absent.
            case 13: {
                int end = a.r0(parcel);
                Status status = null;
                com.google.android.gms.location.o flags = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) a.s(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            flags = (com.google.android.gms.location.o) a.s(parcel, header,
                                    com.google.android.gms.location.o.CREATOR);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.n(status, flags);
            }
            // Selector 14: six booleans from ids 1 to 6, each read with a.R, false when absent,
            // and passed to location.o in id order.
            case 14: {
                int end = a.r0(parcel);
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                boolean fifthFlag = false;
                boolean sixthFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = a.R(header, parcel);
                            break;
                        case 2:
                            secondFlag = a.R(header, parcel);
                            break;
                        case 3:
                            thirdFlag = a.R(header, parcel);
                            break;
                        case 4:
                            fourthFlag = a.R(header, parcel);
                            break;
                        case 5:
                            fifthFlag = a.R(header, parcel);
                            break;
                        case 6:
                            sixthFlag = a.R(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.o(firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag);
            }
            // Selector 15: the ints default to 1 and the longs to -1 when their ids are missing.
            case 15: {
                int end = a.r0(parcel);
                int firstInt = 1;
                long firstLong = -1;
                long secondLong = -1;
                int secondInt = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = a.X(header, parcel);
                            break;
                        case 2:
                            secondInt = a.X(header, parcel);
                            break;
                        case 3:
                            firstLong = a.Z(header, parcel);
                            break;
                        case 4:
                            secondLong = a.Z(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                // Ids 1 and 2 are ints and ids 3 and 4 longs. The constructor takes them in id
                // order even though the longs are declared between the ints.
                return new com.google.android.gms.location.r(firstInt, secondInt, firstLong, secondLong);
            }
            // Selector 16: id 1 is a list built with the CREATOR of location.s, the type selector
            // 17 yields, and id 2 is an int that defaults to 0.
            case 16: {
                int end = a.r0(parcel);
                ArrayList arrayList = null;
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            arrayList = a.x(parcel, header, com.google.android.gms.location.s.CREATOR);
                            break;
                        case 2:
                            intValue = a.X(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                // The int from id 2 is passed before the list from id 1, the reverse of id order.
                return new com.google.android.gms.location.q(intValue, arrayList);
            }
            // Selector 17: four ints from ids 1 to 4, each 0 when absent, passed in id order.
            case 17: {
                int end = a.r0(parcel);
                int firstInt = 0;
                int secondInt = 0;
                int thirdInt = 0;
                int fourthInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = a.X(header, parcel);
                            break;
                        case 2:
                            secondInt = a.X(header, parcel);
                            break;
                        case 3:
                            thirdInt = a.X(header, parcel);
                            break;
                        case 4:
                            fourthInt = a.X(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.s(firstInt, secondInt, thirdInt, fourthInt);
            }
            // Selector 18: nine fields that mix longs, booleans, texts, a WorkSource and an int
            // array read with a.q. Objects default to null, numbers to 0 and booleans to false.
            case 18: {
                int end = a.r0(parcel);
                long firstLong = 0;
                long secondLong = 0;
                WorkSource workSource = null;
                String firstText = null;
                int[] intArray = null;
                String secondText = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                String thirdText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstLong = a.Z(header, parcel);
                            break;
                        case 2:
                            firstFlag = a.R(header, parcel);
                            break;
                        case 3:
                            workSource = (WorkSource) a.s(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            firstText = a.t(header, parcel);
                            break;
                        case 5:
                            intArray = a.q(header, parcel);
                            break;
                        case 6:
                            secondFlag = a.R(header, parcel);
                            break;
                        case 7:
                            secondText = a.t(header, parcel);
                            break;
                        case 8:
                            secondLong = a.Z(header, parcel);
                            break;
                        case 9:
                            thirdText = a.t(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                // Arguments follow id order 1 to 9, so the first boolean is the second argument
                // and the second long is the eighth.
                return new com.google.android.gms.location.t(firstLong, firstFlag, workSource, firstText, intArray, secondFlag, secondText, secondLong, thirdText);
            }
            // Selector 19: two ints from ids 1 and 2, 0 when absent. Selector 20 reads lists of
            // this type through its CREATOR.
            case 19: {
                int end = a.r0(parcel);
                int firstInt = 0;
                int secondInt = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = a.X(header, parcel);
                            break;
                        case 2:
                            secondInt = a.X(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.b(firstInt, secondInt);
            }
            // Selector 20: ids 1 and 3 are lists built with the CREATORs of location.b and
            // common.internal.g, and ids 2 and 4 are texts. All four are null when absent and go
            // to location.c in id order.
            case 20: {
                int end = a.r0(parcel);
                ArrayList firstList = null;
                String firstText = null;
                ArrayList secondList = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstList = a.x(parcel, header, com.google.android.gms.location.b.CREATOR);
                            break;
                        case 2:
                            firstText = a.t(header, parcel);
                            break;
                        case 3:
                            secondList = a.x(parcel, header, com.google.android.gms.common.internal.g.CREATOR);
                            break;
                        case 4:
                            secondText = a.t(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.c(firstList, firstText, secondList, secondText);
            }
            // Selector 21: both longs default to Long.MAX_VALUE, the int from id 3 defaults to
            // 102, and the other numbers and the flag to 0 or false.
            case 21: {
                int end = a.r0(parcel);
                // Built before the loop, so this new WorkSource is what the constructor gets when
                // id 6 never appears; a present id 6 replaces it with the object read by a.s.
                WorkSource workSource = new WorkSource();
                long firstLong = Long.MAX_VALUE;
                long secondLong = Long.MAX_VALUE;
                int firstInt = 0;
                boolean flag = false;
                int secondInt = 0;
                int thirdInt = 102;
                String text = null;
                zzd locationData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstLong = a.Z(header, parcel);
                            break;
                        case 2:
                            firstInt = a.X(header, parcel);
                            break;
                        case 3:
                            thirdInt = a.X(header, parcel);
                            break;
                        case 4:
                            secondLong = a.Z(header, parcel);
                            break;
                        case 5:
                            flag = a.R(header, parcel);
                            break;
                        case 6:
                            workSource = (WorkSource) a.s(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            secondInt = a.X(header, parcel);
                            break;
                        case 8:
                            text = a.t(header, parcel);
                            break;
                        case 9:
                            locationData = (zzd) a.s(parcel, header, zzd.CREATOR);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                // Arguments are not in id order: the constructor gets ids 1, 2, 3, 4, 5, 7, 8, 6,
                // 9. A parcel holding only id 7 with value 5 yields Long.MAX_VALUE, 0, 102,
                // Long.MAX_VALUE, false, 5, null, the new WorkSource and null.
                return new com.google.android.gms.location.d(firstLong, firstInt, thirdInt, secondLong, flag, secondInt, text, workSource, locationData);
            }
            // Selector 22: id 1 is a list read through zzdh.CREATOR, id 2 an int, and ids 3 and 4
            // texts, passed to location.g in id order.
            case '\u0016': {
                int end = a.r0(parcel);
                // The text from id 3 starts as the empty string while the one from id 4 starts as
                // null, so only the latter can be null in the result.
                String firstText = "";
                ArrayList arrayList = null;
                int intValue = 0;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            arrayList = a.x(parcel, header, zzdh.CREATOR);
                            break;
                        case 2:
                            intValue = a.X(header, parcel);
                            break;
                        case 3:
                            firstText = a.t(header, parcel);
                            break;
                        case 4:
                            secondText = a.t(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.g(arrayList, intValue, firstText, secondText);
            }
            // Selector 23: five fields from ids 1 to 5, passed to location.h in id order.
            case '\u0017': {
                int end = a.r0(parcel);
                // The long from id 1 defaults to Long.MAX_VALUE. The int, flag, text and zzd
                // object default to 0, false and null.
                long longValue = Long.MAX_VALUE;
                int intValue = 0;
                boolean flag = false;
                String text = null;
                zzd locationData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longValue = a.Z(header, parcel);
                            break;
                        case 2:
                            intValue = a.X(header, parcel);
                            break;
                        case 3:
                            flag = a.R(header, parcel);
                            break;
                        case 4:
                            text = a.t(header, parcel);
                            break;
                        case 5:
                            locationData = (zzd) a.s(parcel, header, zzd.CREATOR);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.h(longValue, intValue, flag, text, locationData);
            }
            // Selector 24: LocationAvailability takes the fields in the order 4, 1, 2, 3, 5.
            case '\u0018': {
                int end = a.r0(parcel);
                // The int from id 4 is the first constructor argument and defaults to 1000, while
                // the ints from ids 1 and 2 default to 1 and the long from id 3 to 0.
                int firstInt = 1000;
                int secondInt = 1;
                int thirdInt = 1;
                long longValue = 0;
                com.google.android.gms.location.r[] entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            secondInt = a.X(header, parcel);
                            break;
                        case 2:
                            thirdInt = a.X(header, parcel);
                            break;
                        case 3:
                            longValue = a.Z(header, parcel);
                            break;
                        case 4:
                            firstInt = a.X(header, parcel);
                            break;
                        case 5:
                            // Id 5 is an array read with a.w and the CREATOR of location.r, the
                            // type selector 15 yields. It stays null when absent.
                            entries = (com.google.android.gms.location.r[]) a.w(parcel, header,
                                    com.google.android.gms.location.r.CREATOR);
                            break;
                        case 6:
                            a.R(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new LocationAvailability(firstInt, secondInt, thirdInt, longValue, entries);
            }
            // Selector 25: sixteen constructor arguments drawn from ids 1 to 17, with id 4 not
            // among them. Defaults for absent ids are 102 for id 1, 3600000 and 600000 for ids 2
            // and 3, 0 for id 8, Long.MAX_VALUE for ids 5 and 10, Integer.MAX_VALUE for id 6 and
            // -1 for id 11.
            case '\u0019': {
                int end = a.r0(parcel);
                // As in selector 21, a fresh WorkSource is the value passed when id 16 is absent,
                // so the constructor never gets null for it from this branch.
                WorkSource workSource = new WorkSource();
                int firstInt = 102;
                long firstLong = 3600000;
                long secondLong = 600000;
                long thirdLong = 0;
                long fourthLong = Long.MAX_VALUE;
                long fifthLong = Long.MAX_VALUE;
                int secondInt = Integer.MAX_VALUE;
                float floatValue = 0.0f;
                boolean firstFlag = false;
                int thirdInt = 0;
                int fourthInt = 0;
                boolean secondFlag = false;
                long sixthLong = -1;
                String text = null;
                zzd locationData = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstInt = a.X(header, parcel);
                            break;
                        case 2:
                            firstLong = a.Z(header, parcel);
                            break;
                        case 3:
                            secondLong = a.Z(header, parcel);
                            break;
                        // Id 4 shares the default label, so it goes to a.k0 like an unknown id and
                        // no local takes its value.
                        case 4:
                        default:
                            a.k0(header, parcel);
                            break;
                        case 5:
                            fourthLong = a.Z(header, parcel);
                            break;
                        case 6:
                            secondInt = a.X(header, parcel);
                            break;
                        // Id 7 is the one field not read through a single helper: a.s0 is called
                        // with the parcel, header and 4, then the float comes straight from
                        // parcel.readFloat.
                        case 7:
                            a.s0(parcel, header, 4);
                            floatValue = parcel.readFloat();
                            break;
                        case 8:
                            thirdLong = a.Z(header, parcel);
                            break;
                        case 9:
                            firstFlag = a.R(header, parcel);
                            break;
                        // The char labels in this switch equal 10, 12 and 13. Together with label
                        // 11 they cover ids 10 to 13.
                        case '\n':
                            fifthLong = a.Z(header, parcel);
                            break;
                        case 11:
                            sixthLong = a.Z(header, parcel);
                            break;
                        case '\f':
                            thirdInt = a.X(header, parcel);
                            break;
                        case '\r':
                            fourthInt = a.X(header, parcel);
                            break;
                        case 14:
                            text = a.t(header, parcel);
                            break;
                        case 15:
                            secondFlag = a.R(header, parcel);
                            break;
                        case 16:
                            workSource = (WorkSource) a.s(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            locationData = (zzd) a.s(parcel, header, zzd.CREATOR);
                            break;
                    }
                }
                a.y(end, parcel);
                // The constructor takes ids 1, 2, 3, 8, 5, 10, 6, 7, 9, 11, 12, 13, 14, 15, 16, 17
                // in that order, so a new field cannot be placed by its id number alone.
                return new LocationRequest(firstInt, firstLong, secondLong, thirdLong, fourthLong, fifthLong, secondInt, floatValue, firstFlag, sixthLong, thirdInt, fourthInt, text, secondFlag, workSource, locationData);
            }
            // Selector 26: the list starts as LocationResult.b_4 and is replaced only when id 1 is
            // present, by a list read with a.x and Location.CREATOR. A parcel without id 1 passes
            // b_4 itself to the constructor.
            case '\u001a': {
                int end = a.r0(parcel);
                List list = LocationResult.b_4;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        a.k0(header, parcel);
                    } else {
                        list = a.x(parcel, header, Location.CREATOR);
                    }
                }
                a.y(end, parcel);
                return new LocationResult(list);
            }
            // Selector 27: id 1 is a list built with LocationRequest.CREATOR, the type selector 25
            // yields, and ids 2 and 3 are booleans that default to false. All three go to
            // location.l in id order.
            case '\u001b': {
                int end = a.r0(parcel);
                ArrayList arrayList = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            arrayList = a.x(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            firstFlag = a.R(header, parcel);
                            break;
                        case 3:
                            secondFlag = a.R(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.location.l(arrayList, firstFlag, secondFlag);
            }
            // Selector 28: there is no id 1. Ids 2, 3 and 4 give an int, an IBinder read with a.W
            // and a Float read with a.V.
            case '\u001c': {
                int end = a.r0(parcel);
                int intValue = 0;
                IBinder iBinder = null;
                // Declared as a boxed Float, so it stays null rather than 0.0 when id 4 is absent,
                // and maps.model.b receives that null.
                Float floatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            intValue = a.X(header, parcel);
                            break;
                        case 3:
                            iBinder = a.W(header, parcel);
                            break;
                        case 4:
                            floatValue = a.V(header, parcel);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new com.google.android.gms.maps.model.b(intValue, iBinder, floatValue);
            }
            // Every selector not matched above, such as 29 or -1, builds a LatLngBounds. Ids 2 and
            // 3 are LatLng values passed as the first and second arguments, and a missing one
            // reaches the constructor as null.
            default: {
                int end = a.r0(parcel);
                LatLng firstCorner = null;
                LatLng secondCorner = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            firstCorner = (LatLng) a.s(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            secondCorner = (LatLng) a.s(parcel, header, LatLng.CREATOR);
                            break;
                        default:
                            a.k0(header, parcel);
                            break;
                    }
                }
                a.y(end, parcel);
                return new LatLngBounds(firstCorner, secondCorner);
            }
        }
    }

    /**
     * Allocates an array with size null slots for the same type that createFromParcel builds for
     * a_4. A negative size makes the array creation throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each label must map to the same type as in createFromParcel, or the array would not be
        // able to hold the objects created for the same selector.
        switch(a_4) {
            case 0:
                return new h[size];
            case 1:
                return new j[size];
            case 2:
                return new k[size];
            case 3:
                return new l[size];
            case 4:
                return new GetCredentialRequest[size];
            case 5:
                return new m[size];
            case 6:
                return new n[size];
            case 7:
                return new o[size];
            case 8:
                return new p[size];
            case 9:
                return new q[size];
            case 10:
                return new r[size];
            case 11:
                return new s[size];
            case 12:
                return new t[size];
            case 13:
                return new com.google.android.gms.location.n[size];
            case 14:
                return new com.google.android.gms.location.o[size];
            case 15:
                return new com.google.android.gms.location.r[size];
            case 16:
                return new com.google.android.gms.location.q[size];
            case 17:
                return new com.google.android.gms.location.s[size];
            case 18:
                return new com.google.android.gms.location.t[size];
            case 19:
                return new com.google.android.gms.location.b[size];
            case 20:
                return new com.google.android.gms.location.c[size];
            case 21:
                return new com.google.android.gms.location.d[size];
            // As in createFromParcel, these char labels stand for selectors 22 through 28.
            case '\u0016':
                return new com.google.android.gms.location.g[size];
            case '\u0017':
                return new com.google.android.gms.location.h[size];
            case '\u0018':
                return new LocationAvailability[size];
            case '\u0019':
                return new LocationRequest[size];
            case '\u001a':
                return new LocationResult[size];
            case '\u001b':
                return new com.google.android.gms.location.l[size];
            case '\u001c':
                return new com.google.android.gms.maps.model.b[size];
            // Matches the LatLngBounds branch of createFromParcel for any selector outside 0 to
            // 28.
            default:
                return new LatLngBounds[size];
        }
    }
}
