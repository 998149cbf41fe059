// Stand-in for Guava's Longs.AsciiDigits: digit value of each ASCII char, -1 if none.
package unnamed;

import java.util.Arrays;

public final class Digits {
    public static final byte[] ASCII_DIGITS = new byte[128];

    static {
        Arrays.fill(ASCII_DIGITS, (byte) -1);
        for (int i = 0; i < 10; i++) {
            ASCII_DIGITS['0' + i] = (byte) i;
        }
    }
}
