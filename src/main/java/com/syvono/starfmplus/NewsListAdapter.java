/*
 * ArrayAdapter over SingleNews that fills the itemtitle and itemtext views of list_item itself
 * instead of relying on toString.
 */
package com.syvono.starfmplus;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * News rows: the title with the story's description under it.
 */
public class NewsListAdapter extends ArrayAdapter<SingleNews> {

    public NewsListAdapter(FragmentActivity activity, List<SingleNews> news) {
        super(activity, R.layout.list_item, news);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds both text views, so only inflation is skipped; both texts
        // are always overwritten.
        View row = convertView != null ? convertView
                : View.inflate(getContext(), R.layout.list_item, null);
        SingleNews item = getItem(position);
        ((TextView) row.findViewById(R.id.itemtitle)).setText(item.title);
        ((TextView) row.findViewById(R.id.itemtext)).setText(item.description);
        return row;
    }
}
