/*
 * Holds the app's fixed lookup tables: arrays of drawable resource ids for each learning screen
 * and tracing set, plus the question type codes each quiz may draw from. Entries carry no keys, so
 * sets that pair up rely on matching order: the 26 ALPHABET_ICONS line up a to z with each
 * 26-entry tracing set, the 14 line curve images match their 14 tracing images, and TRACING_SHAPES
 * follows the first 13 of the 17 SHAPE_ICONS. Every field is set once during class initialization.
 * ANIMAL_ICONS is the only computed one, built by mergeArrays from two arrays declared above it.
 */
package app.ui;

import com.melvobex.mudit.dslate.R;

import java.util.Arrays;

/**
 * A final class with only static members, so every field is read straight off the class and no
 * instance is needed. Marking an array field final fixes only the reference; its elements stay
 * writable, and a write to one is seen by every reader of that array for the rest of the process.
 * Field order matters for ANIMAL_ICONS: static initializers run top to bottom, so both of its
 * source arrays must stay declared above it, or mergeArrays would read a null and class loading
 * would fail with an ExceptionInInitializerError.
 */
public final class ImageSets {

    /**
     * The question types a quiz draws from, per screen: 101 where is, 102 before, 103 after, 104
     * between, 106 identify. The three letter and number screens ask the same five, each from its
     * own array.
     */
    public static final Integer[] ALPHABET_QUESTION_TYPES = { 101, 102, 103, 104, 106 };
    /**
     * This is a separate Integer[] holding the same five codes as ALPHABET_QUESTION_TYPES, not a
     * shared reference, so reordering or editing one screen's list leaves the others alone. The
     * boxed Integer element type lets Arrays.asList turn any of these into a List<Integer> of the
     * codes; with an int[] it would give a one-element list holding the array itself.
     */
    public static final Integer[] NUMBER_QUESTION_TYPES = { 101, 102, 103, 104, 106 };
    /**
     * This is the third copy of the same five codes, in the same order: 101, 102, 103, 104, 106.
     * Code 105 appears in none of the question type arrays, and OTHER_QUESTION_TYPES below keeps
     * only 101.
     */
    public static final Integer[] VARNAMALA_QUESTION_TYPES = { 101, 102, 103, 104, 106 };
    /**
     * Every other screen asks only "where is".
     */
    public static final Integer[] OTHER_QUESTION_TYPES = { 101 };

    // Array of Alphabets Images
    public static final int[] ALPHABET_ICONS = {
            R.mipmap.ic_apple, R.mipmap.ic_ball, R.mipmap.ic_cat, R.mipmap.ic_dog, R.mipmap.ic_elephant, R.mipmap.ic_fish, R.mipmap.ic_grapes, R.mipmap.ic_horse, R.mipmap.ic_ice_cream, R.mipmap.ic_joker, R.mipmap.ic_kite, R.mipmap.ic_lion, R.mipmap.ic_mango, R.mipmap.ic_nest, R.mipmap.ic_owl, R.mipmap.ic_parrot, R.mipmap.ic_queen, R.mipmap.ic_rabbit, R.mipmap.ic_ship, R.mipmap.ic_tiger, R.mipmap.ic_umbrella, R.mipmap.ic_van, R.mipmap.ic_watch, R.mipmap.ic_xmas_tree, R.mipmap.ic_yatch, R.mipmap.ic_zebra
    };

    // Array of Alphabet Tracing A-Z (set 1)
    public static final int[] TRACING_SET_1 = {
            R.mipmap.ic_tracing_a1, R.mipmap.ic_tracing_b1, R.mipmap.ic_tracing_c1, R.mipmap.ic_tracing_d1, R.mipmap.ic_tracing_e1, R.mipmap.ic_tracing_f1, R.mipmap.ic_tracing_g1, R.mipmap.ic_tracing_h1, R.mipmap.ic_tracing_i1, R.mipmap.ic_tracing_j1, R.mipmap.ic_tracing_k1, R.mipmap.ic_tracing_l1, R.mipmap.ic_tracing_m1, R.mipmap.ic_tracing_n1, R.mipmap.ic_tracing_o1, R.mipmap.ic_tracing_p1, R.mipmap.ic_tracing_q1, R.mipmap.ic_tracing_r1, R.mipmap.ic_tracing_s1, R.mipmap.ic_tracing_t1, R.mipmap.ic_tracing_u1, R.mipmap.ic_tracing_v1, R.mipmap.ic_tracing_w1, R.mipmap.ic_tracing_x1, R.mipmap.ic_tracing_y1, R.mipmap.ic_tracing_z1
    };

    // Array of Alphabet Tracing A-Z (set 3)
    public static final int[] TRACING_SET_3 = {
            R.mipmap.ic_tracing_a3, R.mipmap.ic_tracing_b3, R.mipmap.ic_tracing_c3, R.mipmap.ic_tracing_d3, R.mipmap.ic_tracing_e3, R.mipmap.ic_tracing_f3, R.mipmap.ic_tracing_g3, R.mipmap.ic_tracing_h3, R.mipmap.ic_tracing_i3, R.mipmap.ic_tracing_j3, R.mipmap.ic_tracing_k3, R.mipmap.ic_tracing_l3, R.mipmap.ic_tracing_m3, R.mipmap.ic_tracing_n3, R.mipmap.ic_tracing_o3, R.mipmap.ic_tracing_p3, R.mipmap.ic_tracing_q3, R.mipmap.ic_tracing_r3, R.mipmap.ic_tracing_s3, R.mipmap.ic_tracing_t3, R.mipmap.ic_tracing_u3, R.mipmap.ic_tracing_v3, R.mipmap.ic_tracing_w3, R.mipmap.ic_tracing_x3, R.mipmap.ic_tracing_y3, R.mipmap.ic_tracing_z3
    };
    // Array of Alphabet Tracing A-Z (set 2)
    public static final int[] TRACING_SET_2 = {
            R.mipmap.ic_tracing_a2, R.mipmap.ic_tracing_b2, R.mipmap.ic_tracing_c2, R.mipmap.ic_tracing_d2, R.mipmap.ic_tracing_e2, R.mipmap.ic_tracing_f2, R.mipmap.ic_tracing_g2, R.mipmap.ic_tracing_h2, R.mipmap.ic_tracing_i2, R.mipmap.ic_tracing_j2, R.mipmap.ic_tracing_k2, R.mipmap.ic_tracing_l2, R.mipmap.ic_tracing_m2, R.mipmap.ic_tracing_n2, R.mipmap.ic_tracing_o2, R.mipmap.ic_tracing_p2, R.mipmap.ic_tracing_q2, R.mipmap.ic_tracing_r2, R.mipmap.ic_tracing_s2, R.mipmap.ic_tracing_t2, R.mipmap.ic_tracing_u2, R.mipmap.ic_tracing_v2, R.mipmap.ic_tracing_w2, R.mipmap.ic_tracing_x2, R.mipmap.ic_tracing_y2, R.mipmap.ic_tracing_z2
    };
    // Array of Number Images
    public static final int[] NUMBER_ICONS = {
            R.mipmap.ic_one, R.mipmap.ic_two, R.mipmap.ic_three, R.mipmap.ic_four, R.mipmap.ic_five, R.mipmap.ic_six, R.mipmap.ic_seven, R.mipmap.ic_eight, R.mipmap.ic_nine, R.mipmap.ic_ten, R.mipmap.ic_eleven, R.mipmap.ic_twelve, R.mipmap.ic_thirteen, R.mipmap.ic_fourteen, R.mipmap.ic_fifteen, R.mipmap.ic_sixteen, R.mipmap.ic_seventeen, R.mipmap.ic_eighteen, R.mipmap.ic_nineteen, R.mipmap.ic_twenty, R.mipmap.ic_twenty_one, R.mipmap.ic_twenty_two, R.mipmap.ic_twenty_three, R.mipmap.ic_twenty_four, R.mipmap.ic_twenty_five, R.mipmap.ic_twenty_six, R.mipmap.ic_twenty_seven, R.mipmap.ic_twenty_eight, R.mipmap.ic_twenty_nine, R.mipmap.ic_thirty, R.mipmap.ic_thirty_one, R.mipmap.ic_thirty_two, R.mipmap.ic_thirty_three, R.mipmap.ic_thirty_four, R.mipmap.ic_thirty_five, R.mipmap.ic_thirty_six, R.mipmap.ic_thirty_seven, R.mipmap.ic_thirty_eight, R.mipmap.ic_thirty_nine, R.mipmap.ic_fourty, R.mipmap.ic_fourty_one, R.mipmap.ic_fourty_two, R.mipmap.ic_fourty_three, R.mipmap.ic_fourty_four, R.mipmap.ic_fourty_five, R.mipmap.ic_fourty_six, R.mipmap.ic_fourty_seven, R.mipmap.ic_fourty_eight, R.mipmap.ic_fourty_nine, R.mipmap.ic_fifty
    };

    // Array of Number Tracing 1-10 (set 1)
    public static final int[] TRACING_TENS_1 = {
            R.mipmap.ic_tracing_011, R.mipmap.ic_tracing_021, R.mipmap.ic_tracing_031, R.mipmap.ic_tracing_041, R.mipmap.ic_tracing_051, R.mipmap.ic_tracing_061, R.mipmap.ic_tracing_071, R.mipmap.ic_tracing_081, R.mipmap.ic_tracing_091, R.mipmap.ic_tracing_101
    };

    // Array of Number Tracing 1-10 (set 2)
    public static final int[] TRACING_TENS_2 = {
            R.mipmap.ic_tracing_012, R.mipmap.ic_tracing_022, R.mipmap.ic_tracing_032, R.mipmap.ic_tracing_042, R.mipmap.ic_tracing_052, R.mipmap.ic_tracing_062, R.mipmap.ic_tracing_072, R.mipmap.ic_tracing_082, R.mipmap.ic_tracing_092, R.mipmap.ic_tracing_102
    };

    // Array of Number Tracing 1-10 (set 3)
    public static final int[] TRACING_TENS_3 = {
            R.mipmap.ic_tracing_013, R.mipmap.ic_tracing_023, R.mipmap.ic_tracing_033, R.mipmap.ic_tracing_043, R.mipmap.ic_tracing_053, R.mipmap.ic_tracing_063, R.mipmap.ic_tracing_073, R.mipmap.ic_tracing_083, R.mipmap.ic_tracing_093, R.mipmap.ic_tracing_103
    };

    // Array of Mixed Images
    public static final int[] MIXED_ICONS = {
            R.mipmap.ic_pomegranate, R.mipmap.ic_mango, R.mipmap.ic_tamarind, R.mipmap.ic_sugar_cane, R.mipmap.ic_owl, R.mipmap.ic_yarn, R.mipmap.ic_rishi, R.mipmap.ic_ankle, R.mipmap.ic_sunglasses, R.mipmap.ic_mortar, R.mipmap.ic_woman, R.mipmap.ic_grapes, R.mipmap.ic_circle1, R.mipmap.ic_pigeon, R.mipmap.ic_rabbit, R.mipmap.ic_plant, R.mipmap.ic_watch, R.mipmap.ic_circle2, R.mipmap.ic_charkha, R.mipmap.ic_umbrella, R.mipmap.ic_ship, R.mipmap.ic_flag, R.mipmap.ic_circle3, R.mipmap.ic_tomato, R.mipmap.ic_thathera, R.mipmap.ic_damru, R.mipmap.ic_dhakkan, R.mipmap.ic_circle4, R.mipmap.ic_watermelon, R.mipmap.ic_thermos, R.mipmap.ic_inkpot, R.mipmap.ic_bow_arrow, R.mipmap.ic_tap, R.mipmap.ic_kite, R.mipmap.ic_fruits, R.mipmap.ic_goat, R.mipmap.ic_bear, R.mipmap.ic_fish, R.mipmap.ic_yagya, R.mipmap.ic_rath, R.mipmap.ic_spinning_top, R.mipmap.ic_crane, R.mipmap.ic_turnip, R.mipmap.ic_hexagon, R.mipmap.ic_sapera, R.mipmap.ic_aeroplane, R.mipmap.ic_kshatriya, R.mipmap.ic_trishul, R.mipmap.ic_gyani, R.mipmap.ic_shramik
    };

    // Array of Shapes Images
    public static final int[] SHAPE_ICONS = {
            R.mipmap.ic_circle, R.mipmap.ic_semi_circle, R.mipmap.ic_oval, R.mipmap.ic_triangle, R.mipmap.ic_square, R.mipmap.ic_rectangle, R.mipmap.ic_diamond, R.mipmap.ic_hexagon, R.mipmap.ic_star, R.mipmap.ic_cone, R.mipmap.ic_crescent, R.mipmap.ic_heart, R.mipmap.ic_arrow, R.mipmap.ic_cube, R.mipmap.ic_cuboid, R.mipmap.ic_sphere, R.mipmap.ic_cylinder
    };

    // Array of Shapes Tracing Images
    public static final int[] TRACING_SHAPES = {
            R.mipmap.ic_tracing_circle, R.mipmap.ic_tracing_semi_circle, R.mipmap.ic_tracing_oval, R.mipmap.ic_tracing_triangle, R.mipmap.ic_tracing_square, R.mipmap.ic_tracing_rectangle, R.mipmap.ic_tracing_diamond, R.mipmap.ic_tracing_hexagon, R.mipmap.ic_tracing_star, R.mipmap.ic_tracing_cone, R.mipmap.ic_tracing_crescent, R.mipmap.ic_tracing_heart, R.mipmap.ic_tracing_arrow
    };

    // Array of Colors Images
    public static final int[] COLOR_ICONS = {
            R.mipmap.ic_color_red, R.mipmap.ic_color_yellow, R.mipmap.ic_color_blue, R.mipmap.ic_color_sky_blue, R.mipmap.ic_color_green, R.mipmap.ic_color_purple, R.mipmap.ic_color_pink, R.mipmap.ic_color_orange, R.mipmap.ic_color_brown, R.mipmap.ic_color_gray, R.mipmap.ic_color_white, R.mipmap.ic_color_black
    };

    // Array of Fruits Images
    public static final int[] FRUIT_ICONS = {
            R.mipmap.ic_apple, R.mipmap.ic_banana, R.mipmap.ic_mango, R.mipmap.ic_orange, R.mipmap.ic_pomegranate, R.mipmap.ic_strawberry, R.mipmap.ic_plum, R.mipmap.ic_papaya, R.mipmap.ic_watermelon, R.mipmap.ic_musk_melon, R.mipmap.ic_sapodilla, R.mipmap.ic_lychee, R.mipmap.ic_cherry, R.mipmap.ic_apricot, R.mipmap.ic_pear, R.mipmap.ic_guava, R.mipmap.ic_pineapple, R.mipmap.ic_grapes, R.mipmap.ic_custard_apple
    };

    // Array of Vegetables Images
    public static final int[] VEGETABLE_ICONS = {
            R.mipmap.ic_tomato, R.mipmap.ic_potato, R.mipmap.ic_brinjal, R.mipmap.ic_radish, R.mipmap.ic_carrot, R.mipmap.ic_lady_finger, R.mipmap.ic_peas, R.mipmap.ic_onion, R.mipmap.ic_turnip, R.mipmap.ic_ginger, R.mipmap.ic_cucumber, R.mipmap.ic_cabbage, R.mipmap.ic_cauliflower, R.mipmap.ic_capsicum, R.mipmap.ic_bitter_gourd, R.mipmap.ic_bottle_gourd, R.mipmap.ic_pumpkin, R.mipmap.ic_chilli
    };

    // Array of Domestic Animal Images
    public static final int[] DOMESTIC_ANIMAL_ICONS = {
            R.mipmap.ic_cow, R.mipmap.ic_dog, R.mipmap.ic_cat, R.mipmap.ic_buffalo, R.mipmap.ic_horse, R.mipmap.ic_donkey, R.mipmap.ic_sheep, R.mipmap.ic_goat, R.mipmap.ic_rat, R.mipmap.ic_camel, R.mipmap.ic_rabbit, R.mipmap.ic_yak
    };

    // Array of Wild Animals Images
    public static final int[] WILD_ANIMAL_ICONS = {
            R.mipmap.ic_lion, R.mipmap.ic_tiger, R.mipmap.ic_leopard, R.mipmap.ic_elephant, R.mipmap.ic_bear, R.mipmap.ic_fox, R.mipmap.ic_wolf, R.mipmap.ic_giraffe, R.mipmap.ic_monkey, R.mipmap.ic_gorilla, R.mipmap.ic_deer, R.mipmap.ic_rhinoceros, R.mipmap.ic_kangaroo, R.mipmap.ic_panda, R.mipmap.ic_zebra
    };

    // Array of Animals Images
    public static final int[] ANIMAL_ICONS = mergeArrays(DOMESTIC_ANIMAL_ICONS, WILD_ANIMAL_ICONS);

    // Array of Birds Images
    public static final int[] BIRD_ICONS = {
            R.mipmap.ic_pigeon, R.mipmap.ic_peacock, R.mipmap.ic_crow, R.mipmap.ic_sparrow, R.mipmap.ic_parrot, R.mipmap.ic_swan, R.mipmap.ic_eagle, R.mipmap.ic_penguin, R.mipmap.ic_ostrich, R.mipmap.ic_owl, R.mipmap.ic_cuckoo, R.mipmap.ic_woodpecker
    };

    // Array of Vehicles Images
    public static final int[] VEHICLE_ICONS = {
            R.mipmap.ic_pram, R.mipmap.ic_tricycle, R.mipmap.ic_bicycle, R.mipmap.ic_scooter, R.mipmap.ic_bike, R.mipmap.ic_jeep, R.mipmap.ic_car, R.mipmap.ic_aeroplane, R.mipmap.ic_helicopter, R.mipmap.ic_bus, R.mipmap.ic_truck, R.mipmap.ic_metro, R.mipmap.ic_train, R.mipmap.ic_ship, R.mipmap.ic_boat
    };

    // Array of Line Curves Images
    public static final int[] LINE_CURVE_ICONS = {
            R.mipmap.lines_curves_01, R.mipmap.lines_curves_02, R.mipmap.lines_curves_03, R.mipmap.lines_curves_04, R.mipmap.lines_curves_05, R.mipmap.lines_curves_06, R.mipmap.lines_curves_07, R.mipmap.lines_curves_08, R.mipmap.lines_curves_09, R.mipmap.lines_curves_10, R.mipmap.lines_curves_11, R.mipmap.lines_curves_12, R.mipmap.lines_curves_13, R.mipmap.lines_curves_14
    };

    // Array of Tracing Line Curves Images
    public static final int[] LINE_CURVE_TR_ICONS = {
            R.mipmap.lines_curves_tr_01, R.mipmap.lines_curves_tr_02, R.mipmap.lines_curves_tr_03, R.mipmap.lines_curves_tr_04, R.mipmap.lines_curves_tr_05, R.mipmap.lines_curves_tr_06, R.mipmap.lines_curves_tr_07, R.mipmap.lines_curves_tr_08, R.mipmap.lines_curves_tr_09, R.mipmap.lines_curves_tr_10, R.mipmap.lines_curves_tr_11, R.mipmap.lines_curves_tr_12, R.mipmap.lines_curves_tr_13, R.mipmap.lines_curves_tr_14
    };


    /**
     * Merges two arrays into one.
     *
     * @param arrayOne  The first array
     * @param arrayTwo  The second array
     * @return An array with the two arrays merged.
     */
    private static int[] mergeArrays(int[] arrayOne, int[] arrayTwo) {
        // Copies arrayOne into a new array long enough for both inputs, and copyOf zero-fills the
        // slots past arrayOne.length. For ANIMAL_ICONS that is 12 domestic plus 15 wild, or 27
        // slots, with 0 in indices 12 to 26 until the next line runs. A null argument fails here
        // on .length with a NullPointerException.
        int[] result = Arrays.copyOf(arrayOne, arrayOne.length + arrayTwo.length);
        // Writes arrayTwo into the zeroed tail starting at index arrayOne.length, so the wild
        // animals land at 12 to 26 after the domestic ones at 0 to 11. Neither input array is
        // written to.
        System.arraycopy(arrayTwo, 0, result, arrayOne.length, arrayTwo.length);
        // The result is a fresh array, so ANIMAL_ICONS shares no storage with
        // DOMESTIC_ANIMAL_ICONS or WILD_ANIMAL_ICONS, and a later write to either source does not
        // show up in it. Empty inputs simply give a shorter result, and two empty inputs give an
        // empty one.
        return result;
    }

}
