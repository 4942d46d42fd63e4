/*
 * Holds one quiz question as plain public fields and carries it between screens as a Parcelable.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One generated quiz question as QuizFragment builds it and hands it on to QuestionFragment,
 * PageIndicatorAdapter and QuizCompletionFragment. selectedOption and status are -1 until the
 * question is answered.
 */
public final class Question implements Parcelable {

    // The quiz page the question belongs to (0-based).
    public int index;
    // The question type: 101 where is, 102 before, 103 after, 104 between, 105 odd one out, 106 identify.
    public int type;
    // The screen type whose items the question asks about.
    public int category;
    public String text;
    // The four option item ids, comma-joined in shown order, for example "7,2,15,4".
    public String options;
    // 1 shows the options as text, any other value as pictures.
    public int optionFormat;
    // The item id of the right option.
    public int answer;
    // The position (0 to 3) of the chosen option.
    public int selectedOption;
    // The score of the chosen option: 1 right, 0 wrong.
    public int status;

    /**
     * Leaves the ints at 0 and the strings null; callers set each field, including -1 for
     * selectedOption and status.
     */
    public Question() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or moving a field
     * needs the same change in both, or every later field is read wrongly.
     */
    public Question(Parcel in) {
        index = in.readInt();
        type = in.readInt();
        category = in.readInt();
        text = in.readString();
        options = in.readString();
        optionFormat = in.readInt();
        answer = in.readInt();
        selectedOption = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(index);
        out.writeInt(type);
        out.writeInt(category);
        out.writeString(text);
        out.writeString(options);
        out.writeInt(optionFormat);
        out.writeInt(answer);
        out.writeInt(selectedOption);
        out.writeInt(status);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Parcelable requires this to read Question values, and arrays of them, back out of a Parcel.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
