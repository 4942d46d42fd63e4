package ui.graphics;

import u3.q_2;

import ui.graphics.l_2;

/**
 * Shape that starts at 180 degrees with a 90 degree sweep and then draws a straight line.
 */
public final class ArcPathEffect extends q_2 {

    public float fraction = -1;

    @Override
    public void a(float pathLength, float phase, l_2 pathBuilder) {
        pathBuilder.e(phase * pathLength, 180, 90);
        // sin(90°) is 1 and sin(0°) is 0, so d receives (phase * pathLength, 0); phase 0.5 with
        // length 200 gives (100, 0).
        double sin = Math.sin(Math.toRadians(90.0F));
        double phaseValue = phase;
        double lengthValue = pathLength;
        pathBuilder.d((float) (sin * phaseValue * lengthValue),
                (float) (Math.sin(Math.toRadians(0.0F)) * phaseValue * lengthValue));
    }
}
