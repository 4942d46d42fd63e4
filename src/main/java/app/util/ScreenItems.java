/*
 * Maps screen type and sub type codes to ImageSets array lengths, colour arrays, item names and
 * option pictures. The quiz counts come from getPageCount and the option text from getItemName, so
 * the film strip and the quiz draw on the same items. Screen types are four-digit codes and sub
 * types six-digit codes that begin with their type, so getColors can take either in one switch.
 */
package app.util;

import android.content.Context;

import com.melvobex.mudit.dslate.R;

import app.ui.ImageSets;

/**
 * The app's own data table per screen type and sub type, computed from ImageSets and the app's arrays.
 */
public final class ScreenItems {

    /**
     * How many items the film strip pages through for a screen type and sub type: the length of the
     * ImageSets array that ItemFragment indexes for that pair. An unknown type has no pages.
     */
    public static int getPageCount(int type, int subType) {
        // Types 1001, 1002, 1003, 1004 and 1009 depend on the sub type; the others ignore it. An
        // unlisted sub type, including -1, falls to the type's default array; for example, (1001,
        // -1) gives ALPHABET_ICONS.length.
        switch (type) {
            case 1001:
                switch (subType) {
                    case 100101:
                        return ImageSets.TRACING_SET_1.length;
                    case 100102:
                        return ImageSets.TRACING_SET_3.length;
                    case 100103:
                        return ImageSets.TRACING_SET_2.length;
                    default:
                        return ImageSets.ALPHABET_ICONS.length;
                }
            case 1002:
                // For example, 100201 and 100202 both page through TRACING_TENS_1, and any other
                // sub type pages through NUMBER_ICONS.
                return subType == 100201 || subType == 100202 ? ImageSets.TRACING_TENS_1.length : ImageSets.NUMBER_ICONS.length;
            case 1003:
                // 100302 pages through the numbers 1 to 50, the others through the 50 letters.
                return subType == 100302 ? ImageSets.NUMBER_ICONS.length : ImageSets.MIXED_ICONS.length;
            case 1004:
                // Only 100401 pages through the tracing shapes; every other sub type pages through
                // the shape icons.
                return subType == 100401 ? ImageSets.TRACING_SHAPES.length : ImageSets.SHAPE_ICONS.length;
            case 1005:
                return ImageSets.COLOR_ICONS.length;
            case 1007:
                return ImageSets.FRUIT_ICONS.length;
            case 1008:
                return ImageSets.VEGETABLE_ICONS.length;
            case 1009:
                switch (subType) {
                    case 100901:
                        return ImageSets.DOMESTIC_ANIMAL_ICONS.length;
                    case 100902:
                        return ImageSets.WILD_ANIMAL_ICONS.length;
                    default:
                        return ImageSets.ANIMAL_ICONS.length;
                }
            case 1010:
                return ImageSets.BIRD_ICONS.length;
            case 1011:
                return ImageSets.VEHICLE_ICONS.length;
            case 1012:
                return ImageSets.LINE_CURVE_ICONS.length;
            default:
                return 0;
        }
    }

    /**
     * The item colours of a screen type (or of a sub type, as the grid passes for animals and the
     * tracing screens), the same arrays ItemFragment reads. An unknown type has no colours.
     */
    public static int[] getColors(Context context, int type) {
        // Type and sub type codes share this switch, and a sub type need not take its type's
        // array. For example, 1009 gives maths_text_color_arr while 100901 gives text_color_arr.
        switch (type) {
            case 1001:
            case 100101:
            case 100102:
            case 100103:
            case 1007:
            case 1008:
            case 1010:
            case 1011:
            case 100901:
            case 100902:
                return context.getResources().getIntArray(R.array.text_color_arr);
            case 1002:
            case 100201:
            case 100202:
            case 1009:
            case 100903:
                return context.getResources().getIntArray(R.array.maths_text_color_arr);
            case 1003:
            case 100301:
            case 100302:
                return context.getResources().getIntArray(R.array.hindi_text_color_arr);
            case 1004:
            case 100401:
                return context.getResources().getIntArray(R.array.shapes_text_color_arr);
            case 1005:
                return context.getResources().getIntArray(R.array.colors_text_color_arr);
            case 1012:
            case 101201:
                return context.getResources().getIntArray(R.array.lines_text_color_arr);
            default:
                // Returns an empty array rather than null, so callers can read its length without
                // a null check.
                return new int[0];
        }
    }

    /**
     * How many items the quiz of a screen type draws its questions and options from: the items the
     * film strip pages through (subType -1 is the screen's whole set).
     */
    public static int getQuestionCount(int type, int subType) {
        // With subType -1 this is the length of the same array getOptionImage indexes for each
        // listed type, so every option id below it has a picture.
        return getPageCount(type, subType);
    }

    /**
     * The name of item index of a screen type as a question names it: the letter or number on the
     * letter screens 1001 to 1003, the item's name on the others. An unknown type has no name.
     */
    public static String getItemName(Context context, int type, int index) {
        // Only screen types are mapped here, not sub types. index must lie within the type's
        // string array, which is read from the resources again on each call.
        switch (type) {
            case 1001:
                return context.getResources().getStringArray(R.array.alphabet_arr1)[index];
            case 1002:
                return context.getResources().getStringArray(R.array.number_arr)[index];
            case 1003:
                return context.getResources().getStringArray(R.array.varnamala_arr)[index];
            case 1004:
                return context.getResources().getStringArray(R.array.shape_item_text_arr)[index];
            case 1005:
                return context.getResources().getStringArray(R.array.color_item_text_arr)[index];
            case 1007:
                return context.getResources().getStringArray(R.array.fruits_item_text_arr)[index];
            case 1008:
                return context.getResources().getStringArray(R.array.veges_item_text_arr)[index];
            case 1009:
                return context.getResources().getStringArray(R.array.all_animal_item_text_arr)[index];
            case 1010:
                return context.getResources().getStringArray(R.array.birds_item_text_arr)[index];
            case 1011:
                return context.getResources().getStringArray(R.array.vehicle_item_text_arr)[index];
            case 1012:
                return context.getResources().getStringArray(R.array.lines_curves_text_arr)[index];
            default:
                return "";
        }
    }

    /**
     * The text of option id (an item index) of a quiz category, shown when the options are text:
     * the same name the questions use.
     */
    public static String getOptionText(Context context, int category, int id) {
        return getItemName(context, category, id);
    }

    /**
     * The picture of option id (an item index) of a quiz category, from the ImageSets array the
     * film strip shows for that screen type. An unknown category has no picture (0).
     */
    public static int getOptionImage(int category, int id) {
        // Only screen types are mapped. id indexes the array directly, so it must be below that
        // array's length.
        switch (category) {
            case 1001:
                return ImageSets.ALPHABET_ICONS[id];
            case 1002:
                return ImageSets.NUMBER_ICONS[id];
            case 1003:
                return ImageSets.MIXED_ICONS[id];
            case 1004:
                return ImageSets.SHAPE_ICONS[id];
            case 1005:
                return ImageSets.COLOR_ICONS[id];
            case 1007:
                return ImageSets.FRUIT_ICONS[id];
            case 1008:
                return ImageSets.VEGETABLE_ICONS[id];
            case 1009:
                return ImageSets.ANIMAL_ICONS[id];
            case 1010:
                return ImageSets.BIRD_ICONS[id];
            case 1011:
                return ImageSets.VEHICLE_ICONS[id];
            case 1012:
                return ImageSets.LINE_CURVE_ICONS[id];
            default:
                return 0;
        }
    }
}
