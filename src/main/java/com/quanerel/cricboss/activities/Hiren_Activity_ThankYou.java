/*
 * Shows a closing screen with two image buttons. One closes the app's task through finishAffinity;
 * the other hands an intent for Hiren_StartActivity to Indertial.ShowIndertial. A native banner is
 * requested once at creation, and an interstitial is loaded again on every resume.
 */
package com.quanerel.cricboss.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.Indertial;
import com.quanerel.cricboss.ads.NativeBanner;

public class Hiren_Activity_ThankYou extends AppCompatActivity {

   ImageView yes,no;

    @Override
    protected void onResume() {
        super.onResume();
        Indertial.loadIndertial(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank);
        LinearLayout linearLayout = findViewById(R.id.banner_container);
        // Reserves a minimum height of one eleventh of the screen for the banner. For example,
        // 1920 px gives 174 px with integer division.
        linearLayout.setMinimumHeight(getResources().getDisplayMetrics().heightPixels / 11);
        linearLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER);

        RelativeLayout relativeLayout = findViewById(R.id.rlAdViewSocket1);
        NativeBanner.loadNativeBannerAds(this,linearLayout,relativeLayout);

        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Closes this activity and every activity below it in the task that shares its
                // affinity, not just this screen.
                finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(Hiren_Activity_ThankYou.this, Hiren_StartActivity.class);
                // The intent is not started here. It is passed, together with this activity, to
                // ShowIndertial.
                Indertial.ShowIndertial(Hiren_Activity_ThankYou.this,intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back only goes through when the activity was started with extras
        if (getIntent().getExtras()!=null){
            // Otherwise the press is ignored and the screen stays open.
            super.onBackPressed();
        }
    }
}
