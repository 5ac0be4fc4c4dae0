/*
 * Shows a fixed menu of record categories as a vertical list. Tapping a row puts that row's title
 * into an intent for Hiren_RecordPreviewActivity as the "record" extra and hands the intent to
 * Indertial.ShowIndertial. onCreate styles the status bar, loads a banner into the layout's two ad
 * containers and wires the back arrow to close the screen. It then builds the adapter over the
 * title array. The titles double as lookup keys, so each one must match a branch in the preview
 * screen's onCreate.
 */
package com.quanerel.cricboss.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.ads.Indertial;

public class Hiren_RecordCornerActivity extends AppCompatActivity {

    ImageView ivBack;
    String[] strArr;

    RecordAdapter mAdapter;
    RecyclerView rvList;

    /**
     * On API 21 and above, lets the window draw behind the status bar, makes the bar transparent
     * and sets main_header_selector as the window background, so that drawable shows through the
     * bar. On older versions the window is left unchanged.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Drawable background = activity.getResources().getDrawable(R.drawable.main_header_selector);
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_corner);
        setStatusBarGradiant(this);

        ivBack = findViewById(R.id.ivBack);
        rvList=findViewById(R.id.rvList);

        BannerAds.loadBannerAds(this, findViewById(R.id.banner_container),
                findViewById(R.id.rlAdViewSocket2));


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // Each title is shown as a row and also sent as the "record" extra. The preview screen
        // picks its data by comparing against these exact titles, ignoring case. Renaming a title
        // here therefore leaves that row with an empty preview unless the matching branch there is
        // renamed too.
        strArr=new String[]{"Most Run",  "Most Sixes", "Highest Scores", "Best Batting Strike Rate",  "Most Fifties", "Most Centuries",  "Fastest Fifties", "Fastest Centuries", "Most Wickets",  "Best Bowling Inn.", "Best Bowling Economy" };
        mAdapter = new RecordAdapter(strArr);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(mAdapter);

    }


    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.MyViewHolder> {

        String[] strArr;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView ivName;


            public MyViewHolder(View view) {
                super(view);

                ivName = view.findViewById(R.id.ivName);

            }
        }


        public RecordAdapter(String[] strArr) {
            this.strArr = strArr;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.record_list_row, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.ivName.setText(strArr[position]);
            // The listener is set again on every bind and captures this bind's position, so a
            // recycled row always opens the title it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in=new Intent(Hiren_RecordCornerActivity.this, Hiren_RecordPreviewActivity.class);
                    in.putExtra("record",strArr[position]);
                    // The intent is passed to Indertial.ShowIndertial rather than started here;
                    // this activity never calls startActivity itself.
                    Indertial.ShowIndertial(Hiren_RecordCornerActivity.this, in);

                }
            });
        }

        @Override
        public int getItemCount() {
            return strArr.length;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, so both the back arrow and the system back key close this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so the Indertial load is repeated
        // each time the user comes back from the preview.
        Indertial.loadIndertial(this);
    }
}
