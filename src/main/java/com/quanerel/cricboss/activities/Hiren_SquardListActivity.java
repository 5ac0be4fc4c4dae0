/*
 * Lists one IPL team's squad, one name per row, under a banner ad. onCreate reads the "Team" code,
 * and setSquad sets the title and loads the matching string array into strArr. Only then is
 * SquadAdapter built on that array and attached to the list. A code that matches none of the
 * branches leaves the empty initial array, so the screen shows no rows and keeps the layout's own
 * title.
 */
package com.quanerel.cricboss.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.BannerAds;

/**
 * The squad of the team whose code ("Mi", "Csk", "Kkr", "Srh", "Rcb", "Dc", "Kxip", "RR") comes in
 * the "Team" extra. The squads are string arrays in res/values/arrays.xml.
 */
public class Hiren_SquardListActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView txtTitle;
    /**
     * Starts as an empty array rather than null, so getItemCount returns zero instead of throwing
     * when no team matches.
     */
    String[] strArr = new String[0];

    SquadAdapter mAdapter;
    RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_corner);
        Hiren_MultiHomeActivity.setStatusBarGradiant(this);

        ivBack = findViewById(R.id.ivBack);
        txtTitle = findViewById(R.id.txtTitle);
        rvList = findViewById(R.id.rvList);

        BannerAds.loadBannerAds(this, findViewById(R.id.banner_container),
                findViewById(R.id.rlAdViewSocket2));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Matching is exact and case-sensitive, and the constant sits on the left so a missing
        // extra (null) matches nothing; for example, "MI" or "rr" falls through every branch.
        String team = getIntent().getStringExtra("Team");
        if ("Mi".equals(team)) {
            setSquad("Mumbai Indians", R.array.squad_mi);
        } else if ("Csk".equals(team)) {
            setSquad("Chennai Super Kings", R.array.squad_csk);
        } else if ("Kkr".equals(team)) {
            setSquad("Kolkata Knight Riders", R.array.squad_kkr);
        } else if ("Srh".equals(team)) {
            setSquad("Sunrisers Hyderabad", R.array.squad_srh);
        } else if ("Rcb".equals(team)) {
            setSquad("Royal Challengers Bangalore", R.array.squad_rcb);
        } else if ("Dc".equals(team)) {
            setSquad("Delhi Capitals", R.array.squad_dc);
        } else if ("Kxip".equals(team)) {
            setSquad("Kings XI Punjab", R.array.squad_kxip);
        } else if ("RR".equals(team)) {
            setSquad("Rajasthan Royals", R.array.squad_rr);
        }
        // Must follow the branch chain: the adapter keeps the array it is given, and setSquad
        // replaces strArr with a new array, so calling setSquad after this line would leave the
        // list on the old one.
        mAdapter = new SquadAdapter(strArr);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(mAdapter);
    }

    /**
     * Sets the title and the array together, so the heading always names the team whose squad is
     * listed.
     */
    private void setSquad(String teamName, int squad) {
        txtTitle.setText(teamName);
        strArr = getResources().getStringArray(squad);
    }

    public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.MyViewHolder> {

        /**
         * Its own field, separate from the activity's strArr; it keeps the array passed in at
         * construction.
         */
        String[] strArr;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView ivName;

            public MyViewHolder(View view) {
                super(view);
                ivName = view.findViewById(R.id.ivName);
            }
        }

        public SquadAdapter(String[] strArr) {
            this.strArr = strArr;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.record_list_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // One name per row; position stays below strArr.length because getItemCount returns
            // that length.
            holder.ivName.setText(strArr[position]);
        }

        @Override
        public int getItemCount() {
            return strArr.length;
        }
    }
}
