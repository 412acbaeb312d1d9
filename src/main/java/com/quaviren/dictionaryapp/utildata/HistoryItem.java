package com.quaviren.dictionaryapp.utildata;

/**
 * One looked-up word in the search history, with the meaning that was shown.
 */
public class HistoryItem {
    private final String word;
    private final String meaning;

    public HistoryItem(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
