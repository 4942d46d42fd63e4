/*
 * Holds one app's data as immutable fields, set once in the constructor and read by
 * OurAppsAdapter's getView.
 */
package model;

/**
 * One app of the Our Apps grid: its id, texts, images, colours and links.
 */
public final class AppDetails {
    public final int id;
    public final String name;
    /**
     * A drawable resource id, passed to setImageResource.
     */
    public final int iconRes;
    public final String description;
    public final String shareText;
    public final int posterRes;
    /**
     * These are colour ints, not resource ids, since getView passes them straight to setTextColor
     * and setBackgroundColor.
     */
    public final int primaryColor;
    public final int primaryDarkColor;
    public final String videoUrl;
    public final String storeUrl;

    public AppDetails(int id, String name, int iconRes, String description, String shareText,
                      int posterRes, int primaryColor, int primaryDarkColor, String videoUrl,
                      String storeUrl) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.description = description;
        this.shareText = shareText;
        this.posterRes = posterRes;
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.videoUrl = videoUrl;
        this.storeUrl = storeUrl;
    }
}
