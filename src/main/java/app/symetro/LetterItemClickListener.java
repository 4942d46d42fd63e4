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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.util.ScreenItems;

/**
 * Fills the detail panel for the clicked grid position: image, letter, colour and item name, and
 * then speech of the name.
 */
public final class LetterItemClickListener implements AdapterView.OnItemClickListener {
    public final ItemGridFragment fragment;

    public LetterItemClickListener(ItemGridFragment itemGridFragment) {
        this.fragment = itemGridFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2;
        ItemGridFragment itemGridFragment = this.fragment;
        int i3 = itemGridFragment.screenType;
        // Position i indexes the chosen array directly, so every set must cover the whole grid.
        // Unknown screen types leave -1, which still reaches setImageResource.
        switch (i3) {
            case 1001:
                i2 = ImageSets.ALPHABET_ICONS[i];
                break;
            case 1002:
                i2 = ImageSets.NUMBER_ICONS[i];
                break;
            case 1003:
                i2 = ImageSets.MIXED_ICONS[i];
                break;
            case 1004:
                i2 = ImageSets.SHAPE_ICONS[i];
                break;
            case 1005:
                i2 = ImageSets.COLOR_ICONS[i];
                break;
            case 1007:
                i2 = ImageSets.FRUIT_ICONS[i];
                break;
            case 1008:
                i2 = ImageSets.VEGETABLE_ICONS[i];
                break;
            case 1010:
                i2 = ImageSets.BIRD_ICONS[i];
                break;
            case 1011:
                i2 = ImageSets.VEHICLE_ICONS[i];
                break;
            case 1012:
                i2 = ImageSets.LINE_CURVE_ICONS[i];
                break;
            // Some tracing types share sets: 100101 and 100103 both use TRACING_SET_1, 100201 and
            // 100202 both use TRACING_TENS_1, and 100401 reuses the shape icons.
            case 100101:
                i2 = ImageSets.TRACING_SET_1[i];
                break;
            case 100102:
                i2 = ImageSets.TRACING_SET_3[i];
                break;
            case 100103:
                i2 = ImageSets.TRACING_SET_1[i];
                break;
            case 100201:
                i2 = ImageSets.TRACING_TENS_1[i];
                break;
            case 100202:
                i2 = ImageSets.TRACING_TENS_1[i];
                break;
            case 100401:
                i2 = ImageSets.SHAPE_ICONS[i];
                break;
            case 100901:
                i2 = ImageSets.DOMESTIC_ANIMAL_ICONS[i];
                break;
            case 100902:
                i2 = ImageSets.WILD_ANIMAL_ICONS[i];
                break;
            case 100903:
                i2 = ImageSets.ANIMAL_ICONS[i];
                break;
            default:
                i2 = -1;
                break;
        }
        Context context = itemGridFragment.context;
        Intrinsics.checkNotNullParameter(context, "ctx");
        // The colour table for the screen type is indexed by the same position, so it needs at
        // least as many entries as the grid.
        int i4 = ScreenItems.getColors(context, i3)[i];
        Context context2 = itemGridFragment.context;
        int i5 = itemGridFragment.screenType;
        Intrinsics.checkNotNullParameter(context2, "ctx");
        // Only 1001, 1002 and 1003 have a letter label. Every other type gets an empty array and
        // therefore an empty letter.
        String[] stringArray = i5 != 1001 ? i5 != 1002 ? i5 != 1003 ? new String[0] : context2.getResources().getStringArray(R.array.varnamala_arr) : context2.getResources().getStringArray(R.array.number_arr) : context2.getResources().getStringArray(R.array.alphabet_arr);
        // The length check avoids indexing an empty array. A non-empty array must still cover
        // position i.
        String str = stringArray.length == 0 ? "" : stringArray[i];
        Context context3 = itemGridFragment.context;
        int i6 = itemGridFragment.screenType;
        Intrinsics.checkNotNullParameter(context3, "ctx");
        // Names use their own switch. 100301 and 100302 have names here but no image case above,
        // so they show a name with the -1 image.
        switch (i6) {
            case 1001:
            case 100101:
            case 100103:
                stringArray = context3.getResources().getStringArray(R.array.item_text_arr);
                break;
            case 1002:
            case 100201:
            case 100202:
                stringArray = context3.getResources().getStringArray(R.array.maths_item_text_arr);
                break;
            case 1003:
            case 100301:
                stringArray = context3.getResources().getStringArray(R.array.hindi_item_text_arr);
                break;
            case 1004:
            case 100401:
                stringArray = context3.getResources().getStringArray(R.array.shape_item_text_arr);
                break;
            case 1005:
                stringArray = context3.getResources().getStringArray(R.array.color_item_text_arr);
                break;
            case 1007:
                stringArray = context3.getResources().getStringArray(R.array.fruits_item_text_arr);
                break;
            case 1008:
                stringArray = context3.getResources().getStringArray(R.array.veges_item_text_arr);
                break;
            case 1010:
                stringArray = context3.getResources().getStringArray(R.array.birds_item_text_arr);
                break;
            case 1011:
                stringArray = context3.getResources().getStringArray(R.array.vehicle_item_text_arr);
                break;
            case 1012:
                stringArray = context3.getResources().getStringArray(R.array.lines_curves_text_arr);
                break;
            case 100102:
                stringArray = context3.getResources().getStringArray(R.array.item_text_arr2);
                break;
            case 100302:
                stringArray = context3.getResources().getStringArray(R.array.hindi_number_name_arr);
                break;
            case 100901:
                stringArray = context3.getResources().getStringArray(R.array.dom_animal_item_text_arr);
                break;
            case 100902:
                stringArray = context3.getResources().getStringArray(R.array.wild_animal_item_text_arr);
                break;
            case 100903:
                stringArray = context3.getResources().getStringArray(R.array.all_animal_item_text_arr);
                break;
            default:
                stringArray = new String[0];
                break;
        }
        String str2 = stringArray.length == 0 ? "" : stringArray[i];
        // The name is stored as title because the speech step below reads title back.
        itemGridFragment.title = str2;
        // The font is loaded from assets again on every click.
        Typeface createFromAsset = Typeface.createFromAsset(itemGridFragment.context.getAssets(), "fonts/brygada1918_font.ttf");
        int i7 = itemGridFragment.screenType;
        // Alphabet, numbers and Hindi letters write to txtVwLetter1. All other types write to
        // txtVwLetter3.
        TextView textView = (i7 == 1001 || i7 == 1002 || i7 == 1003) ? (TextView) itemGridFragment.rootView.findViewById(R.id.txtVwLetter1) : (TextView) itemGridFragment.rootView.findViewById(R.id.txtVwLetter3);
        textView.setText(str);
        textView.setTextColor(i4);
        textView.setTypeface(createFromAsset);
        // Numbers also show the value in a second font in txtVwLetter2 and give txtVwLetter2a the
        // same colour.
        if (itemGridFragment.screenType == 1002) {
            Typeface createFromAsset2 = Typeface.createFromAsset(itemGridFragment.context.getAssets(), "fonts/dv_ttyogesh_normal.ttf");
            TextView textView2 = (TextView) itemGridFragment.rootView.findViewById(R.id.txtVwLetter2);
            textView2.setText(str);
            textView2.setTextColor(i4);
            textView2.setTypeface(createFromAsset2);
            ((TextView) itemGridFragment.rootView.findViewById(R.id.txtVwLetter2a)).setTextColor(i4);
        }
        // layoutTxt2 is visible (0) only for numbers and gone (8) otherwise, so number text left
        // from an earlier click stays hidden.
        itemGridFragment.rootView.findViewById(R.id.layoutTxt2).setVisibility(itemGridFragment.screenType == 1002 ? 0 : 8);
        ((ImageView) itemGridFragment.rootView.findViewById(R.id.imgVwItemImg)).setImageResource(i2);
        if (itemGridFragment.screenType == 1003) {
            // Hindi letters get an 8 dp top padding on the letter view.
            textView.setPadding(0, AppUtils.dpToPx(itemGridFragment.context, 8.0f), 0, 0);
        }
        TextView textView3 = (TextView) itemGridFragment.rootView.findViewById(R.id.txtVwItemName);
        // An empty name hides the label and leaves its earlier text and colour untouched.
        textView3.setVisibility(str2.equals("") ? 8 : 0);
        if (!str2.equals("")) {
            textView3.setText(str2);
            textView3.setTextColor(i4);
        }
        // Each click attaches a new image listener that carries the current image id and replaces
        // the previous one.
        itemGridFragment.rootView.findViewById(R.id.imgVwItemImg).setOnClickListener(new ItemClickListener(i2, 1, itemGridFragment));
        TextToSpeech textToSpeech = itemGridFragment.textToSpeech;
        // Speech from an earlier click is stopped before a new engine is created.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        Context context4 = itemGridFragment.context;
        String str3 = itemGridFragment.title;
        int i8 = itemGridFragment.screenType;
        Intrinsics.checkNotNullParameter(context4, "ctx");
        Intrinsics.checkNotNullParameter(str3, "speachTxt");
        TextToSpeech tts;
        try {
            // The holder goes to the init listener because the engine does not exist yet when the
            // listener is built. The engine becomes reachable through the holder once assigned.
            Ref.ObjectRef<TextToSpeech> ttsRef = new Ref.ObjectRef<>();
            TtsManager.getInstance(context4).getClass();
            // speech is only created when enabled and there is text to speak
            if (TtsManager.isAudioEnabled() && !Intrinsics.areEqual(str3, "")) {
                ttsRef.element = new TextToSpeech(context4, new TtsInitListener(i8, str3, ttsRef));
            }
            tts = (TextToSpeech) ttsRef.element;
        } catch (Exception e) {
            e.printStackTrace();
            tts = null;
        }
        itemGridFragment.textToSpeech = tts;
    }
}
