/*
 * Stores favourite videos as one JSON object mapping each id to its title, saved as a string under
 * the key favorites in the private SharedPreferences file of the same name. Every method reloads
 * that object first; add and remove then write the whole object back.
 */
package com.IxreTia.constant;

import android.content.Context;
import android.util.Log;

import com.IxreTia.model.FavouriteVideoModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class PreferenceMngr {

    private static final String FAVORITES = "favorites";

    public ArrayList<FavouriteVideoModel> getFavorites(Context context) {
        ArrayList<FavouriteVideoModel> favorites = new ArrayList<>();
        JSONObject jsonObject = loadFavorites(context);
        for (Iterator<String> ids = jsonObject.keys(); ids.hasNext(); ) {
            FavouriteVideoModel model = new FavouriteVideoModel();
            model.video_id = ids.next();
            model.video_title = jsonObject.optString(model.video_id);
            favorites.add(model);
        }
        return favorites;
    }

    public void addFavorite(Context context, FavouriteVideoModel video) {
        try {
            // An id already present just gets its new title, so each id is stored once.
            saveFavorites(context, loadFavorites(context).put(video.video_id, video.video_title));
        } catch (JSONException e) {
            Log.e("PreferenceMngr", e.toString());
        }
    }

    public void removeFavorite(Context context, FavouriteVideoModel video) {
        JSONObject jsonObject = loadFavorites(context);
        // Matches on id alone, ignoring the title; an absent id changes nothing but the object is
        // still saved.
        jsonObject.remove(video.video_id);
        saveFavorites(context, jsonObject);
    }

    private JSONObject loadFavorites(Context context) {
        try {
            // No saved value reads as "{}"; text that fails to parse is logged and treated as
            // empty, so the next save replaces it.
            return new JSONObject(context.getSharedPreferences(FAVORITES, Context.MODE_PRIVATE).getString(FAVORITES, "{}"));
        } catch (JSONException e) {
            Log.e("PreferenceMngr", e.toString());
            return new JSONObject();
        }
    }

    private void saveFavorites(Context context, JSONObject jsonObject) {
        context.getSharedPreferences(FAVORITES, Context.MODE_PRIVATE).edit().putString(FAVORITES, jsonObject.toString()).apply();
    }
}
