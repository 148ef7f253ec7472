// Stand-in for Facebook Audience Network.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class NativeAd implements Ad {

    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdLoaded(NativeAd.this);
            }
        });
    }

    /**
     * Fixed text, unlike the served title of a real ad.
     */
    public String getAdTitle() {
        return "Stand-in ad";
    }

    public String getAdSocialContext() {
        return "No ad network here";
    }

    public String getAdBody() {
        return "A native ad shows here.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public String getAdIcon() {
        return null;
    }

    public static void downloadAndDisplayImage(String image, ImageView imageView) {
    }

    /**
     * No-op; real ads make these views clickable.
     */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
