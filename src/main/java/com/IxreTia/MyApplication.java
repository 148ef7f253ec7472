/*
 * Sets up the ad SDKs and the push service once per process, publishes itself through
 * Constant.myApp, and preloads a Google and an Appnext interstitial that activities later show
 * through the show methods. It also builds the shared more-apps list from three parallel
 * string-array resources, which the home and close screens read.
 */
package com.IxreTia;

import android.app.Application;
import android.content.Context;

import com.IxreTia.constant.Constant;
import com.IxreTia.constant.UniqueDeviceID;
import com.IxreTia.model.MoreAppModel;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.onesignal.OneSignal;

import java.util.ArrayList;

public class MyApplication extends Application {

    public static Context mAppContext;

    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public InterstitialAd fInterstitialAd;
    /**
     * Counts interstitial requests across all activities; the activities' showAdd methods use its
     * parity to alternate between the two networks.
     */
    public int adcounterGlobal = 0;
    public Interstitial interstitial_Ad;
    @Override
    public void onCreate() {

        super.onCreate();
        Appnext.init(this);
        mAppContext = getApplicationContext();

        OneSignal.startInit(this).init();

        // Activities reach the ads and the counter only through this field, so it must be set
        // before any of them calls showAdd.
        Constant.myApp = this;
        loadGoogleAd();
        loadappsnext();

        String[] names = getResources().getStringArray(R.array.more_app_names);
        String[] icons = getResources().getStringArray(R.array.more_app_icons);
        String[] urls = getResources().getStringArray(R.array.more_app_urls);
        UniqueDeviceID.moreappList = new ArrayList<>();
        // The loop is bounded by the names array, so the icon and URL arrays need at least as many
        // entries or the index throws; the entries at index i form one app.
        for (int i = 0; i < names.length; i++) {
            MoreAppModel model = new MoreAppModel();
            model.app_name = names[i];
            model.app_icon = icons[i];
            model.app_url = urls[i];
            UniqueDeviceID.moreappList.add(model);
        }
    }

    public void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Each call replaces the previous ad object, so a listener set on the old one no longer
        // applies to the new one.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);

    }

    public void showGoogleAd() {

        // Shows only an ad that has finished loading; otherwise the call does nothing and starts
        // no reload.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        }

    }

    public void loadappsnext() {
        interstitial_Ad = new Interstitial(this,getString(R.string.appsnext_inter));
        interstitial_Ad.loadAd();

    }

    public void showappsnext() {
        if(interstitial_Ad.isAdLoaded())
            interstitial_Ad.showAd();
    }


}
