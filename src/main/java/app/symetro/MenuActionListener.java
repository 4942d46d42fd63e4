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

/**
 * One click listener for several screens: type picks the action, and primary and secondary must
 * hold the classes cast for that type, or the cast throws ClassCastException.
 */
public final class MenuActionListener implements View.OnClickListener {
	public final int type;
	public final Object primary;
	public final Object secondary;

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0: {
				ItemFragment itemFragment = (ItemFragment) primary;
				ItemDetails bfile = (ItemDetails) secondary;
				int INDEX = ItemFragment.DEFAULT_VALUE;
				new PreviewDialog(bfile.imageResId, itemFragment.context, itemFragment.speechText).show();
				return;
			}
			// Opens the sub menu with the grid's screen type and title under the keys SCREEN_TYPE
			// and SCREEN_TITLE.
			case 1: {
				GridViewFragment gridViewFragment = (GridViewFragment) primary;
				View view2 = (View) secondary;
				int defaultPage = GridViewFragment.defaultPage;
				Intrinsics.checkNotNullParameter(gridViewFragment, "this$0");
				Intrinsics.checkNotNullParameter(view2, "$view");
				Bundle parameters = new Bundle();
				Integer num_screen_type = gridViewFragment.screenType;
				Intrinsics.checkNotNull(num_screen_type);
				// Unboxing the Integer throws NullPointerException if screenType is null.
				parameters.putInt("SCREEN_TYPE", num_screen_type);
				String str_screen_title = gridViewFragment.title;
				Intrinsics.checkNotNull(str_screen_title);
				parameters.putString("SCREEN_TITLE", str_screen_title);
				Navigation.findNavController(view2).navigate(R.id.subMenuFragment, parameters);
				return;
			}
			case 2: {
				AppDetails appDetails = (AppDetails) primary;
				OurAppsAdapter adapter = (OurAppsAdapter) secondary;
				int promoHolder2 = OurAppsAdapter.DEFAULT_VALUE;
				Intrinsics.checkNotNullParameter(appDetails, "$appDetails");
				Intrinsics.checkNotNullParameter(adapter, "this$0");

				// open the promo video link
				Uri webpage = Uri.parse(appDetails.videoUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
				// Without an app that can view the link, a Snackbar replaces the crash.
				try {
					adapter.context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					ViewGroup viewGroup = adapter.container;
					Intrinsics.checkNotNull(viewGroup);
					Snackbar snackBar = Snackbar.make(viewGroup, "No supporting app found to load Promotional YouTube Video!", 0);
					snackBar.setAction(R.string.dismiss, new SnackbarDismissListener(snackBar, 1));
					snackBar.show();

					e.printStackTrace();
				}
				return;
			}
			case 3: {
				View view3 = (View) primary;
				LibAboutUsFragment libAboutUsFragment = (LibAboutUsFragment) secondary;
				int ZERO = LibAboutUsFragment.ZERO;
				Intrinsics.checkNotNullParameter(view3, "$view");
				Intrinsics.checkNotNullParameter(libAboutUsFragment, "this$0");
				// Goes back to the stored fragment id without passing arguments.
				Navigation.findNavController(view3).navigate(libAboutUsFragment.backFragmentId, null);
				return;
			}
			case 4: {
				View view4 = (View) primary;
				LibFeedbackFragment libFeedbackFragment = (LibFeedbackFragment) secondary;
				int ZERO2 = LibFeedbackFragment.ZERO;
				Intrinsics.checkNotNullParameter(view4, "$view");
				Intrinsics.checkNotNullParameter(libFeedbackFragment, "this$0");
				Navigation.findNavController(view4).navigate(libFeedbackFragment.backFragmentId, null);
				return;
			}
			// Every type other than 0 to 4 lands here, and primary must then be a Context.
			default: {
				android.content.Context context = (android.content.Context) primary;
				AppDetails appDetails2 = (AppDetails) secondary;
				Intrinsics.checkNotNullParameter(appDetails2, "$appDetails");
				String str = "";
				int appId = appDetails2.id;
				// Unknown app ids fall through to the last package.
				switch (appId) {
					case 1002:
						str = "com.example.timetracker&hl=en-GB";
						break;
					case 1003:
						str = "com.example.listy&hl=en-GB";
						break;
					case 1004:
						str = "com.example.dslate&hl=en-GB";
						break;
					case 1005:
						str = "com.example.pixmark&hl=en";
						break;
					default:
						str = "com.example.passwordsecure.interaction&hl=en";
						break;
				}

				// open the app's store page, or tell the user no store app is available
				Intrinsics.checkNotNullParameter(context, "ctx");
				Uri webpage2 = Uri.parse("market://details?id=" + str);
				Intent intent2 = new Intent(Intent.ACTION_VIEW, webpage2);
				try {
					context.startActivity(intent2);
				} catch (ActivityNotFoundException e2) {
					// A duration of 0 is Toast.LENGTH_SHORT.
					Toast.makeText(context, context.getString(R.string.app_not_found), 0).show();
				}
			}
		}
	}

	public MenuActionListener(int type, Object primary, Object secondary) {
		this.type = type;
		this.primary = primary;
		this.secondary = secondary;
	}
}
