package app.util;

/**
 * The app's own data table per screen type and sub type, computed from ImageSets and the app's arrays.
 */
public final class DefaultBufferTable {
}
