/*
 * Lifecycle owner that also hands out a ViewStateCallback.
 */
package app.viewstate;

import androidx.lifecycle.LifecycleOwner;

public interface ViewStateProvider extends LifecycleOwner {
    ViewStateCallback getCallback();
}
