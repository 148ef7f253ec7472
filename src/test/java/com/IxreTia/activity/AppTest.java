/*
 * Robolectric tests that drive the app's screens through their views and check what each action
 * starts, shows or stores. Launched intents are read back from the application shadow in launch
 * order by started and viewed, each call taking the next one, so a test must consume them in the
 * order they fired. The ad classes answer at once or on the next main-looper pass, so some tests
 * idle the looper before checking a callback's effect.
 */
package com.IxreTia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.TextView;

import com.IxreTia.MyApplication;
import com.IxreTia.R;
import com.IxreTia.constant.Constant;
import com.IxreTia.constant.UniqueDeviceID;
import com.IxreTia.model.FavouriteVideoModel;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /**
     * Flags expected on intents moving between HomeActivity and CloseActivity: start a new task
     * and clear the old one.
     */
    private final int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Test
    public void startJoinsTheAppAndOpensHome() throws Exception {
        assertSame(app, Constant.myApp);
        // Both interstitials are expected loaded right after the application starts, before any
        // screen opens.
        assertTrue(app.mInterstitialAd.isLoaded() && app.interstitial_Ad.isAdLoaded());
        assertEquals("Cartoon Videos", UniqueDeviceID.moreappList.get(2).app_name);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.IxreTia");
        // Builds whatever class the launcher intent names, so the cast checks that the launcher
        // entry is HomeActivity.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(home.llStart.isShown() && home.llFavourite.isShown() && home.llPrivacyPolicy.isShown());
    }

    @Test
    public void homeButtonsOpenScreensAndAlternateInterstitials() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Object appnext = app.interstitial_Ad, google = app.mInterstitialAd;
        home.llStart.performClick();
        started(MainActivity.class);
        // Start shows the Appnext ad and leaves the Google one loaded for the next button.
        assertTrue(!app.interstitial_Ad.isAdLoaded() && app.mInterstitialAd.isLoaded());
        // Running the posted close callback is expected to replace the shown Appnext ad with a
        // new, loaded one.
        ShadowLooper.idleMainLooper();
        assertTrue(app.interstitial_Ad != appnext && app.interstitial_Ad.isAdLoaded());
        home.llFavourite.performClick();
        started(FavouriteActivity.class);
        // Favourites now shows the Google ad, so the two networks take turns.
        assertFalse(app.mInterstitialAd.isLoaded());
        ShadowLooper.idleMainLooper();
        assertTrue(app.mInterstitialAd != google && app.mInterstitialAd.isLoaded());
    }

    @Test
    public void homeShowsTheNativeAdAndMoreApps() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Lets the native ad's posted onAdLoaded run so its title gets bound.
        ShadowLooper.idleMainLooper();
        assertEquals("Stand-in ad", ((TextView) home.findViewById(R.id.native_ad_title)).getText());
        assertFalse(home.rlTemp.isShown());
        assertEquals(3, home.llMoreApps.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(UniqueDeviceID.moreappList.get(i).app_name, ((TextView) home.llMoreApps.getChildAt(i).findViewById(R.id.tvAppName)).getText());
            // Tapping an icon should start an intent whose data is that app's link.
            home.llMoreApps.getChildAt(i).findViewById(R.id.ivAppIcon).performClick();
            assertEquals(UniqueDeviceID.moreappList.get(i).app_url, viewed());
        }
        home.onBackPressed();
        // Back from home is expected to open CloseActivity as a fresh task rather than exit.
        assertEquals(newTask, started(CloseActivity.class).getFlags());
    }

    @Test
    public void withoutMoreAppsHomeAsksBeforeExitingAndCloseHidesThem() {
        // Set before the activity is built, so home sees no more apps.
        UniqueDeviceID.moreappList = new ArrayList<>();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertFalse(home.tvMoreAppText.isShown());
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit app?", ((TextView) dialog.findViewById(R.id.tvLabel)).getText());
        dialog.findViewById(R.id.tvDialogNo).performClick();
        // No closes the dialog and keeps home open.
        assertFalse(dialog.isShowing() || home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogYes).performClick();
        assertTrue(home.isFinishing());

        CloseActivity close = Robolectric.setupActivity(CloseActivity.class);
        assertFalse(close.tvTextMoreApps.isShown());
        assertFalse(close.cvMoreApp.isShown());
    }

    @Test
    public void closeScreenRatesOpensAppsGoesHomeOrToasts() {
        CloseActivity close = Robolectric.setupActivity(CloseActivity.class);
        close.tvRate.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.IxreTia", viewed());
        assertEquals(UniqueDeviceID.moreappList.get(1).app_name, itemText(close.gvMoreApps.getAdapter(), 1));
        close.gvMoreApps.performItemClick(null, 1, 1);
        assertEquals(UniqueDeviceID.moreappList.get(1).app_url, viewed());
        close.tvCancal.performClick();
        assertEquals(newTask, started(HomeActivity.class).getFlags());
        close.onBackPressed();
        assertEquals(newTask, started(HomeActivity.class).getFlags());

        // From here unresolvable intents make startActivity throw, which the close screen is
        // expected to catch and report with a toast.
        shadowOf(app).checkActivities(true);
        close.tvRate.performClick();
        assertEquals("Unable to find app", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next check sees only the one from the grid click.
        ShadowToast.reset();
        close.gvMoreApps.performItemClick(null, 0, 0);
        assertEquals("Unable to find app", ShadowToast.getTextOfLatestToast());
        close.tvExit.performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void videosOpenTheTappedVideo() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The three entries come from the video_ids and video_names resources.
        assertEquals(3, main.gvVideoList.getAdapter().getCount());
        assertEquals("Tears of Steel", itemText(main.gvVideoList.getAdapter(), 2));
        main.gvVideoList.performItemClick(null, 2, 2);
        // MainActivity passes its heading as video_title.
        assertOpensVideo("Videos", "Tears of Steel", "R6MlUcmOul8");
    }

    @Test
    public void videoDetailPlaysAndTogglesTheFavourite() {
        Intent intent = new Intent(app, VideoDetailActivity.class)
                .putExtra("video_title", "Videos").putExtra("video_name", "Sintel").putExtra("video_id", "eRsGyueVLvQ");
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertEquals("Videos", detail.tvHeading.getText());
        assertEquals("Sintel", detail.tvVideoName.getText());
        assertEquals("https://www.youtube.com/embed/eRsGyueVLvQ", shadowOf(detail.wvVideo).getLastLoadedUrl());
        // The first click ticks the box and saves the video; a second instance reads it back as
        // ticked.
        detail.cbFavourite.performClick();
        detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        assertTrue(detail.cbFavourite.isChecked());
        detail.cbFavourite.performClick();
        // Unticking removes the only saved id, leaving the store empty.
        assertTrue(Constant.preferenceMngr.getFavorites(app).isEmpty());
    }

    @Test
    public void favouritesShowNoneOrTheSavedOnes() {
        FavouriteActivity favourite = Robolectric.setupActivity(FavouriteActivity.class);
        assertEquals("Favourites", favourite.tvHeading.getText());
        assertTrue(((android.view.ViewGroup) favourite.findViewById(R.id.banner_container_favourite)).getChildAt(0) instanceof AdView);
        // With no saved favourites the empty message shows and the grid is hidden.
        assertTrue(favourite.tvNoFavouriteVideo.isShown() && !favourite.gvFavVideoList.isShown());
        Constant.preferenceMngr.addFavorite(app, video("aqz-KE-bpKQ", "Big Buck Bunny"));
        Constant.preferenceMngr.addFavorite(app, video("R6MlUcmOul8", "Tears of Steel"));
        // Removal keys on the id alone, so the different title still drops Big Buck Bunny.
        Constant.preferenceMngr.removeFavorite(app, video("aqz-KE-bpKQ", "another title"));
        Constant.preferenceMngr.addFavorite(app, video("eRsGyueVLvQ", "Sintel"));
        // A fresh instance is expected to list Tears of Steel, then Sintel.
        favourite = Robolectric.setupActivity(FavouriteActivity.class);
        assertFalse(favourite.tvNoFavouriteVideo.isShown());
        assertEquals(2, favourite.gvFavVideoList.getAdapter().getCount());
        favourite.gvFavVideoList.performItemClick(null, 1, 1);
        assertOpensVideo("Favourite Video", "Sintel", "eRsGyueVLvQ");
        // One opened favourite is expected to count once in the application's ad counter.
        assertEquals(1, app.adcounterGlobal);
        favourite.ivBack.performClick();
        assertTrue(favourite.isFinishing());
    }

    @Test
    public void privacyPolicyOpensFromHome() {
        Robolectric.setupActivity(HomeActivity.class).llPrivacyPolicy.performClick();
        // Builds the policy screen from the intent home fired, so the launch itself is tested.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started(PrivacyPolicyActivity.class)).setup().get();
        assertEquals("Privacy Policy", policy.tvHeading.getText());
        assertEquals(app.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.tvPrivacyPolicy)).getText().toString());
        policy.ivBack.performClick();
        assertTrue(policy.isFinishing());
    }

    /**
     * Pops the next started intent and checks its target class; with none left the null intent
     * makes this throw.
     */
    private Intent started(Class<?> activity) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Returns the data URI of the next started intent.
     */
    private String viewed() {
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    private void assertOpensVideo(String title, String name, String id) {
        Intent intent = started(VideoDetailActivity.class);
        assertEquals(title, intent.getStringExtra("video_title"));
        assertEquals(name, intent.getStringExtra("video_name"));
        assertEquals(id, intent.getStringExtra("video_id"));
    }

    /**
     * Reads the tvAppName text of a freshly bound cell, passing no recycled view and no parent.
     */
    private static String itemText(Adapter adapter, int position) {
        return ((TextView) adapter.getView(position, null, null).findViewById(R.id.tvAppName)).getText().toString();
    }

    private static FavouriteVideoModel video(String id, String title) {
        FavouriteVideoModel model = new FavouriteVideoModel();
        model.video_id = id;
        model.video_title = title;
        return model;
    }
}
