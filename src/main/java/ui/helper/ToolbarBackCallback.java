package ui.helper;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import host.HostActivity;

import m3.f_2;

import u3.n0_2;

public final class ToolbarBackCallback extends OnBackPressedCallback {
    public final int destinationId;
    public final View view;
    public final HostActivity activity;
    public ToolbarBackCallback(int destinationId, View view, HostActivity activity) {
        // Enabled from creation, so it takes back presses as soon as it is registered.
        super(true);
        this.destinationId = destinationId;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // -1 means no destination: back finishes the activity instead of navigating from the view.
        if(destinationId != -1) {
            View view = this.view;
            f_2.e(view, "<this>");
            n0_2.d(view).h(destinationId, null);
        }
        else {
            activity.finish();
        }
    }
}
