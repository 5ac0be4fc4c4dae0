/*
 * A menu of four image buttons, each opening one detail screen: IPL winners, teams, venues or the
 * record corner. None of them starts its screen directly; each builds the intent and passes it to
 * Indertial.ShowIndertial. onResume calls Indertial.loadIndertial every time this screen comes
 * back to the front, so a load is requested before the first tap and again after returning from
 * any detail screen.
 */
package com.quanerel.cricboss.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.Indertial;

public class Hiren_More_Activity extends AppCompatActivity {

    ImageView ivBack, ivIplWinner, ivTeam, ivVenues, ivRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        Hiren_MultiHomeActivity.setStatusBarGradiant(this);

        ivBack = findViewById(R.id.ivBack);
        ivIplWinner = findViewById(R.id.ivIplWinner);
        ivTeam = findViewById(R.id.ivTeam);
        ivVenues = findViewById(R.id.ivVenues);
        ivRecord = findViewById(R.id.ivRecord);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivIplWinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is only built here and starting it is left to ShowIndertial; a new
                // button should follow the same pattern.
                Intent mIntent = new Intent(Hiren_More_Activity.this, Hiren_IplWinnerActivity.class);
                Indertial.ShowIndertial(Hiren_More_Activity.this, mIntent);
            }
        });
        ivTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Hiren_More_Activity.this, Hiren_IplTeamActivity.class);
                Indertial.ShowIndertial(Hiren_More_Activity.this, mIntent);
            }
        });
        ivVenues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Hiren_More_Activity.this, Hiren_VenueActivity.class);
                Indertial.ShowIndertial(Hiren_More_Activity.this, mIntent);
            }
        });
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(Hiren_More_Activity.this, Hiren_RecordCornerActivity.class);
                Indertial.ShowIndertial(Hiren_More_Activity.this, mIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well as on every return, so each visit to this menu requests a
        // fresh load.
        Indertial.loadIndertial(this);
    }
}
