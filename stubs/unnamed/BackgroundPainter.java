// Stand-in for an unidentified library drawing interface that ThemeUtils implements (gaps.md L13).
package unnamed;

public interface BackgroundPainter {
    void drawBackground(PaintTarget target, float dx, float dy);
}
