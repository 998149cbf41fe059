// Stand-in for Google Mobile Ads SDK IClearcut stub.
package unnamed;

public final class ClearcutStub {
    public static final int VERSION = 0;
}
