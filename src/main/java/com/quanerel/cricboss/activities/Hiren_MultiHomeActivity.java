/*
 * Hosts the main screen: one container whose fragment is swapped between home, live, series,
 * upcoming and result sections. The swaps are driven by a bottom bar and by a drawer whose content
 * view is inflated by hand. All taps reach one onClick, which swaps the fragment through
 * loadFragment and calls select to highlight the matching bottom icon. The isback flag lets the
 * first back press from a section return home and a later one finish. The drawer also opens
 * privacy, rating and share intents.
 */
package com.quanerel.cricboss.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.navigation.NavigationView;
import com.quanerel.cricboss.BuildConfig;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.Indertial;
import com.quanerel.cricboss.fragments.All_Live_MatchFragment;
import com.quanerel.cricboss.fragments.MultipleMatchFragment;
import com.quanerel.cricboss.fragments.ResultsFragment;
import com.quanerel.cricboss.fragments.SeriesMatchFragment;
import com.quanerel.cricboss.fragments.UpcomingMatchFragment;
import com.quanerel.cricboss.utility.BaseActivity;
import com.quanerel.cricboss.utility.CricketExpert;

public class Hiren_MultiHomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and read only by onBackPressed to inspect the back stack.
     */
    FragmentManager fragmentManager;
    SharedPreferences mPrefrences;
    private View drawer_view;
    /**
     * Static, so it refers to the drawer of the most recently created instance. Both setDrawerIcon
     * and onClick act on it.
     */
    public static DrawerLayout drawerLayout;
    private NavigationView nvDrawer;
    ImageView imgdrawer,ivLive,ivSeries,ivUpcoming,ivResult;
    ImageView icmore;
    /**
     * True after onClick loads a section other than home. onBackPressed clears it when it returns
     * to home.
     */
    boolean isback = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initDrawer and the findViewById calls, which would
        // otherwise get null.
        setContentView(R.layout.activity_main_ly);
        setStatusBarGradiant(this);
        initDrawer();

        mPrefrences = CricketExpert.getInstance().getPrefrences();

        // Keeps the display on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Loads a first MultipleMatchFragment without a back stack entry. The transaction below
        // replaces it with another one that is added to the back stack.
        mInitResources();
        imgdrawer = findViewById(R.id.imgdrawer);

        // thumbnail(0.1f) shows a tenth-size version first, and DiskCacheStrategy.ALL caches both
        // source and transformed data. Passing the base context rather than the activity means
        // Glide does not bind the request to this activity's lifecycle.
        Glide.with(getBaseContext())
                .load(R.mipmap.runningball)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.1f)
                .into(imgdrawer);

        icmore = findViewById(R.id.img_more);
        icmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Hiren_MultiHomeActivity.this,Hiren_More_Activity.class);
                Indertial.ShowIndertial(Hiren_MultiHomeActivity.this,intent);
            }
        });

        MultipleMatchFragment fragment = new MultipleMatchFragment();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.main_container, fragment, fragment.toString());
        // This is the only addToBackStack in this class, so after onCreate the back stack holds
        // one entry.
        ft.addToBackStack(fragment.toString());
        ft.commit();
        findViewById(R.id.navigation_live).setOnClickListener(this);
        findViewById(R.id.navigation_series).setOnClickListener(this);
        findViewById(R.id.navigation_home).setOnClickListener(this);
        findViewById(R.id.navigation_upcoming).setOnClickListener(this);
        findViewById(R.id.navigation_result).setOnClickListener(this);

        // These four icons are assigned last. select dereferences them, so it must not run before
        // this point.
        ivLive = findViewById(R.id.ivLive);
        ivSeries = findViewById(R.id.ivSeries);
        ivUpcoming = findViewById(R.id.ivUpcoming);
        ivResult = findViewById(R.id.ivResult);

    }

    private void initDrawer()
    {

        nvDrawer = findViewById(R.id.nv_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Inflated with no parent and attached to the NavigationView below, so its listeners are
        // wired on drawer_view before it is added.
        drawer_view = LayoutInflater.from(this).inflate(R.layout.drawer_view, null);

        TextView tvVersionCode = drawer_view.findViewById(R.id.tvVersionCode);
        tvVersionCode.setText("Version Code : " + BuildConfig.VERSION_NAME);
        tvVersionCode.setText("Version : " + BuildConfig.VERSION_NAME);

        drawer_view.findViewById(R.id.tvLive).setOnClickListener(this);
        drawer_view.findViewById(R.id.tvSeries).setOnClickListener(this);
        drawer_view.findViewById(R.id.llUpcomingMatch).setOnClickListener(this);
        drawer_view.findViewById(R.id.llResult).setOnClickListener(this);
        drawer_view.findViewById(R.id.tvfavourite).setOnClickListener(this);
        drawer_view.findViewById(R.id.llRate).setOnClickListener(this);
        drawer_view.findViewById(R.id.llPrivacy).setOnClickListener(this);
        drawer_view.findViewById(R.id.llShareApp).setOnClickListener(this);

        nvDrawer.addView(drawer_view);
    }


    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.main_header_selector);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }


    private void mInitResources() {
        loadFragment(new MultipleMatchFragment());
    }

    public void setDrawerIcon()
    {
        // Toggles the drawer: closes it if open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void onClick(View view) {
        // Bottom-bar and drawer IDs share cases, so each section has one code path whichever
        // control was tapped. The select indexes are 0 live, 1 series, 2 upcoming and 3 result; 4
        // is home and falls to the default branch.
        switch (view.getId()) {
            case R.id.navigation_result:
            case R.id.llResult:
                drawerLayout.closeDrawer(Gravity.LEFT);
                ResultsFragment resultsFragment = new ResultsFragment();
                isback = true;
                loadFragment(resultsFragment);
                select(3);
                break;
            case R.id.navigation_series:
            case R.id.tvSeries:
                drawerLayout.closeDrawer(Gravity.LEFT);
                // This static field is set to 1 on every series selection, before the fragment is
                // created.
                CricketExpert.actionSeries = 1;

                SeriesMatchFragment seriesMatchFragment = new SeriesMatchFragment();
                isback = true;
                loadFragment(seriesMatchFragment);
                select(1);
                break;
            case R.id.navigation_upcoming:
            case R.id.llUpcomingMatch:
                drawerLayout.closeDrawer(Gravity.LEFT);
                UpcomingMatchFragment upcomingMatchFragment = new UpcomingMatchFragment();
                isback = true;
                loadFragment(upcomingMatchFragment);
                select(2);
                break;
            case R.id.navigation_live:
            case R.id.tvLive:
                drawerLayout.closeDrawer(Gravity.LEFT);
                All_Live_MatchFragment liveMatchFragment = new All_Live_MatchFragment();
                isback = true;
                loadFragment(liveMatchFragment);
                select(0);
                break;
            case R.id.navigation_home:
                // Unlike the other sections, home neither closes the drawer nor sets isback.
                loadFragment(new MultipleMatchFragment());
                select(4);
                break;

            case R.id.llPrivacy:

                drawerLayout.closeDrawer(Gravity.LEFT);

                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse("https://appmaker.example/privacy-policy.html"));
                startActivity(privacyIntent);
                break;

            case R.id.llRate:

                drawerLayout.closeDrawer(Gravity.LEFT);

                // Built from getPackageName, so the store page follows the installed package id.
                String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                rateIntent.setData(Uri.parse(url));
                startActivity(rateIntent);
                break;

            case R.id.llShareApp:

                drawerLayout.closeDrawer(Gravity.LEFT);

                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                // Only the share path is wrapped. Any exception from building or starting the
                // chooser is printed, and the click otherwise does nothing.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Have a look at,");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\uD83C\uDFC6 Are you enthusiastic about Cricket across the world? Do you hate going out and not being in front of a TV during a match? Don’t worry! It’s been taken care of.\n\n " + shareBody);
                    // createChooser makes the system ask each time which app receives the text.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    public boolean loadFragment(Fragment fragment) {

        // Null is rejected with false. Otherwise the container is replaced and true is returned,
        // which no caller here checks.
        if (fragment == null)
            return false;
        else {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.main_container, fragment, fragment.toString());
            // Not added to the back stack, so these swaps never change getBackStackEntryCount;
            // back navigation between sections relies on isback instead. commit runs
            // asynchronously.
            transaction.commit();
            return true;
        }
    }

    public void onBack() {
        // Public, so code outside this class that holds the activity can return to home. It leaves
        // isback unchanged, so if it was true the next back press loads home once more before a
        // later press finishes.
        loadFragment(new MultipleMatchFragment());
        select(4);
    }


    @Override
    public void onBackPressed() {
        // Trace: after onCreate the count is 1, since loadFragment adds no entries. From live
        // (isback true), one press loads home and clears the flag, and the next press finishes the
        // activity.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            Log.i("Hiren_MultiHomeActivity", "popping backstack");
            fragmentManager.popBackStack();
        } else if (isback) {
            loadFragment(new MultipleMatchFragment());
            select(4);
            isback = false;
        } else {
            Log.i("Hiren_MultiHomeActivity", "nothing on backstack, calling super");
            finish();
        }
    }

    /**
     * Highlights one of four bottom icons and resets the other three. Any index other than 0 to 3,
     * such as 4 for home, resets all four.
     */
    public void select(int index)
    {
        switch (index)
        {
            case 0:
                ivLive.setImageResource(R.drawable.live_select);
                ivSeries.setImageResource(R.drawable.ic_series);
                ivUpcoming.setImageResource(R.drawable.ic_upcoming);
                ivResult.setImageResource(R.drawable.ic_result);
                break;
            case 1:
                ivLive.setImageResource(R.drawable.ic_live_match);
                ivSeries.setImageResource(R.drawable.series_select);
                ivUpcoming.setImageResource(R.drawable.ic_upcoming);
                ivResult.setImageResource(R.drawable.ic_result);
                break;
            case 2:
                ivLive.setImageResource(R.drawable.ic_live_match);
                ivSeries.setImageResource(R.drawable.ic_series);
                ivUpcoming.setImageResource(R.drawable.upcoming_select);
                ivResult.setImageResource(R.drawable.ic_result);
                break;
            case 3:
                ivLive.setImageResource(R.drawable.ic_live_match);
                ivSeries.setImageResource(R.drawable.ic_series);
                ivUpcoming.setImageResource(R.drawable.ic_upcoming);
                ivResult.setImageResource(R.drawable.result_select);
                break;
            default:
                ivLive.setImageResource(R.drawable.ic_live_match);
                ivSeries.setImageResource(R.drawable.ic_series);
                ivUpcoming.setImageResource(R.drawable.ic_upcoming);
                ivResult.setImageResource(R.drawable.ic_result);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including return from Hiren_More_Activity or from any intent
        // opened from the drawer.
        Indertial.loadIndertial(this);
    }
}
