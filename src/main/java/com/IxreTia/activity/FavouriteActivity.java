/*
 * Lists the saved favourite videos in a grid under a banner ad and opens the video detail screen
 * for a tapped item. The list is reread from the preference store on every resume, so changes made
 * on other screens show on return. Each item tap also calls showAdd, which alternates Google and
 * Appnext interstitials through the shared application counter and reloads the network's ad after
 * use.
 */
package com.IxreTia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.IxreTia.R;
import com.IxreTia.adapter.FavouriteVideoAdapter;
import com.IxreTia.constant.Constant;
import com.IxreTia.model.FavouriteVideoModel;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity {

    TextView tvHeading, tvNoFavouriteVideo;
    ImageView ivBack;
    GridView gvFavVideoList;
    FavouriteVideoAdapter adapter;
    ArrayList<FavouriteVideoModel> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        tvHeading = (TextView) findViewById(R.id.tvHeading);
        tvHeading.setText("Favourites");
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gvFavVideoList = (GridView) findViewById(R.id.gvFavVideoList);
        tvNoFavouriteVideo = (TextView) findViewById(R.id.tvNoFavouriteVideo);

        // The banner placement ID comes from resources at the 50dp height; the ad view is added to
        // the container and then loaded.
        AdView adView = new AdView(getApplicationContext(), getResources().getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container_favourite);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.loadAd();

        // The listener only logs; no layout change depends on banner events.
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("banner ad : ","onError");
                Log.e("BannerAdMessage : ",adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("banner ad : ","onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("banner ad : ","onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("banner ad : ","onLoggingImpression");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than in onCreate keeps the grid in step with favourites added or
        // removed on other screens.
        arrayList = Constant.preferenceMngr.getFavorites(getApplicationContext());

        // A null result changes neither view's visibility.
        if (arrayList != null) {
            if (arrayList.size() != 0) {
                tvNoFavouriteVideo.setVisibility(View.GONE);
                gvFavVideoList.setVisibility(View.VISIBLE);

                if (getApplicationContext() != null) {

                    adapter = new FavouriteVideoAdapter(getApplicationContext(), arrayList);
                    gvFavVideoList.setAdapter(adapter);
                }

            } else {

                // An empty list swaps the grid for the no-favourites message.
                gvFavVideoList.setVisibility(View.GONE);
                tvNoFavouriteVideo.setVisibility(View.VISIBLE);
            }
        }

        gvFavVideoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the field at tap time, which for a non-empty list is the same list the
                // adapter was built from in this onResume.
                String videoID = arrayList.get(position).video_id;
                String videoName = arrayList.get(position).video_title;

                Intent i = new Intent(getApplicationContext(), VideoDetailActivity.class);
                // The detail screen receives a fixed heading plus the video's title and ID as
                // extras.
                i.putExtra("video_title", "Favourite Video");
                i.putExtra("video_name", videoName);
                i.putExtra("video_id", videoID);
                startActivity(i);
                showAdd();
            }
        });

    }

    private void showAdd() {

        // Incrementing before the test makes odd counts (1, 3, ...) use Appnext and even counts
        // (2, 4, ...) use Google, so the first call in the process tries Appnext.
        Constant.myApp.adcounterGlobal++;
        if (Constant.myApp.adcounterGlobal % 2 == 0) {
            if (Constant.myApp.mInterstitialAd.isLoaded()) {
                Constant.myApp.showGoogleAd();
                // The close listener reloads the interstitial so the next even-numbered call has a
                // fresh ad; since loadGoogleAd creates a new ad object, this listener is set again
                // after each show.
                Constant.myApp.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Constant.myApp.loadGoogleAd();
                    }
                });
            } else {
                // When the Google ad is not ready this call shows nothing and starts a new load
                // for a later turn.
                Constant.myApp.loadGoogleAd();
            }
        } else {
            if (Constant.myApp.interstitial_Ad.isAdLoaded()) {
                Constant.myApp.showappsnext();
                // Both a click and a close reload the Appnext interstitial, preparing it for the
                // next odd-numbered call.
                Constant.myApp.interstitial_Ad.setOnAdClickedCallback(new OnAdClicked() {
                    @Override
                    public void adClicked() {
                        Constant.myApp.loadappsnext();
                    }
                });
                Constant.myApp.interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        Constant.myApp.loadappsnext();
                    }
                });
            } else {
                Constant.myApp.loadappsnext();
            }

        }
    }

}
