// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller.
package unnamed;

public class ScrollRamp {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float targetVelocityY;

    /**
     * Always 0, unlike androidx's time-based ramp.
     */
    public float getValueAt(long time) {
        return 0f;
    }
}
