/*
 * Pairs a video id with its display title, both public and set directly.
 */
package com.IxreTia.model;

public class FavouriteVideoModel {

    public String video_id;
    public String video_title;
}
