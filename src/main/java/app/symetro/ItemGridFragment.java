/*
 * Builds a bordered grid screen whose contents are chosen by an integer type read from the
 * fragment arguments under "TYPE". onCreateView looks up labels, images and fill colours for that
 * type. It binds them either to a ModeAdapter for text-only tiles (types up to 1003) or to a
 * three-column GridItemAdapter for picture tiles, then routes taps to a LetterItemClickListener
 * built around this fragment. onStop shuts down the textToSpeech engine if one has been assigned
 * to the public field.
 */
package app.symetro;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.melvobex.mudit.dslate.R;

import app.util.ScreenItems;
import app.ui.AppUtils;
import app.ui.ImageSets;
import app.ui.list.GridItemAdapter;
import app.ui.list.ModeAdapter;

public class ItemGridFragment extends Fragment {

	/**
	 * These three fields are set only in onCreateView, so they stay null or zero until the view
	 * has been created at least once.
	 */
	public Context context;
	public ViewGroup rootView;
	public int screenType;

	public TextToSpeech textToSpeech;
	public String title;

	public ItemGridFragment() {
	}

	/**
	 * The whole screen is rebuilt from the arguments on each call, so values left by an earlier
	 * view are overwritten.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.item_grid, container, false);
		context = getContext();

		// Both fields are reset on every view creation, so textToSpeech stays null until something
		// assigns it and the null check in onStop() skips stopping.
		textToSpeech  = null;
		title = "";
		View itemLayout = rootView.findViewById(R.id.itemLayout);
		AppUtils.setBorderedBackground(context, itemLayout, Color.WHITE, ContextCompat.getColor(context, R.color.wood_color), 2, 8);

		// Without arguments the screen falls back to type 1001, the A to Z letter grid. With
		// arguments but no TYPE key, Bundle.getInt returns 0, which takes the text branch below
		// and reaches its default case with an empty array.
		screenType = getArguments() != null ? getArguments().getInt("TYPE") : 1001;

		GridView gridView = rootView.findViewById(R.id.gridViewItems);

		// screens up to 1003 show text labels only, the others show pictures with labels
		if (screenType <= 1003) {
			String[] objects;
			switch (screenType) {
				case 1001:
					// Letters are written out inline, while the other text sets come from string
					// array resources.
					objects = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
							"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
					break;
				case 1002:
					objects = context.getResources().getStringArray(R.array.number_arr);
					break;
				case 1003:
					objects = context.getResources().getStringArray(R.array.varnamala_arr);
					break;
				case 1004:
					objects = context.getResources().getStringArray(R.array.shape_item_text_arr);
					break;
				case 1005:
					objects = context.getResources().getStringArray(R.array.color_item_text_arr);
					break;
				default:
					objects = new String[0];
					break;
			}
			// Colours are looked up by the same screenType, so the adapter gets labels and colours
			// for the same screen.
			int[] fillColor = ScreenItems.getColors(context, screenType);
			ModeAdapter adapter = new ModeAdapter(context, objects, fillColor, 0);
			gridView.setAdapter(adapter);
		}
		else {
			// Picture tiles get a fixed three-column layout, while the text branch keeps whatever
			// column count the layout gives.
			gridView.setNumColumns(3);
			// This starts as null, so any type without a matching case, such as 1006 or 1009,
			// passes null images to GridItemAdapter.
			int[] imageIds = null;
			switch (screenType) {
				case 1001:
					imageIds = ImageSets.ALPHABET_ICONS;
					break;
				case 1002:
					imageIds = ImageSets.NUMBER_ICONS;
					break;
				case 1003:
					imageIds = ImageSets.MIXED_ICONS;
					break;
				case 1004:
					imageIds = ImageSets.SHAPE_ICONS;
					break;
				case 1005:
					imageIds = ImageSets.COLOR_ICONS;
					break;
				case 1007:
					imageIds = ImageSets.FRUIT_ICONS;
					break;
				case 1008:
					imageIds = ImageSets.VEGETABLE_ICONS;
					break;
				case 1010:
					imageIds = ImageSets.BIRD_ICONS;
					break;
				case 1011:
					imageIds = ImageSets.VEHICLE_ICONS;
					break;
				case 1012:
					imageIds = ImageSets.LINE_CURVE_ICONS;
					break;
				case 100901:
					imageIds = ImageSets.DOMESTIC_ANIMAL_ICONS;
					break;
				case 100902:
					imageIds = ImageSets.WILD_ANIMAL_ICONS;
					break;
				case 100903:
					imageIds = ImageSets.ANIMAL_ICONS;
					break;
				default:
					break;
			}
			// Labels come from a second switch on the same type, and a type missing from it gets
			// an empty label array.
			String[] textItems;
			switch (screenType) {
				case 1004:
					textItems = context.getResources().getStringArray(R.array.shape_item_text_arr);
					break;
				case 1005:
					textItems = context.getResources().getStringArray(R.array.color_item_text_arr);
					break;
				case 1007:
					textItems = context.getResources().getStringArray(R.array.fruits_item_text_arr);
					break;
				case 1008:
					textItems = context.getResources().getStringArray(R.array.veges_item_text_arr);
					break;
				case 1010:
					textItems = context.getResources().getStringArray(R.array.birds_item_text_arr);
					break;
				case 1011:
					textItems = context.getResources().getStringArray(R.array.vehicle_item_text_arr);
					break;
				case 1012:
					textItems = context.getResources().getStringArray(R.array.lines_curves_text_arr);
					break;
				case 100901:
					textItems = context.getResources().getStringArray(R.array.dom_animal_item_text_arr);
					break;
				case 100902:
					textItems = context.getResources().getStringArray(R.array.wild_animal_item_text_arr);
					break;
				case 100903:
					textItems = context.getResources().getStringArray(R.array.all_animal_item_text_arr);
					break;
				default:
					textItems = new String[0];
					break;
			}
			int[] fillColor = ScreenItems.getColors(context, screenType);
			GridItemAdapter adapter = new GridItemAdapter(context, imageIds, textItems, fillColor);
			gridView.setAdapter(adapter);
		}

		// One listener is set after either adapter, so both branches share the same click
		// handling, and it receives this fragment itself.
		gridView.setOnItemClickListener(new LetterItemClickListener(this));

		return rootView;
	}

	/**
	 * shutdown releases the whole engine, not just the current utterance. The field is not cleared
	 * here, so the engine stays referenced until onCreateView resets it to null.
	 */
	@Override
	public final void onStop() {
		super.onStop();
		// stop any ongoing speech
		if (textToSpeech != null) {
			textToSpeech.shutdown();
		}
	}
}
