/*
 * Holds four resource ids for the About Us screen as immutable fields.
 */
package model;

/**
 * The About Us screen's resources for one app: icon, name, mail subject and thanks text.
 */
public final class AboutUsModel {
    public final int iconRes;
    public final int nameRes;
    /**
     * This is a resource id like the others, not the subject text itself.
     */
    public final int emailSubject;
    public final int thanksTxtRes;

    public AboutUsModel(int iconRes, int nameRes, int emailSubject, int thanksTxtRes) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.emailSubject = emailSubject;
        this.thanksTxtRes = thanksTxtRes;
    }
}
