/*
 * Displays a grid of team logos with two ad slots. Tapping a logo opens Hiren_SquardListActivity
 * with a "Team" extra naming that team, and the back arrow or system back just finishes the
 * screen. onCreate inflates the layout, requests a native banner into the top container and a
 * banner ad into the second, and applies the status bar styling. It then looks up each image and
 * attaches its listener; the lookups must follow setContentView, because findViewById returns null
 * before the layout exists.
 */
package com.quanerel.cricboss.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.ads.NativeBanner;

public class Hiren_IplTeamActivity extends AppCompatActivity {

    ImageView ivBack,ivCsk,ivDelhi,ivKolkata,ivMumbai,ivPanjab,ivRajasthan,ivRcb,ivSrh;

    /**
     * Static, so any activity can apply it; the same body appears in Hiren_MultiHomeActivity.
     * Below API 21 it does nothing, since setStatusBarColor is unavailable there.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.main_header_selector);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
            // With the bar made transparent, the window background drawable set next shows through
            // behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipl_team);

        LinearLayout linearLayout = findViewById(R.id.banner_container);
        // Minimum height is the screen height divided by 11 with integer division, e.g. 2340 px
        // gives 212 px.
        linearLayout.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        RelativeLayout relativeLayout = findViewById(R.id.rlAdViewSocket1);
        NativeBanner.loadNativeBannerAds(this,linearLayout,relativeLayout);
        LinearLayout linearLayout1 = findViewById(R.id.banner_container2);
        RelativeLayout relativeLayout1 = findViewById(R.id.rlAdViewSocket2);
        // The second slot uses a standard banner rather than a native banner, in its own container
        // pair.
        BannerAds.loadBannerAds(this,linearLayout1,relativeLayout1);

        setStatusBarGradiant(this);
        ivBack = findViewById(R.id.ivBack);
        ivCsk = findViewById(R.id.ivCsk);
        ivDelhi = findViewById(R.id.ivDelhi);
        ivKolkata = findViewById(R.id.ivKolkata);
        ivMumbai = findViewById(R.id.ivMumbai);
        ivPanjab = findViewById(R.id.ivPanjab);
        ivRajasthan = findViewById(R.id.ivRajasthan);
        ivRcb = findViewById(R.id.ivRcb);
        ivSrh = findViewById(R.id.ivSrh);


            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routes through onBackPressed, so the arrow and system back both end in
                    // finish().
                    onBackPressed();
                }
            });


            ivMumbai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    // Each team listener differs only in the "Team" value, and that key and value
                    // are all the receiving activity is given. The values mix case ("Mi", "Csk",
                    // "RR"), so copy them exactly when adding or changing a team.
                    intent.putExtra("Team","Mi");
                    startActivity(intent);
                }
            });
            ivCsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","Csk");
                    startActivity(intent);
                }
            });
            ivKolkata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","Kkr");
                    startActivity(intent);

                }
            });
            ivSrh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","Srh");
                    startActivity(intent);
                }
            });
            ivRcb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","Rcb");
                    startActivity(intent);
                }
            });
            ivDelhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","Dc");
                    startActivity(intent);
                }
            });
            ivPanjab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","Kxip");
                    startActivity(intent);
                }
            });
            ivRajasthan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Hiren_IplTeamActivity.this,Hiren_SquardListActivity.class);
                    intent.putExtra("Team","RR");
                    startActivity(intent);
                }
            });

        }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so no other back handling, such as popping a fragment
        // back stack, runs for this screen.
        finish();
    }
}
