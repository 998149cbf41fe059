// Stand-in for datatransport's R8-merged clocks (kind 27: WallTimeClock).
package unnamed;

public final class WallClock implements Lifecycle {
    public final int kind;

    public WallClock(int kind) {
        this.kind = kind;
    }

    @Override
    public long getElapsedRealtime() {
        return System.currentTimeMillis();
    }
}
