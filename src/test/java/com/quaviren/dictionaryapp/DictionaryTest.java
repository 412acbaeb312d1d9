/*
 * Drives the offline dictionary through the real app under Robolectric. Each test resets static
 * state, launches with privacy accepted, opens the dictionary tile and waits for the screen to
 * settle. Tests then type into the search field, click rows and buttons, and feed recogniser
 * results. They follow each started activity with next, which consumes the pending start intent.
 * Expected search rows are read from the raw word file itself, so they follow the shipped list
 * rather than fixed counts. History checks read the RecyclerView's laid-out children, and also
 * relaunch after a reset to show that rows persist in history.db.
 */
package com.quaviren.dictionaryapp;

import static com.quaviren.dictionaryapp.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The offline dictionary's search, speech input, meaning screen and history. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * Shadow of the application, used to peek at started intents without consuming them.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private Activity home;
    private Dictionary_OfflineDictionaryActivity dictionary;
    private ListView list;
    private EditText search;

    @Before
    public void setUp() throws Exception {
        reset();
        home = launchAccepted();
        dictionary = openTile(home, R.id.imgDictionary, Dictionary_OfflineDictionaryActivity.class);
        // Tests begin only after the latest dialog has stopped showing, polled through the main
        // looper.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        list = dictionary.findViewById(R.id.enToHinListView);
        search = dictionary.findViewById(R.id.enToHinSearchView);
    }

    @Test
    public void typingListsTheWordsThatBeginWithTheText() throws Exception {
        search.setText("wa");
        assertEquals(View.VISIBLE, list.getVisibility());
        // Rows must equal the file's words with that prefix in file order, which agrees with the
        // query's sort by word only if the file is sorted the same way.
        assertEquals(wordsOfTheList("wa"), rows());

        // The underscore is escaped in the search, so it matches itself rather than any single
        // character, and no row is expected.
        search.setText("_a");
        assertEquals("No Suggestion for _a", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows());

        dictionary.findViewById(R.id.engCross).performClick();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tappingAResultOpensItsMeaning() throws Exception {
        search.setText("wat");
        List<String> all = wordsOfTheList("");
        tap(rows().indexOf("water"));
        // The id sent is the word's position in the file plus one, since rows are inserted in file
        // order from id 1; peeking leaves the intent in place for next.
        assertEquals(all.indexOf("water") + 1, app.peekNextStartedActivity().getIntExtra("MEAN_ID", 0));
        Dictionary_MeaningActivity meaning = next(Dictionary_MeaningActivity.class);
        assertEquals("water", text(meaning, R.id.txtWord));
        assertEquals("पानी", text(meaning, R.id.txtMeaning));
    }

    @Test
    public void spokenWordsAreOfferedAndThePickedOneIsSearched() {
        dictionary.findViewById(R.id.enToHinSpeakBtn).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(dictionary).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(1, asked.requestCode);
        // Two candidates come back, and the screen offers both in a dialog instead of searching at
        // once.
        shadowOf(dictionary).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("walk", "wash"))));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Speeched Suggestion", shadowOf(dialog).getTitle());
        ListView offered = dialog.findViewById(R.id.listViews);
        assertEquals("wash", offered.getItemAtPosition(1));
        // Picking the second candidate must fill the search field, narrow the rows to that word
        // and close the dialog.
        shadowOf(offered).performItemClick(1);
        assertEquals("wash", search.getText().toString());
        assertEquals(List.of("wash"), rows());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutARecognizerSpeechShowsAToast() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, as a device without a recogniser would.
        app.checkActivities(true);
        dictionary.findViewById(R.id.enToHinSpeakBtn).performClick();
        assertEquals("Sorry! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDictionaryThatCannotBeOpenedIsReported() throws Exception {
        File file = dictionary.getDatabasePath("dictionary.db");
        // A directory in place of the database file makes opening fail, and the screen must report
        // that failure in a toast.
        assertTrue(file.delete() && file.mkdir());
        openTile(home, R.id.imgDictionary, Dictionary_OfflineDictionaryActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Data Base are not opened"));
    }

    @Test
    public void historyListsOpenedMeaningsNewestFirstAcrossLaunches() throws Exception {
        Dictionary_HistoryActivity history = openHistory(home);
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvempty).getVisibility());

        search.setText("bo");
        tap(rows().indexOf("book"));
        next(Dictionary_MeaningActivity.class);
        search.setText("mi");
        tap(rows().indexOf("milk"));
        next(Dictionary_MeaningActivity.class);

        // Milk was opened last, so it comes first.
        List<String> expected = List.of("milk दूध", "book किताब");
        history = openHistory(home);
        assertEquals(View.GONE, history.findViewById(R.id.tvempty).getVisibility());
        assertEquals(expected, historyRows(history));
        // reset clears only static state, not files, so a fresh launch must still read both rows
        // from history.db.
        reset();
        history = openHistory(launchAccepted());
        assertEquals(expected, historyRows(history));

        history.onBackPressed();
        next(Dictionary_HomeScreen.class);
    }

    @Test
    public void leavingTheHistoryClosesItsDatabase() throws Exception {
        // Built directly so the destroy step can be driven from the controller.
        ActivityController<Dictionary_HistoryActivity> history = Robolectric.buildActivity(Dictionary_HistoryActivity.class).setup();
        waitFor(() -> history.get().findViewById(R.id.progress).getVisibility() == View.GONE);
        assertTrue(historyOpen());
        history.destroy();
        assertFalse(historyOpen());
    }

    @SuppressWarnings("unchecked")
    private boolean historyOpen() throws Exception {
        // A non-public static method of SQLiteDatabase is called by reflection to get its list of
        // databases; the history counts as open if any open one has history.db's path.
        Method active = SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        String path = home.getDatabasePath("history.db").getPath();
        return ((List<SQLiteDatabase>) active.invoke(null)).stream().anyMatch(db -> db.isOpen() && db.getPath().equals(path));
    }

    private static Dictionary_HistoryActivity openHistory(Activity home) throws Exception {
        Dictionary_HistoryActivity history = openTile(home, R.id.imgHistory, Dictionary_HistoryActivity.class);
        waitFor(() -> history.findViewById(R.id.progress).getVisibility() == View.GONE);
        return history;
    }

    private static List<String> historyRows(Activity history) {
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        // Only rows the RecyclerView has laid out are children, which covers the two rows used
        // here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(text(row, android.R.id.text1) + " " + text(row, android.R.id.text2));
        }
        return texts;
    }

    private void tap(int position) {
        shadowOf(list).performItemClick(position);
    }

    /** The texts of the result rows, as the list's adapter draws them. */
    private List<String> rows() {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position.
            words.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return words;
    }

    /** The words of res/raw/dictionary.txt, in its order, that begin with prefix. */
    private static List<String> wordsOfTheList(String prefix) throws Exception {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.dictionary), StandardCharsets.UTF_8))) {
            // The word is the first tab-separated field, the same field the database stores as
            // word.
            return in.lines().map(line -> line.split("\t")[0]).filter(w -> w.startsWith(prefix)).collect(Collectors.toList());
        }
    }
}
