// Stand-in for GMS IAccountAccessor.Stub.
package unnamed;

public final class AccessorStub {
    public static final int stubId = 0;
}
