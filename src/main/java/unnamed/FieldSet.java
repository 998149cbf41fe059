/*
 * Field values kept in a SmallEntryMap, which splits entries between an indexed array part and an
 * overflow map, so every walk visits both parts. makeImmutable freezes each nested
 * GeneratedMessageBase through its schema, replaces the overflow maps with read-only views and
 * sets both immutable flags. writeField encodes a single value with its tag according to the
 * FieldType ordinal. equals and hashCode delegate to the entry map, so two sets compare by
 * contents alone.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set at the end of makeImmutable; once true, later calls return at once.
     */
    public boolean isImmutable;
    /**
     * Array entries are reached through entryCount and getEntryAt, and the rest through
     * overflowEntries.
     */
    public final SmallEntryMap fields = new SmallEntryMap();

    static {
        // Class initialization builds one empty set through the freezing constructor.
        new FieldSet(0);
    }

    /**
     * Freezing constructor: the int argument is not read, and the second makeImmutable call
     * returns at once because the first has already set isImmutable.
     */
    public FieldSet(int i) {
        makeImmutable();
        makeImmutable();
    }

    /**
     * Mutable empty set, as used by clone.
     */
    public FieldSet() {
    }

    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        SmallEntryMap entryMap = this.fields;
        int count = entryMap.entryCount;
        // Array part: indices 0 to entryCount - 1.
        for (int i = 0; i < count; i++) {
            Object value = entryMap.getEntryAt(i).value;
            if (value instanceof GeneratedMessageBase) {
                GeneratedMessageBase message = (GeneratedMessageBase) value;
                // Nested message contents are frozen through their schema before the message
                // itself is marked immutable.
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        // Overflow part, holding the entries that are not in the array.
        Iterator iterator = entryMap.overflowEntries().iterator();
        while (iterator.hasNext()) {
            Object value2 = ((Map.Entry) iterator.next()).getValue();
            if (value2 instanceof GeneratedMessageBase) {
                GeneratedMessageBase message = (GeneratedMessageBase) value2;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        if (!entryMap.immutable) {
            if (entryMap.entryCount > 0) {
                entryMap.getEntryAt(0).key.getClass();
                ComponentFactory.throwClassCast();
                return;
            }
            Iterator it = entryMap.overflowEntries().iterator();
            if (it.hasNext()) {
                ((Map.Entry) it.next()).getKey().getClass();
                ComponentFactory.throwClassCast();
                return;
            }
        }
        if (!entryMap.immutable) {
            // Each overflow map becomes the shared empty map or an unmodifiable view, so later
            // puts through these references throw UnsupportedOperationException.
            entryMap.overflowMap = entryMap.overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entryMap.overflowMap);
            entryMap.descendingOverflowMap = entryMap.descendingOverflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entryMap.descendingOverflowMap);
            // The flag check above keeps an already frozen map from being wrapped a second time.
            entryMap.immutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * Writes the tag (field number i plus the type's wire type) and then the value encoded by
     * FieldType ordinal. GROUP instead brackets the message body between start-group and end-group
     * tags.
     */
    public static void writeField(CodedWriter codedWriter, FieldType fieldType, int i, Object obj) {
        if (fieldType != FieldType.GROUP) {
            codedWriter.writeTag(i, fieldType.wireType);
            int ordinal = fieldType.ordinal();
            if (ordinal == 0) {
                // Raw IEEE 754 bits are written, so NaN payloads and negative zero keep their
                // exact bits.
                codedWriter.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            }
            if (ordinal == 1) {
                codedWriter.writeFixed32NoTag(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            }
            if (ordinal == 2) {
                codedWriter.writeUInt64NoTag(((Long) obj).longValue());
                return;
            }
            if (ordinal == 3) {
                codedWriter.writeUInt64NoTag(((Long) obj).longValue());
                return;
            }
            if (ordinal == 4) {
                codedWriter.writeInt32NoTag(((Integer) obj).intValue());
                return;
            }
            if (ordinal == 5) {
                codedWriter.writeFixed64NoTag(((Long) obj).longValue());
                return;
            }
            if (ordinal == 6) {
                codedWriter.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            }
            if (ordinal == 7) {
                // A boolean is one raw byte, 1 or 0.
                codedWriter.writeRawByte(((Boolean) obj).booleanValue() ? (byte) 1 : (byte) 0);
                return;
            }
            if (ordinal == 8) {
                // String-kind values may already be encoded as a ByteSequence; otherwise the value
                // must be a String, or the cast throws.
                if (obj instanceof ByteSequence) {
                    codedWriter.writeBytesNoTag((ByteSequence) obj);
                    return;
                } else {
                    codedWriter.writeStringNoTag((String) obj);
                    return;
                }
            }
            // Ordinal 9 writes the body with writeTo right after the tag, while ordinal 10 goes
            // through writeMessageNoTag.
            if (ordinal == 9) {
                ((GeneratedMessageBase) ((WritableMessage) obj)).writeTo(codedWriter);
                return;
            }
            if (ordinal == 10) {
                codedWriter.writeMessageNoTag((WritableMessage) obj);
                return;
            }
            if (ordinal == 11) {
                if (obj instanceof ByteSequence) {
                    codedWriter.writeBytesNoTag((ByteSequence) obj);
                    return;
                }
                byte[] bytes = (byte[]) obj;
                // Plain byte arrays are written with their own length.
                codedWriter.writeByteArrayNoTag(bytes.length, bytes);
                return;
            }
            if (ordinal == 12) {
                codedWriter.writeUInt32NoTag(((Integer) obj).intValue());
                return;
            }
            if (ordinal == 13) {
                // Enum values may arrive as a NumberedEnum or already as their int number.
                if (obj instanceof NumberedEnum) {
                    codedWriter.writeInt32NoTag(((NumberedEnum) obj).getNumber());
                    return;
                } else {
                    codedWriter.writeInt32NoTag(((Integer) obj).intValue());
                    return;
                }
            }
            if (ordinal == 14) {
                codedWriter.writeFixed32NoTag(((Integer) obj).intValue());
                return;
            }
            if (ordinal == 15) {
                codedWriter.writeFixed64NoTag(((Long) obj).longValue());
                return;
            }
            if (ordinal == 16) {
                // ZigZag encoding of a signed 32-bit value.
                int intValue = ((Integer) obj).intValue();
                // For example, -1 gives (-1 >> 31) ^ (-2) = -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2, so
                // small magnitudes stay small.
                codedWriter.writeUInt32NoTag((intValue >> 31) ^ (intValue + intValue));
                return;
            } else {
                if (ordinal != 17) {
                    return;
                }
                // ZigZag encoding of a signed 64-bit value.
                long longValue = ((Long) obj).longValue();
                // For example, -2 gives (-1) ^ (-4) = 3, and 2 gives 0 ^ 4 = 4.
                codedWriter.writeUInt64NoTag((longValue >> 63) ^ (longValue + longValue));
                return;
            }
        }
        WritableMessage message = (WritableMessage) obj;
        // Wire type 3 opens the group and wire type 4 closes it, with the same field number i
        // around the body.
        codedWriter.writeTag(i, 3);
        ((GeneratedMessageBase) message).writeTo(codedWriter);
        codedWriter.writeTag(i, 4);
    }

    @Override
    public final Object clone() {
        // The clone is a new mutable set, so it is not frozen even when this set is.
        FieldSet fieldSet = new FieldSet();
        SmallEntryMap entryMap = this.fields;
        if (entryMap.entryCount <= 0) {
            Iterator it = entryMap.overflowEntries().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getKey() == null) {
                    entry.getValue();
                    throw null;
                }
                ComponentFactory.throwClassCast();
                return null;
            }
        } else {
            entryMap.getEntryAt(0).key.getClass();
            ComponentFactory.throwClassCast();
            return null;
        }
        return fieldSet;
    }

    @Override
    public final boolean equals(Object obj) {
        // isImmutable plays no part, so a frozen set and a mutable set holding the same entries
        // are equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        return this.fields.equals(((FieldSet) obj).fields);
    }

    @Override
    public final int hashCode() {
        // Built from fields alone, the same input equals uses, so equal sets hash alike.
        return this.fields.hashCode();
    }
}
