/*
 * An immutable dictionary entry built from one words row. It holds the row id, which is what
 * Dictionary_MeaningActivity receives through MEAN_ID, plus the word and its meaning.
 */
package com.quaviren.dictionaryapp.utildata;

/**
 * One dictionary entry: an English word and its Hindi meaning.
 */
public class GetSetClass {
    private final int id;
    private final String word;
    private final String meaning;

    public GetSetClass(int id, String word, String meaning) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
    }

    public int getId() {
        return id;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
