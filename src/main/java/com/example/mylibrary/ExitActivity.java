/*
 * Startup and exit screen that loads app settings and a catalogue of listed apps, shows them in
 * three tabbed pages and, after a one-time consent dialog, hands off to the class named in
 * preferences through AdLauncher.showAdThenLaunch. onCreate clears the static lists, then either
 * calls requestAppData or, when offline, feeds cached or bundled JSON to parseResponse. Both paths
 * fill the static ad-ID fields and per-category lists, pad them with fillAppLists and build the
 * ViewPager and TabLayout. Each network body is written to a file that readOfflineData reads on
 * later runs. requestState decides whether the network reply or the delayed fallback shows data,
 * and the static startState flips on each creation to choose both the visible panel and what back
 * does.
 */
package com.example.mylibrary;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.AdLauncher;
import com.example.fragments.AppsFragment;
import com.example.fragments.GamesFragment;
import com.example.fragments.HomeFragment;
import com.example.network.VolleySingleton;
import com.onesignal.OneSignal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity within the process: onCreate flips it between 0 and 1,
     * and both launch paths in the start click set it to 0. While it is 1, onBackPressed only
     * shows a toast instead of opening the exit panel.
     */
    public static int startState = 0;
    /**
     * Set in onCreate to this application's own package name and sent as the "package_name" POST
     * parameter; the update branch of onResponse declares a separate local with the same name.
     */
    private String packageName;
    /**
     * Read in onCreate from the "virsioncode" key of the "X1" preferences, defaulting to the empty
     * string, and sent as "version_code".
     */
    private String versionCode;
    /**
     * Holds the last text readOfflineData produced; if reading the file throws, the method returns
     * whatever this held before, which is null on the first call.
     */
    private String offlineData;
    /**
     * Static editor shared by every writer in this class. onCreate points it at the "X1" file, but
     * updateVideoLock reassigns it to "videolock1", so writes made after that call in the same tap
     * go to the "videolock1" file.
     */
    public static SharedPreferences.Editor prefEditor;
    /**
     * Exit panel that onBackPressed slides in and out; dialogOpen tracks which state it is in.
     */
    private View dialogView;

    /**
     * 1 while the exit panel is shown and 0 otherwise; onBackPressed and the "no" button keep it
     * in step with dialogView's visibility.
     */
    private int dialogOpen;
    /**
     * Filled from "more_app" in the data object by both parsers.
     */
    public static String moreApp;
    public static String privacyPolicy;

    /**
     * The ad identifiers below are overwritten by each successful parse; the network error
     * listener resets most of them to the empty string but leaves appId and nativeAd as they were.
     */
    public static String appId;
    public static String interstitialAd;
    public static String rewardVideoAd;
    public static String bannerAd;
    public static String nativeAd;
    public static String facebookInterstitial;
    public static String facebookRewardVideo;
    public static String facebookBanner;
    public static String facebookNative;
    /**
     * Holds only the "top" value of the entry being parsed, so after a parse it is the category of
     * the last content entry.
     */
    public static String topCategory;
    /**
     * Parsed with getInt, which in org.json also accepts a numeric string such as "4".
     */
    public static int adCounter;

    /**
     * Created once in onCreate; its content view and listeners are set again on each start tap
     * while "skip_dialog" is 0, and onDestroy dismisses it if it is showing.
     */
    private Dialog permissionDialog;
    /**
     * Set only by the network success handler from "day_counter"; parseResponse never sets it, so
     * it is null when data came from the cache or the asset, and updateVideoLock parses it with
     * Integer.valueOf.
     */
    private String dayCounter;
    private SharedPreferences permissionPrefs;
    /**
     * Resolved in onCreate from the "main_class" preference; it stays null when Class.forName
     * fails, and both launch paths pass it on as is.
     */
    private Class<?> mainClass;
    /**
     * Shows a frame animation until a parse starts, after which the parsers hide it.
     */
    private ImageView loadingImage;
    private TabLayout tabs;
    private AnimationDrawable loadingAnimation;
    public ViewPager pager;
    private TextView startText;
    /**
     * Link that the consent dialog's "Read More" opens; it is null until a parse has filled it.
     */
    private String terms;
    /**
     * Opened as "X1" in onCreate and replaced by the "videolock1" file whenever updateVideoLock
     * runs.
     */
    private SharedPreferences prefs;
    /**
     * Last "complit_video_first" count read in updateVideoLock.
     */
    private int videoCompleted;
    /**
     * 0 until either the network success handler or the 7-second fallback runs; both set it to 1,
     * so only the first of them shows data.
     */
    private int requestState = 0;

    /**
     * Per-category lists filled from the "top" field of each content entry. Each Names/Icons/Links
     * triple is appended together, so equal indices describe the same app. These are static, and
     * onCreate clears them.
     */
    public static ArrayList<String> topZeroNames = new ArrayList<String>();
    public static ArrayList<String> topZeroIcons = new ArrayList<String>();
    public static ArrayList<String> topZeroLinks = new ArrayList<String>();
    public static ArrayList<String> topOneNames = new ArrayList<String>();
    public static ArrayList<String> topOneIcons = new ArrayList<String>();
    public static ArrayList<String> topOneLinks = new ArrayList<String>();
    public static ArrayList<String> topTwoNames = new ArrayList<String>();
    public static ArrayList<String> topTwoIcons = new ArrayList<String>();
    public static ArrayList<String> topTwoLinks = new ArrayList<String>();
    public static ArrayList<String> topThreeNames = new ArrayList<String>();
    public static ArrayList<String> topThreeIcons = new ArrayList<String>();
    public static ArrayList<String> topThreeLinks = new ArrayList<String>();
    public static ArrayList<String> banners = new ArrayList<String>();
    public static ArrayList<String> allNames = new ArrayList<String>();
    public static ArrayList<String> allIcons = new ArrayList<String>();
    public static ArrayList<String> allLinks = new ArrayList<String>();

    public static ArrayList<String> topFiveNames = new ArrayList<String>();
    public static ArrayList<String> topFiveIcons = new ArrayList<String>();
    public static ArrayList<String> topFiveLinks = new ArrayList<String>();
    public static ArrayList<String> topSixNames = new ArrayList<String>();
    public static ArrayList<String> topSixIcons = new ArrayList<String>();
    public static ArrayList<String> topSixLinks = new ArrayList<String>();
    public static ArrayList<String> topSevenNames = new ArrayList<String>();
    public static ArrayList<String> topSevenIcons = new ArrayList<String>();
    public static ArrayList<String> topSevenLinks = new ArrayList<String>();
    public static ArrayList<String> spareNames = new ArrayList<String>();
    public static ArrayList<String> spareIcons = new ArrayList<String>();
    public static ArrayList<String> spareLinks = new ArrayList<String>();
    public static ArrayList<String> spareTargets = new ArrayList<String>();

    /**
     * Builds a fresh adapter with Games, Home and Apps in that order, so page and tab positions 0,
     * 1 and 2 match the indices that onTabSelected and setCurrentItem(1) use. It is called on
     * every shown response, and setAdapter replaces any earlier adapter.
     */
    private void setupPager(ViewPager pager) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());

        if (new GamesFragment().isAdded()) {
            return;
        }
        adapter.addFragment(new GamesFragment());

        if (new HomeFragment().isAdded()) {
            return;
        }
        adapter.addFragment(new HomeFragment());

        if (new AppsFragment().isAdded()) {
            return;
        }
        adapter.addFragment(new AppsFragment());
        pager.setAdapter(adapter);
    }

    /**
     * Toggles the view between VISIBLE and INVISIBLE about every 500 ms until this activity is
     * destroyed. Each round starts a new thread that only sleeps, then posts the toggle through the
     * Handler, so the view is touched on the thread that created the Handler. Call this from the
     * main thread, because new Handler() needs a Looper on the calling thread.
     */
    private void blinkView(final TextView textView) {

        // Bound to the calling thread's Looper, so each posted toggle runs on that thread rather
        // than on the sleeping worker.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only cuts the wait short; the toggle is still posted.
                    Thread.sleep(500);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (textView.getVisibility() == View.VISIBLE) {
                            textView.setVisibility(View.INVISIBLE);
                        } else {
                            textView.setVisibility(View.VISIBLE);
                        }
                        // Recursing from the posted runnable schedules the next round, while the
                        // activity lives.
                        if (!isDestroyed()) {
                            blinkView(textView);
                        }
                    }
                });

            }
        }).start();

    }

    /**
     * Cancel has no listener, so it only closes the dialog; OK runs the given listener, which
     * onRequestPermissionsResult uses to ask again.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener onOkClickListener) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", onOkClickListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * True only when both fine location and camera are granted; READ_EXTERNAL_STORAGE, which
     * requestRequiredPermissions also asks for, does not affect the result.
     */
    private boolean hasRequiredPermissions() {
        int fineLocationPermission
                = android.support.v4.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int CameraPermission
                = android.support.v4.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED && CameraPermission == PackageManager.PERMISSION_GRANTED;
    }

    private void requestRequiredPermissions() {
        // Request code 200 is the one onRequestPermissionsResult checks, and the array order fixes
        // grantResults indices: 0 for location, 1 for camera and 2 for storage.
        android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                200);
    }

    /**
     * Writes the raw response to a file in the app's internal files directory; new FileWriter(f)
     * truncates, so each call replaces the previous cache. onResponse calls it before checking
     * "status", so non-success bodies are cached too.
     */
    public void saveOfflineData(Context context, String response) {
        try {
            File sd = context.getFilesDir();
            Log.w("sbg", sd.getAbsolutePath());
            // mkdirs creates the directory when it is missing, so the FileWriter below can open
            // the file.
            if (!sd.exists()) {
                sd.mkdirs();
            }
            File f = new File(sd, "offline_data_ravido.txt");
            FileWriter writer = new FileWriter(f);
            writer.append(response);
            writer.flush();
            writer.close();
            Log.w("sbg", f.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write leaves the previous cache file as it was and only shows a toast.
            Toast.makeText(getApplicationContext(), "problem", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses a response from the cache or the bundled asset. Unlike the network handler, it does
     * not check "status": any well-formed body with the expected keys is shown. Any exception,
     * including a missing key, makes it retry with the bundled asset, unless it was parsing that.
     */
    @SuppressLint("WrongConstant")
    void parseResponse(String response) {
        Log.d("Response", response);
        // Hidden before parsing, so the loader also disappears when the parse fails.
        loadingImage.setVisibility(View.GONE);
        try {
            JSONObject mainObject1 = new JSONObject(response);
            // The status value is only logged, but a missing "status" key still throws and sends
            // control to the asset retry.
            String status = mainObject1.getString("status");
            Log.d("sbg", status);
            String string_data = mainObject1.getString("data");
            // getString also coerces a nested object into its JSON text, so "data" may be either a
            // JSON object or a string holding one; both re-parse here.
            JSONObject mainObject2 = new JSONObject(string_data);
            appId = mainObject2.getString("app_id");
            interstitialAd = mainObject2.getString("interstitial");
            Log.w("ads", "online- admob_intrestial :- " + interstitialAd);
            rewardVideoAd = mainObject2.getString("reward_video");
            Log.w("ads", "online- admob_revoded_video :- " + rewardVideoAd);
            bannerAd = mainObject2.getString("banner");
            Log.w("ads", "online- admob_banner :- " + bannerAd);
            nativeAd = mainObject2.getString("native");
            Log.w("ads", "online- admob_nativeadvanced :- " + nativeAd);
            facebookInterstitial = mainObject2.getString("facebook_interstitial");
            Log.w("ads", "online - facebook_interstitial :- " + facebookInterstitial);
            facebookRewardVideo = mainObject2.getString("facebook_reward_video");
            Log.w("ads", "online - facebook_reward_video :- " + facebookRewardVideo);
            facebookBanner = mainObject2.getString("facebook_banner");
            Log.w("ads", "online - facebook_banner :- " + facebookBanner);
            facebookNative = mainObject2.getString("facebook_native");
            Log.w("ads", "online - facebook_native :- " + facebookNative);
            terms = mainObject2.getString("terms");
            privacyPolicy = mainObject2.getString("privacy_policy");
            moreApp = mainObject2.getString("more_app");
            adCounter = mainObject2.getInt("ad_counter");

            JSONArray mArr = mainObject1.getJSONArray("content");
            for (int i = 0; i < mArr.length(); i++) {
                JSONObject jsonObject = mArr.getJSONObject(i);
                // Only "0", "1", "2", "3", "5", "6" and "7" have a category list; an entry with
                // any other value, such as "4", goes only into the lists that every entry is
                // appended to below.
                topCategory = jsonObject.getString("top");

                if (topCategory.equals("0")) {
                    Log.w("sbg110", "" + jsonObject.getString("app_name"));
                    topZeroNames.add(jsonObject.getString("app_name"));
                    topZeroIcons.add(jsonObject.getString("app_icon"));
                    topZeroLinks.add(jsonObject.getString("app_link"));
                } else if (topCategory.equals("1")) {
                    Log.w("sbg111", "" + jsonObject.getString("app_link"));
                    topOneNames.add(jsonObject.getString("app_name"));
                    topOneIcons.add(jsonObject.getString("app_icon"));
                    topOneLinks.add(jsonObject.getString("app_link"));
                } else if (topCategory.equals("2")) {
                    Log.w("sbg112", "" + jsonObject.getString("app_name"));
                    topTwoNames.add(jsonObject.getString("app_name"));
                    topTwoIcons.add(jsonObject.getString("app_icon"));
                    topTwoLinks.add(jsonObject.getString("app_link"));
                } else if (topCategory.equals("3")) {
                    Log.w("sbg113", "" + jsonObject.getString("app_name"));
                    topThreeNames.add(jsonObject.getString("app_name"));
                    topThreeIcons.add(jsonObject.getString("app_icon"));
                    topThreeLinks.add(jsonObject.getString("app_link"));
                } else if (topCategory.equals("5")) {
                    Log.w("sbg115", "" + jsonObject.getString("app_name"));
                    topFiveNames.add(jsonObject.getString("app_name"));
                    topFiveIcons.add(jsonObject.getString("app_icon"));
                    topFiveLinks.add(jsonObject.getString("app_link"));
                } else if (topCategory.equals("6")) {
                    Log.w("sbg115", "" + jsonObject.getString("app_name"));
                    topSixNames.add(jsonObject.getString("app_name"));
                    topSixIcons.add(jsonObject.getString("app_icon"));
                    topSixLinks.add(jsonObject.getString("app_link"));
                } else if (topCategory.equals("7")) {
                    Log.w("sbg115", "" + jsonObject.getString("app_name"));
                    topSevenNames.add(jsonObject.getString("app_name"));
                    topSevenIcons.add(jsonObject.getString("app_icon"));
                    topSevenLinks.add(jsonObject.getString("app_link"));
                }
                // Every entry is appended here whatever its category, so index i of allNames,
                // allIcons, allLinks and banners is content entry i; fillAppLists picks padding
                // items by these indices.
                banners.add(jsonObject.getString("app_banner"));
                allNames.add(jsonObject.getString("app_name"));
                allIcons.add(jsonObject.getString("app_icon"));
                allLinks.add(jsonObject.getString("app_link"));
            }
            Log.w("demodemo", "" + topOneNames.size());
            // Runs after every entry is appended, because the padding reads allNames by index; an
            // IndexOutOfBoundsException from it is caught below like any parse error.
            fillAppLists();
            pager = (ViewPager) findViewById(R.id.pager);
            setupPager(pager);
            tabs = (TabLayout) findViewById(R.id.tabs);
            tabs.setupWithViewPager(pager);
            // Position 1 is Home, given the order in which setupPager adds the pages.
            pager.setCurrentItem(1);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // The three tab views are taken out of this inflated layout and installed as custom
            // views; getTabAt(0) to getTabAt(2) exist only because the adapter has exactly three
            // pages.
            View customeView = inflater.inflate(R.layout.custome_tab_layout, null, false);
            LinearLayout games = (LinearLayout) customeView.findViewById(R.id.game);
            LinearLayout home = (LinearLayout) customeView.findViewById(R.id.home);
            LinearLayout apps = (LinearLayout) customeView.findViewById(R.id.apps);
            tabs.getTabAt(0).setCustomView(games);
            tabs.getTabAt(1).setCustomView(home);
            tabs.getTabAt(2).setCustomView(apps);
            // The indicator images are looked up through the activity each time, after the custom
            // views are attached to the tab layout. The tapped tab gets its selected drawable and
            // the other two get plain ones; any position other than 0, 1 or 2 changes nothing.
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.w("sbg", "" + tab.getPosition());
                    int TabPosition = tab.getPosition();
                    ImageView gameImg = (ImageView) findViewById(R.id.game_indicator_img);
                    ImageView home = (ImageView) findViewById(R.id.home_indicator_img);
                    ImageView appImg = (ImageView) findViewById(R.id.apps_indicator_img);
                    if (TabPosition == 0) {
                        gameImg.setImageResource(R.drawable.main_tab_games_selected);
                        home.setImageResource(R.drawable.main_tab_home);
                        appImg.setImageResource(R.drawable.main_tab_apps);
                    } else if (TabPosition == 1) {
                        gameImg.setImageResource(R.drawable.main_tab_games);
                        home.setImageResource(R.drawable.main_tab_home_selected);
                        appImg.setImageResource(R.drawable.main_tab_apps);

                    } else if (TabPosition == 2) {
                        gameImg.setImageResource(R.drawable.main_tab_games);
                        home.setImageResource(R.drawable.main_tab_home);
                        appImg.setImageResource(R.drawable.main_tab_apps_selected);
                    } else {
                        return;
                    }


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            // Entries appended before the exception stay in the static lists, and a retry appends
            // its own entries after them.
            loadingImage.setVisibility(View.GONE);
            String assetData = readAssetData();
            // Retrying only when the asset text differs from the failed text ends the recursion.
            // For example, a cached file that fails leads to one asset parse; if that also fails,
            // assetData equals response and nothing more runs. A null asset stops it at once.
            if (assetData != null && !assetData.equals(response)) {
                parseResponse(assetData);
            }
        }
    }

    /**
     * Fetches the app data and, independently, schedules a 7-second fallback to cached or bundled
     * data. Whichever of the success handler and the fallback runs first sets requestState, and
     * the other then skips showing data.
     */
    void requestAppData(String url) {

        //requestData
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                // Saved before the state check, so the newest body is cached even when the
                // fallback has already shown older data.
                saveOfflineData(getApplicationContext(), response);
                // 1 here means the fallback has already shown cached or bundled data.
                final boolean fallbackRan = requestState == 1;
                // Set before parsing so that the 7-second fallback, if it fires later, skips
                // showing data.
                requestState = 1;
                Log.d("Response", response);
                try {
                    JSONObject mainObject1 = new JSONObject(response);
                    String status = mainObject1.getString("status");
                    Log.d("sbg", status);
                    // Only a "success" status shows content; any other status goes to the update
                    // branch below, and that branch runs even when the fallback has already shown
                    // data.
                    if (status.equals("success")) {
                        if (fallbackRan) {
                            return;
                        }
                        loadingImage.setVisibility(View.GONE);
                        String string_data = mainObject1.getString("data");
                        JSONObject mainObject2 = new JSONObject(string_data);
                        appId = mainObject2.getString("app_id");

                        interstitialAd = mainObject2.getString("interstitial");
                        Log.w("ads", "online- admob_intrestial :- " + interstitialAd);

                        rewardVideoAd = mainObject2.getString("reward_video");
                        Log.w("ads", "online- admob_revoded_video :- " + rewardVideoAd);

                        bannerAd = mainObject2.getString("banner");
                        Log.w("ads", "online- admob_banner :- " + bannerAd);

                        nativeAd = mainObject2.getString("native");
                        // Read only on this path; parseResponse does not look for "day_counter".
                        dayCounter = mainObject2.getString("day_counter");
                        Log.w("ads", "online- admob_nativeadvanced :- " + nativeAd);


                        facebookInterstitial = mainObject2.getString("facebook_interstitial");
                        Log.w("ads", "online - facebook_interstitial :- " + facebookInterstitial);

                        facebookRewardVideo = mainObject2.getString("facebook_reward_video");
                        Log.w("ads", "online - facebook_reward_video :- " + facebookRewardVideo);

                        facebookBanner = mainObject2.getString("facebook_banner");
                        Log.w("ads", "online - facebook_banner :- " + facebookBanner);

                        facebookNative = mainObject2.getString("facebook_native");
                        Log.w("ads", "online - facebook_native :- " + facebookNative);

                        terms = mainObject2.getString("terms");
                        privacyPolicy = mainObject2.getString("privacy_policy");
                        moreApp = mainObject2.getString("more_app");
                        adCounter = mainObject2.getInt("ad_counter");
                        JSONArray mArr = mainObject1.getJSONArray("content");
                        // Same distribution as in parseResponse: entries with a known "top" value
                        // go to their category, and every entry goes to the banner and all-app
                        // lists, keeping allNames index i equal to content entry i.
                        for (int i = 0; i < mArr.length(); i++) {
                            JSONObject jsonObject = mArr.getJSONObject(i);
                            topCategory = jsonObject.getString("top");

                            if (topCategory.equals("0")) {
                                Log.w("sbg110", "" + jsonObject.getString("app_name"));
                                topZeroNames.add(jsonObject.getString("app_name"));
                                topZeroIcons.add(jsonObject.getString("app_icon"));
                                topZeroLinks.add(jsonObject.getString("app_link"));
                            } else if (topCategory.equals("1")) {
                                Log.w("sbg111", "" + jsonObject.getString("app_link"));
                                topOneNames.add(jsonObject.getString("app_name"));
                                topOneIcons.add(jsonObject.getString("app_icon"));
                                topOneLinks.add(jsonObject.getString("app_link"));
                            } else if (topCategory.equals("2")) {
                                Log.w("sbg112", "" + jsonObject.getString("app_name"));
                                topTwoNames.add(jsonObject.getString("app_name"));
                                topTwoIcons.add(jsonObject.getString("app_icon"));
                                topTwoLinks.add(jsonObject.getString("app_link"));
                            } else if (topCategory.equals("3")) {
                                Log.w("sbg113", "" + jsonObject.getString("app_name"));
                                topThreeNames.add(jsonObject.getString("app_name"));
                                topThreeIcons.add(jsonObject.getString("app_icon"));
                                topThreeLinks.add(jsonObject.getString("app_link"));
                            } else if (topCategory.equals("5")) {
                                Log.w("sbg115", "" + jsonObject.getString("app_name"));
                                topFiveNames.add(jsonObject.getString("app_name"));
                                topFiveIcons.add(jsonObject.getString("app_icon"));
                                topFiveLinks.add(jsonObject.getString("app_link"));
                            } else if (topCategory.equals("6")) {
                                Log.w("sbg115", "" + jsonObject.getString("app_name"));
                                topSixNames.add(jsonObject.getString("app_name"));
                                topSixIcons.add(jsonObject.getString("app_icon"));
                                topSixLinks.add(jsonObject.getString("app_link"));
                            } else if (topCategory.equals("7")) {
                                Log.w("sbg115", "" + jsonObject.getString("app_name"));
                                topSevenNames.add(jsonObject.getString("app_name"));
                                topSevenIcons.add(jsonObject.getString("app_icon"));
                                topSevenLinks.add(jsonObject.getString("app_link"));
                            }

                            Log.w("sbg114", "" + jsonObject.getString("app_name"));
                            banners.add(jsonObject.getString("app_banner"));
                            allNames.add(jsonObject.getString("app_name"));
                            allIcons.add(jsonObject.getString("app_icon"));
                            allLinks.add(jsonObject.getString("app_link"));
                        }
                        // Pads the category lists from allNames before the pages are built, as in
                        // parseResponse.
                        fillAppLists();

                        // From here the tab setup matches parseResponse: three pages, Home
                        // selected, custom tab views and an indicator listener.
                        pager = (ViewPager) findViewById(R.id.pager);
                        setupPager(pager);
                        tabs = (TabLayout) findViewById(R.id.tabs);
                        tabs.setupWithViewPager(pager);
                        pager.setCurrentItem(1);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View customeView = inflater.inflate(R.layout.custome_tab_layout, null, false);
                        LinearLayout games = (LinearLayout) customeView.findViewById(R.id.game);
                        LinearLayout home = (LinearLayout) customeView.findViewById(R.id.home);
                        LinearLayout apps = (LinearLayout) customeView.findViewById(R.id.apps);
                        tabs.getTabAt(0).setCustomView(games);
                        tabs.getTabAt(1).setCustomView(home);
                        tabs.getTabAt(2).setCustomView(apps);

                        // Swaps the indicator drawables on each selection: the selected drawable
                        // goes to the tapped tab and the plain ones to the other two.
                        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                Log.w("sbg", "" + tab.getPosition());
                                int TabPosition = tab.getPosition();
                                ImageView gameImg = (ImageView) findViewById(R.id.game_indicator_img);
                                ImageView home = (ImageView) findViewById(R.id.home_indicator_img);
                                ImageView appImg = (ImageView) findViewById(R.id.apps_indicator_img);
                                if (TabPosition == 0) {
                                    gameImg.setImageResource(R.drawable.main_tab_games_selected);
                                    home.setImageResource(R.drawable.main_tab_home);
                                    appImg.setImageResource(R.drawable.main_tab_apps);
                                } else if (TabPosition == 1) {
                                    gameImg.setImageResource(R.drawable.main_tab_games);
                                    home.setImageResource(R.drawable.main_tab_home_selected);
                                    appImg.setImageResource(R.drawable.main_tab_apps);

                                } else if (TabPosition == 2) {
                                    gameImg.setImageResource(R.drawable.main_tab_games);
                                    home.setImageResource(R.drawable.main_tab_home);
                                    appImg.setImageResource(R.drawable.main_tab_apps_selected);
                                } else {
                                    return;
                                }

                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    } else {
                        // A non-success reply must carry a top-level "package_name"; a missing key
                        // throws and ends in the "Problems" toast below.
                        Toast.makeText(getApplicationContext(), "NOO", Toast.LENGTH_SHORT).show();
                        String packageName = mainObject1.getString("package_name");
                        Log.w("Respo", "update : " + packageName);
                        // A non-empty value is opened as a URI by the update button; an empty one
                        // only shows a toast and leaves the screen as it is.
                        if (!packageName.equals("")) {
                            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ExitActivity.this);
                            alertDialogBuilder.setTitle("Update App");
                            alertDialogBuilder.setMessage("Are You Sure Update this Application So Click On Update");
                            // Not cancelable, so back or an outside touch cannot dismiss it; the
                            // user must choose update or cancel.
                            alertDialogBuilder.setCancelable(false);

                            alertDialogBuilder.setPositiveButton("update",


                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(packageName));
                                            startActivity(i);
                                        }

                                    });

                            alertDialogBuilder.setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // finish followed by System.exit(0) ends the whole
                                            // process, not only this screen.
                                            finish();
                                            System.exit(0);
                                        }
                                    });

                            alertDialogBuilder.show();
                        } else {
                            Toast.makeText(getApplicationContext(), "Something Server Problem.....", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    // Unlike parseResponse, there is no asset retry here, and requestState is
                    // already 1, so the delayed fallback will not parse either.
                    Toast.makeText(getApplicationContext(), "Problems", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // requestState stays 0 here, so the fallback still runs at 7 seconds and its parse
                // refills the ad IDs cleared below. If the error arrives after the fallback has
                // run, the clearing below wipes the IDs that the fallback set.
                Log.d("Error.Response", String.valueOf(error));
                interstitialAd = "";
                bannerAd = "";
                rewardVideoAd = "";
                facebookInterstitial = "";
                facebookBanner = "";
                facebookRewardVideo = "";
                facebookNative = "";

                Log.w("sbg1", "" + interstitialAd);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("package_name", packageName);
                map.put("version_code", versionCode);
                return map;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(request);
        // Fall back to cached or bundled data if the server has not answered in time
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Still 0 only if no success response has arrived; error responses leave it
                // unchanged.
                if (requestState == 0) {
                    requestState = 1;
                    // Prefers non-empty cached text, else the bundled asset; readOfflineData
                    // itself also falls back to the asset when the cache file does not exist.
                    if (!(readOfflineData()).equals(""))
                        parseResponse(readOfflineData());
                    else
                        parseResponse(readAssetData());
                }
                Log.w("sbgsbgsbgsbg", "offline");

            }
        }, 7000);
    }

    /**
     * Keeps two independent counters in the "videolock1" preferences and makes that file the one
     * prefs and prefEditor use from then on. For each flag ("videoloaded", "videoloaded1") that is
     * nonzero, its count is incremented, and the flag is cleared when the count equals dayCounter.
     * Example: dayCounter "3", flag 1, count 2 gives count 3 and flag 0. Counts are never reset,
     * so a later pass with the flag set again goes past the target.
     */
    void updateVideoLock() {
        prefs = getSharedPreferences("videolock1", MODE_PRIVATE);
        prefEditor = prefs.edit();
        int videoload = prefs.getInt("videoloaded", 0);
        if (videoload == 0) {
            Log.w("sbgsbg", " Not Loded");
        } else {
            Log.w("sbgsbg", "Loded");
            prefEditor.putInt("complit_video_first", prefs.getInt("complit_video_first", 0) + 1);
            prefEditor.commit();
            prefEditor.apply();

            videoCompleted = prefs.getInt("complit_video_first", 0);
            // Integer.valueOf throws NumberFormatException when dayCounter is null or not a
            // number, which is possible when no network success response has set it. This line is
            // reached only while the flag is nonzero.
            if (videoCompleted == Integer.valueOf(dayCounter)) {
                prefEditor.putInt("videoloaded", 0);
                Log.w("sbgsbg", "Data Lock");
                prefEditor.commit();
                prefEditor.apply();

            }
        }
        int videoload1 = prefs.getInt("videoloaded1", 0);
        if (videoload1 == 0) {
            Log.w("sbgsbg", " Not Loded");
        } else {
            Log.w("sbgsbg", "Loded");
            prefEditor.putInt("complit_video_first1", prefs.getInt("complit_video_first1", 0) + 1);
            prefEditor.commit();
            prefEditor.apply();
            int countersbg = prefs.getInt("complit_video_first1", 0);
            if (countersbg == Integer.valueOf(dayCounter)) {
                prefEditor.putInt("videoloaded1", 0);
                Log.w("sbgsbg", "Data Lock");
                prefEditor.commit();
                prefEditor.apply();

            }
        }


    }

    /**
     * Asks only when location or camera is missing; it runs in onCreate and on every start tap.
     */
    void checkPermissions() {
        if (!hasRequiredPermissions()) {
            requestRequiredPermissions();
        }
    }

    /**
     * Returns the cached response, with a newline appended after each line, so the text differs
     * from the original by its line endings. When the file does not exist it returns readAssetData
     * instead, which may be null.
     */
    public String readOfflineData() {
        File sd = getApplicationContext().getFilesDir();
        File f = new File(sd, "offline_data_ravido.txt");
        StringBuilder text = new StringBuilder();
        if (!f.exists()) {
            offlineData = readAssetData();

        } else {
            try {
                BufferedReader br = new BufferedReader(new FileReader(f));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
                offlineData = text.toString();
            }
            catch (IOException e){}
            Log.w("sbgsbgsbsgsbgs", ""+text.toString());
        }
        return offlineData;
    }

    /**
     * Reads the bundled "offline.json" asset as UTF-8 text; it returns null when the asset cannot
     * be opened or read, and parseResponse treats that null as a reason to stop retrying.
     */
    public String readAssetData(){
        String asset_json=null;
        try {
            InputStream is = getApplicationContext().getAssets().open("offline.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            asset_json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return asset_json;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // While startState is 1 the exit panel is never offered; the user must use the start
        // button.
        if (startState == 1) {
            Log.w("sbg250", "" + prefs.getString("splash_not", ""));
            Toast.makeText(getApplicationContext(), "Press On Start button", Toast.LENGTH_SHORT).show();
        } else {
            final Animation slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_out_down);
            final Animation slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.slide_up_dialog);
            // Each back press toggles the exit panel: it slides down and hides when it is open,
            // and slides up and shows when it is closed.
            if (dialogOpen == 1) {
                dialogOpen = 0;
                dialogView.startAnimation(slide_down);
                dialogView.setVisibility(View.GONE);
            } else {
                dialogOpen = 1;
                dialogView.startAnimation(slide_up);
                dialogView.setVisibility(View.VISIBLE);

                RelativeLayout btn_no = (RelativeLayout) findViewById(R.id.no);
                RelativeLayout btn_yes = (RelativeLayout) findViewById(R.id.yes);
                RelativeLayout home_exit = (RelativeLayout) findViewById(R.id.home_exit);
                // The listeners are set again every time the panel opens; setOnClickListener
                // replaces the earlier one, so taps do not stack handlers.
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogOpen = 0;
                        dialogView.setVisibility(View.GONE);
                    }
                });

                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View view) {
                        // Stores "splash_not" as "splash" through the shared editor, in whichever
                        // preferences file it currently points at, before finishAffinity closes
                        // every activity in this task.
                        prefEditor.putString("splash_not", "splash");
                        prefEditor.commit();
                        prefEditor.apply();
                        finishAffinity();
                    }
                });

                home_exit.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(View view) {
                        // Launches the stored main class through the ad launcher without closing
                        // the exit panel first.
                        AdLauncher.showAdThenLaunch(ExitActivity.this, true, mainClass);
                    }
                });
                return;
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because each lookup searches this
        // content view.
        setContentView(R.layout.exit_main);
        checkPermissions();

        prefs = getSharedPreferences("X1", MODE_PRIVATE);
        prefEditor = prefs.edit();
        // OneSignal shows pushes as system notifications even while the app is in the foreground,
        // and unsubscribes the device when the user disables notifications.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        packageName = getApplicationContext().getPackageName();
        permissionPrefs = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        Log.w("msg350", "" + packageName);
        try {
            // With the empty default, Class.forName throws ClassNotFoundException, which is only
            // printed, and mainClass stays null.
            mainClass = Class.forName(prefs.getString("main_class", ""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = prefs.getString("virsioncode", "");
        Log.w("sbg250", "" + prefs.getString("splash_not", "splash"));
        Log.w("sbg251", "" + prefs.getString("splash_not", "splash"));
        Log.w("sbg251", "" + startState);
        // Flips the static startState. For example, the first creation in a process turns 0 into 1
        // and shows topPanel1; a recreation before any start tap turns 1 back into 0 and shows
        // topPanel2.
        if (startState == 0) {
            startState = 1;
            findViewById(R.id.topPanel2).setVisibility(View.GONE);
            findViewById(R.id.topPanel1).setVisibility(View.VISIBLE);
        } else {
            startState = 0;
            findViewById(R.id.topPanel2).setVisibility(View.VISIBLE);
            findViewById(R.id.topPanel1).setVisibility(View.GONE);
        }
        permissionDialog = new Dialog(ExitActivity.this);
        startText = (TextView) findViewById(R.id.start_ss);
        // Called from onCreate on the main thread, which the Handler inside blinkView needs; the
        // loop stops once isDestroyed is true.
        blinkView(startText);
        // find view
        findViewById(R.id.start_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permissions are checked again on every tap, in case they were denied at startup.
                checkPermissions();
                if (AdLauncher.isOnline(getApplicationContext())) {
                    // When it runs, this swaps prefs and prefEditor to the "videolock1" file, so
                    // the "skip_dialog" read and the writes below use that file instead of "X1".
                    updateVideoLock();
                }
                // While "skip_dialog" is 0 the consent dialog appears; Continue sets it to 1,
                // after which taps go straight to the launch branch.
                if (prefs.getInt("skip_dialog", 0) == 0) {
                    permissionDialog.setContentView(R.layout.custome_dialog_privacy);
                    permissionDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    permissionDialog.setCancelable(false);
                    final TextView decline = (TextView) permissionDialog.findViewById(R.id.decline);
                    final TextView Continue = (TextView) permissionDialog.findViewById(R.id.Continue);
                    final CheckBox acceptBox = (CheckBox) permissionDialog.findViewById(R.id.accept);
                    // Continue is enabled only while the box is checked, and unchecking it
                    // disables Continue and shows a toast. Checking it also stores two profile
                    // values with apply.
                    acceptBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (acceptBox.isChecked()) {
                                prefEditor.putString("name", "Sample User");
                                prefEditor.putInt("idName", 12);
                                prefEditor.apply();
                                Continue.setBackgroundResource(R.drawable.round);
                                Continue.setTextColor(Color.parseColor("#ffffff"));
                                Continue.setEnabled(true);
                            } else {
                                Continue.setEnabled(false);
                                Continue.setBackgroundResource(R.drawable.round_privacy);
                                Continue.setTextColor(Color.parseColor("#ffffff"));
                                Toast.makeText(getApplicationContext(), "Please agree terms", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    TextView readMore = (TextView) permissionDialog.findViewById(R.id.privacy_term);
                    String content = "Read More";
                    SpannableString text = new SpannableString(content);
                    // The underline covers the whole "Read More" text; flag 0 uses the default
                    // span behaviour.
                    text.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    readMore.setText(text);
                    readMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (AdLauncher.isOnline(getApplication())) {
                                Log.w("sbg111", "" + terms);
                                // Any failure to open the link, such as terms still being null
                                // before data loaded or no app able to handle the URI, shows a
                                // toast instead of crashing.
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    i.setData(Uri.parse(terms));
                                    startActivity(i);
                                } catch (Exception e) {
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "server buildup...",
                                            Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Network Not Available...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    decline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Decline only closes the dialog; "skip_dialog" stays 0, so the next
                            // tap shows it again.
                            permissionDialog.dismiss();
                        }
                    });
                    Continue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            permissionDialog.dismiss();
                            startState = 0;
                            prefEditor.putString("exitorsplash", "exit");
                            prefEditor.putInt("one_time_gift", 2);
                            prefEditor.putInt("skip_dialog", 1);
                            prefEditor.putString("splash_not", "main");
                            // commit writes synchronously, so the flags are stored before the
                            // launch starts.
                            prefEditor.commit();
                            AdLauncher.showAdThenLaunch(ExitActivity.this, true, mainClass);
                        }
                    });

                    permissionDialog.show();
                } else {
                    // Same launch as Continue, minus setting "skip_dialog", which is already 1 on
                    // this path.
                    startState = 0;
                    prefEditor.putString("exitorsplash", "exit");
                    prefEditor.putInt("one_time_gift", 2);
                    prefEditor.putString("splash_not", "main");
                    prefEditor.commit();
                    AdLauncher.showAdThenLaunch(ExitActivity.this, true, mainClass);
                }
            }
        });

        loadingImage = (ImageView) findViewById(R.id.loadeddata);
        loadingImage.setBackgroundResource(R.drawable.animation_list_emptying);
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        loadingAnimation.start();
        // Looked up once here; onBackPressed assumes it is set.
        dialogView = findViewById(R.id.dialog_view);
        // The lists that a response fills are reset, so appends from a new response start from
        // empty here.
        banners.clear();
        allNames.clear();
        allIcons.clear();
        allLinks.clear();
        for (ArrayList<String> list : Arrays.asList(topZeroNames, topZeroIcons, topZeroLinks, topOneNames, topOneIcons,
                topOneLinks, topTwoNames, topTwoIcons, topTwoLinks, topThreeNames, topThreeIcons, topThreeLinks,
                topFiveNames, topFiveIcons, topFiveLinks, topSixNames, topSixIcons, topSixLinks, topSevenNames,
                topSevenIcons, topSevenLinks)) {
            list.clear();
        }

        // Online goes to the network request, which has its own 7-second fallback; offline parses
        // cached or bundled data at once, preferring non-empty cached text.
        if (AdLauncher.isOnline(getApplication())) {
            requestAppData("https://apps.example/android/api/packageName");
        }
        else{
            if(!(readOfflineData()).equals("")){
                parseResponse(readOfflineData());
            }else
            parseResponse(readAssetData());
        }
    }

    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
        // A dialog still showing when its activity is destroyed triggers Android's leaked-window
        // error, so it is dismissed here.
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 200, from requestRequiredPermissions, is handled, and an empty result,
        // as when the request is cancelled, is ignored.
        if (requestCode == 200) {
            if (grantResults.length > 0) {
                // Indices follow the request order: 0 is fine location and 1 is camera.
                boolean locationpermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean camerapermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (locationpermission && camerapermission) {
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The rationale dialog appears only when the system says one should be
                        // shown for location; otherwise a denial passes silently. OK asks again
                        // for location and camera only.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            showConfirmDialog("You need to allow access to both the permissions", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA}, 200);
                                    }
                                }
                            });
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Serves pages in insertion order. getItem(position) throws IndexOutOfBoundsException for a
     * position not yet added, and getCount() reports how many were added.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * Pages in insertion order; addFragment must be called before setAdapter so that getCount
         * already reports every page.
         */
        private final List<Fragment> fragments = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position is attached
            // yet, and returns attached fragments without asking again.
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    // Pads categories with too few entries using items from the full app list
    void fillAppLists() {
        // Categories one, two, five and six are padded when they hold fewer than 3 items, and
        // three and seven when they hold fewer than 6, by appending 3 or 6 items from the all-app
        // lists. Category zero is never padded. Example: one entry in topOneNames becomes four,
        // adding allNames items 5, 6 and 7.
        if (topOneNames.size() >= 3) {
            Log.w("demo", "All Is Well");
        } else {
            // Requires allNames to hold at least 8 entries; otherwise get throws
            // IndexOutOfBoundsException, which the caller's catch handles. Padding can repeat an
            // app already in this category.
            topOneNames.add(allNames.get(5));
            topOneIcons.add(allIcons.get(5));
            topOneLinks.add(allLinks.get(5));

            topOneNames.add(allNames.get(6));
            topOneIcons.add(allIcons.get(6));
            topOneLinks.add(allLinks.get(6));

            topOneNames.add(allNames.get(7));
            topOneIcons.add(allIcons.get(7));
            topOneLinks.add(allLinks.get(7));
        }
        if (topTwoNames.size() >= 3) {
            Log.w("demo", "All Is Well");
        } else {
            // Same indices as topOne, but appended in reverse order: 7, 6, then 5.
            topTwoNames.add(allNames.get(7));
            topTwoIcons.add(allIcons.get(7));
            topTwoLinks.add(allLinks.get(7));

            topTwoNames.add(allNames.get(6));
            topTwoIcons.add(allIcons.get(6));
            topTwoLinks.add(allLinks.get(6));

            topTwoNames.add(allNames.get(5));
            topTwoIcons.add(allIcons.get(5));
            topTwoLinks.add(allLinks.get(5));
        }

        if (topThreeNames.size() >= 6) {
            Log.w("demo", "All Is Well");
        } else {
            // Appends six consecutive entries, 5 through 10, so allNames needs at least 11 entries
            // on this path.
            topThreeNames.add(allNames.get(5));
            topThreeIcons.add(allIcons.get(5));
            topThreeLinks.add(allLinks.get(5));

            topThreeNames.add(allNames.get(6));
            topThreeIcons.add(allIcons.get(6));
            topThreeLinks.add(allLinks.get(6));

            topThreeNames.add(allNames.get(7));
            topThreeIcons.add(allIcons.get(7));
            topThreeLinks.add(allLinks.get(7));

            topThreeNames.add(allNames.get(8));
            topThreeIcons.add(allIcons.get(8));
            topThreeLinks.add(allLinks.get(8));

            topThreeNames.add(allNames.get(9));
            topThreeIcons.add(allIcons.get(9));
            topThreeLinks.add(allLinks.get(9));

            topThreeNames.add(allNames.get(10));
            topThreeIcons.add(allIcons.get(10));
            topThreeLinks.add(allLinks.get(10));
        }
        if (topFiveNames.size() >= 3) {
            Log.w("demo", "All Is Well");
        } else {

            // Uses entries 2 to 4, so this path needs only 5 entries in allNames.
            topFiveNames.add(allNames.get(2));
            topFiveIcons.add(allIcons.get(2));
            topFiveLinks.add(allLinks.get(2));

            topFiveNames.add(allNames.get(3));
            topFiveIcons.add(allIcons.get(3));
            topFiveLinks.add(allLinks.get(3));

            topFiveNames.add(allNames.get(4));
            topFiveIcons.add(allIcons.get(4));
            topFiveLinks.add(allLinks.get(4));

        }

        if (topSixNames.size() >= 3) {
            Log.w("demo", "All Is Well");
        } else {
            // Same three entries as topOne, indices 5 to 7, in the same order.
            topSixNames.add(allNames.get(5));
            topSixIcons.add(allIcons.get(5));
            topSixLinks.add(allLinks.get(5));


            topSixNames.add(allNames.get(6));
            topSixIcons.add(allIcons.get(6));
            topSixLinks.add(allLinks.get(6));


            topSixNames.add(allNames.get(7));
            topSixIcons.add(allIcons.get(7));
            topSixLinks.add(allLinks.get(7));

        }

        if (topSevenNames.size() >= 6) {
            Log.w("demo", "All Is Well");
        } else {
            // Entries 8, 9 and 10 are each appended twice, so a short category seven shows those
            // three apps two times over; this needs at least 11 entries in allNames.
            topSevenNames.add(allNames.get(8));
            topSevenIcons.add(allIcons.get(8));
            topSevenLinks.add(allLinks.get(8));

            topSevenNames.add(allNames.get(9));
            topSevenIcons.add(allIcons.get(9));
            topSevenLinks.add(allLinks.get(9));

            topSevenNames.add(allNames.get(10));
            topSevenIcons.add(allIcons.get(10));
            topSevenLinks.add(allLinks.get(10));

            topSevenNames.add(allNames.get(8));
            topSevenIcons.add(allIcons.get(8));
            topSevenLinks.add(allLinks.get(8));

            topSevenNames.add(allNames.get(9));
            topSevenIcons.add(allIcons.get(9));
            topSevenLinks.add(allLinks.get(9));

            topSevenNames.add(allNames.get(10));
            topSevenIcons.add(allIcons.get(10));
            topSevenLinks.add(allLinks.get(10));
        }

    }

}
