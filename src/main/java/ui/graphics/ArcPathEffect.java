package ui.graphics;

import com.google.android.material.shape.CornerTreatment;

import com.google.android.material.shape.ShapePath;

/**
 * Shape that starts at 180 degrees with a 90 degree sweep and then draws a straight line.
 */
public final class ArcPathEffect extends CornerTreatment {

    public float fraction = -1;

    @Override
    public void getCornerPath(ShapePath pathBuilder, float angle, float phase, float pathLength) {
        pathBuilder.reset(0, phase * pathLength, 180, 90);
        // sin(90°) is 1 and sin(0°) is 0, so lineTo receives (phase * pathLength, 0); phase 0.5
        // with length 200 gives (100, 0).
        double sin = Math.sin(Math.toRadians(90.0F));
        double phaseValue = phase;
        double lengthValue = pathLength;
        pathBuilder.lineTo((float) (sin * phaseValue * lengthValue),
                (float) (Math.sin(Math.toRadians(0.0F)) * phaseValue * lengthValue));
    }
}
