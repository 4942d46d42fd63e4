/*
 * Builds one learning-card screen from its fragment arguments. The screen type and sub type choose
 * which resource string arrays, colour arrays and image sets to read, and one position indexes
 * into all of them to fill a single ItemDetails. onCreateView lays out the letter, item name,
 * image or display text from that ItemDetails, embeds a SketchFragment that gets the same
 * ItemDetails, and wires the image preview and speak-again buttons. The item name is saved in
 * speechText during onCreateView, spoken by a TextToSpeech engine created in onStart and shut down
 * in onStop, so view creation must come first, which the fragment lifecycle ensures.
 */
package app.symetro;

import android.content.Context;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.melvobex.mudit.dslate.R;
import model.ItemDetails;
import app.ui.AppUtils;
import app.ui.ImageSets;
import app.ui.TtsInitListener;
import app.ui.TtsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Meant to be created with arguments holding "SCREEN_TYPE", "SCREEN_SUB_TYPE" and "Position". The
 * no-argument constructor lets the framework recreate the fragment with those arguments restored.
 */
public class ItemFragment extends Fragment {

    /**
     * Fallback position when there is no argument bundle; in that case the screen type is -1, so
     * no array is ever indexed with it.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Captured in onCreateView; applyText, onStart and onResume all read it, so they depend on
     * view creation having run.
     */
    public Context context;
    /**
     * Besides choosing the card data, it picks the letter view and the Hindi padding, and it is
     * passed to the speech listener.
     */
    public int screenType;
    /**
     * Read by onStart; staying empty means nothing is spoken.
     */
    public String speechText;
    /**
     * Engine made by the latest onStart, or null; onStop shuts it down.
     */
    public TextToSpeech tts;

    public ItemFragment() {
        // Required empty public constructor
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_screen, container, false);
        // getContext returns null when the fragment is not attached; all binding is then skipped
        // and the bare inflated layout is returned.
        context = getContext();
        ItemDetails data = null;
        // Reset on each view creation so values from an earlier view cannot carry into this one.
        tts = null;
        speechText = "";
        BaseBundle args = getArguments();
        // With no bundle both types become -1, which matches no case, so data stays null. If the
        // bundle exists but lacks a key, Bundle.getInt gives 0; for example type 1001 with no sub
        // type falls to the default alphabet branch.
        screenType = args != null ? args.getInt("SCREEN_TYPE") : -1;
        int screenSubType = args != null ? args.getInt("SCREEN_SUB_TYPE") : -1;
        // This one position indexes every array and image set read below, so those for a screen
        // must line up entry by entry and hold at least position+1 entries, or an
        // ArrayIndexOutOfBoundsException escapes onCreateView.
        int position = args != null ? args.getInt("Position") : DEFAULT_VALUE;

        if (context != null) {

            // A type not listed here, such as 1006 or 0, leaves data null and shows the layout
            // with its default contents.
            switch (screenType) {

                // English letters
                case 1001:

                    // Sub types 100101 and 100103 share the first tracing set and item texts, but
                    // 100103 passes TRACING_SET_2 where 100101 passes an alphabet string; any
                    // other sub type builds the alphabet card with ALPHABET_ICONS.
                    switch (screenSubType) {

                        case 100101:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.TRACING_SET_1[position],
                                    context.getResources().getStringArray(R.array.item_text_arr)[position],
                                    context.getResources().getStringArray(R.array.alphabet_arr1)[position],
                                    -1, context.getResources().getIntArray(R.array.text_color_arr)[position],
                                    "fonts/brygada1918_font.ttf", "fonts/quicksand_dash.otf");
                            break;

                        // Uses the second item-text and alphabet arrays and a different first font
                        // from 100101.
                        case 100102:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.TRACING_SET_3[position],
                                    context.getResources().getStringArray(R.array.item_text_arr2)[position],
                                    context.getResources().getStringArray(R.array.alphabet_arr2)[position],
                                    -1, context.getResources().getIntArray(R.array.text_color_arr)[position],
                                    "fonts/quicksand_book.otf", "fonts/quicksand_dash.otf");
                            break;

                        case 100103:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.TRACING_SET_1[position],
                                    context.getResources().getStringArray(R.array.item_text_arr)[position],
                                    null,
                                    ImageSets.TRACING_SET_2[position],
                                    context.getResources().getIntArray(R.array.text_color_arr)[position],
                                    "fonts/brygada1918_font.ttf", "fonts/quicksand_dash.otf");
                            break;

                        // The only English branch that passes no second font, so its letter text
                        // has a single typeface.
                        default:
                            data = new ItemDetails(screenType, screenSubType,
                                    context.getResources().getStringArray(R.array.alphabet_arr)[position],
                                    null,
                                    ImageSets.ALPHABET_ICONS[position],
                                    context.getResources().getStringArray(R.array.item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.text_color_arr)[position],
                                    "fonts/brygada1918_font.ttf", null);
                            break;
                    }

                    break;

                // Maths
                case 1002:

                    // Both tracing sub types read TRACING_TENS_1 and differ only in the second
                    // image set (TRACING_TENS_2 or TRACING_TENS_3); any other sub type builds the
                    // number card from number_arr and NUMBER_ICONS.
                    switch (screenSubType) {

                        case 100201:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.TRACING_TENS_1[position],
                                    context.getResources().getStringArray(R.array.maths_item_text_arr)[position],
                                    null,
                                    ImageSets.TRACING_TENS_2[position],
                                    context.getResources().getIntArray(R.array.maths_text_color_arr)[position],
                                    null, null);
                            break;

                        case 100202:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.TRACING_TENS_1[position],
                                    context.getResources().getStringArray(R.array.maths_item_text_arr)[position],
                                    null,
                                    ImageSets.TRACING_TENS_3[position],
                                    context.getResources().getIntArray(R.array.maths_text_color_arr)[position],
                                    null, null);
                            break;

                        default:
                            data = new ItemDetails(screenType, screenSubType,
                                    context.getResources().getStringArray(R.array.number_arr)[position],
                                    null,
                                    ImageSets.NUMBER_ICONS[position],
                                    context.getResources().getStringArray(R.array.maths_item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.maths_text_color_arr)[position],
                                    null,
                                    null);
                            break;
                    }

                    break;

                // Hindi
                case 1003:

                    switch (screenSubType) {
                        // The two Hindi tracing sub types pass -1 where other branches pass an
                        // image set, and both fonts are hindi_dotted.ttf; they also get their own
                        // layout switch further down.
                        case 100301:
                            data = new ItemDetails(screenType, screenSubType,
                                    null,
                                    context.getResources().getStringArray(R.array.varnamala_arr)[position],
                                    -1,
                                    context.getResources().getStringArray(R.array.hindi_item_text_arr)[position],
                                    context.getResources().getStringArray(R.array.arvind_dotted_arr)[position],
                                    -1,
                                    context.getResources().getIntArray(R.array.hindi_text_color_arr)[position],
                                    "fonts/hindi_dotted.ttf", "fonts/hindi_dotted.ttf");

                            break;
                        // Reuses number_arr, the same array the default maths card reads, for its
                        // dotted text.
                        case 100302:
                            data = new ItemDetails(screenType, screenSubType,
                                    null,
                                    context.getResources().getStringArray(R.array.hindi_number_arr)[position],
                                    -1,
                                    context.getResources().getStringArray(R.array.hindi_number_name_arr)[position],
                                    context.getResources().getStringArray(R.array.number_arr)[position],
                                    -1,
                                    context.getResources().getIntArray(R.array.hindi_text_color_arr)[position],
                                    "fonts/hindi_dotted.ttf", "fonts/hindi_dotted.ttf");
                            break;
                        default:

                            // Pairs the varnamala letter with MIXED_ICONS and passes no fonts.
                            data = new ItemDetails(screenType, screenSubType,
                                    context.getResources().getStringArray(R.array.varnamala_arr)[position],
                                    null,
                                    ImageSets.MIXED_ICONS[position],
                                    context.getResources().getStringArray(R.array.hindi_item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.hindi_text_color_arr)[position],
                                    null,
                                    null);
                            break;
                    }

                    break;

                // Shapes
                case 1004:

                    switch (screenSubType) {
                        // 100401 adds the shape tracing images; any other sub type shows the shape
                        // icon with -1 in that place.
                        case 100401:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.SHAPE_ICONS[position],
                                    context.getResources().getStringArray(R.array.shape_item_text_arr)[position],
                                    null,
                                    ImageSets.TRACING_SHAPES[position],
                                    context.getResources().getIntArray(R.array.shapes_text_color_arr)[position],
                                    null, null);
                            break;
                        default:

                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.SHAPE_ICONS[position],
                                    context.getResources().getStringArray(R.array.shape_item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.shapes_text_color_arr)[position],
                                    null,
                                    null);
                            break;

                    }

                    break;

                // Colours
                case 1005:
                    // Colours, fruits, vegetables, birds and vehicles have no sub type switch, so
                    // every sub type gets the same card.
                    data = new ItemDetails(screenType, screenSubType, null, null,
                            ImageSets.COLOR_ICONS[position],
                            context.getResources().getStringArray(R.array.color_item_text_arr)[position],
                            null, -1,
                            context.getResources().getIntArray(R.array.colors_text_color_arr)[position],
                            null, null);
                    break;

                // Fruits
                case 1007:
                    data = new ItemDetails(screenType, screenSubType, null, null,
                            ImageSets.FRUIT_ICONS[position],
                            context.getResources().getStringArray(R.array.fruits_item_text_arr)[position],
                            null, -1,
                            context.getResources().getIntArray(R.array.text_color_arr)[position],
                            null, null);
                    break;
                // Vegetables
                case 1008:
                    data = new ItemDetails(screenType, screenSubType, null, null,
                            ImageSets.VEGETABLE_ICONS[position],
                            context.getResources().getStringArray(R.array.veges_item_text_arr)[position],
                            null, -1,
                            context.getResources().getIntArray(R.array.text_color_arr)[position],
                            null, null);
                    break;

                // Animals
                case 1009:

                    // 100901 and 100902 pick the domestic or wild sets; any other sub type reads
                    // the combined animal set with the maths colour array.
                    switch (screenSubType) {

                        case 100901:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.DOMESTIC_ANIMAL_ICONS[position],
                                    context.getResources().getStringArray(R.array.dom_animal_item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.text_color_arr)[position],
                                    null, null);

                            break;

                        case 100902:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.WILD_ANIMAL_ICONS[position],
                                    context.getResources().getStringArray(R.array.wild_animal_item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.text_color_arr)[position],
                                    null, null);

                            break;

                        default:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.ANIMAL_ICONS[position],
                                    context.getResources().getStringArray(R.array.all_animal_item_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.maths_text_color_arr)[position],
                                    null, null);

                            break;
                    }

                    break;

                // Birds
                case 1010:
                    data = new ItemDetails(screenType, screenSubType, null, null,
                            ImageSets.BIRD_ICONS[position],
                            context.getResources().getStringArray(R.array.birds_item_text_arr)[position],
                            null, -1,
                            context.getResources().getIntArray(R.array.text_color_arr)[position],
                            null, null);
                    break;

                // Vehicles
                case 1011:
                    data = new ItemDetails(screenType, screenSubType, null, null,
                            ImageSets.VEHICLE_ICONS[position],
                            context.getResources().getStringArray(R.array.vehicle_item_text_arr)[position],
                            null, -1,
                            context.getResources().getIntArray(R.array.text_color_arr)[position],
                            null, null);
                    break;

                // Lines and curves
                case 1012:

                    switch (screenSubType) {

                        case 101201:
                            // 101201 adds the tracing image set; other sub types pass -1 in its
                            // place.
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.LINE_CURVE_ICONS[position],
                                    context.getResources().getStringArray(R.array.lines_curves_text_arr)[position],
                                    null,
                                    ImageSets.LINE_CURVE_TR_ICONS[position],
                                    context.getResources().getIntArray(R.array.lines_text_color_arr)[position],
                                    null, null);
                            break;
                        default:
                            data = new ItemDetails(screenType, screenSubType, null, null,
                                    ImageSets.LINE_CURVE_ICONS[position],
                                    context.getResources().getStringArray(R.array.lines_curves_text_arr)[position],
                                    null, -1,
                                    context.getResources().getIntArray(R.array.lines_text_color_arr)[position],
                                    null, null);
                            break;

                    }

                    break;


            }

            // Everything below needs a card; without one only the inflated layout is returned.
            if (data != null) {

                // Saved for onStart, which has it spoken once the speech engine is ready.
                speechText = data.itemName;
                View iconLayout = view.findViewById(R.id.iconLayout);
                boolean isNoLetter = data.letter == null;
                // is_tablet is a boolean resource, so its value follows the resource qualifiers of
                // the running device.
                boolean isTablet = context.getResources().getBoolean(R.bool.is_tablet);

                // Only phones move the icon: with no letter it is centred, otherwise it goes to
                // the bottom-end corner. The cast requires the icon's parent to be a
                // RelativeLayout; tablets keep the placement from the layout file.
                if (!isTablet) {
                    RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) iconLayout.getLayoutParams();

                    if (isNoLetter) {
                        iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    } else {
                        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    }

                    // Setting the params back is what makes the view lay out again with the added
                    // rules.
                    iconLayout.setLayoutParams(iconLayoutParams);

                }

                TextView txtVwLetter = screenType == 1001 ||
                        screenType == 1002 ||
                        screenType == 1003
                        ?
                        //take Id txtVwletter1 for english, hindi and maths screens
                        view.findViewById(R.id.txtVwLetter1)
                        :
                        // take Id txtVwletter3 for other screens
                        view.findViewById(R.id.txtVwLetter3);


                // Runs even when the letter is null, which leaves the chosen view empty.
                applyText(txtVwLetter, data.letter, data.textColor, data.fontPath);

                if (screenType == 1003) {
                    // Hindi letters get 8 dp of top space, converted to pixels because setPadding
                    // takes pixels.
                    txtVwLetter.setPadding(0, AppUtils.dpToPx(context, 8.0F), 0, 0);
                }

                // the default maths screen also shows the letter in a second font
                if (screenType == 1002 && screenSubType == -1) {
                    TextView txtVwLetter2 = view.findViewById(R.id.txtVwLetter2);
                    // The second font here is fixed, not taken from the card.
                    applyText(txtVwLetter2, data.letter, data.textColor, "fonts/dv_ttyogesh_normal.ttf");
                    TextView txtVwLetter2a = view.findViewById(R.id.txtVwLetter2a);
                    // Only the colour is set on this view; its text comes from the layout.
                    txtVwLetter2a.setTextColor(data.textColor);
                }

                // Shows the second-font row only in the same case that filled it just above.
                view.findViewById(R.id.layoutTxt2).setVisibility(screenType == 1002 && screenSubType == -1 ? View.VISIBLE : View.GONE);

                TextView txtVwItemName = view.findViewById(R.id.txtVwItemName);
                // A null name hides the view and leaves it unfilled.
                txtVwItemName.setVisibility(data.itemName != null ? View.VISIBLE : View.GONE);
                if (data.itemName != null) {
                    applyText(txtVwItemName, data.itemName, data.textColor, data.fontPath);
                }
                TextView txtVwDisplayTxt = view.findViewById(R.id.txtVwDisplayTxt);
                ImageView imgVwItemImg = view.findViewById(R.id.imgVwItemImg);

                // -1 means the card has no image, so the display text is shown instead and there
                // is nothing to tap. For example a shape card at position 2 shows SHAPE_ICONS[2]
                // and opens a preview of it on tap.
                if (data.imageResId != -1) {
                    imgVwItemImg.setImageResource(data.imageResId);
                    // data is assigned in several branches, so it is not effectively final and the
                    // lambda needs this final copy.
                    final ItemDetails previewItem = data;
                    view.findViewById(R.id.imgVwItemImg).setOnClickListener(v -> {
                        // getContext is read at tap time, and the dialog title is the item name.
                        PreviewDialog previewDialog = new PreviewDialog(previewItem.imageResId, getContext(), previewItem.itemName);
                        previewDialog.show();
                    });
                } else {
                    txtVwDisplayTxt.setText(data.displayText);
                    txtVwDisplayTxt.setTextColor(data.textColor);
                }

                // Exactly one of the image and the display text is visible.
                imgVwItemImg.setVisibility(data.imageResId != -1 ? View.VISIBLE : View.GONE);
                txtVwDisplayTxt.setVisibility(data.imageResId != -1 ? View.GONE : View.VISIBLE);

                // The Hindi tracing sub types replace the icon area with the text layout, filling
                // the display text and a second name view whatever the image check above chose.
                if (screenSubType == 100301 || screenSubType == 100302) {
                    view.findViewById(R.id.iconLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.textLayout).setVisibility(View.VISIBLE);

                    txtVwDisplayTxt.setText(data.displayText);
                    txtVwDisplayTxt.setTextColor(data.textColor);

                    TextView txtVwItemName2 = view.findViewById(R.id.txtVwItemName2);
                    applyText(txtVwItemName2, data.itemName, data.textColor, data.fontPath);

                }

                try {

                    // The sketch pane is a child fragment so it lives and ends with this fragment;
                    // replace swaps out any earlier sketch in the container instead of stacking a
                    // new one on top.
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    Bundle arguments = new Bundle();
                    // SketchFragment gets the whole card under this key.
                    arguments.putParcelable("ItemDetails", data);

                    Fragment fragment = new SketchFragment();
                    fragment.setArguments(arguments);
                    transaction.replace(R.id.sketchContainer, fragment);
                    transaction.commit();
                } catch (Exception e) {
                    // A failed transaction is only logged; the speak-again button below is still
                    // wired.
                    e.printStackTrace();
                }


                // The speak-again tap goes through DispatchClickListener with code 2 and this
                // fragment.
                view.findViewById(R.id.imgVwSpeakAgain).setOnClickListener(new DispatchClickListener(2, this));

            }

        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the system UI handling is applied again
        // whenever the screen comes back.
        AppUtils.hideSystemUi(context);
    }

    @Override
    public final void onStart() {
        super.onStart();
        TextToSpeech speech;
        try {
            // The listener is built before the engine exists, so it receives this holder; once the
            // constructor returns the holder contains the engine, and the listener can reach it
            // through the holder.
            Ref.ObjectRef<TextToSpeech> speechHolder = new Ref.ObjectRef<>();
            TtsManager.getInstance(context);
            // No engine is made when audio is off or the name is empty; speech then stays null and
            // tts is cleared.
            if (TtsManager.isAudioEnabled() && !Intrinsics.areEqual(speechText, "")) {
                // speak the item name once the engine is ready
                speechHolder.element = new TextToSpeech(context, new TtsInitListener(screenType, speechText, speechHolder));
            }
            speech = (TextToSpeech) speechHolder.element;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while setting up leaves tts null, so onStop skips the shutdown.
            speech = null;
        }
        // Assigned on every start, replacing the engine that the previous stop shut down.
        tts = speech;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // tts is not cleared here; the next onStart reassigns it.
        if (tts != null) {
            tts.shutdown();
        }
    }

    /**
     * Sets the text and colour, plus a typeface loaded from assets when a path is given; a null
     * path keeps the view's current typeface. Each call loads the font file again, and it reads
     * the context field, so it needs onCreateView to have set that first.
     */
    public final void applyText(TextView txtVw,
                                String text, int textColor, String fontPath) {
        txtVw.setText(text);
        txtVw.setTextColor(textColor);
        if (fontPath != null) {
            txtVw.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
    }

}
