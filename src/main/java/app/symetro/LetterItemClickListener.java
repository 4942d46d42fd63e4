/*
 * Shows the item tapped in a learning grid. From the fragment's screen type and the tapped
 * position it picks an image resource, a colour, a glyph and a name, writes them into the
 * fragment's detail views, and stores the name as the fragment's title. The image gets a new
 * ItemClickListener for the chosen resource. Any TextToSpeech the fragment holds is shut down
 * before a new one may be made, so the fragment keeps at most one engine. The same position
 * indexes every array involved, so the sets for a screen type must line up item for item.
 */
package app.symetro;

import android.content.Context;
import android.graphics.Typeface;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvobex.mudit.dslate.R;

import app.ui.AppUtils;
import app.ui.ImageSets;
import app.ui.TtsInitListener;
import app.ui.TtsManager;
import app.ui.list.ItemClickListener;
import kotlin.jvm.internal.Ref;
import app.util.ScreenItems;

public final class LetterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Supplies screenType, context and rootView on each click, and receives the new title and
     * speech engine back.
     */
    public final ItemGridFragment fragment;

    public LetterItemClickListener(ItemGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int imageRes;
        int screenType = fragment.screenType;
        // The position indexes the chosen array directly, so every set must cover the whole grid.
        // Unknown screen types leave -1, which still reaches setImageResource.
        switch (screenType) {
            case 1001:
                imageRes = ImageSets.ALPHABET_ICONS[position];
                break;
            case 1002:
                imageRes = ImageSets.NUMBER_ICONS[position];
                break;
            case 1003:
                imageRes = ImageSets.MIXED_ICONS[position];
                break;
            case 1004:
                imageRes = ImageSets.SHAPE_ICONS[position];
                break;
            case 1005:
                imageRes = ImageSets.COLOR_ICONS[position];
                break;
            case 1007:
                imageRes = ImageSets.FRUIT_ICONS[position];
                break;
            case 1008:
                imageRes = ImageSets.VEGETABLE_ICONS[position];
                break;
            case 1010:
                imageRes = ImageSets.BIRD_ICONS[position];
                break;
            case 1011:
                imageRes = ImageSets.VEHICLE_ICONS[position];
                break;
            case 1012:
                imageRes = ImageSets.LINE_CURVE_ICONS[position];
                break;
            case 100101:
                imageRes = ImageSets.TRACING_SET_1[position];
                break;
            case 100102:
                imageRes = ImageSets.TRACING_SET_3[position];
                break;
            case 100103:
                imageRes = ImageSets.TRACING_SET_1[position];
                break;
            case 100201:
                imageRes = ImageSets.TRACING_TENS_1[position];
                break;
            case 100202:
                imageRes = ImageSets.TRACING_TENS_1[position];
                break;
            case 100401:
                imageRes = ImageSets.SHAPE_ICONS[position];
                break;
            case 100901:
                imageRes = ImageSets.DOMESTIC_ANIMAL_ICONS[position];
                break;
            case 100902:
                imageRes = ImageSets.WILD_ANIMAL_ICONS[position];
                break;
            case 100903:
                imageRes = ImageSets.ANIMAL_ICONS[position];
                break;
            default:
                imageRes = -1;
                break;
        }
        Context context = fragment.context;
        // Colours come from ScreenItems for every screen type, so this lookup must cover the
        // position even when no image set matched.
        int color = ScreenItems.getColors(context, screenType)[position];
        // Only 1001, 1002 and 1003 show a glyph, read from alphabet_arr, number_arr and
        // varnamala_arr. Every other type gets an empty array. For example, screenType 1002 at
        // position 4 takes number_arr[4].
        String[] stringArray = screenType != 1001 ? screenType != 1002 ? screenType != 1003 ? new String[0] : context.getResources().getStringArray(R.array.varnamala_arr) : context.getResources().getStringArray(R.array.number_arr) : context.getResources().getStringArray(R.array.alphabet_arr);
        // The length check avoids indexing an empty array. A non-empty array must still cover
        // the position.
        String letter = stringArray.length == 0 ? "" : stringArray[position];
        // stringArray is reused here for the item's name. Several six-digit codes share the text
        // of a four-digit one; for example, 100101 and 100103 read item_text_arr just as 1001
        // does.
        switch (screenType) {
            case 1001:
            case 100101:
            case 100103:
                stringArray = context.getResources().getStringArray(R.array.item_text_arr);
                break;
            case 1002:
            case 100201:
            case 100202:
                stringArray = context.getResources().getStringArray(R.array.maths_item_text_arr);
                break;
            case 1003:
            case 100301:
                stringArray = context.getResources().getStringArray(R.array.hindi_item_text_arr);
                break;
            case 1004:
            case 100401:
                stringArray = context.getResources().getStringArray(R.array.shape_item_text_arr);
                break;
            case 1005:
                stringArray = context.getResources().getStringArray(R.array.color_item_text_arr);
                break;
            case 1007:
                stringArray = context.getResources().getStringArray(R.array.fruits_item_text_arr);
                break;
            case 1008:
                stringArray = context.getResources().getStringArray(R.array.veges_item_text_arr);
                break;
            case 1010:
                stringArray = context.getResources().getStringArray(R.array.birds_item_text_arr);
                break;
            case 1011:
                stringArray = context.getResources().getStringArray(R.array.vehicle_item_text_arr);
                break;
            case 1012:
                stringArray = context.getResources().getStringArray(R.array.lines_curves_text_arr);
                break;
            case 100102:
                stringArray = context.getResources().getStringArray(R.array.item_text_arr2);
                break;
            case 100302:
                stringArray = context.getResources().getStringArray(R.array.hindi_number_name_arr);
                break;
            case 100901:
                stringArray = context.getResources().getStringArray(R.array.dom_animal_item_text_arr);
                break;
            case 100902:
                stringArray = context.getResources().getStringArray(R.array.wild_animal_item_text_arr);
                break;
            case 100903:
                stringArray = context.getResources().getStringArray(R.array.all_animal_item_text_arr);
                break;
            default:
                stringArray = new String[0];
                break;
        }
        // An empty name still overwrites the fragment's title, and below it hides the name view
        // and skips speech.
        String name = stringArray.length == 0 ? "" : stringArray[position];
        fragment.title = name;
        // The font is loaded from assets on every click, and createFromAsset throws if the asset
        // is absent.
        Typeface letterFont = Typeface.createFromAsset(fragment.context.getAssets(), "fonts/brygada1918_font.ttf");
        // The three glyph screens write into txtVwLetter1 and every other type into txtVwLetter3.
        // For those other types, txtVwLetter3 receives the empty letter.
        TextView textView = (screenType == 1001 || screenType == 1002 || screenType == 1003) ? (TextView) fragment.rootView.findViewById(R.id.txtVwLetter1) : (TextView) fragment.rootView.findViewById(R.id.txtVwLetter3);
        textView.setText(letter);
        textView.setTextColor(color);
        textView.setTypeface(letterFont);
        // Numbers show the glyph a second time in txtVwLetter2 with another font. txtVwLetter2a
        // only takes the colour and keeps whatever text it already has.
        if (fragment.screenType == 1002) {
            Typeface numberFont = Typeface.createFromAsset(fragment.context.getAssets(), "fonts/dv_ttyogesh_normal.ttf");
            TextView numberView = (TextView) fragment.rootView.findViewById(R.id.txtVwLetter2);
            numberView.setText(letter);
            numberView.setTextColor(color);
            numberView.setTypeface(numberFont);
            ((TextView) fragment.rootView.findViewById(R.id.txtVwLetter2a)).setTextColor(color);
        }
        // layoutTxt2 is visible only for numbers and gone otherwise, so number text left from an
        // earlier click stays hidden.
        fragment.rootView.findViewById(R.id.layoutTxt2).setVisibility(fragment.screenType == 1002 ? View.VISIBLE : View.GONE);
        ((ImageView) fragment.rootView.findViewById(R.id.imgVwItemImg)).setImageResource(imageRes);
        // Only 1003 adds top padding, converted from 8dp to pixels for the current screen density.
        if (fragment.screenType == 1003) {
            textView.setPadding(0, AppUtils.dpToPx(fragment.context, 8.0f), 0, 0);
        }
        TextView nameView = (TextView) fragment.rootView.findViewById(R.id.txtVwItemName);
        // An empty name hides the label, and its previous text and colour are left as they were.
        nameView.setVisibility(name.equals("") ? View.GONE : View.VISIBLE);
        if (!name.equals("")) {
            nameView.setText(name);
            nameView.setTextColor(color);
        }
        // A new listener replaces the previous one on each click and carries this item's image
        // resource along with the constant 1.
        fragment.rootView.findViewById(R.id.imgVwItemImg).setOnClickListener(new ItemClickListener(imageRes, 1, fragment));
        TextToSpeech textToSpeech = fragment.textToSpeech;
        // The old engine is shut down even when no new one will be made, so with audio off the
        // fragment ends up holding null.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        TextToSpeech tts;
        try {
            // The holder lets TtsInitListener reach the engine it belongs to, because the engine
            // does not exist yet when the listener is built.
            Ref.ObjectRef<TextToSpeech> ttsRef = new Ref.ObjectRef<>();
            // Called before isAudioEnabled, which is read statically. The returned instance is not
            // kept.
            TtsManager.getInstance(context);
            // speech is only created when enabled and there is text to speak
            if (TtsManager.isAudioEnabled() && !name.equals("")) {
                ttsRef.element = new TextToSpeech(context, new TtsInitListener(screenType, name, ttsRef));
            }
            // Without audio or without a name, element stays null, so null is what the fragment
            // stores.
            tts = ttsRef.element;
        } catch (Exception e) {
            // Any failure while creating speech is only logged and leaves the fragment with no
            // engine. The visual update above has already happened by then.
            e.printStackTrace();
            tts = null;
        }
        fragment.textToSpeech = tts;
    }
}
