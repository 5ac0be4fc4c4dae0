/*
 * Application subclass that, at startup, initializes Mobile Ads, chains an uncaught-exception
 * handler, opens the app's private SharedPreferences and sends one Volley POST for a remote JSON
 * config. The response fills public static ad-unit IDs, on/off flags and native-ad spacing. These
 * keep their defaults ("NA", false, 4 and 2) when the request fails or the JSON lacks the keys.
 * The preferences are reached through getInstance().getPrefrences(), which give null until
 * onCreate has run.
 */
package com.quanerel.cricboss.utility;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CricketExpert extends Application {
    private SharedPreferences sharedprefrences;

    /**
     * Starts true, unlike the other flags, so open ads stay on unless the config sets
     * openad_status to false.
     */
    public static boolean OpenAdsStatus = true;
    public static String AMBanner = "NA",AppId = "NA",AMNative = "NA",AMInterstitial = "NA",AMVideo = "NA",ANBanner = "NA",ANNative = "NA",ANInterstitial = "NA",AppOpen = "NA";
    /**
     * All false until the config response sets them.
     */
    public static boolean BANNERSTATUS,FullAdsSTATUS,NativeSTATUS,NativeLISTSTATUS,IntrestialSTATUS;
    /**
     * Defaults used until total_postion_native_ad and show_ad_pos arrive in the config.
     */
    public static int totalAdsView = 4,showAdsPos = 2;
    public static String licKey="NA",productId="NA";
    public static String terms = "NA";
    public static String onesignal= "NA";
    public static int actionSeries = 0;



    private static CricketExpert instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // SDK startup runs asynchronously; the listener only logs each adapter's status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.w("Loded", ""+initializationStatus.getAdapterStatusMap());
            }
        });

        // An uncaught exception goes on to the handler that was there before, which ends the app.
        Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (systemHandler != null) {
                systemHandler.uncaughtException(thread, throwable);
            }
        });
        // Assigned here, so getInstance returns null before the application object is created.
        instance=this;


        sharedprefrences = getApplicationContext().getSharedPreferences(UserPrefer.PREFRENCE, Context. MODE_PRIVATE);
        // The request is only queued here; the statics change later, when the response is
        // delivered.
        getData();

    }

    public void getData() {
        String url = "https://config.example/com.quanerel.cricboss.txt";
        // Posts form parameter tag=test from getParams and expects a JSON object holding an
        // admob_ad object.
        StringRequest sr = new StringRequest(Request.Method.POST, url, response -> {

            try {
                JSONObject object = new JSONObject(response);
                // A missing admob_ad key makes getJSONObject throw, so the catch below leaves
                // every field as it was.
                if (object.getJSONObject("admob_ad") != null) {
                    JSONObject admobAd = object.getJSONObject("admob_ad");
                    // getString throws on a missing key, which abandons the rest of this block, so
                    // a missing banner key also leaves all later IDs and flags unchanged.
                    if (admobAd.getString("banner") != null) {
                        AMBanner = admobAd.getString("banner");
                    }
                    if (admobAd.getString("native") != null) {
                        AMNative = admobAd.getString("native");
                    }
                    if (admobAd.getString("intrestial") != null) {
                        AMInterstitial = admobAd.getString("intrestial");
                    }
                    if (admobAd.getString("openad") != null) {
                        AppOpen = admobAd.getString("openad");
                    }

                    if (admobAd.getString("reward_ad") != null) {
                        AMVideo = admobAd.getString("reward_ad");
                    }

                    // Each flag has its own try, so a missing or non-boolean flag leaves only that
                    // one flag at its previous value.
                    try {
                        FullAdsSTATUS = admobAd.getBoolean("status");
                    }catch (Exception e){e.printStackTrace();}

                    //banner status
                    try {
                        BANNERSTATUS = admobAd.getBoolean("banner_status");
                    }catch (Exception e){e.printStackTrace();}

                    //native status
                    try {
                        NativeSTATUS = admobAd.getBoolean("native_status");
                    }catch (Exception e){e.printStackTrace();}

                    //native list status
                    try {
                        NativeLISTSTATUS = admobAd.getBoolean("native_list_status");
                    }catch (Exception e){e.printStackTrace();}

                    //Intrestial status
                    try {
                        IntrestialSTATUS = admobAd.getBoolean("intrestial_status");
                    }catch (Exception e){e.printStackTrace();}
                    //openads status
                    try {
                        OpenAdsStatus = admobAd.getBoolean("openad_status");
                    }catch (Exception e){e.printStackTrace();}


                    if (admobAd.getString("total_postion_native_ad") != null) {
                        // getString returns a JSON number as text, so both 4 and "4" parse to 4.
                        totalAdsView = Integer.parseInt(admobAd.getString("total_postion_native_ad"));
                    }


                    if (admobAd.getString("show_ad_pos") != null) {
                        showAdsPos = Integer.parseInt(admobAd.getString("show_ad_pos"));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tag", "test");
                return params;
            }
        };
        // Errors go to the empty listener above, so a failed fetch keeps the defaults; this policy
        // sets a zero initial timeout, one retry and a backoff multiplier of 1.
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        // Each call builds a new request queue just for this request.
        Volley.newRequestQueue(this).add(sr);
    }

    public static CricketExpert getInstance(){
        synchronized(CricketExpert.class) {
            return instance;
        }
    }

    /**
     * Null until onCreate has opened the preferences.
     */
    public SharedPreferences getPrefrences(){
        return  sharedprefrences;
    }
}
