// Stand-in for the unidentified drawing target of BackgroundPainter (gaps.md L13).
package unnamed;

public interface PaintTarget {
}
