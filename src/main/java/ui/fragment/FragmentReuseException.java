package ui.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Violation reported when a fragment instance is reused with a previous ID.
 */
public final class FragmentReuseException extends FragmentViolationException {

    /**
     * The message embeds the fragment's toString and the ID as given; a null ID prints as the text
     * null.
     */
    public FragmentReuseException(final Fragment fragment, final String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID "
                + previousFragmentId);

        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(previousFragmentId, "previousFragmentId");
    }
}
