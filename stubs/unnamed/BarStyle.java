package unnamed;

/** Stand-in for androidx.activity.SystemBarStyle: a bar colour and whether its icons are light. */
public final class BarStyle {
    public final int color;
    public final boolean dark;

    private BarStyle(int color, boolean dark) {
        this.color = color;
        this.dark = dark;
    }

    /** Bar of a light theme: dark icons. */
    public static BarStyle forLightTheme(int color) {
        return new BarStyle(color, false);
    }

    /** Bar of a dark theme: light icons. */
    public static BarStyle forDarkTheme(int color) {
        return new BarStyle(color, true);
    }
}
