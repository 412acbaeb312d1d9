/*
 * Feeds a ListView of dictionary entries, one row per GetSetClass that shows only its word. The
 * list is held by reference, so whoever changes it must notify the adapter afterwards.
 */
package com.quaviren.dictionaryapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviren.dictionaryapp.utildata.GetSetClass;

import java.util.ArrayList;

/**
 * Rows of the search results, one English word each.
 */
public class DictionaryEnglishAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<GetSetClass> words;
    private final ListView listView;

    public DictionaryEnglishAdapter(Context context, ArrayList<GetSetClass> words, ListView listView) {
        this.context = context;
        this.words = words;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public GetSetClass getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the entry's database id, so the id of a clicked item can be used to look
        // the entry up again.
        return words.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused and new ones are inflated unattached; the cast relies on
        // simple_list_item_1 being a bare TextView.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, listView, false));
        row.setText(words.get(position).getWord());
        return row;
    }
}
