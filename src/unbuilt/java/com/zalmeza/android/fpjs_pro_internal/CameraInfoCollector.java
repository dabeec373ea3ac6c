/*
 * Lists the device cameras through the android.hardware.Camera API and builds one CameraData per
 * camera from its index, facing label and orientation. The facing label comes from dispatch, a
 * static entry point that picks one of two branches from a hash of its key and integer arguments.
 * One branch maps a facing constant to a string, and the other runs getCameras. Both methods
 * advance the shared cameraSeqA and cameraSeqB counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.Camera;

import java.io.Serializable;
import java.util.LinkedList;

public final class CameraInfoCollector {
   public static int cameraSeqA, cameraSeqB = 1;

   public CameraInfoCollector() {}

   public static LinkedList getCameras() {
      // A count of zero skips the loop and returns an empty list.
      int cameraCount = Camera.getNumberOfCameras();
      LinkedList result = new LinkedList<>();
      cameraSeqB = (cameraSeqA + 35) % 128;
      int i = 0;

      while(i < cameraCount) {
         Object[] args = new Object[1];
         Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
         Camera.getCameraInfo(i, cameraInfo);
         // dispatch reads args[0] as a Number in its facing branch, so the boxed int facing value
         // must go in this slot.
         args[0] = cameraInfo.facing;
         // x, u and v, together with the key, are fresh SeedSource values passed to dispatch next
         // to the fixed y and z.
         int x = SeedSource.next();
         int u = SeedSource.next();
         int v = SeedSource.next();
         // decodes the facing constant into "back" / "front"
         String facing = (String) dispatch(args, SeedSource.next(), x, 262944114, -262944113, u, v);
         // Index and orientation are turned into strings, so each CameraData gets three strings.
         String orientation = String.valueOf(cameraInfo.orientation);
         result.add(new CameraData(String.valueOf(i), facing, orientation));
         i++;
         int seq = cameraSeqB;
         // (seq ^ 0x59) + ((seq & 0x59) << 1) equals seq + 89, so for example seq 39 gives 128 %
         // 128 = 0.
         cameraSeqA = ((seq ^ 0x59) + ((seq & 0x59) << 1)) % 128;
      }

      cameraSeqA = (cameraSeqB + 9) % 128;
      return result;
   }

   /**
    * Returns either a camera list or a facing label, depending on the hash test, so callers must
    * cast the Serializable result to the type their branch yields.
    */
   public static Serializable dispatch(Object[] args, int key, int x, int y, int z, int u, int v) {
      int notZ = ~z;
      int notY = ~y;
      int notX = ~x;
      int termA = ~(notY | notX) | notZ;
      int termB = ~(notY | z | x);
      int termC = ~(x | z) | (~(notZ | notX) | notY);
      int hash = androidx.datastore.preferences.protobuf.i0.c(key, -2032430997, 62936680 * v + (y + z + u));
      // The branch depends only on key and the six ints; args is read after the choice, and its
      // element must have the type that branch expects.
      if (androidx.datastore.preferences.protobuf.i0.e(hash, 1798373376,
              key * -816965221 + (v * 1188219112 + (u * 1175660433
              + (termC * 774 + (termB * -774 + (termA * -774 + (z * 1175659659 + (y * 1175661207 - 43826732))))))),
              914292736,
              2040594432 * hash + (-222822400 * key + (-264241152 * v + (-1507328000 * u + (1030695846 * termC
              + (-1030695846 * termB + (termA * -1030695846 + (1756943451 * z + (-476632153 * y + 797966336))))))))) != 1) {
         CameraInfoCollector collector = (CameraInfoCollector) args[0];
         int next = cameraSeqA + 85;
         cameraSeqB = next % 128;
         if (next % 2 == 0) {
            getCameras();
            throw null;
         }
         // This branch returns a freshly built list from getCameras rather than a label.
         LinkedList list = getCameras();
         int after = cameraSeqB + 53;
         cameraSeqA = after % 128;
         if (after % 2 != 0) {
            int trap = 65 / 0;
         }
         return list;
      }
      // Facing 0 (Camera.CameraInfo.CAMERA_FACING_BACK) gives "back", 1 (CAMERA_FACING_FRONT)
      // gives "front", and any other value gives the empty string.
      int facing = ((Number) args[0]).intValue();
      int seq = cameraSeqB;
      // (seq & 0x63) + (seq | 0x63) equals seq + 99.
      int state = ((seq & 0x63) + (seq | 0x63)) % 128;
      cameraSeqA = state;
      if (facing != 0) {
         if (facing != 1) {
            return "";
         }
         cameraSeqA = ((seq & 0x59) + (seq | 0x59)) % 128;
         return "front";
      }
      // (state ^ 0xf) + ((state & 0xf) << 1) equals state + 15, so "back" is returned only when
      // state is even, for example state 2 gives 17.
      int back = (state ^ 0xf) + ((state & 0xf) << 1);
      cameraSeqB = back % 128;
      if (back % 2 == 0) {
         throw null;
      }
      return "back";
   }

   public CameraInfoCollector(int marker) {}
}
