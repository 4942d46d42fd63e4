package ui.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContainerException extends FragmentViolationException {

    // code 1: the container is not a FragmentContainerView; any other code: added through a <fragment> tag
    public FragmentContainerException(Fragment fragment, ViewGroup container, int code) {
        super(fragment, code == 1
                ? "Attempting to add fragment " + fragment + " to container " + container
                + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container "
                + container);

        // Only code 1 hands the container to checkNotNullParameter; for other codes it appears
        // only in the message.
        if(code == 1) {
            Intrinsics.checkNotNullParameter(container, "container");
        }
    }
}
