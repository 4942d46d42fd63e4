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

/**
 * Bundles several unrelated click handlers behind one listener type. Each kind casts target to a
 * different class, so a kind paired with the wrong target type throws ClassCastException on click.
 */
public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the bundled click actions runs.
    public final int kind;
    public final Object target;

    /**
     * Both values are fixed at construction; the kind must match the target passed with it.
     */
    public DispatchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind not listed below, including negative ones, falls through to the password toggle
        // in the default branch.
        switch (kind) {
            case 0: {
                SymeTroSheet this$0 = (SymeTroSheet) target;
                int defaultState = SymeTroSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                // The sheet handler runs first; the listener is optional and is skipped when null.
                AnswerListener answerListener = this$0.listener;
                if (answerListener != null) {
                    answerListener.onItemSelected(5, -1);
                    return;
                }
                return;
            }
            case 1: {
                FilmStripFragment this$0 = (FilmStripFragment) target;
                int defaultPage = FilmStripFragment.defaultPage;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Steps one page back. showPage gets false here and true in the matching forward
                // case in ActionClickListener.
                this$0.currentPage--;
                this$0.showPage(false);
                return;
            }
            case 2: {
                ItemFragment this$0 = (ItemFragment) target;
                Context ctx = this$0.context;
                String speachTxt = this$0.speechText;
                int screenType = this$0.screenType;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                Intrinsics.checkNotNullParameter(speachTxt, "speachTxt");
                // The engine of an earlier speak is released before a new one is made.
                if (this$0.tts != null) {
                    this$0.tts.shutdown();
                }
                // Starts as null so that a disabled speech setting, an empty text or a thrown
                // exception all leave the fragment holding no engine.
                TextToSpeech tts = null;
                try {
                    Ref.ObjectRef ttsHolder = new Ref.ObjectRef<>();
                    TtsManager ttsManager = TtsManager.getInstance(ctx);
                    ttsManager.getClass();
                    if (TtsManager.isAudioEnabled() && !Intrinsics.areEqual(speachTxt, "")) {
                        // The holder is handed to the init listener before the new engine is
                        // stored in it; the engine is stored once the constructor returns.
                        ttsHolder.element = new TextToSpeech(ctx, new TtsInitListener(screenType, speachTxt, ttsHolder));
                    }
                    tts = (TextToSpeech) ttsHolder.element;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always overwrites the fragment's previous reference, even with null.
                this$0.tts = tts;
                return;
            }
            case 3: {
                PreviewDialog this$0 = (PreviewDialog) target;
                int defaultValue = PreviewDialog.DEFAULT_VALUE;
                this$0.dismiss();
                return;
            }
            case 4: {
                QuizFragment this$0 = (QuizFragment) target;
                int zero = QuizFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.currentPage++;
                this$0.showQuestion(true);
                return;
            }
            case 5: {
                LibHelpFeaturesFragment this$0 = (LibHelpFeaturesFragment) target;
                int classId = LibHelpFeaturesFragment.CLASS_ID_HELP_FEATURES;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (this$0.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                FrameLayout rootLayout = (FrameLayout) this$0.findViewCached(R.id.rootLayout);
                Context applicationContext = this$0.requireContext();
                int appId = this$0.appId;
                // appId 1001 and 1003 each get their own help page; every other id opens the site
                // root.
                String str = appId != 1001 ? appId != 1003 ? "http://www.helpsite.example/" : "http://www.helpsite.example/help_listy_v2.html" : "http://www.helpsite.example/help_pws_v4.html";
                try {
                    applicationContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    String origMsg = applicationContext.getString(R.string.error_no_supporting_app);
                    Intrinsics.checkNotNull(rootLayout);
                    Intrinsics.checkNotNull(origMsg);
                    // A duration of -2 keeps the bar on screen until it is dismissed.
                    Snackbar snackbar = Snackbar.make(rootLayout, origMsg, -2);
                    snackbar.setAction(R.string.dismiss, new SnackbarDismissListener(snackbar, 1));
                    snackbar.show();
                    return;
                }
            }
            case 6: {
                LibSplashScreenFragment this$0 = (LibSplashScreenFragment) target;
                int startIndex = LibSplashScreenFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View parentView = this$0.parentView;
                if (parentView != null) {
                    Navigation.findNavController(parentView).navigate(this$0.targetFragmentId, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("parentView");
                    throw null;
                }
            }
            case 7: {
                TextInputLayout this$0 = (TextInputLayout) target;
                EditText editText = this$0.getEditText();
                // Without an edit text nothing happens, not even the call to
                // refreshEndIconDrawableState().
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    this$0.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
            default: {
                TextInputLayout this$0 = (TextInputLayout) target;
                TextView textView = this$0.getEditText();
                if (textView != null) {
                    // The cursor is read before the transformation changes and restored afterwards
                    // so it stays where the user left it. -1 means no selection, so nothing is
                    // restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = this$0.getEditText();
                    boolean isPasswordHidden = true;
                    // A null transformation counts as visible text, so the next click masks it.
                    if (!(currentTextView != null && currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPasswordHidden = false;
                    }
                    if (!isPasswordHidden) {
                        this$0.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        this$0.getEditText().setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        this$0.getEditText().setSelection(selectionEnd);
                    }
                    this$0.refreshEndIconDrawableState();
                    return;
                }
                return;
            }
        }
    }
}
