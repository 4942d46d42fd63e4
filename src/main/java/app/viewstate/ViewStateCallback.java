package app.viewstate;

/**
 * The callback a {@link ViewStateProvider} hands out through getCallback; callers only pass it on.
 */
public interface ViewStateCallback {
}
