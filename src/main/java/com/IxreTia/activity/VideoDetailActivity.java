/*
 * Plays one video's YouTube embed page in a WebView and lets the user mark it as a favourite.
 * onCreate rebuilds a FavouriteVideoModel from the video_id and video_name extras and shows the
 * video_title extra as the heading. The checkbox starts ticked when Constant.preferenceMngr
 * already holds that id. Each click adds or removes the video, keeping the box and the saved
 * favourites in step.
 */
package com.IxreTia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxreTia.R;
import com.IxreTia.constant.Constant;
import com.IxreTia.model.FavouriteVideoModel;

public class VideoDetailActivity extends AppCompatActivity {

    TextView tvHeading, tvVideoName;
    ImageView ivBack;
    WebView wvVideo;
    CheckBox cbFavourite;
    FavouriteVideoModel video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        video = new FavouriteVideoModel();
        video.video_id = getIntent().getStringExtra("video_id");
        video.video_title = getIntent().getStringExtra("video_name");

        tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setText(getIntent().getStringExtra("video_title"));
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVideoName = (TextView) findViewById(R.id.tvVideoName);
        tvVideoName.setText(video.video_title);

        wvVideo = (WebView) findViewById(R.id.wvVideo);
        // Enabled so the embed page's player script can run.
        wvVideo.getSettings().setJavaScriptEnabled(true);
        wvVideo.loadUrl("https://www.youtube.com/embed/" + video.video_id);

        cbFavourite = (CheckBox) findViewById(R.id.cbFavourite);
        // Matching is by id only; the stored title is not compared, and the box is only ever set
        // ticked here.
        for (FavouriteVideoModel model : Constant.preferenceMngr.getFavorites(getApplicationContext())) {
            if (model.video_id.equals(video.video_id)) {
                cbFavourite.setChecked(true);
            }
        }
        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this listener runs, so checked means the user
                // just ticked it.
                if (cbFavourite.isChecked()) {
                    Constant.preferenceMngr.addFavorite(getApplicationContext(), video);
                } else {
                    Constant.preferenceMngr.removeFavorite(getApplicationContext(), video);
                }
            }
        });
    }
}
