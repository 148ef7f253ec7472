/*
 * Lists videos from two string-array resources in a grid and opens the tapped one in
 * VideoDetailActivity. onCreate pairs each id with the name at the same index into
 * FavouriteVideoModel entries and hands that list to FavouriteVideoAdapter. The click handler
 * reads the same list by position to fill the Intent extras. The back image only finishes the
 * activity.
 */
package com.IxreTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxreTia.R;
import com.IxreTia.adapter.FavouriteVideoAdapter;
import com.IxreTia.model.FavouriteVideoModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    TextView tvHeading;
    ImageView ivBack;
    GridView gvVideoList;
    /**
     * Also backs the grid adapter, so a grid position indexes this list directly.
     */
    ArrayList<FavouriteVideoModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setText("Videos");
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gvVideoList = (GridView) findViewById(R.id.gvVideoList);

        String[] videoIds = getResources().getStringArray(R.array.video_ids);
        String[] videoNames = getResources().getStringArray(R.array.video_names);
        arrayList = new ArrayList<>();
        // Pairs by index: video_names needs at least as many entries as video_ids or this loop
        // throws, and extra names are ignored.
        for (int i = 0; i < videoIds.length; i++) {
            FavouriteVideoModel model = new FavouriteVideoModel();
            model.video_id = videoIds[i];
            model.video_title = videoNames[i];
            arrayList.add(model);
        }
        gvVideoList.setAdapter(new FavouriteVideoAdapter(getApplicationContext(), arrayList));
        gvVideoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), VideoDetailActivity.class);
                // The extra named video_title carries the screen heading (here "Videos"), while
                // video_name carries the video's own title; VideoDetailActivity reads them under
                // these same keys.
                i.putExtra("video_title", tvHeading.getText().toString());
                i.putExtra("video_name", arrayList.get(position).video_title);
                i.putExtra("video_id", arrayList.get(position).video_id);
                startActivity(i);
            }
        });
    }
}
