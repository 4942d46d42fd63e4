package app.ui.touch;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;

/**
 * Touch listener that scrolls a {@link ListView} automatically while the touch stays near
 * the edges of the touched view.
 */
public abstract class AutoScrollTouchListener implements View.OnTouchListener {

    /**
     * Default start delay, so scrolling waits until a touch has lasted one tap timeout.
     */
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    /**
     * The {@link View} for which we are listening to touch events.
     */
    public final View target;

    /**
     * How edge activation is computed: 0 and 1 inside the edge area, 2 outside of the view.
     */
    public int edgeType;

    /**
     * The flag for enabling auto scroll.
     */
    public boolean enabled;

    /**
     * The flag representing that the scroller has to be restarted.
     */
    public boolean pendingStart;

    /**
     * The number of milliseconds before auto scroll is enabled after the user
     * touches the view.
     */
    public int delayMillis;

    /**
     * Whether a {@link MotionEvent#ACTION_CANCEL} still has to be sent to the {@code target}
     * before scrolling.
     */
    public boolean sendCancelEvent;

    /**
     * The state of the scroll animation.
     */
    public final ScrollerState scroller = new ScrollerState();

    /**
     * Shapes the edge activation value.
     */
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    /**
     * The flag representing auto scrolling is taking place.
     */
    public boolean active;

    /**
     * Whether scrolling was already started or scheduled during the current gesture.
     */
    public boolean animating;

    /**
     * The minimum velocity.
     */
    public float[] minVelocity = {0.0f, 0.0f};

    /**
     * The maximum velocity.
     */
    public float[] maxVelocity = {Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * The velocity scale relative to the target size.
     */
    public float[] velocityScale = {0.0f, 0.0f};

    /**
     * The edge area width relative to the size of the touched view.
     */
    public float[] relativeEdges = {0.0f, 0.0f};

    /**
     * The maximum width of the edge area.
     */
    public float[] maxEdgeDistance = {Float.MAX_VALUE, Float.MAX_VALUE};

    /**
     * The {@link Runnable} that performs the scrolling.
     */
    public ScrollRunnable edgeScrollRunnable;

    public AutoScrollTouchListener(View target) {
        this.target = target;

        final float delta = Resources.getSystem().getDisplayMetrics().density;

        // The maximum scrolling velocity before density scaling.
        final float maxScrollVelocity = 1575.0f;
        // The minimum scrolling velocity before density scaling.
        final float minScrollVelocity = 315.0f;

        float[] values = this.maxVelocity;
        // Velocities are stored in px per ms. 1575 dp/s times density is rounded to whole px/s,
        // then divided by 1000. At density 2 that gives 3150 px/s, or 3.15 px/ms.
        values[1] = values[0] = (int) (maxScrollVelocity * delta + 0.5f) / 1000.0f;

        values = this.minVelocity;
        // At density 2 the minimum is 630 px/s, or 0.63 px/ms.
        values[1] = values[0] = (int) (delta * minScrollVelocity + 0.5f) / 1000.0f;

        // Type 1 keeps full activation while the touch moves beyond the edge during active
        // scrolling.
        this.edgeType = 1;

        values = this.maxEdgeDistance;
        values[0] = Float.MAX_VALUE;
        values[1] = Float.MAX_VALUE;

        // Part of the view size that counts as edge area.
        final float edgeRatio = 0.2F;

        // The edge band is 20% of the touched view: 200 px at each end of a 1000 px view.
        values = this.relativeEdges;
        values[0] = edgeRatio;
        values[1] = edgeRatio;


        // Velocity scale relative to the target size.
        final float rampup = 0.001F;
        // Velocity is activation × 0.001 × target size, then clamped. A 1000 px target at full
        // activation gives 1.0 px/ms, which lies between 0.63 and 3.15 at density 2.
        values = this.velocityScale;
        values[0] = rampup;
        values[1] = rampup;

        this.delayMillis = TAP_TIMEOUT;

        this.scroller.rampUpMillis = 500;
        this.scroller.rampDownMillis = 500;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Nothing is ever consumed here, so the view still receives every event.
        if (!enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // DOWN resets per-gesture state, then falls through to compute velocities like a
                // MOVE.
                sendCancelEvent = true;
                animating = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                final float velocityX = computeVelocity(0, event.getX(), view.getWidth(), target.getWidth());
                final float velocityY = computeVelocity(1, event.getY(), view.getHeight(), target.getHeight());
                scroller.targetX = velocityX;
                scroller.targetY = velocityY;
                // Starts at most once per active period. While active, later moves only update the
                // target velocities.
                if (!active && canScrollTarget()) {
                    if (edgeScrollRunnable == null) {
                        edgeScrollRunnable = new ScrollRunnable();
                    }
                    active = true;
                    pendingStart = true;
                    // The first start in a gesture waits delayMillis. A restart in the same
                    // gesture runs at once.
                    if (!animating && delayMillis > 0) {
                        ViewCompat.postOnAnimationDelayed(target, edgeScrollRunnable, delayMillis);
                    } else {
                        edgeScrollRunnable.run();
                    }
                    animating = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateScroll();
                break;
        }
        return false;
    }

    /**
     * Scrolls the list while auto scrolling is active and posts itself for the next frame.
     */
    public final class ScrollRunnable implements Runnable {

        public ScrollRunnable () { }

        @Override
        public void run() {
            if (!active) {
                return;
            }
            // A fresh start restarts the ramp and clears any earlier stop.
            if (pendingStart) {
                pendingStart = false;
                final long startTime = AnimationUtils.currentAnimationTimeMillis();
                scroller.startTime = startTime;
                scroller.stopTime = -1L;
                scroller.lastUpdate = startTime;
                scroller.weight = 0.5f;
            }
            // Stops after the ramp-down duration following stopTime has passed, or as soon as the
            // list cannot move further in the scroll direction.
            if ((scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.duration)
                    || !canScrollTarget()) {
                // Finished scrolling the target.
                // Or the target cannot be scrolled any further; nothing else for us to do.
                active = false;
                return;
            }
            // The cancel is sent only once per gesture, so the target drops its own handling of
            // the touch before the list starts moving.
            if (sendCancelEvent) {
                sendCancelEvent = false;
                final long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                target.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }

            final ScrollerState scroller = AutoScrollTouchListener.this.scroller;
            final long currentTime = scroller.lastUpdate;

            // A lastUpdate of 0 means the start block above has never run.
            if (currentTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            final long now = AnimationUtils.currentAnimationTimeMillis();
            final float velocity = scroller.computeValue(now);
            final long elapsedTime = now - currentTime;
            scroller.lastUpdate = now;

            // With ramp value v, the factor 4v − 4v² peaks at 1 when v = 0.5 and falls to 0 when v
            // reaches 1 at the end of a ramp-down. At v = 0.25 it is 0.75. At 16 ms, factor 1 and
            // targetY 1.0 px/ms the list moves 16 px. Only the vertical velocity is used.
            final int delta = (int) (elapsedTime * (velocity * 4.0F + -4.0F * velocity * velocity) * scroller.targetY);
            // This only works when the instance is a ListAutoScrollTouchListener; any other
            // subclass throws ClassCastException.
            ListViewCompat.scrollListBy(((ListAutoScrollTouchListener) AutoScrollTouchListener.this).listView, delta);
            // Reposts every frame until the stop check above ends it.
            ViewCompat.postOnAnimation(target, this);

        }
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Computes the scroll velocity along one axis for the given touch coordinate.
     *
     * @param divider  axis index, 0 for x and 1 for y.
     * @param position touch coordinate along the axis.
     * @param size     size of the touched view along the axis.
     * @param max      size of the target view along the axis.
     * @return signed velocity, 0 when no edge is active.
     */
    public final float computeVelocity(int divider, float position, float size, float max) {

        // Width of the edge area along this axis.
        final float boundary = clamp(relativeEdges[divider] * size, 0, maxEdgeDistance[divider]);
        // user is activation from the start edge and bound is activation from the far edge. Their
        // difference gives the direction. Size 1000, band 200, position 900: user 0, bound 0.5,
        // out 0.5, so the list scrolls toward the end.
        final float user = computeEdgeValue(position, boundary);
        final float bound = computeEdgeValue((size - position), boundary);
        final float out = bound - user;
        float value;
        if (out < 0.0f) {
            // The default AccelerateInterpolator squares its input, so 0.5 becomes 0.25.
            value = -interpolator.getInterpolation(-out);
            value = clamp(value, -1.0f, 1.0f);
        } else if (out > 0.0f) {
            value = interpolator.getInterpolation(out);
            value = clamp(value, -1.0f, 1.0f);
        } else {
            value = 0.0f;
        }
        if (value == 0.0f) {
            return 0;
        }
        final float acceleration = velocityScale[divider];
        final float min = minVelocity[divider];
        final float maxSpeed = maxVelocity[divider];
        // The range scales with the target's size, not the touched view's.
        final float range = acceleration * max;

        if (value > 0.0f) {
            // Any active edge scrolls at least at the minimum velocity, however weak the
            // activation.
            return clamp(value * range, min, maxSpeed);
        }
        return -clamp(-value * range, min, maxSpeed);
    }

    /**
     * Computes the edge activation value for a coordinate measured from one edge.
     *
     * @param position coordinate measured from the edge.
     * @param tendon   width of the edge area.
     * @return activation value, 0 when the edge is not active.
     */
    public final float computeEdgeValue(float position, float tendon) {
        // A zero-width band disables this edge.
        if (tendon == 0) {
            return 0.0f;
        }
        switch (edgeType) {
            case 0:
            case 1:
                if (position >= tendon) {
                    return 0.0f;
                }
                if (position >= 0.0f) {
                    return 1.0f - (position / tendon);
                }
                // A touch before the edge, at a negative position, gives full activation only
                // while scrolling is already active with type 1.
                if (!active || edgeType != 1) {
                    return 0.0f;
                }
                return 1.0f;
            case 2:
                if (position < 0.0f) {
                    // Type 2 grows linearly outside the view: 1 at one band width past the edge,
                    // above 1 further out. The caller clamps the interpolated value to 1.
                    return position / (-tendon);
                }
                return 0.0f;
            default:
                return 0.0f;
        }
    }

    /**
     * Stops auto scrolling; a running scroller ramps down from its current value.
     */
    public final void updateScroll() {
        // The runnable has not started the ramp yet, so stopping needs no ramp-down.
        if (pendingStart) {
            active = false;
        } else {
            final ScrollerState scroller = this.scroller;
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            // Ramp-down time equals the time since start, capped at rampDownMillis. Stopping after
            // 200 ms ramps down over 200 ms; stopping after 2 s ramps down over 500 ms.
            int duration = (int) (currentTime - scroller.startTime);
            if (duration > scroller.rampDownMillis) {
                duration = scroller.rampDownMillis;
            } else if (duration < 0) {
                duration = 0;
            }
            scroller.duration = duration;
            // Records the ramp value at the stop, so the ramp-down continues from it without a
            // jump.
            scroller.weight = scroller.computeValue(currentTime);
            scroller.stopTime = currentTime;
        }
    }

    /**
     * Check whether it's possible to scroll the target vertically in the current direction.
     *
     * @return true if it's still possible to scroll;
     * false if we reached the edge in the direction of scrolling.
     */
    public final boolean canScrollTarget() {
        final ScrollerState scroller = this.scroller;
        final float targetY = scroller.targetY;
        // For targetY 0 the division gives NaN, which casts to int 0, so no vertical scroll is
        // possible.
        final int signY = (int) (targetY / Math.abs(targetY));
        final float targetX = scroller.targetX;
        final int signX = (int) (targetX / Math.abs(targetX));
        if (signY != 0) {
            ListView tar = ((ListAutoScrollTouchListener) this).listView;
            final int itemCount = tar.getCount();
            if (itemCount == 0) {
                return false;
            }
            final int childCount = tar.getChildCount();
            final int firstVisible = tar.getFirstVisiblePosition();
            final int lastVisible = firstVisible + childCount;
            // Downward, scrolling is possible while items lie below the visible ones or the last
            // child extends past the bottom. Upward, it is possible while items lie above or the
            // first child starts above the top.
            return signY > 0 ? (lastVisible < itemCount || tar.getChildAt(childCount - 1).getBottom() > tar.getHeight()) : (firstVisible > 0 || tar.getChildAt(0).getTop() < 0);
        }
        return false;
    }

    /**
     * Scroll state that ramps the scroll value up after the start and down after a stop.
     */
    public static final class ScrollerState {
        /**
         * Ramp-up duration in milliseconds.
         */
        public int rampUpMillis;

        /**
         * Maximum ramp-down duration in milliseconds.
         */
        public int rampDownMillis;
        /**
         * Start time of the current animation.
         */
        public long startTime = Long.MIN_VALUE;
        /**
         * Time at which ramping down began, or -1 while not stopped.
         */
        public long stopTime = -1L;
        /**
         * Time of the last scroll step.
         */
        public long lastUpdate = 0L;
        /**
         * Horizontal velocity computed from the touch position.
         */
        public float targetX;
        /**
         * Vertical velocity computed from the touch position.
         */
        public float targetY;
        /**
         * Value reached when ramping down began.
         */
        public float weight;
        /**
         * Ramp-down duration in milliseconds.
         */
        public int duration;

        /**
         * Computes the ramp value at the given time.
         *
         * @param currentTime animation time in milliseconds
         */
        public final float computeValue(long currentTime) {
            if (currentTime < startTime) {
                return 0;
            }
            if (stopTime < 0 || currentTime < stopTime) {
                // Ramp-up goes from 0 to 0.5 over rampUpMillis. 250 ms into a 500 ms ramp gives
                // 0.25.
                final float value = (float) (currentTime - startTime) / rampUpMillis;
                final float valueClamped = clamp(value, 0.0f, 1.0f);
                return valueClamped * 0.5f;
            }
            final float scrollerValue = (float) (currentTime - stopTime) / duration;
            final float scrollerClamped = clamp(scrollerValue, 0.0f, 1.0f);
            // Ramp-down goes from 1 − weight to 1 over duration. With weight 0.5 it moves from 0.5
            // to 1, which drives the scroll factor from 1 to 0.
            return scrollerClamped * this.weight + (1.0F - this.weight);
        }
    }
}
