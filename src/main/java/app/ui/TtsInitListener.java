/*
 * Speaks one line of text once the TextToSpeech engine reports that it is ready, choosing the
 * language from screenType and slowing speech to half the normal rate.
 */
package app.ui;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Ref;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int screenType;
    public final String speechText;
    /**
     * The holder is read only in onInit, so holder.element must already hold the TextToSpeech by
     * the time the engine calls back, or the calls below fail.
     */
    public final Ref.ObjectRef holder;

    public TtsInitListener(int screenType, String speechText, Ref.ObjectRef holder) {
        this.screenType = screenType;
        this.speechText = speechText;
        this.holder = holder;
    }

    @Override
    public void onInit(int status) {
        // Any status other than ERROR goes ahead, and the QUEUE_FLUSH below drops whatever the
        // engine was still saying.
        if (status != TextToSpeech.ERROR) {
            // Type 1001 speaks "X-MAS" as "CHRISTMAS"
            String text;
            // Only this exact text is rewritten, and only for type 1001.
            if (screenType == 1001 && "X for X-MAS TREE".equals(speechText)) {
                text = "X for CHRISTMAS TREE";
            } else text = speechText;
            // Type 1003 speaks Hindi, every other one US English
            ((TextToSpeech) holder.element).setLanguage(screenType == 1003 ?
                    new Locale("hi", "IN") : Locale.US);
            ((TextToSpeech) holder.element).setSpeechRate(0.5f);
            ((TextToSpeech) holder.element).speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
