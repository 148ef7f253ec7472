/*
 * Main menu screen: it opens the video list, favourites and privacy-policy screens, loads a
 * Facebook native ad into a container, and builds a row of the shared more-apps entries in
 * shuffled order. Back press goes to the close screen when more-apps entries exist, otherwise to
 * an exit confirmation dialog. Each menu tap calls showAdd, which alternates between the
 * application's Google and Appnext interstitials using the shared counter.
 */
package com.IxreTia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.IxreTia.R;
import com.IxreTia.constant.Constant;
import com.IxreTia.constant.UniqueDeviceID;
import com.appnext.base.Appnext;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    LinearLayout llStart, llFavourite, llPrivacyPolicy, llMoreApps;
    LinearLayout nativeAdContainer;
    LayoutInflater inflater;
    TextView tvMoreAppText;
    LinearLayout adView;
    RelativeLayout rlTemp;
    /**
     * Set once in onCreate from the shared list; onBackPressed later uses it to choose between the
     * close screen and the exit dialog.
     */
    int appListSize=0;

    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Appnext.init(this);

        inflater = LayoutInflater.from(HomeActivity.this);

        tvMoreAppText = (TextView) findViewById(R.id.tvMoreAppText);
        // A null list counts as empty, so the more-apps row is skipped and back opens the dialog.
        if(UniqueDeviceID.moreappList!=null){
            appListSize= UniqueDeviceID.moreappList.size();
        }else {
            appListSize=0;
        }
        rlTemp = (RelativeLayout) findViewById(R.id.rlTemp);
        llStart = (LinearLayout) findViewById(R.id.llStart);
        llFavourite = (LinearLayout) findViewById(R.id.llFavourite);
        llPrivacyPolicy = (LinearLayout) findViewById(R.id.llPrivacyPolicy);
        llMoreApps = (LinearLayout) findViewById(R.id.llMoreApps);

        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu item starts its screen first and then runs showAdd, so every menu tap
                // advances the shared ad counter.
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                showAdd();
            }
        });
        llFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), FavouriteActivity.class));
                showAdd();
            }
        });
        llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PrivacyPolicyActivity.class));
                showAdd();
            }
        });

        // The native ad placement ID comes from resources; the ad is loaded here and rendered in
        // the listener once it arrives.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_ad_id));
        nativeAdContainer = (LinearLayout) findViewById(R.id.llContainer);

        nativeAd.loadAd();

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // rlTemp is hidden only on a successful load; an error just logs.
                Log.d("Demo : ", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // showNativeAd fills views from the loaded ad's data, so it runs from this
                // callback only once that data is available.
                showNativeAd();
                rlTemp.setVisibility(View.GONE);
                Log.d("Demo : ", "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Demo : ", "onAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

        });
        if (appListSize > 0) {
            tvMoreAppText.setVisibility(View.VISIBLE);
            // Shuffles the shared list in place, so the close screen's grid and every index
            // captured below see this new order.
            Collections.shuffle(UniqueDeviceID.moreappList);
            for (int i = 0; i < UniqueDeviceID.moreappList.size(); i++) {

                // Inflated against the parent for its layout params but not attached, since
                // addView below attaches it once it is filled.
                View view = inflater.inflate(R.layout.more_app_layout, llMoreApps, false);

                ImageView ivAppIcon = (ImageView) view.findViewById(R.id.ivAppIcon);
                TextView tvAppName = (TextView) view.findViewById(R.id.tvAppName);

                tvAppName.setText(UniqueDeviceID.moreappList.get(i).app_name);
                // Glide shows the Play Store icon while loading and on failure, and caches the
                // source image on disk.
                Glide.with(getApplicationContext())
                        .load(UniqueDeviceID.moreappList.get(i).app_icon)
                        .placeholder(R.drawable.playstore_icon)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .error(R.drawable.playstore_icon)
                        .into(ivAppIcon);

                // The index is copied into a final local so the listener can capture it; the URL
                // is looked up at click time, which relies on the list keeping the order it had
                // when the row was built.
                final int finalI = i;
                ivAppIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String app_url = UniqueDeviceID.moreappList.get(finalI).app_url;
                        Intent viewIntent =
                                new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(app_url));
                        startActivity(viewIntent);
                    }
                });

                llMoreApps.addView(view);
            }
        } else {
            tvMoreAppText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // With more-apps entries, the close screen replaces this task so this screen is destroyed;
        // without them the user confirms in a dialog instead.
        if (appListSize > 0) {
            Intent i = new Intent(HomeActivity.this, CloseActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            dialogExit();
        }
    }

    /**
     * Shows a full-width, untitled confirmation dialog; No just dismisses it and Yes closes the
     * app's screens.
     */
    public void dialogExit() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvLabel = (TextView) dialog.findViewById(R.id.tvLabel);
        TextView tvDialogNo = (TextView) dialog.findViewById(R.id.tvDialogNo);
        TextView tvDialogYes = (TextView) dialog.findViewById(R.id.tvDialogYes);

        tvLabel.setText("Do you want to exit app?");
        tvDialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View view) {

                // Dismissing first closes the dialog's window while its activity is still alive;
                // finishAffinity then also finishes the screens below this one in the task with
                // the same affinity, which needs API 16 as the annotation records.
                dialog.dismiss();
                finish();
                finishAffinity();
            }
        });
        dialog.show();

    }

    /**
     * Inflates the ad layout into the container and fills its title, social context, body,
     * call-to-action, icon, media and AdChoices views from the loaded native ad; each call adds
     * another layout to the container.
     */
    private void showNativeAd() {

        if (getApplicationContext() != null) {
            adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.small_item_layout, nativeAdContainer, false);
            nativeAdContainer.addView(adView);

            ImageView native_ad_icon = (ImageView) adView.findViewById(R.id.native_ad_icon);
            TextView native_ad_title = (TextView) adView.findViewById(R.id.native_ad_title);

            MediaView native_ad_media = (MediaView) adView.findViewById(R.id.native_ad_media);
            TextView native_ad_social_context = (TextView) adView.findViewById(R.id.native_ad_social_context);
            TextView native_ad_body = (TextView) adView.findViewById(R.id.native_ad_body);
            Button native_ad_call_to_action = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            native_ad_title.setText(nativeAd.getAdTitle());
            native_ad_social_context.setText(nativeAd.getAdSocialContext());
            native_ad_body.setText(nativeAd.getAdBody());

            native_ad_call_to_action.setText(nativeAd.getAdCallToAction());

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), native_ad_icon);

            native_ad_media.setNativeAd(nativeAd);

            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            // Only the title and the call-to-action button are registered as clickable, while the
            // whole container is registered as the ad's view.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(native_ad_title);
            clickableViews.add(native_ad_call_to_action);
            nativeAd.registerViewForInteraction(nativeAdContainer, clickableViews);

        }

    }

    /**
     * Same alternation as on the favourites screen: the counter is shared through the application,
     * so taps on either screen advance one sequence. When the chosen network's ad is ready it is
     * shown and a reload is attached to its close (and for Appnext also its click); when it is not
     * ready a reload starts and nothing is shown.
     */
    private void showAdd() {
        Constant.myApp.adcounterGlobal++;
        // For example, from a counter of 4 a tap makes it 5 and tries Appnext; the next tap makes
        // it 6 and tries Google.
        if (Constant.myApp.adcounterGlobal % 2 == 0) {
            if (Constant.myApp.mInterstitialAd.isLoaded()) {
                Constant.myApp.showGoogleAd();
                Constant.myApp.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Constant.myApp.loadGoogleAd();
                    }
                });
            } else {
                Constant.myApp.loadGoogleAd();
            }
        } else {
            if (Constant.myApp.interstitial_Ad.isAdLoaded()) {
                Constant.myApp.showappsnext();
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
