/*
 * Shows a fixed, built-in table of IPL seasons in a RecyclerView under a banner ad. onCreate fills
 * winnerList with addWinnerList, hands that same list to WinnerAdapter, then attaches a vertical
 * LinearLayoutManager and the adapter. Nothing is fetched; every row comes from the literals in
 * addWinnerList, and the adapter binds one season per row.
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
import com.quanerel.cricboss.model.Records_Previews_M;

import java.util.ArrayList;

/**
 * Each IPL season with its winner and runner-up.
 */
public class Hiren_IplWinnerActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView txtTitle;

    /**
     * Starts empty for each new activity instance and is filled once in onCreate, so recreating
     * the screen rebuilds the thirteen rows rather than appending to old ones.
     */
    ArrayList<Records_Previews_M> winnerList = new ArrayList<>();

    WinnerAdapter mAdapter;
    RecyclerView rvList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_preview);
        Hiren_MultiHomeActivity.setStatusBarGradiant(this);

        BannerAds.loadBannerAds(this, findViewById(R.id.banner_container),
                findViewById(R.id.rlAdViewSocket2));

        ivBack = findViewById(R.id.ivBack);
        txtTitle = findViewById(R.id.txtTitle);
        rvList = findViewById(R.id.rvList);

        txtTitle.setText("IPL Winners");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Filled before the adapter is built so it starts with all rows; the adapter keeps this
        // same list, not a copy, so any change after setAdapter would need a notify call to
        // appear.
        addWinnerList();
        mAdapter = new WinnerAdapter(winnerList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(mAdapter);
    }

    /**
     * Season, winner, runner-up.
     */
    private void addWinnerList() {
        // Rows run in season order, 2008 to 2020, so list index 0 is the first season; adding a
        // season means appending a line at the end here.
        winnerList.add(new Records_Previews_M("2008", "Rajasthan Royals", "Chennai Super Kings"));
        winnerList.add(new Records_Previews_M("2009", "Deccan Chargers", "Royal Challengers Bangalore"));
        winnerList.add(new Records_Previews_M("2010", "Chennai Super Kings", "Mumbai Indians"));
        winnerList.add(new Records_Previews_M("2011", "Chennai Super Kings", "Royal Challengers Bangalore"));
        winnerList.add(new Records_Previews_M("2012", "Kolkata Knight Riders", "Chennai Super Kings"));
        winnerList.add(new Records_Previews_M("2013", "Mumbai Indians", "Chennai Super Kings"));
        winnerList.add(new Records_Previews_M("2014", "Kolkata Knight Riders", "Kings XI Punjab"));
        winnerList.add(new Records_Previews_M("2015", "Mumbai Indians", "Chennai Super Kings"));
        winnerList.add(new Records_Previews_M("2016", "Sunrisers Hyderabad", "Royal Challengers Bangalore"));
        winnerList.add(new Records_Previews_M("2017", "Mumbai Indians", "Rising Pune Supergiant"));
        winnerList.add(new Records_Previews_M("2018", "Chennai Super Kings", "Sunrisers Hyderabad"));
        winnerList.add(new Records_Previews_M("2019", "Mumbai Indians", "Chennai Super Kings"));
        winnerList.add(new Records_Previews_M("2020", "Mumbai Indians", "Delhi Capitals"));
    }

    /**
     * Reuses the records row layout and model: getPos, getTopPlayerName and getTopRecords supply
     * the three text views, whatever those getters hold for a season row.
     */
    public class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.MyViewHolder> {

        /**
         * Shadows the activity's field but refers to the same list passed in the constructor.
         */
        private ArrayList<Records_Previews_M> winnerList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView ivPos, ivName, ivScore;

            public MyViewHolder(View view) {
                super(view);
                ivScore = view.findViewById(R.id.ivScore);
                ivName = view.findViewById(R.id.ivName);
                ivPos = view.findViewById(R.id.ivPos);
            }
        }

        public WinnerAdapter(ArrayList<Records_Previews_M> winnerList) {
            this.winnerList = winnerList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preview_list_row, parent, false);
            // A new holder per call; RecyclerView reuses holders for later positions, so binding
            // must set every view each time.
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // position always lies between 0 and getItemCount minus one, since RecyclerView binds
            // only positions it has counted.
            Records_Previews_M rM = winnerList.get(position);
            holder.ivPos.setText(rM.getPos());
            holder.ivName.setText(rM.getTopPlayerName());
            holder.ivScore.setText(rM.getTopRecords());
        }

        @Override
        public int getItemCount() {
            return winnerList.size();
        }
    }
}
