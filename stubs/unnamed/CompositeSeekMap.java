// Stand-in for an ExoPlayer seek map made of several child seek maps.
package unnamed;

public class CompositeSeekMap {
    public SeekMap[] children = new SeekMap[0];
}
