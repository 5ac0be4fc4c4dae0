/*
 * The first screen: its start button opens Hiren_MultiHomeActivity through
 * Indertial.ShowIndertial, and each resume calls Indertial.loadIndertial, so a load is requested
 * before the tap.
 */
package com.quanerel.cricboss.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.Indertial;

public class Hiren_StartActivity extends AppCompatActivity {

    Button btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        Hiren_MultiHomeActivity.setStatusBarGradiant(this);

        btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built here and handed over rather than started directly.
                Intent intent = new Intent(Hiren_StartActivity.this, Hiren_MultiHomeActivity.class);
                Indertial.ShowIndertial(Hiren_StartActivity.this, intent);
            }
        });
    }

    /**
     * super.onBackPressed is never called, so back does not finish this activity; it only opens
     * the thank-you screen on top of it.
     */
    @Override
    public void onBackPressed() {
        // Started without extras, so the exit question can only be left by its yes or no
        startActivity(new Intent(Hiren_StartActivity.this, Hiren_Activity_ThankYou.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Indertial.loadIndertial(this);
    }
}
