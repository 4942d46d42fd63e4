/*
 * Carries one film strip item between screens as a Parcelable and is immutable after construction.
 * The parcel constructor delegates to the main constructor and reads the values in the same order
 * writeToParcel writes them.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One film strip item as ItemFragment builds it and hands it on to SketchFragment (tracing) and
 * MenuActionListener (preview). A -1 image means none; a null text or font means none.
 */
public final class ItemDetails implements Parcelable {

    public final int screenType;
    public final int subType;
    public final String letter;
    public final String displayText;
    public final int imageResId;
    public final String itemName;
    public final String text;
    public final int imageRes;
    public final int textColor;
    public final String fontPath;
    public final String tracingFontPath;

    /**
     * screen type, sub type, letter, display text, item image, item name, tracing text, tracing
     * image (-1 for text tracing), text colour, font of the letter and name, font of the tracing text.
     */
    public ItemDetails(int screenType, int subType, String letter, String displayText, int imageResId,
                       String itemName, String text, int imageRes, int textColor, String fontPath,
                       String tracingFontPath) {
        this.screenType = screenType;
        this.subType = subType;
        this.letter = letter;
        this.displayText = displayText;
        this.imageResId = imageResId;
        this.itemName = itemName;
        this.text = text;
        this.imageRes = imageRes;
        this.textColor = textColor;
        this.fontPath = fontPath;
        this.tracingFontPath = tracingFontPath;
    }

    public ItemDetails(Parcel in) {
        // Java evaluates these arguments left to right, so the reads run in the same order as the
        // writes in writeToParcel. A field added to one must be added at the same place in the
        // other, or every later field is read from the wrong slot.
        this(in.readInt(), in.readInt(), in.readString(), in.readString(), in.readInt(),
                in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString(),
                in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(screenType);
        out.writeInt(subType);
        out.writeString(letter);
        out.writeString(displayText);
        out.writeInt(imageResId);
        out.writeString(itemName);
        out.writeString(text);
        out.writeInt(imageRes);
        out.writeInt(textColor);
        // Null font paths survive the round trip, since Parcel strings carry null.
        out.writeString(fontPath);
        out.writeString(tracingFontPath);
    }

    @Override
    public int describeContents() {
        // There are no file descriptors inside, so there are no content flags.
        return 0;
    }

    /**
     * Parcelable requires this to rebuild ItemDetails values, and arrays of them, from a Parcel.
     */
    public static final Creator<ItemDetails> CREATOR = new Creator<ItemDetails>() {
        @Override
        public ItemDetails createFromParcel(Parcel in) {
            return new ItemDetails(in);
        }

        @Override
        public ItemDetails[] newArray(int size) {
            return new ItemDetails[size];
        }
    };
}
