/*
 * Empty ViewModel that adds no state or methods to the androidx base class.
 */
package w1;

import androidx.lifecycle.ViewModel;

public final class LibFeedbackViewModel extends ViewModel {
}
