/*
 * Answers seek queries in one of three ways chosen by type. Type 0 looks times up in a segment
 * index, type 1 returns one fixed pair of seek points and is not seekable, and any other type
 * defers to the child seek maps of a composite source.
 */
package unnamed;

public class SegmentSeekMap implements SeekMap {
	
	public final Object source;
	public final long durationUs;
	public final int type;

	public SegmentSeekMap(long durationUs, long segmentIndexOffset) {
		// A zero offset reuses the shared start point; otherwise the single point is time 0 at
		// that byte offset.
		this.type = 1;
		this.durationUs = durationUs;
		SeekPoint start = segmentIndexOffset == 0 ? SeekPoint.START : new SeekPoint(0L, segmentIndexOffset);
		this.source = new SeekPoints(start, start);
	}

	public SegmentSeekMap(Object source, long durationUs, int type) {
		this.type = type;
		this.source = source;
		this.durationUs = durationUs;
	}

	@Override
	public final boolean isSeekable() {
		switch (type) {
		default: return true;
		case 1:  return false;
		}
	}

	@Override
	public final long getDurationUs() {
		switch (type) {
		case 0:  return ((SegmentIndex) source).getDurationUs();
		case 1:  return durationUs;
		default: return durationUs;
		}
	}

	@Override
	public final SeekPoints getSeekPoints(long timeUs) {
		switch (type) {
		case 0: {
			SegmentIndex si = ((SegmentIndex) source);
			SeekTable table = si.table;
			// The time is converted to index timescale units and clamped to between 0 and count
			// minus 1; for example, timescale 1000 and 2,500,000 us give 2500.
			long desiredSegmentTimestamp = timeUs * si.timescale / 1000000L;
			long earliestSegmentTimestamp = 0L;
			long latestSegmentTimestamp = si.count - 1L;
			long clampedSegmentTimestamp = Math.max(earliestSegmentTimestamp, Math.min(desiredSegmentTimestamp, latestSegmentTimestamp));
			long[] timesUs = table.timeStamps;
			// An index of -1 is treated as time 0 at offset 0, and the durationUs field is added
			// to each table offset to form the byte position.
			int index = BinarySearch.floorIndex(timesUs, clampedSegmentTimestamp, false);
			long firstSegmentTimestamp = index == -1 ? 0 : timesUs[index];
			long[] offsets = table.offsets;
			long firstSegmentOffset = index == -1 ? 0 : offsets[index];

			long firstSegmentTimeUs = firstSegmentTimestamp * 1000000L / si.timescale;
			long firstSegmentPosition = firstSegmentOffset + durationUs;
			SeekPoint firstSeekPoint = new SeekPoint(firstSegmentTimeUs, firstSegmentPosition);
			SeekPoints seekPoints;
			// An exact hit or the last entry gives a single point; otherwise the next entry
			// brackets the time from above.
			if (firstSegmentTimeUs == timeUs || index == timesUs.length - 1) {
				seekPoints = new SeekPoints(firstSeekPoint, firstSeekPoint);
			} else {
				long secondSegmentTimestamp = timesUs[index + 1];
				long secondSegmentOffset = offsets[index + 1];
				long secondSegmentTimeUs = secondSegmentTimestamp * 1000000L / si.timescale;
				long secondSegmentPosition = durationUs + secondSegmentOffset;
				SeekPoint secondSeekPoint = new SeekPoint(secondSegmentTimeUs, secondSegmentPosition);
				seekPoints = new SeekPoints(firstSeekPoint, secondSeekPoint);
			}
			return seekPoints;
		}
		case 1: return (SeekPoints) source;
		default: {
			// Pick the child whose first seek point has the lowest position.
			CompositeSeekMap csm = (CompositeSeekMap) source;
			SeekPoints first = csm.children[0].getSeekPoints(timeUs);
			for (int i = 1; i < csm.children.length; i++) {
				SeekPoints second = csm.children[i].getSeekPoints(timeUs);
				if (second.first.position < first.first.position) {
					first = second;
				}
			}
			return first;
		}
		}
	}
}
