/*
 * Seek map over two parallel arrays, offsets and timeStamps, where index k of one matches index k
 * of the other. Both lookups use BinarySearch.floorIndex, so the array they search must be sorted
 * ascending. getSeekPoints searches offsets for j and pairs the found entry with the next one when
 * j lies past it. getOffset searches timeStamps for j and returns the offset at that index.
 */
package unnamed;

public final class SeekTable implements SeekMapSource {
    public final long[] offsets;
    public final long[] timeStamps;
    public final long timeUs;
    public final long durationUs;
    public final int frameSize;

    public SeekTable(long[] offsets, long[] timeStamps, long timeUs, long durationUs, int frameSize) {
        this.offsets = offsets;
        this.timeStamps = timeStamps;
        this.timeUs = timeUs;
        this.durationUs = durationUs;
        this.frameSize = frameSize;
    }

    @Override
    public final long getTimeUs() {
        return this.timeUs;
    }

    @Override
    public final SeekPointPair getSeekPoints(long j) {
        long[] offsets = this.offsets;
        int p = BinarySearch.floorIndex(offsets, j, true);
        long j2 = offsets[p];
        long[] timeStamps = this.timeStamps;
        SeekEntry seekEntry = new SeekEntry(j2, timeStamps[p]);
        // Pair with the following entry when the target lies between two entries.
        if (j2 < j && p != offsets.length - 1) {
            int i = p + 1;
            return new SeekPointPair(seekEntry, new SeekEntry(offsets[i], timeStamps[i]));
        }
        return new SeekPointPair(seekEntry, seekEntry);
    }

    @Override
    public final boolean isSeekable() {
        // Reports seekable for every table, whatever the array contents.
        return true;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getOffset(long j) {
        return this.offsets[BinarySearch.floorIndex(this.timeStamps, j, true)];
    }

    @Override
    public final int getFrameSize() {
        return this.frameSize;
    }
}
