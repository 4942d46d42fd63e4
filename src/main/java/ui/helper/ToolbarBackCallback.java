/*
 * Handles back presses by navigating the view's NavController to destinationId, or by finishing
 * the activity when destinationId is -1, which setupToolbar never passes.
 */
package ui.helper;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import androidx.appcompat.app.AppCompatActivity;

import androidx.navigation.Navigation;

public final class ToolbarBackCallback extends OnBackPressedCallback {
    public final int destinationId;
    public final View view;
    public final AppCompatActivity activity;
    public ToolbarBackCallback(int destinationId, View view, AppCompatActivity activity) {
        // Passing true makes the callback enabled from creation, so it takes back presses as soon
        // as it is registered.
        super(true);
        this.destinationId = destinationId;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if(destinationId != -1) {
            Navigation.findNavController(view).navigate(destinationId, null);
        }
        else {
            activity.finish();
        }
    }
}
