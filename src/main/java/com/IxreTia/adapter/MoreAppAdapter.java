/*
 * Adapts MoreAppModel entries to rows showing each app's name and icon, and supplies bindItem, the
 * row binder FavouriteVideoAdapter also uses. bindItem reuses a recycled view when given one,
 * otherwise inflates more_app_layout. It then sets the text and lets Glide load the image URL,
 * with playstore_icon shown while loading and on failure.
 */
package com.IxreTia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxreTia.R;
import com.IxreTia.model.MoreAppModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends ArrayAdapter<MoreAppModel> {

    public MoreAppAdapter(Context context, ArrayList<MoreAppModel> moreappList) {
        super(context, 0, moreappList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItem(getContext(), convertView, parent, getItem(position).app_name, getItem(position).app_icon);
    }

    static View bindItem(Context context, View convertView, ViewGroup parent, String name, String image) {
        // Inflating with attachToRoot false leaves adding the view to the parent to the
        // AdapterView, and also lets parent be null.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.more_app_layout, parent, false);
        ImageView ivAppIcon = (ImageView) view.findViewById(R.id.ivAppIcon);
        TextView tvAppName = (TextView) view.findViewById(R.id.tvAppName);

        tvAppName.setText(name);
        Glide.with(context)
                .load(image)
                .placeholder(R.drawable.playstore_icon)
                .error(R.drawable.playstore_icon)
                .into(ivAppIcon);
        return view;
    }
}
