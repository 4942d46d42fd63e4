/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package app.symetro.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HelpFeaturesViewModel extends ViewModel {
}
