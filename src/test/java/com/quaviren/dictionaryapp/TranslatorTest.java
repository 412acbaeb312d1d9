/*
 * Robolectric tests drive the text translator screen and the voice chat screen through their
 * views, checking toasts and the text they show. Each test begins with reset(), then reaches a
 * screen through static helpers from AppTestSupport. The say helper simulates speech recognition:
 * it clicks the mic and takes the recognizer request the chat screen started. It then returns a
 * result list with the phrase first and idles the main looper so the chat list updates before it
 * is read.
 */
package com.quaviren.dictionaryapp;

import static com.quaviren.dictionaryapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.ListView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The word-by-word translator and the voice chat translator. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void translateTileTranslatesKnownWordsAndKeepsTheRest() throws Exception {
        Activity translator = openTile(launchAccepted(), R.id.imgLangTranslator, Dictionary_TextLangaugeActivity.class);
        translator.findViewById(R.id.btnTranslate).performClick();
        // Clicking while the box is still empty must give this toast and leave the translation
        // blank.
        assertEquals("Please enter some text to translate", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(translator, R.id.txtTranslation));

        ((EditText) translator.findViewById(R.id.edtText)).setText("Water is good, Quaviren!");
        translator.findViewById(R.id.btnTranslate).performClick();
        // Words are looked up one at a time, ignoring case: Water, is and good are replaced, the
        // comma stays after its word, and the unknown Quaviren! passes through unchanged.
        assertEquals("पानी है अच्छा, Quaviren!", text(translator, R.id.txtTranslation));
    }

    @Test
    public void recognisedTextIsShownAndTranslated() {
        // Recognised speech arrives in the text extra, and the screen fills the box and translates
        // at once, with no button click.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dictionary_TextLangaugeActivity.class)
                .putExtra("text", "hello world");
        Activity translator = start(Dictionary_TextLangaugeActivity.class, intent);
        assertEquals("hello world", text(translator, R.id.edtText));
        assertEquals("नमस्ते दुनिया", text(translator, R.id.txtTranslation));
    }

    @Test
    public void chatListsEachSpokenPhraseOverItsTranslation() throws Exception {
        Activity chat = openTile(launchAccepted(), R.id.imgChatTranslator, AudioMessageChatActivity.class);
        say(chat, "water is good");
        say(chat, "I love my mother");

        ListView list = chat.findViewById(R.id.chatList);
        assertEquals(2, list.getChildCount());
        assertEquals("water is good", text(list.getChildAt(0), android.R.id.text1));
        assertEquals("पानी है अच्छा", text(list.getChildAt(0), android.R.id.text2));
        assertEquals("I love my mother", text(list.getChildAt(1), android.R.id.text1));
        assertEquals("I प्रेम my माता", text(list.getChildAt(1), android.R.id.text2));
    }

    @Test
    public void chatWithoutARecognizerShowsAToast() throws Exception {
        Activity chat = openTile(launchAccepted(), R.id.imgChatTranslator, AudioMessageChatActivity.class);
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, as on a device with no recognizer.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        chat.findViewById(R.id.micBtn).performClick();
        assertEquals("Sorry! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the mic and hands back the recogniser's result for the request. */
    private static void say(Activity chat, String phrase) {
        chat.findViewById(R.id.micBtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // receiveResult finds the recorded request by its intent and hands this code back to the
        // screen's result handler.
        assertEquals(1, request.requestCode);
        shadowOf(chat).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(phrase, "other"))));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
