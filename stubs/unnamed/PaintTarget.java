// Stand-in for the unidentified drawing target of BackgroundPainter.
package unnamed;

public interface PaintTarget {
}
