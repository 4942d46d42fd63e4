/*
 * Maps an app id to the three colours a library screen paints its toolbar, status bar and text
 * with. Each call resolves the colours from colour resources against the given context and wraps
 * them in a new ToolbarColors.
 */
package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.melvobex.mudit.dslate.R;

/**
 * The per-app colours of the library screens.
 */
public final class AppColors {

    /**
     * Toolbar, status bar and text colours for an app id: 1001 Password Secure, 1003 Listy,
     * 1004 D Slate, any other the library's own purple.
     */
    public static ToolbarColors getToolbarColors(Context context, int appId) {
        // Only exact matches select an app's palette: negative, zero and unknown ids all fall to
        // default, so a call never fails on the id itself.
        switch (appId) {
            case 1001:
                // In every branch the text colour repeats the dark status-bar shade rather than
                // taking a colour of its own.
                return new ToolbarColors(ContextCompat.getColor(context, R.color.colorPrimaryPwdSecure),
                        ContextCompat.getColor(context, R.color.colorPrimaryDarkPwdSecure),
                        ContextCompat.getColor(context, R.color.colorPrimaryDarkPwdSecure));
            case 1003:
                return new ToolbarColors(ContextCompat.getColor(context, R.color.colorPrimaryListy),
                        ContextCompat.getColor(context, R.color.colorPrimaryDarkListy),
                        ContextCompat.getColor(context, R.color.colorPrimaryDarkListy));
            case 1004:
                return new ToolbarColors(ContextCompat.getColor(context, R.color.colorPrimaryDslate),
                        ContextCompat.getColor(context, R.color.colorPrimaryDarkDslate),
                        ContextCompat.getColor(context, R.color.colorPrimaryDarkDslate));
            default:
                return new ToolbarColors(ContextCompat.getColor(context, R.color.purple_500),
                        ContextCompat.getColor(context, R.color.purple_700),
                        ContextCompat.getColor(context, R.color.purple_700));
        }
    }
}
