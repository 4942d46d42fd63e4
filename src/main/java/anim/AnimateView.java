/*
 * Fades a view in.
 */
package anim;

import android.view.View;
import android.view.animation.AlphaAnimation;

public final class AnimateView {
    /**
     * Fades the view in from transparent to full alpha over the given milliseconds.
     */
    public static void fadeInAnimation(View view, long millis) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(millis);
        view.startAnimation(alphaAnimation);
        // The animation changes only how the view is drawn, not its alpha, so the view also needs
        // VISIBLE to be seen.
        view.setVisibility(View.VISIBLE);
    }
}
