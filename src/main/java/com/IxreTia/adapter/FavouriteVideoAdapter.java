/*
 * Adapts FavouriteVideoModel entries for a grid: each cell shows the video's title and a thumbnail
 * URL built from its id, bound through MoreAppAdapter.bindItem.
 */
package com.IxreTia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.IxreTia.model.FavouriteVideoModel;

import java.util.ArrayList;

public class FavouriteVideoAdapter extends ArrayAdapter<FavouriteVideoModel> {

    public FavouriteVideoAdapter(Context context, ArrayList<FavouriteVideoModel> arrayList) {
        super(context, 0, arrayList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String thumbnail = "https://img.youtube.com/vi/" + getItem(position).video_id + "/0.jpg";
        return MoreAppAdapter.bindItem(getContext(), convertView, parent, getItem(position).video_title, thumbnail);
    }
}
