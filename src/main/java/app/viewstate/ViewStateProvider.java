package app.viewstate;

import androidx.lifecycle.n_2;

/**
 * Implementers hand out their ViewStateCallback through getCallback.
 */
public interface ViewStateProvider extends n_2 {
    ViewStateCallback getCallback();
}
