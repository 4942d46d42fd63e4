/*
 * A second bundle of click actions, with kind choosing one of nine cases and target cast to what
 * that case needs. The cases close an answer sheet, step a film strip back, speak an item's text,
 * close a preview dialog and advance a quiz. They also open a help page in another app with a
 * snackbar fallback, navigate on from a splash screen, clear a text field, and toggle whether a
 * password is masked. Each call runs exactly one case and returns.
 */
package app.symetro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvobex.mudit.dslate.R;
import com.melvobex.mudit.dslate.fragments.FilmStripFragment;
import com.melvobex.mudit.dslate.fragments.QuizFragment;
import com.valnetra.lib.commonlibrary.fragments.LibHelpFeaturesFragment;
import com.valnetra.lib.commonlibrary.fragments.LibSplashScreenFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import app.listener.AnswerListener;
import app.ui.SnackbarDismissListener;
import app.ui.TtsInitListener;
import app.ui.TtsManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.navigation.Navigation;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs.
    public final int kind;
    /**
     * Its runtime type must match the case chosen by kind, or the cast in onClick throws.
     */
    public final Object target;

    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SymeTroSheet sheet = (SymeTroSheet) target;
                sheet.dismiss();
                AnswerListener answerListener = sheet.listener;
                if (answerListener != null) {
                    // Sends 5 where ActionClickListener kind 0 sends 6; no callback happens when
                    // the sheet has no listener.
                    answerListener.onItemSelected(5, -1);
                    return;
                }
                return;
            }
            case 1: {
                FilmStripFragment fragment = (FilmStripFragment) target;
                // The counter is lowered before showPage(false), and no lower bound is checked
                // here.
                fragment.currentPage--;
                fragment.showPage(false);
                return;
            }
            case 2: {
                ItemFragment fragment = (ItemFragment) target;
                Context ctx = fragment.context;
                String speechText = fragment.speechText;
                // The engine of an earlier speak is released before a new one is made.
                if (fragment.tts != null) {
                    fragment.tts.shutdown();
                }
                TextToSpeech tts = null;
                try {
                    // The holder lets TtsInitListener reach the engine that is built in the same
                    // expression, because the engine does not exist yet when the listener is
                    // constructed.
                    Ref.ObjectRef<TextToSpeech> ttsHolder = new Ref.ObjectRef<>();
                    // The returned instance is discarded; the call only makes sure TtsManager is
                    // set up with ctx before the static audio check.
                    TtsManager.getInstance(ctx);
                    // If audio is off or the text is empty, no engine is created and
                    // ttsHolder.element stays null.
                    if (TtsManager.isAudioEnabled() && !speechText.equals("")) {
                        ttsHolder.element = new TextToSpeech(ctx, new TtsInitListener(fragment.screenType, speechText, ttsHolder));
                    }
                    tts = ttsHolder.element;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always assigned, so after a failure or a skipped speak the fragment holds null
                // instead of the engine that was shut down above.
                fragment.tts = tts;
                return;
            }
            case 3: {
                ((PreviewDialog) target).dismiss();
                return;
            }
            case 4: {
                QuizFragment fragment = (QuizFragment) target;
                // Raised before showQuestion(true) so the next question is shown; there is no
                // bound check here.
                fragment.currentPage++;
                fragment.showQuestion(true);
                return;
            }
            case 5: {
                LibHelpFeaturesFragment fragment = (LibHelpFeaturesFragment) target;
                if (fragment.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                FrameLayout rootLayout = (FrameLayout) fragment.findViewCached(R.id.rootLayout);
                Context context = fragment.requireContext();
                int appId = fragment.appId;
                // appId 1001 and 1003 each get their own help page, and any other id, 1005 for
                // example, falls back to the general help site.
                String url = appId != 1001 ? appId != 1003 ? "http://www.helpsite.example/" : "http://www.helpsite.example/help_listy_v2.html" : "http://www.helpsite.example/help_pws_v4.html";
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = context.getString(R.string.error_no_supporting_app);
                    Intrinsics.checkNotNull(rootLayout);
                    // The bar stays on screen until it is dismissed.
                    Snackbar snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 1));
                    snackbar.show();
                    return;
                }
            }
            case 6: {
                LibSplashScreenFragment fragment = (LibSplashScreenFragment) target;
                View parentView = fragment.parentView;
                if (parentView != null) {
                    // Navigates to the fragment's targetFragmentId without arguments; a null
                    // parentView throws instead.
                    Navigation.findNavController(parentView).navigate(fragment.targetFragmentId, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
            }
            case 7: {
                TextInputLayout layout = (TextInputLayout) target;
                EditText editText = layout.getEditText();
                // Without an edit text nothing happens, not even the call to
                // refreshEndIconDrawableState().
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // The text is cleared in place, and the end icon is then refreshed to
                        // match the changed field.
                        text.clear();
                    }
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
            default: {
                TextInputLayout layout = (TextInputLayout) target;
                TextView textView = layout.getEditText();
                if (textView != null) {
                    // Changing the transformation method can move the cursor, so the selection end
                    // is saved here and restored below.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = layout.getEditText();
                    boolean isPasswordHidden = true;
                    // The field counts as masked only if it has an edit text whose transformation
                    // is a PasswordTransformationMethod; any other method, or none, counts as
                    // shown.
                    if (!(currentTextView != null && currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPasswordHidden = false;
                    }
                    // This inverts the state: a shown field gets the password mask, and a masked
                    // one has its transformation removed so the plain text appears.
                    if (!isPasswordHidden) {
                        layout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        layout.getEditText().setTransformationMethod(null);
                    }
                    // getSelectionEnd() gives -1 when there is no selection, and in that case
                    // nothing is restored.
                    if (selectionEnd >= 0) {
                        layout.getEditText().setSelection(selectionEnd);
                    }
                    layout.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
        }
    }
}
