// Stand-in for an unidentified library drawing interface that ThemeUtils implements.
package unnamed;

public interface BackgroundPainter {
    void drawBackground(PaintTarget target, float dx, float dy);
}
