package app.ui.theme;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.melvobex.mudit.dslate.R;

public final class ElevationOverlayProvider {
  public static final int ROUNDING_OFFSET;
  static {
    // Math.round of 5.1 gives 5, so ROUNDING_OFFSET is 5.
    ROUNDING_OFFSET = (int) Math.round(5.1000000000000005);
  }

  /** Flag indicating whether to use elevation overlay or not. */
  public final boolean overlayEnabled;

  /** {@link ColorInt} of the overlay color. */
  @ColorInt public final int overlayColor;

  /** {@link ColorInt} of the accent overlay color. */
  @ColorInt public final int accentColor;

  /** {@link ColorInt} of the surface color. */
  @ColorInt public final int surfaceColor;

  /** Device display density. */
  public final float density;

  /**
   * Theme attributes are read once, with false and 0 passed as defaults. Later theme changes are
   * not reflected.
   */
  public ElevationOverlayProvider(Context context) {
    overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    // Density comes from this context's resources, not from the system resources.
    density = context.getResources().getDisplayMetrics().density;
  }
}
