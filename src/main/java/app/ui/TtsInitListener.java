package app.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Ref;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int variant;
    public final String speechText;
    public final Ref.ObjectRef holder;

    public TtsInitListener(int variant, String speechText, Ref.ObjectRef holder) {
        this.variant = variant;
        this.speechText = speechText;
        this.holder = holder;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR goes on to speak.
        if (status != TextToSpeech.ERROR) {
            // Variant 1001 speaks "X-MAS" as "CHRISTMAS"
            String res;
            // Only this exact text is rewritten, and only for variant 1001.
            if (variant == 1001 && "X for X-MAS TREE".equals(speechText)) {
                res = "X for CHRISTMAS TREE";
            } else res = speechText;
            // Variant 1003 speaks Hindi, every other one US English
            ((TextToSpeech) holder.element).setLanguage(variant == 1003 ?
                    new Locale("hi", "IN") : Locale.US);
            ((TextToSpeech) holder.element).setSpeechRate(0.5f);
            ((TextToSpeech) holder.element).speak(res, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
