package ui.fragment;

import androidx.fragment.app.Fragment;

import m3.f_2;

/**
 * The superclass for Fragment policy violations.
 */
public abstract class FragmentViolationException extends RuntimeException {
    public final Fragment fragment;

    /**
     * Final and set once here, so each subclass reports the fragment passed to its constructor.
     */
    public FragmentViolationException(Fragment fragment, String message) {
        super(message);
        f_2.e(fragment, "fragment");
        this.fragment = fragment;
    }
}
