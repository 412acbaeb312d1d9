/*
 * Binds HistoryItem rows into a RecyclerView using the platform two-line row, with the word in
 * text1 and the meaning in text2. The list is kept by reference, so rows appear in the order the
 * caller passes them.
 */
package com.quaviren.dictionaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.dictionaryapp.utildata.HistoryItem;

import java.util.List;

/**
 * Rows of the search history: the word over its meaning.
 */
public class DictionaryHistoryAdapter extends RecyclerView.Adapter<DictionaryHistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<HistoryItem> items;

    public DictionaryHistoryAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for its layout params; the RecyclerView attaches the row
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.word.setText(items.get(position).getWord());
        holder.meaning.setText(items.get(position).getMeaning());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two text views once per row, so binding a recycled row only sets their texts.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView meaning;

        ViewHolder(View view) {
            super(view);
            word = view.findViewById(android.R.id.text1);
            meaning = view.findViewById(android.R.id.text2);
        }
    }
}
