/*
 * Acts as one click handler for several screens, choosing its action by the integer type given at
 * construction and casting the two untyped payloads, primary and secondary, to the objects that
 * action needs. Types 0 to 4 open an image preview dialog, navigate to the sub-menu with the
 * screen's type and title, open a promo video link, or navigate back from the about and feedback
 * screens. Any other type opens a store listing. Each type must be paired with payloads of the
 * right classes, since a mismatch fails with ClassCastException at click time.
 */
package app.symetro;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.GridViewFragment;
import com.valnetra.lib.commonlibrary.fragments.LibAboutUsFragment;
import com.valnetra.lib.commonlibrary.fragments.LibFeedbackFragment;
import com.google.android.material.snackbar.Snackbar;

import model.AppDetails;
import model.ItemDetails;
import adapter.OurAppsAdapter;
import app.ui.SnackbarDismissListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.Navigation;

public final class MenuActionListener implements View.OnClickListener {
	/**
	 * This selects the branch in onClick, and every value outside 0 to 4, negatives included,
	 * falls to the store-listing default.
	 */
	public final int type;
	/**
	 * Their meaning depends on type: type 0 expects an ItemFragment and an ItemDetails, type 3 a
	 * View and a LibAboutUsFragment, and the default a Context and an AppDetails.
	 */
	public final Object primary;
	public final Object secondary;

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0: {
				ItemFragment itemFragment = (ItemFragment) primary;
				ItemDetails itemDetails = (ItemDetails) secondary;
				// The dialog gets the item's image together with the fragment's context and speech
				// text, all read at click time rather than when the listener was built.
				new PreviewDialog(itemDetails.imageResId, itemFragment.context, itemFragment.speechText).show();
				return;
			}
			case 1: {
				GridViewFragment gridViewFragment = (GridViewFragment) primary;
				View fragmentView = (View) secondary;
				Bundle parameters = new Bundle();
				Integer screenType = gridViewFragment.screenType;
				// checkNotNull throws NullPointerException if the fragment's type or title is
				// still null, before anything is navigated.
				Intrinsics.checkNotNull(screenType);
				parameters.putInt("SCREEN_TYPE", screenType);
				String screenTitle = gridViewFragment.title;
				Intrinsics.checkNotNull(screenTitle);
				parameters.putString("SCREEN_TITLE", screenTitle);
				Navigation.findNavController(fragmentView).navigate(R.id.subMenuFragment, parameters);
				return;
			}
			case 2: {
				AppDetails appDetails = (AppDetails) primary;
				OurAppsAdapter adapter = (OurAppsAdapter) secondary;

				// open the promo video link
				Uri webpage = Uri.parse(appDetails.videoUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				// If no app can handle the link, a long Snackbar with a dismiss action appears in
				// the adapter's container and the stack trace is printed. The container itself
				// must not be null, or checkNotNull throws first.
				try {
					adapter.context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					ViewGroup viewGroup = adapter.container;
					Intrinsics.checkNotNull(viewGroup);
					Snackbar snackBar = Snackbar.make(viewGroup, "No supporting app found to load Promotional YouTube Video!", Snackbar.LENGTH_LONG);
					snackBar.setAction(R.string.dismiss, new SnackbarDismissListener(snackBar, 1));
					snackBar.show();

					e.printStackTrace();
				}
				return;
			}
			case 3: {
				View fragmentView = (View) primary;
				LibAboutUsFragment libAboutUsFragment = (LibAboutUsFragment) secondary;
				// Navigation returns to the destination id stored in the about fragment, and null
				// means no arguments are passed along.
				Navigation.findNavController(fragmentView).navigate(libAboutUsFragment.backFragmentId, null);
				return;
			}
			case 4: {
				View fragmentView = (View) primary;
				LibFeedbackFragment libFeedbackFragment = (LibFeedbackFragment) secondary;
				// This follows the same pattern as type 3, using the feedback fragment's stored
				// back id.
				Navigation.findNavController(fragmentView).navigate(libFeedbackFragment.backFragmentId, null);
				return;
			}
			default: {
				Context context = (Context) primary;
				AppDetails appDetails = (AppDetails) secondary;
				String listing;
				int appId = appDetails.id;
				switch (appId) {
					case 1002:
						listing = "com.example.timetracker&hl=en-GB";
						break;
					case 1003:
						listing = "com.example.listy&hl=en-GB";
						break;
					case 1004:
						listing = "com.example.dslate&hl=en-GB";
						break;
					case 1005:
						listing = "com.example.pixmark&hl=en";
						break;
					default:
						listing = "com.example.passwordsecure.interaction&hl=en";
						break;
				}

				// open the app's store page, or tell the user no store app is available
				Uri webpage = Uri.parse("market://details?id=" + listing);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					// Unlike type 2, a failure here shows a short Toast from a string resource
					// rather than a Snackbar.
					Toast.makeText(context, context.getString(R.string.app_not_found), Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Argument order must match the casts in onClick: primary is cast first and secondary second,
	 * according to the given type.
	 */
	public MenuActionListener(int type, Object primary, Object secondary) {
		this.type = type;
		this.primary = primary;
		this.secondary = secondary;
	}
}
