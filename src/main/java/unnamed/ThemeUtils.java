/*
 * Gathers unrelated static helpers: ASCII case and byte-escaping string utilities, numeric
 * narrowing and parsing, conversion of entities and plain Java objects into ScriptValue trees, a
 * FLAC frame header check, list scrollbar metrics and continuation helpers. Much of the rest
 * drives the UI theme. A private SharedPreferences file "athp" holds an app theme index under
 * "ati" and a map theme index under "mati", and the apply and show methods turn those indexes into
 * style resources, edge-to-edge bar styles and dialog dim amounts. applyActivityTheme seeds "ati"
 * with 4 when it is missing, so it should run before getThemeIndex callers, which otherwise see
 * the default 0. The FLAC check relies on readBlockSize and the CRC table.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import gmin.app.personalradar.free.R;
import gmin.app.personalradar.free.ScanListAct;
import gmin.app.personalradar.free.map.MapOsmSetLocAct_rdr;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract only because of drawBackground; every other member is static, so callers use the
 * helpers without an instance.
 */
public abstract class ThemeUtils
        implements BackgroundPainter {
    public static final int ZERO = 0;
    public static final Object LOCK = new Object();
    public static final DispatchFunction DEFAULT_FUNCTION = new DispatchFunction(15);
    public static final DispatchAction DEFAULT_ACTION = new DispatchAction(21);
    public static final DispatchHandler DEFAULT_HANDLER = new DispatchHandler(18);

    public abstract void drawBackground(PaintTarget target, float dx, float dy);

    // Maps a zero-based ordinal to its value in {1, 2, 3}; falls back to 1.
    public static int decodeStep(int ordinal) {
        int[] values = {1, 2, 3};
        // Scans the table for the entry whose ordinal is value - 1: ordinal 0 gives 1 and ordinal
        // 2 gives 3, while ordinal 5 or -1 matches nothing and falls through to 1.
        for (int index = 0; index < 3; index++) {
            int value = values[index];
            int valueOrdinal = value - 1;
            if (value == 0) {
                throw null;
            }
            if (valueOrdinal == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static int checkedToInt(long value) {
        // Narrows by a plain cast and then checks the round trip. 5_000_000_000 casts to
        // 705_032_704, which differs from the input, so the argument check fails; any value inside
        // the int range passes unchanged.
        int result = (int) value;
        Checks.checkArgument(value, "Out of range: %s", result == value);
        return result;
    }

    /**
     * Returns the same String instance when it has no 'A'..'Z' characters; it copies to a char
     * array only from the first uppercase letter on. Non-ASCII letters are never changed.
     */
    public static String toLowerAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            if (isUpperAscii(text.charAt(i))) {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isUpperAscii(c)) {
                        // Within 'A'..'Z', clearing bit 0x20 is impossible, so XOR always sets it:
                        // 'B' (0x42) becomes 'b' (0x62).
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Builds a C-style escaped form of the bytes. Double quote, single quote and backslash get a
     * leading backslash, bytes 7 to 13 get their letter escapes, printable ASCII 32..126 passes
     * through, and every other byte, negative ones included, becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    if (b >= 32 && b <= 126) {
                                        builder.append((char) b);
                                        break;
                                    }
                                    // octal escape
                                    builder.append('\\');
                                    // The byte is sign-extended to int, but >>> 6 & 3 keeps only
                                    // its top two bits. So 0xC8 (-56) yields the digits 3, 1, 0 as
                                    // \310, byte 0 yields \000 and byte 127 yields \177.
                                    builder.append((char) ((b >>> 6 & 3) + 48));
                                    builder.append((char) ((b >>> 3 & 7) + 48));
                                    builder.append((char) ((b & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * A null entity maps to UNDEFINED rather than null. A null return is kept for type numbers
     * that no branch handles.
     */
    public static ScriptValue entityToValue(Entity entity) {
        if (entity == null) {
            return ScriptValue.UNDEFINED;
        }
        // After subtracting one, 1 selects string, 2 number, 3 boolean and 4 a call. So type
        // number 1, or 6 and up, reaches the error branch.
        int type = entity.getTypeNumber() - 1;
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type == 4) {
                        // Converts each item recursively, so nested calls become nested CallValues
                        // in the same order as the entity's items.
                        List items = entity.getItems();
                        ArrayList values = new ArrayList<>();
                        for (Entity item : (List<Entity>) items) {
                            values.add(entityToValue(item));
                        }
                        String name = entity.getName();
                        return new CallValue(name, values);
                    }
                    ErrorLog.error("Unknown type found. Cannot convert entity");
                    return null;
                }
                // A missing value still yields a BooleanValue wrapping null, not a null result.
                // The number branch above does the same, and the string branch uses the shared
                // MISSING_STRING instead.
                if (entity.hasBoolean()) {
                    return new BooleanValue(entity.getBoolean());
                }
                return new BooleanValue(null);
            }
            if (entity.hasNumber()) {
                return new NumberValue(entity.getNumber());
            }
            return new NumberValue(null);
        }
        if (entity.hasString()) {
            return new StringValue(entity.getString());
        }
        return ScriptValue.MISSING_STRING;
    }

    /**
     * The getClass calls act as null checks on scope and source. The request block is passed on
     * unchecked inside a new CollectBlock and launched with mode 1.
     */
    public static final void launchCollect(TaskScope scope, DataSource source, Request block) {
        scope.getClass();
        source.getClass();
        Launcher.launch(scope, new CollectBlock(source, block, null), 1);
    }

    /**
     * Checks a FLAC frame header at data.position against the STREAMINFO values. On success the
     * position sits just past the header's CRC byte and the holder has the frame's first sample
     * number. Every read advances data.position, and a false return does not restore it.
     */
    public static boolean checkAndReadFrameHeader(ParsableBytes data, FlacStreamInfo streamInfo, int frameStartMarker,
            SampleNumberHolder sampleNumberHolder) {
        int frameStartPosition = data.position;
        long headerBits = data.readUnsignedInt();
        // The top 16 bits must equal frameStartMarker exactly. Their lowest bit is the FLAC
        // blocking-strategy flag, where 1 means variable block size and the coded number is a
        // sample number rather than a frame number.
        long markerBits = headerBits >>> 16;
        if (markerBits == frameStartMarker) {
            int variableBlockSize = (markerBits & 1L) == 1L ? 1 : 0;
            long blockSizeBits = headerBits >> 12;
            long sampleRateBits = headerBits >> 8;
            long bitsPerSampleBits = headerBits >> 1;
            long reservedBit = headerBits & 1L;
            // Channel codes 0..7 mean code + 1 independent channels and must match the stream.
            // Codes 8..10 are the stereo decorrelation modes and need exactly 2 channels, and
            // 11..15 are rejected.
            int channelAssignment = (int) (headerBits >> 4 & 0xfL);
            if (channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1
                    : channelAssignment <= 10 && streamInfo.channels == 2) {
                int bitsPerSampleKey = (int) (bitsPerSampleBits & 7L);
                // A bits-per-sample code of 0 defers to STREAMINFO; any other code must equal the
                // stream's code. The reserved bit must be 0.
                if ((bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && reservedBit != 1L) {
                    long sampleNumber;
                    try {
                        // A malformed UTF-8-style coded number throws NumberFormatException, and
                        // that rejects the frame rather than propagating.
                        sampleNumber = data.readUtf8EncodedLong();
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    if (variableBlockSize == 0) {
                        // With fixed block size the coded value is a frame index. Frame 3 with
                        // maxBlockSize 4096 therefore starts at sample 12288.
                        sampleNumber *= streamInfo.maxBlockSize;
                    }
                    long totalSamples = streamInfo.totalSamples;
                    // A totalSamples of 0 means the length is unknown, so any sample number is
                    // accepted. The holder is written here, before the later checks, so it can
                    // change even when false is returned.
                    if (totalSamples == 0L || sampleNumber <= totalSamples) {
                        sampleNumberHolder.sampleNumber = sampleNumber;
                        // Has to come after the coded number, because codes 6 and 7 take their 8-
                        // or 16-bit size from the bytes that follow it.
                        int blockSize = readBlockSize((int) (blockSizeBits & 0xfL), data);
                        long totalSampleCount = streamInfo.totalSamples;
                        // Rejects code -1. Only a frame known not to be the last, with
                        // totalSamples nonzero and sampleNumber + blockSize < totalSamples, must
                        // reach minBlockSize, so a short final frame passes. Every frame must stay
                        // within maxBlockSize.
                        if (blockSize != -1
                                && ((totalSampleCount != 0L && sampleNumber + blockSize < totalSampleCount ? 0 : 1) != 0
                                        || blockSize >= streamInfo.minBlockSize)
                                && blockSize <= streamInfo.maxBlockSize) {
                            int sampleRate = streamInfo.sampleRate;
                            int sampleRateKey = (int) (sampleRateBits & 0xfL);
                            // Rate code 0 defers to STREAMINFO, and codes 1..11 must equal the
                            // stream's code. Code 12 reads kHz as a byte, so 44 means 44000. Code
                            // 13 reads Hz as a short, code 14 reads tens of Hz, and code 15 is
                            // rejected.
                            if (sampleRateKey != 0) {
                                if (sampleRateKey <= 11) {
                                    if (sampleRateKey != streamInfo.sampleRateKey) {
                                        return false;
                                    }
                                } else if (sampleRateKey == 12) {
                                    if (data.readUnsignedByte() * 1000 != sampleRate) {
                                        return false;
                                    }
                                } else {
                                    if (sampleRateKey > 14) {
                                        return false;
                                    }
                                    int rateValue = data.readUnsignedShort();
                                    if ((sampleRateKey == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                                        return false;
                                    }
                                }
                            }
                            int expectedCrc = data.readUnsignedByte();
                            int endPosition = data.position;
                            byte[] bytes = data.data;
                            // The CRC-8 covers every header byte from the frame start up to but
                            // excluding the CRC byte itself. The loop advances frameStartPosition
                            // as its cursor.
                            int crcEnd = endPosition - 1;
                            int crc = 0;
                            // CRC-8 over the header bytes
                            for (; frameStartPosition < crcEnd; frameStartPosition++) {
                                crc = CodecUtil.CRC8_TABLE[crc ^ bytes[frameStartPosition] & 0xff];
                            }
                            if (expectedCrc == crc) {
                                // The first subframe header is checked only when bytes follow the
                                // frame header, so a header ending exactly at the buffer end
                                // passes.
                                if (data.bytesLeft() != 0) {
                                    int subframeHeader = data.peekUnsignedByte();
                                    // The leading padding bit of a subframe header must be zero.
                                    if ((subframeHeader & 0x80) != 0) {
                                        return false;
                                    }
                                    int subframeType = (subframeHeader & 0x7e) >> 1;
                                    // The 6-bit type passes for 0..1 (constant, verbatim), 8..12
                                    // (fixed predictors) and 32..63 (LPC). 2..7 and 13..31 are
                                    // reserved in FLAC and reject the frame after a warning.
                                    if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                                        int length = String.valueOf(subframeType).length();
                                        Logger.w("FlacFrameReader",
                                                new StringBuilder(length + 57)
                                                .append("Ignoring frame where first subframe has a reserved type: ")
                                                .append(subframeType).toString());
                                        return false;
                                    }
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Clamps instead of wrapping: 3_000_000_000 gives Integer.MAX_VALUE, -3_000_000_000 gives
     * Integer.MIN_VALUE, and values in range are cast unchanged.
     */
    public static int saturatedToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    /**
     * Mirror of toLowerAscii for 'a'..'z'. It returns the same instance when nothing needs
     * changing and leaves non-ASCII characters alone.
     */
    public static String toUpperAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch >= 'a' && ch <= 'z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Recursively turns plain Java values into ScriptValues. Integer and Long become doubles, so a
     * Long beyond 2^53 loses precision.
     */
    public static ScriptValue objectToValue(Object value) {
        if (value == null) {
            return ScriptValue.NULL_VALUE;
        }
        if (value instanceof String) {
            return new StringValue((String) value);
        }
        if (value instanceof Double) {
            return new NumberValue((Double) value);
        }
        if (value instanceof Long) {
            return new NumberValue(((Long) value).doubleValue());
        }
        if (value instanceof Integer) {
            return new NumberValue(((Integer) value).doubleValue());
        }
        if (value instanceof Boolean) {
            return new BooleanValue((Boolean) value);
        }
        // Each value is converted before its key is looked at, so an entry with a null key is
        // converted and then dropped. Non-String keys use toString, so an Integer key 1 and a
        // String key "1" collapse onto the same name.
        if (value instanceof Map) {
            MapValue mapValue = new MapValue();
            Map map = (Map) value;
            for (Object key : map.keySet()) {
                ScriptValue converted = objectToValue(map.get(key));
                if (key != null) {
                    if (!(key instanceof String)) {
                        key = key.toString();
                    }
                    mapValue.put((String) key, converted);
                }
            }
            return mapValue;
        }
        if (value instanceof List) {
            ListValue listValue = new ListValue();
            for (Object element : (List) value) {
                ScriptValue converted = objectToValue(element);
                // Each converted element is stored at the list's current length(), so the result
                // keeps source order.
                listValue.set(listValue.length(), converted);
            }
            return listValue;
        }
        // Types not matched above, such as Float, Short or arrays, are logged and yield null.
        // Inside a Map or List that null is stored as the converted value.
        ErrorLog.error("Invalid value type");
        return null;
    }

    /**
     * Decodes the 4-bit FLAC block-size code. 1 gives 192, and 2..5 give 576 << (code - 2), so 3
     * gives 1152. Codes 6 and 7 read an explicit size minus one, and 8..15 give 256 << (code - 8),
     * so 15 gives 32768. Reserved code 0 gives -1.
     */
    public static int readBlockSize(int blockSizeKey, ParsableBytes data) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << blockSizeKey - 2;
            case 6:
                // Consumes one extra byte, so with stored 255 the size is 256. Code 7 below
                // consumes two bytes in the same way.
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << blockSizeKey - 8;
            default:
                return -1;
        }
    }

    public static boolean isUpperAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /**
     * Big-endian assembly: 0x01, 0x02, 0x03, 0x04 gives 0x01020304. byte0 needs no mask because
     * its sign-extension bits are shifted out past bit 31, so 0xFF, 0, 0, 0 gives -16777216.
     */
    public static int bytesToInt(byte byte0, byte byte1, byte byte2, byte byte3) {
        return byte0 << 24 | (byte1 & 0xff) << 16 | (byte2 & 0xff) << 8 | byte3 & 0xff;
    }

    /**
     * True for the same reference or for strings of equal length whose characters match exactly or
     * differ only in ASCII letter case. A null text throws before the identity check, since its
     * length is read first.
     */
    public static boolean equalsIgnoreAsciiCase(String text, CharSequence other) {
        int length = text.length();
        if (text != other) {
            if (length == other.length()) {
                for (int i = 0; i < length; i++) {
                    char first = text.charAt(i);
                    char second = other.charAt(i);
                    if (first != second) {
                        // OR-ing 0x20 folds 'A'..'Z' onto 'a'..'z', and subtracting 'a' gives
                        // 0..25 for letters only. Because char is unsigned, '@' (0x40) becomes
                        // 0x60 - 97 = 0xFFFF, which is at least 26 and fails.
                        char letterIndex = (char) ((first | 0x20) - 97);
                        if (letterIndex >= '\u001a' || letterIndex != (char) ((second | 0x20) - 97)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static int[] toIntArray(AbstractCollection collection) {
        // An IntArrayView copies just its start..end slice of the backing array, with no unboxing.
        if (collection instanceof IntArrayView) {
            IntArrayView view = (IntArrayView) collection;
            return Arrays.copyOfRange(view.array, view.start, view.end);
        }
        Object[] elements = collection.toArray();
        int length = elements.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            Object element = elements[i];
            // A null element throws NullPointerException here. Any other Number is narrowed by
            // intValue, so 3.9 becomes 3.
            element.getClass();
            result[i] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * No varargs gives the shared empty list. Otherwise the result is an IntArrayView over the
     * whole values array, range 0 to length.
     */
    public static List intListOf(int... values) {
        int length = values.length;
        if (length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new IntArrayView(0, length, values);
    }

    /**
     * Accepts an optional leading '-' and then decimal digits only. Empty text, a lone "-", any
     * non-digit or a value outside the int range gives null, and a null text throws.
     */
    public static Integer parseIntOrNull(String text) {
        text.getClass();
        Long result;
        parse: {
            if (!text.isEmpty()) {
                int start = 0;
                char first = text.charAt(0);
                if (first == '-') {
                    start = 1;
                }
                if (start != text.length()) {
                    int next = start + 1;
                    char firstDigitChar = text.charAt(start);
                    byte digit;
                    // Characters at or above 0x80 skip the table lookup and count as non-digits.
                    // So do table entries outside 0..9.
                    if (firstDigitChar < '\u0080') {
                        digit = Digits.ASCII_DIGITS[firstDigitChar];
                    } else {
                        digit = -1;
                    }
                    if (digit >= 0 && digit < 10) {
                        // accumulated as a negative number to cover Long.MIN_VALUE
                        long accumulator = -digit;
                        while (true) {
                            if (next >= text.length()) {
                                if (first == '-') {
                                    result = accumulator;
                                    break parse;
                                }
                                // The negative accumulator can reach Long.MIN_VALUE, which has no
                                // positive counterpart. An unsigned "9223372036854775808" is
                                // therefore rejected, while the same digits with '-' are accepted.
                                if (accumulator == Long.MIN_VALUE) {
                                    break;
                                }
                                result = -accumulator;
                                break parse;
                            }
                            int following = next + 1;
                            char digitChar = text.charAt(next);
                            byte nextDigit;
                            if (digitChar < '\u0080') {
                                nextDigit = Digits.ASCII_DIGITS[digitChar];
                            } else {
                                nextDigit = -1;
                            }
                            // -922337203685477580 is Long.MIN_VALUE / 10. Below it, multiplying by
                            // 10 would overflow, and the next check stops the subtraction of the
                            // digit from overflowing.
                            if (nextDigit < 0 || nextDigit >= 10 || accumulator < -922337203685477580L) {
                                break;
                            }
                            long shifted = accumulator * 10L;
                            long digitValue = nextDigit;
                            if (shifted < Long.MIN_VALUE + digitValue) {
                                break;
                            }
                            accumulator = shifted - digitValue;
                            next = following;
                        }
                    }
                }
            }
            result = null;
        }
        // Narrowing through the long: "-2147483648" fits and is returned, while "2147483648"
        // narrows to a different int, so it gives null.
        if (result != null && result.longValue() == result.intValue()) {
            return result.intValue();
        }
        return null;
    }

    public static int computeScrollExtent(ListState state, OrientationMeasure orientationHelper, View startChild,
            View endChild, ListLayout layoutManager, boolean smoothScrollbarEnabled) {
        // These three scrollbar helpers return 0 when the layout has no children, the state has no
        // items, or either edge child is null.
        if (layoutManager.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                // Without smooth scrolling the extent counts items: edge children at positions 10
                // and 19 give 10.
                return Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1;
            }
            // With smooth scrolling the extent is the pixel span from the start child's decorated
            // start to the end child's decorated end, capped at the total space.
            int laidOutArea = orientationHelper.decoratedEnd(endChild) - orientationHelper.decoratedStart(startChild);
            return Math.min(orientationHelper.totalSpace(), laidOutArea);
        }
        return 0;
    }

    public static int computeScrollOffset(ListState state, OrientationMeasure orientationHelper, View startChild,
            View endChild, ListLayout layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
            int minPosition = Math.min(ListLayout.positionOf(startChild), ListLayout.positionOf(endChild));
            int maxPosition = Math.max(ListLayout.positionOf(startChild), ListLayout.positionOf(endChild));
            int itemsBefore;
            if (reverseLayout) {
                // Reverse layout counts the items after the last visible one: 100 items with the
                // maximum position 19 give 100 - 19 - 1 = 80.
                itemsBefore = Math.max(0, state.itemCount() - maxPosition - 1);
            } else {
                itemsBefore = Math.max(0, minPosition);
            }
            if (!smoothScrollbarEnabled) {
                return itemsBefore;
            }
            // Estimates pixels as items before times the average visible item size, plus the part
            // of the start child scrolled past the padding. Positions 10..19 spanning 900 px give
            // 90 px per item, so 10 * 90 plus (0 - (-30)) gives 930.
            return Math.round(itemsBefore
                    * ((float) Math.abs(orientationHelper.decoratedEnd(endChild) - orientationHelper.decoratedStart(startChild))
                            / (Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1))
                    + (orientationHelper.startAfterPadding() - orientationHelper.decoratedStart(startChild)));
        }
        return 0;
    }

    public static int computeScrollRange(ListState state, OrientationMeasure orientationHelper, View startChild,
            View endChild, ListLayout layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.childCount() != 0 && state.itemCount() != 0 && startChild != null && endChild != null) {
            if (!smoothScrollbarEnabled) {
                return state.itemCount();
            }
            // Scales the average item size up to the whole adapter: 900 px over 10 items with 100
            // items gives 9000, truncated by the int cast.
            return (int) ((float) (orientationHelper.decoratedEnd(endChild) - orientationHelper.decoratedStart(startChild))
                    / (Math.abs(ListLayout.positionOf(startChild) - ListLayout.positionOf(endChild)) + 1)
                    * state.itemCount());
        }
        return 0;
    }

    /**
     * A BitmapDrawable returns the Bitmap object it already holds. Any other drawable is drawn at
     * its intrinsic size onto a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(MapOsmSetLocAct_rdr activity, int resourceId) {
        Drawable drawable = activity.getResources().getDrawable(resourceId);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap throws
        // IllegalArgumentException for non-positive dimensions.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canv = new Canvas(bitmap);
        drawable.setBounds(0, 0, canv.getWidth(), canv.getHeight());
        drawable.draw(canv);
        if (bitmap != null) {
            // Returns a second, mutable copy; the bitmap the canvas drew on is not returned.
            return bitmap.copy(config, true);
        }
        return null;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean objectsEqual(Object a, Object b) {
        if (a != b) {
            return a != null && a.equals(b);
        }
        return true;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return DrawableManager.get().getDrawable(context, resId);
    }

    public static Set getEmojiConsistencySet() {
        try {
            // Reflection with null parameter types calls the no-argument static method. A missing
            // class or method on the running platform lands in the catch.
            Object object = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
            if (object == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) object;
            Iterator iterator = set.iterator();
            // Returns the platform set only when every element is an int[]. The first element of
            // any other kind leaves the loop and gives the empty set, and an empty platform set
            // returns as is.
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable throwable) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Returns 0 when the key was never written and -1 when reading fails. Callers compare against
     * 3 and 4, so -1 is treated like the dark themes 0..3.
     */
    public static int getThemeIndex(Context context) {
        try {
            return context.getSharedPreferences("athp", Context.MODE_PRIVATE).getInt("ati", 0);
        } catch (Exception e) {
            return -1;
        }
    }

    public static int resolveThemeResourceId(Context context, int attr) {
        int resourceId = 0;
        try {
            context.getSharedPreferences("athp", Context.MODE_PRIVATE).getInt("ati", 0);
            TypedArray rootAtr = context.getTheme().obtainStyledAttributes(new int[]{attr});
            resourceId = rootAtr.getResourceId(0, 0);
            // Recycling releases the TypedArray. An attribute that is not a resource reference, or
            // any failure, leaves 0.
            rootAtr.recycle();
        } catch (Exception e) {}
        return resourceId;
    }

    public static int resolveThemeColor(Context context, int attr) {
        int color = 0;
        try {
            context.getSharedPreferences("athp", Context.MODE_PRIVATE).getInt("ati", 0);
            TypedArray rootAtr = context.getTheme().obtainStyledAttributes(new int[]{attr});
            // The inner catch leaves 0 when the attribute cannot be read as a color while still
            // letting recycle run.
            try {
                color = rootAtr.getColor(0, 0);
            } catch (Exception e) {}
            rootAtr.recycle();
        } catch (Exception e) {}
        return color;
    }

    /**
     * Only a ContinuationImpl is intercepted. The first call looks up an Interceptor in its
     * context and caches the result in impl.intercepted, and later calls return the cached object.
     */
    public static Resumable ensureDelegate(Resumable resumable) {
        resumable.getClass();
        ContinuationImpl impl;
        if (resumable instanceof ContinuationImpl) {
            impl = (ContinuationImpl) resumable;
        } else {
            impl = null;
        }
        if (impl != null) {
            resumable = impl.intercepted;
            if (resumable == null) {
                Interceptor interceptor = (Interceptor) impl.getContext().get(Interceptors.KEY);
                Resumable delegate;
                if (interceptor != null) {
                    delegate = new DispatchedResumable(interceptor, impl);
                } else {
                    // With no interceptor in the context the continuation itself is cached, so the
                    // lookup happens only once.
                    delegate = impl;
                }
                impl.intercepted = delegate;
                return delegate;
            }
        }
        // Anything that is not a ContinuationImpl is returned unchanged.
        return resumable;
    }

    public static void applyDialogTheme(Activity activity) {
        try {
            // Index 0 through 6 picks the matching dialog style, and a missing key counts as 0
            // (black). Any other number, or an exception, leaves the current theme in place.
            switch (activity.getSharedPreferences("athp", Context.MODE_PRIVATE).getInt("ati", 0)) {
                case 0:
                    activity.setTheme(R.style.Local_CUSTOM_BLACK_DLG);
                    break;
                case 1:
                    activity.setTheme(R.style.Local_CUSTOM_DARK_BLUE_DLG);
                    return;
                case 2:
                    activity.setTheme(R.style.Local_CUSTOM_GRAPHITE_DLG);
                    return;
                case 3:
                    activity.setTheme(R.style.Local_CUSTOM_DARK_PURPLE_DLG);
                    return;
                case 4:
                    activity.setTheme(R.style.Local_CUSTOM_LIGHT_BLUE_DLG);
                    return;
                case 5:
                    activity.setTheme(R.style.Local_CUSTOM_LIGHT_BLUE2_DLG);
                    return;
                case 6:
                    activity.setTheme(R.style.Local_CUSTOM_LIGHT_BLUE3_DLG);
                    return;
                default:
                    break;
            }
        } catch (Exception e) {}
    }

    public static void applyEdgeToEdge(BaseActivity activity) {
        if (Build.VERSION.SDK_INT < 35) {
            // Indexes 4..6 are the light blue styles, so they get light bar styles and everything
            // else gets dark ones. Both arguments use the same style built from the header and
            // status bar color attribute.
            if (getThemeIndex(activity) > 3) {
                EdgeToEdgeHelper.enable(activity,
                        BarStyle.forLightTheme(resolveThemeColor(activity, R.attr.actHdrAndStatusBarBgColor)),
                        BarStyle.forLightTheme(resolveThemeColor(activity, R.attr.actHdrAndStatusBarBgColor)));
            } else {
                EdgeToEdgeHelper.enable(activity,
                        BarStyle.forDarkTheme(resolveThemeColor(activity, R.attr.actHdrAndStatusBarBgColor)),
                        BarStyle.forDarkTheme(resolveThemeColor(activity, R.attr.actHdrAndStatusBarBgColor)));
            }
        }
        // The insets listener on act_layout is installed on every SDK level, including 35 and up
        // where enabling is skipped.
        View view = activity.findViewById(R.id.act_layout);
        ErrorLog listener = new ErrorLog(18);
        InsetsHelper.setListener(view, listener);
    }

    /**
     * Same SDK and theme split as applyEdgeToEdge but with color 0 for fully transparent bars. It
     * installs no insets listener.
     */
    public static void applyTransparentEdgeToEdge(BaseActivity activity) {
        if (Build.VERSION.SDK_INT < 35) {
            if (getThemeIndex(activity) > 3) {
                EdgeToEdgeHelper.enable(activity, BarStyle.forLightTheme(0), BarStyle.forLightTheme(0));
                return;
            }
            EdgeToEdgeHelper.enable(activity, BarStyle.forDarkTheme(0), BarStyle.forDarkTheme(0));
        }
    }

    public static void saveMapTheme(BaseActivity activity, int mapSelectedIndex) {
        try {
            SharedPreferences.Editor prefsEditor = activity.getSharedPreferences("athp", Context.MODE_PRIVATE).edit();
            prefsEditor.putInt("mati", mapSelectedIndex);
            // commit writes synchronously, so the new index is stored before the theme changes.
            prefsEditor.commit();
            // Only index 0 selects the dark map style; 1 and every other value select the light
            // one.
            if (mapSelectedIndex != 0) {
                if (mapSelectedIndex != 1) {
                    activity.setTheme(R.style.Local_CUSTOM_MAP_LIGHT);
                    return;
                }
                activity.setTheme(R.style.Local_CUSTOM_MAP_LIGHT);
                return;
            }
            activity.setTheme(R.style.Local_CUSTOM_MAP_DARK);
        } catch (Exception e) {}
    }

    public static void applyMapTheme(MapOsmSetLocAct_rdr activity) {
        try {
            SharedPreferences prefs = activity.getSharedPreferences("athp", Context.MODE_PRIVATE);
            int mapSelectedIndex = prefs.getInt("mati", -1);
            // A missing value (-1) or anything besides 0 and 1 is rewritten to 1 and persisted. A
            // first launch therefore gets the light map style, and later reads find 1.
            if (mapSelectedIndex != 0 && mapSelectedIndex != 1) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putInt("mati", 1);
                prefsEditor.commit();
                mapSelectedIndex = 1;
            }
            if (mapSelectedIndex != 0) {
                if (mapSelectedIndex != 1) {
                    activity.setTheme(R.style.Local_CUSTOM_MAP_LIGHT);
                    return;
                }
                activity.setTheme(R.style.Local_CUSTOM_MAP_LIGHT);
                return;
            }
            activity.setTheme(R.style.Local_CUSTOM_MAP_DARK);
        } catch (Exception e) {}
    }

    public static void applyActivityTheme(Activity activity) {
        try {
            SharedPreferences prefs = activity.getSharedPreferences("athp", Context.MODE_PRIVATE);
            int appThemeIndex = prefs.getInt("ati", -1);
            // The first run seeds the theme with index 4 under "ati" and also writes 4 under
            // "lhsti". Until this has run, getThemeIndex reports 0 instead.
            if (appThemeIndex == -1) {
                SharedPreferences.Editor prefsEditor = prefs.edit();
                appThemeIndex = 4;
                prefsEditor.putInt("ati", 4);
                prefsEditor.putInt("lhsti", 4);
                prefsEditor.commit();
            }
            switch (appThemeIndex) {
                case 0:
                    activity.setTheme(R.style.Local_CUSTOM_BLACK);
                    break;
                case 1:
                    activity.setTheme(R.style.Local_CUSTOM_DARK_BLUE);
                    return;
                case 2:
                    activity.setTheme(R.style.Local_CUSTOM_GRAPHITE);
                    return;
                case 3:
                    activity.setTheme(R.style.Local_CUSTOM_DARK_PURPLE);
                    return;
                case 4:
                    activity.setTheme(R.style.Local_CUSTOM_LIGHT_BLUE);
                    return;
                case 5:
                    activity.setTheme(R.style.Local_CUSTOM_LIGHT_BLUE2);
                    return;
                case 6:
                    activity.setTheme(R.style.Local_CUSTOM_LIGHT_BLUE3);
                    return;
                default:
                    break;
            }
        } catch (Exception e) {}
    }

    /**
     * Uses the Theme_ style family for an index chosen by the caller, without reading preferences.
     * Each setTheme has its own catch, and indexes outside 0..6 change nothing.
     */
    public static void applyAppTheme(Activity activity, int themeIndex) {
        switch (themeIndex) {
            case 0:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_BLACK);
                    break;
                } catch (Exception e) {
                    break;
                }
            case 1:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_DARK_BLUE);
                    return;
                } catch (Exception e) {
                    break;
                }
            case 2:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_GRAPHITE);
                    return;
                } catch (Exception e) {
                    break;
                }
            case 3:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_DARK_PURPLE);
                    return;
                } catch (Exception e) {
                    break;
                }
            case 4:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_LIGHT_BLUE);
                    return;
                } catch (Exception e) {
                    break;
                }
            case 5:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_LIGHT_BLUE2);
                    return;
                } catch (Exception e) {
                    break;
                }
            case 6:
                try {
                    activity.setTheme(R.style.Theme_CUSTOM_LIGHT_BLUE3);
                    return;
                } catch (Exception e) {
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Shows a cancelable, untitled hint dialog. Each text view is hidden when its string is null
     * or empty, and the OK button is wired to the callback with code 3.
     */
    public static void showUsageHint(Activity activity, String whiteText, String blueText, Handler.Callback callback) {
        CancelableDialog dialog = new CancelableDialog(activity, R.style.notitle_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.usage_hint_dlg);
        dialog.findViewById(R.id.dnsa_rl).setVisibility(View.GONE);
        dialog.setCancelable(true);
        if (whiteText != null && !whiteText.isEmpty()) {
            ((TextView) dialog.findViewById(R.id.hint_tv_white)).setText(whiteText);
        } else {
            dialog.findViewById(R.id.hint_tv_white).setVisibility(View.GONE);
        }
        if (blueText != null && !blueText.isEmpty()) {
            ((TextView) dialog.findViewById(R.id.hint_tv_blue)).setText(blueText);
            // The blue line is made visible explicitly, so its layout may start it hidden.
            dialog.findViewById(R.id.hint_tv_blue).setVisibility(View.VISIBLE);
        } else {
            dialog.findViewById(R.id.hint_tv_blue).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.ok_btn).setOnClickListener(new DialogButtonListener(callback, dialog, 3));
        int themeIndex = getThemeIndex(activity);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Themes 0..3 and 4 and up use slightly different dim amounts, and from SDK 36 the dimming
        // is much lighter.
        attributes.gravity = Gravity.CENTER_VERTICAL;
        // Assigning the flags replaces every flag already in the window attributes, leaving
        // FLAG_DIM_BEHIND as the only one.
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        if (themeIndex < 4) {
            if (Build.VERSION.SDK_INT < 36) {
                attributes.dimAmount = 0.63F;
            } else {
                attributes.dimAmount = 0.22F;
            }
        } else if (Build.VERSION.SDK_INT < 36) {
            attributes.dimAmount = 0.64F;
        } else {
            attributes.dimAmount = 0.28F;
        }
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * The OK button, dismissal and the pp_btn_ll row each get their own listener. Only the row's
     * listener gets the activity; the other two get the callback.
     */
    public static void showLocationUsageHint(ScanListAct act, Handler.Callback callback) {
        CancelableDialog dialog = new CancelableDialog(act, R.style.notitle_dialog_style);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dlg_locusagehint);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.ok_btn).setOnClickListener(new DialogButtonListener(callback, dialog, 2));
        dialog.setOnDismissListener(new DismissListener(1, callback));
        dialog.findViewById(R.id.pp_btn_ll).setOnClickListener(new ActivityDialogListener(2, act, dialog));
        dialog.show();
    }

    public static void showShareMenu(Activity activity, View anchor, String title, Handler.Callback callback) {
        DialogHolder builder = new DialogHolder(4);
        builder.inflate(activity, R.layout.dlg_email_sms);
        View content = builder.view;
        PopupWindow popupWindow = builder.popup;
        if (title.isEmpty()) {
            builder.setTitle("");
        } else {
            builder.setTitle(title);
        }
        content.findViewById(R.id.email_btn).setOnClickListener(new PopupButtonListener(popupWindow, callback, 0));
        content.findViewById(R.id.sms_btn).setOnClickListener(new PopupButtonListener(popupWindow, callback, 1));
        // The stored theme index goes to the popup's show call, so a read failure passes -1.
        builder.show(activity, anchor, getThemeIndex(activity));
    }

    /**
     * Shows a non-cancelable message dialog and schedules a task holding that dialog 1.2 s later.
     */
    public static void showMessageDialog(Context context, String message) {
        Dialog dialog = new CancelableDialog(context, R.style.notitle_dialog_style);
        dialog.setContentView(R.layout.tmessage);
        try {
            // The layout may not contain android.R.id.title. In that case findViewById returns
            // null, and the resulting exception is swallowed.
            dialog.findViewById(android.R.id.title).setVisibility(View.GONE);
        } catch (Exception e) {}
        if (dialog.findViewById(android.R.id.title) != null) {
            ((TextView) dialog.findViewById(android.R.id.title)).setTextAppearance(R.style.dialog_menu_item_style);
        }
        // Back presses and outside touches cannot close it, so closing relies on code such as the
        // delayed task below.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.alert_text1)).setText(message);
        dialog.show();
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new UiTask(27, dialog), 1200L);
    }

    /** Hands the callback a message with arg1 1 (ask again) on the main thread. */
    public static void runTask(Activity activity, Handler.Callback callback) {
        // sendToTarget queues the message, so the callback runs on a later pass of the main loop,
        // never inside this call.
        new Handler(android.os.Looper.getMainLooper(), callback).obtainMessage(0, 1, 0).sendToTarget();
    }

    public static Object callWithContext(Request block, Object receiver, Resumable completion) {
        block.getClass();
        ContextChain context = completion.getContext();
        // The empty context gets the restricted wrapper; any other context is carried into the
        // wrapper with the completion.
        BaseResumable wrapped = context == EmptyContext.INSTANCE
                ? new RestrictedResumable(completion)
                : new ContextResumable(completion, context);
        // Confirms that block takes two arguments before invoking it with the receiver and the
        // wrapped continuation.
        Arity.check(2, block);
        return block.invoke(receiver, wrapped);
    }
}
