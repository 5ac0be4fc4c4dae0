/*
 * Shows one match in four tabs, each loading a fresh fragment into match_container through
 * loadFragment. onCreate stores the intent's match id in the static MatchId and fills the header
 * from the extras. It then adds the tabs unselected and registers the selection listener, and only
 * after that selects the opening tab, so that select is what loads the first fragment. Each later
 * tab tap replaces the container's fragment with a new instance.
 */
package com.quanerel.cricboss.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.fragments.LivelineFragment;
import com.quanerel.cricboss.fragments.MatchOddsFragment;
import com.quanerel.cricboss.fragments.MatchStatsFragment;
import com.quanerel.cricboss.fragments.PlayingXiFragment;

/**
 * The match centre. Its tabs show one fragment at a time in match_container.
 */
public class Hiren_HomeActivity extends AppCompatActivity {

    /**
     * The match every tab's fragment asks the server about.
     */
    public static String MatchId;

    ImageView ivBack;
    TextView txtTitle, txtMatchT;
    TabLayout matchTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Hiren_MultiHomeActivity.setStatusBarGradiant(this);

        // Written before any tab is selected, so the fragments created by the select calls below
        // already see this match's id. Because the field is static, it keeps the id of the last
        // instance created.
        MatchId = getIntent().getStringExtra("MatchId");

        ivBack = findViewById(R.id.ivBack);
        txtTitle = findViewById(R.id.txtTitle);
        txtMatchT = findViewById(R.id.txtMatchT);
        matchTabs = findViewById(R.id.matchTabs);

        txtTitle.setText(getIntent().getStringExtra("Match"));
        txtMatchT.setText(getIntent().getStringExtra("MatchT"));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Added unselected, so the select below is the one that loads the first screen
        matchTabs.addTab(matchTabs.newTab().setText("Live Line"), false);
        matchTabs.addTab(matchTabs.newTab().setText("Scorecard"), false);
        matchTabs.addTab(matchTabs.newTab().setText("Odds"), false);
        matchTabs.addTab(matchTabs.newTab().setText("Stats"), false);
        // Must be registered before the select calls at the end of onCreate; otherwise the opening
        // tab would be selected with no listener and the container would stay empty.
        matchTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs were added; for example, tapping Odds gives
                // position 2 and loads MatchOddsFragment.
                switch (tab.getPosition()) {
                    case 0:
                        loadFragment(new LivelineFragment());
                        break;
                    case 1:
                        loadFragment(new PlayingXiFragment());
                        break;
                    case 2:
                        loadFragment(new MatchOddsFragment());
                        break;
                    case 3:
                        loadFragment(new MatchStatsFragment());
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A finished match opens on its scorecard
        if ("Result".equals(getIntent().getStringExtra("MatchType"))) {
            matchTabs.getTabAt(1).select();
        } else {
            // Any other MatchType, including a missing extra, opens Live Line; the constant-first
            // equals above keeps a null extra from throwing.
            matchTabs.getTabAt(0).select();
        }
    }

    /**
     * replace removes whatever fragment the container held, so only one tab's fragment exists at a
     * time; commit schedules the transaction rather than running it at once.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.match_container, fragment).commit();
    }
}
