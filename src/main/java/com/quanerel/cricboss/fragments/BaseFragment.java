/*
 * Serves as the base for fragments that extend it. It holds static base URLs and an image URL
 * shared by all of them, plus helpers for progress indicators, a connectivity check, Retrofit
 * construction, toasts, dialogs and opening links. mContext is captured in onCreate, so
 * mStartProgress and showToast(String) work only after that. The Retrofit helpers build a new
 * client on each call and keep the latest one in the retrofit field. Link helpers go through
 * getActivity and open links as ACTION_VIEW intents through mSendIntent.
 */
package com.quanerel.cricboss.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.network.ApiCall;
import com.quanerel.cricboss.utility.CricketExpert;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseFragment extends Fragment {

    public static String imageURL;

    /**
     * Used as the Retrofit base URL by the live match polling and by mSetRetroFitObjectMulti;
     * Retrofit needs it non-null and ending with a slash.
     */
    public static String Crick;

    public static String teamURL;

    public static String CrickReg;

    Context mContext;
    ProgressDialog mProgressDialog;
    Retrofit retrofit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();

    }

    /**
     * Turns the swipe spinner on only when it is not already refreshing; a null layout is ignored.
     */
    public void showProgress(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * Needs mContext from onCreate. Each call replaces mProgressDialog, so mProgressClose can only
     * close the newest dialog. Touches outside the dialog cannot cancel it.
     */
    public void mStartProgress(String msg) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    public void mProgressClose() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    public void hideProgress(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Reports false when the fragment is detached, and otherwise true only for an active network
     * that is connected.
     */
    public boolean isNetworkAvailable() {
        if (getActivity() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } else {
            return false;
        }

    }

    /**
     * Builds a new Retrofit and OkHttp client on each call, with 180-second connect and read
     * timeouts and retry on connection failure. The logging interceptor is set to NONE, so it logs
     * nothing. The result also replaces the retrofit field.
     */
    public Retrofit mSetRetroFitObject(String baseUrl) {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(180, TimeUnit.SECONDS)
                        .readTimeout(180, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .retryOnConnectionFailure(true)
                        .build())
                .build();
        return retrofit;
    }

    /**
     * Same settings as mSetRetroFitObject, but always with the static Crick base URL.
     */
    public Retrofit mSetRetroFitObjectMulti() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        retrofit = new Retrofit.Builder()
                .baseUrl(Crick)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(180, TimeUnit.SECONDS)
                        .readTimeout(180, TimeUnit.SECONDS)
                        .addInterceptor(logging)
                        .retryOnConnectionFailure(true)
                        .build())
                .build();
        return retrofit;
    }

    /**
     * Shows nothing once the fragment is detached, and uses the passed context rather than the
     * fragment's.
     */
    public void showToast(Context context, String error) {
        if (getActivity() != null) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
    }

    public ApiCall mGetRetroObject(String url) {
        return mSetRetroFitObject(url).create(ApiCall.class);
    }

    public ApiCall mGetRetroObjectMulti() {
        return mSetRetroFitObjectMulti().create(ApiCall.class);
    }


    /**
     * Uses mContext, so it depends on onCreate having run, and unlike the other overload it shows
     * a long toast.
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Shows the url argument as the dialog text. GO hands packageName to mSendIntent, which opens
     * it as a URI, and CLOSE cancels the dialog.
     */
    public void mAlertDialogue(String url, String packageName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(url);
        builder.setCancelable(true);
        builder.setPositiveButton("GO", (dialog, which) -> {

            if (getActivity() != null) {
                mSendIntent(packageName);
            }

        });
        builder.setNegativeButton("CLOSE", (dialog, id) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }

    public void mShowCustomAds(String url, String redirectUrl) {
        try {
            // Posting to the UI thread lets background threads call this. A detached fragment
            // makes getActivity null, and the resulting exception is caught below.
            getActivity().runOnUiThread(() -> {
                // A translucent, titleless full-screen dialog that holds the ad image and a close
                // area.
                final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ads_popup);
                ImageView img_news = dialog.findViewById(R.id.img_newsCustom);

                // With no image URL the dialog still shows, with an empty image view that keeps
                // its click handler.
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(CricketExpert.getInstance()).load(url).into(img_news);
                }

                img_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        mSendIntent(redirectUrl);
                    }
                });

                LinearLayout imageView_close = dialog.findViewById(R.id.imageView_close);

                imageView_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.gravity = Gravity.CENTER;
                // Clears the blur flag so the screen behind is not blurred while the dialog is up.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // This runs inside the UI-thread runnable, so the Handler binds to the main looper
                // and shows the dialog one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        dialog.show();
                    }
                }, 1000);

            });

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Does nothing for a null or empty string and otherwise opens it as an ACTION_VIEW URI; a
     * missing handler or a detached fragment ends in the catch.
     */
    public void mSendIntent(String data) {
        try {
            if (!TextUtils.isEmpty(data)) {
                if (data.length() > 0) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(data));
                    getActivity().startActivity(intent);
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }


}
