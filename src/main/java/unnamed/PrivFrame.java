/*
 * Metadata frame with id "PRIV" that carries an owner string and a raw byte payload, with equality
 * and hashing by value.
 */
package unnamed;

import java.util.Arrays;

public final class PrivFrame extends MetadataFrame {
    public final byte[] data;
    public final String owner;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        // The exact class, the owner text and the byte contents must all match; Arrays.equals
        // compares element by element, not by reference.
        return this.owner.equals(privFrame.owner) && Arrays.equals(this.data, privFrame.data);
    }

    @Override
    public final int hashCode() {
        // Works out to 31 * (527 + owner hash) + data hash, using the same two fields as equals.
        return Arrays.hashCode(this.data) + (this.owner.hashCode() + 527) * 31;
    }

    @Override
    public final String toString() {
        String id = this.id;
        int length = id.length();
        String owner = this.owner;
        // Only the id and owner are printed, never the payload. The capacity is the id length plus
        // the owner length plus 8, the length of ": owner=".
        return StringSupport.concat(new StringBuilder(owner.length() + (length + 8)), id, ": owner=", owner);
    }
}
