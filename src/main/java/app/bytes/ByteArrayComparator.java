/*
 * Orders byte arrays by length first, then byte by byte, and exposes one shared instance; each
 * call casts both arguments to byte[], so any other type throws ClassCastException.
 */
package app.bytes;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {

    public static final ByteArrayComparator INSTANCE = new ByteArrayComparator();

    // Shorter arrays sort first; equal lengths are ordered by the first differing byte.
    @Override
    public final int compare(Object obj, Object obj2) {
        byte[] left = (byte[]) obj;
        byte[] right = (byte[]) obj2;
        if (left.length != right.length) {
            // Lengths are never negative, so this difference cannot overflow; for example, lengths
            // 3 and 5 give -2.
            return left.length - right.length;
        }
        for (int index = 0; index < left.length; index++) {
            if (left[index] != right[index]) {
                // Java bytes are signed, so (byte) 0x80, which is -128, sorts before 0x01; the
                // difference always lies between -255 and 255.
                return left[index] - right[index];
            }
        }
        return 0;
    }
}
