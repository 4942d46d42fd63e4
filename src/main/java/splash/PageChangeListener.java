/*
 * Reacts to each page change of a ViewPager2 by updating the indicators in SplashViewModel and the
 * skip text.
 */
package splash;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melvobex.mudit.dslate.R;

/**
 * The feature pager's page callback: moves the indicator to the shown page and sets the skip
 * text, which on the last page reads as the end of the tour.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SplashViewModel viewModel;
    public final int appId;
    public final TextView textViewSkip;
    public final Context context;

    public PageChangeListener(SplashViewModel viewModel, int appId, TextView textViewSkip,
                              Context context) {
        this.viewModel = viewModel;
        this.appId = appId;
        this.textViewSkip = textViewSkip;
        this.context = context;
    }

    @Override
    public void onPageSelected(int position) {
        viewModel.selectPage(position);
        // The last page is found from the indicator count, so indicators must be set and must
        // match the pager's pages. For example, with 4 indicators, position 3 shows the finish
        // text.
        textViewSkip.setText(context.getString(position == viewModel.indicators.length - 1
                ? R.string.text_splash_finish : R.string.text_splash_skip));
    }
}
