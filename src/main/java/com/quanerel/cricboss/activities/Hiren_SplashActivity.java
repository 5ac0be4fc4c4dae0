/*
 * Shows a full-screen splash and checks for an active network; if none is found, a non-cancelable
 * retry dialog stays up until one is. Once online, it posts a request through APIClientData. On a
 * successful response it copies the first returned image URL, plus the team and player image base
 * URLs, into static fields on BaseFragment. Whether the call succeeds, returns an error or fails,
 * it then starts a three-second timer that opens Hiren_StartActivity and finishes the splash.
 */
package com.quanerel.cricboss.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.fragments.BaseFragment;
import com.quanerel.cricboss.model.CategoryResponse;
import com.quanerel.cricboss.retrofit.APIClientData;
import com.quanerel.cricboss.utility.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Hiren_SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Delay in milliseconds between the API callback and leaving the splash.
     */
    private int splashTimeOut = 3000;

    /*====================== API, TEAM AND PLAYER IMAGE URL ============*/
    public static final String My_api = "http://api.example/";
    /**
     * These base URLs are written into BaseFragment only on a successful response. On an error or
     * failure, BaseFragment keeps whatever values it already had.
     */
    public static final String team_url = "http://media.example/ManagePlaying/TeamImages/";
    public static final String player_url = "http://media.example/ManagePlaying/PlayerImage/";
    boolean netconnection;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        netconnection = networkStatus();
        if (netconnection == false) {


            final Dialog dialog = new Dialog(Hiren_SplashActivity.this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the back key or an outside tap cannot close it; the retry button
            // is the only way forward.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.connection_dlg);
            dialog.show();

            Button btn_retry = dialog.findViewById(R.id.ok_rettry);
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    netconnection = networkStatus();
                    // Still offline: dismissing and showing again leaves the dialog on screen for
                    // another try.
                    if (netconnection == false) {

                        dialog.dismiss();
                        dialog.show();
                    } else {
                        dialog.dismiss();
                        loadMoreData();
                    }
                }
            });

        } else {
            loadMoreData();

        }


    }

    public void loadMoreData() {

        // The request body sends a package-name key and a fixed page number of 1.
        JsonObject body = new JsonObject();
        body.addProperty("pname", "com.example.cricketlivescore");
        body.addProperty("page", 1);

        try
        {
            // Retrofit's Android callbacks arrive on the main thread, so initUI can create its
            // Handler there without an explicit looper.
            APIClientData.getInterface().getkey(body).enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        CategoryResponse categoryResponse = response.body();
                        // Both Crick and CrickReg receive the same first image_url; an empty or
                        // missing msg leaves them as they were.
                        if (categoryResponse.msg != null && !categoryResponse.msg.isEmpty()) {
                            BaseFragment.Crick = categoryResponse.msg.get(0).getImage_url();
                            BaseFragment.CrickReg = categoryResponse.msg.get(0).getImage_url();
                        }
                        BaseFragment.imageURL = player_url;
                        BaseFragment.teamURL = team_url;
                        initUI();
                    } else {
                        initUI();
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    initUI();

                }
            });

        } catch (Exception e) {
            // If building or enqueuing the call throws, nothing calls initUI, so the splash stays
            // up without advancing.
            e.printStackTrace();
        }


    }

    /**
     * Counts the device as online whenever the system reports an active network; a null
     * NetworkInfo counts as offline.
     */
    public boolean networkStatus() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing, so a pending timer still fires
        // and runs the redirect.
        moveTaskToBack(true);
    }

    /**
     * Creates the handler and starts the splash timer
     */
    private void initUI() {
        handler = new Handler();
        startTimer();
    }

    /**
     * Start Timer to redirect to the start screen after delay
     */
    private void startTimer() {
        // Calling finish() after startActivity removes the splash from the back stack, so pressing
        // back on the start screen does not return here.
        handler.postDelayed(() -> {
            Intent resultIntent = new Intent(Hiren_SplashActivity.this, Hiren_StartActivity.class);
            startActivity(resultIntent);
            finish();
        }, splashTimeOut);
    }
}
