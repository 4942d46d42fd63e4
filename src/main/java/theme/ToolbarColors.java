/*
 * Immutable holder of three resolved colour ints, set once by the constructor and read directly
 * through public final fields by the screens that apply them.
 */
package theme;

/**
 * The colours a library screen dresses up in for one app: toolbar, status bar and text.
 */
public final class ToolbarColors {
    public final int backgroundColor;
    public final int statusBarColor;
    public final int textColor;

    public ToolbarColors(int backgroundColor, int statusBarColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.statusBarColor = statusBarColor;
        this.textColor = textColor;
    }
}
