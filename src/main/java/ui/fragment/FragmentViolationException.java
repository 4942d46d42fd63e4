/*
 * Unchecked exception that holds the offending fragment; subclasses build the message and pass
 * both through this constructor, which rejects a null fragment before storing it.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * The superclass for Fragment policy violations.
 */
public abstract class FragmentViolationException extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolationException(Fragment fragment, String message) {
        super(message);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
