/*
 * Shows a fixed list of six stadium venues in a scrolling list, with banner ads at the top and
 * optional native ad rows mixed in. onCreate fills venueList from addlist and copies it into
 * adsVenueList, inserting a null before each venue whose index hits the ad position. It then hands
 * that list to the inner adapter. The adapter treats each null as an ad row and each venue as a
 * details row with a Glide-loaded image, so adsVenueList's order is the screen order.
 */
package com.quanerel.cricboss.activities;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.ads.NativeBanner;
import com.quanerel.cricboss.model.VenuesModel;
import com.quanerel.cricboss.utility.CricketExpert;

import java.util.ArrayList;

public class Hiren_VenueActivity extends AppCompatActivity {
    RecyclerView rvList;
    VenueListAdapter mAdapter;
   LinearLayout adContainer;
    ImageView ivBack;
    ArrayList<VenuesModel> venueList = new ArrayList<>();
    ArrayList<VenuesModel> adsVenueList = new ArrayList<>();

    /**
     * Runs only on API 21 and up. The system-bar flag lets the window draw behind the status bar,
     * which is made transparent so the main_header_selector drawable, set as the window
     * background, shows through it. On older versions nothing changes.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.main_header_selector);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);
        setStatusBarGradiant(this);
        // Banner ads are requested into the layout's banner_container and rlAdViewSocket2 views
        // before the list is built.
        BannerAds.loadBannerAds(this, findViewById(R.id.banner_container),
                findViewById(R.id.rlAdViewSocket2));
        ivBack = findViewById(R.id.ivBack);
        rvList = findViewById(R.id.rvList);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must run before the loop below; with an empty venueList the loop adds nothing and the
        // list shows no rows.
        addlist();
        adContainer = findViewById(R.id.llAds);

        // Emptied before filling so the loop below is the only source of display rows.
        adsVenueList.clear();

        // A null entry marks a native ad slot
        for (int j = 0; j < venueList.size(); j++) {
            // totalAdsView must be non-zero or the modulo throws ArithmeticException. Example:
            // with totalAdsView 3 and showAdsPos 1, indices 1 and 4 match, so the six venues
            // become eight rows: V0, ad, V1, V2, V3, ad, V4, V5.
            if (j % CricketExpert.totalAdsView == CricketExpert.showAdsPos) {
                // With either flag off, no null is added and the display list equals venueList in
                // order.
                if (CricketExpert.FullAdsSTATUS && CricketExpert.NativeLISTSTATUS) {
                    adsVenueList.add(null);
                }
                adsVenueList.add(venueList.get(j));
            } else {
                adsVenueList.add(venueList.get(j));
            }
        }
        // The adapter keeps this same list object, not a copy. Later changes to adsVenueList show
        // up only after the adapter is notified.
        mAdapter = new VenueListAdapter(adsVenueList);
        rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(mAdapter);
    }

    /**
     * clear() makes repeated calls yield the same six entries rather than duplicates; the order
     * they are added in is the order shown.
     */
    public void addlist() {
        venueList.clear();

        venueList.add(new VenuesModel(R.drawable.ipls0, "Narendra Modi Stadium - Ahmedabad", "Royal Challengers Bangalore", "Ahmedabad", "2021", "1,32,000"));
        venueList.add(new VenuesModel(R.drawable.ipls1, "Wankhede Stadium - Mumbai", "Royal Challengers Bangalore", "Mumbai", "2011", "33,108"));
        venueList.add(new VenuesModel(R.drawable.ipls8, "M.Chinnaswamy Stadium", "Sunrisers Hyderabad", "Bengalur", "1969", "40,000"));
        venueList.add(new VenuesModel(R.drawable.ipls5, "Eden Gardens Stadium", "Sunrisers Hyderabad", "Kolkata", "1864", "68,000"));
        venueList.add(new VenuesModel(R.drawable.ipls2, "Feroz Shah Kotla Stadium", "Mumbai Indians", "Delhi ", "1883", "41,820"));
        venueList.add(new VenuesModel(R.drawable.ipls7, "M.A.Chidambaram Chepauk Stadium", "Sunrisers Hyderabad", "Chennai", "1996", "50,000"));

    }
    /**
     * Ends the activity directly with finish() instead of calling the superclass, so back always
     * closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Renders a list where null means a native ad slot and any other entry is a venue row; it
     * shares the list object built in onCreate.
     */
    public class VenueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These view-type codes are returned by getItemViewType, and onCreateViewHolder and
         * onBindViewHolder branch on the same values, so the two codes must stay distinct.
         */
        private int TYPE_VIEW = 1;
        private int TYPE_ADS = 2;
        private ArrayList<VenuesModel> adsVenueList;

        public VenueListAdapter(ArrayList<VenuesModel> adsVenueList) {
            this.adsVenueList = adsVenueList;
        }
        @Override
        public int getItemViewType(int position) {
            // Only null decides the type, so a venue entry is never shown as an ad.
            if (adsVenueList.get(position) == null) {
                return TYPE_ADS;
            } else {
                return TYPE_VIEW;
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            if (viewType == TYPE_VIEW) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.venue_list_row, parent, false);

                return new MyViewHolder(v);
            } else {
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ads_effect, parent, false);

                return new NativeAdsLoaded(v2);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Recomputes the type from the list so the cast matches the holder created for that
            // type.
            if (getItemViewType(position) == TYPE_VIEW) {
                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                VenuesModel item = adsVenueList.get(position);
                myViewHolder.ivName.setText(item.getVenueName());
                myViewHolder.ivLocation.setText(item.getVenueLocation());
                myViewHolder.ivOpened.setText(item.getVenueOpened());
                myViewHolder.ivCapacity.setText(item.getVenueCapacity());
                // Glide is tied to the activity, so its loads follow the activity's lifecycle.
                Glide.with(Hiren_VenueActivity.this).load(item.getVenueImg()).into(myViewHolder.ivImage);
            } else {
                NativeAdsLoaded viewHolder = (NativeAdsLoaded) holder;
                // A native banner load is started on every bind, so an ad row scrolled back into
                // view requests again into its banner_container and rlAdViewSocket1.
                NativeBanner.loadNativeBannerAds(Hiren_VenueActivity.this, viewHolder.adLoaded, viewHolder.rlAdViewSocket1);
            }

        }

        @Override
        public int getItemCount() {
            // The count includes ad slots, so positions index adsVenueList, not the venue list.
            return adsVenueList.size();
        }

        /**
         * Caches the text views and the image of one venue_list_row so binding avoids repeated
         * view lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView ivName, ivCapacity, ivOpened, ivLocation;
            ImageView ivImage;

            public MyViewHolder(View view) {
                super(view);

                ivCapacity = view.findViewById(R.id.ivCapacity);
                ivOpened = view.findViewById(R.id.ivOpened);
                ivLocation = view.findViewById(R.id.ivLocation);
                ivName = view.findViewById(R.id.ivName);
                ivImage = view.findViewById(R.id.ivImage);
            }
        }

        /**
         * Holds the two containers in ads_effect that NativeBanner fills.
         */
        public class NativeAdsLoaded extends RecyclerView.ViewHolder {
            LinearLayout adLoaded;
            RelativeLayout rlAdViewSocket1;

            public NativeAdsLoaded(View view) {
                super(view);
                adLoaded = view.findViewById(R.id.banner_container);
                rlAdViewSocket1 = view.findViewById(R.id.rlAdViewSocket1);
            }
        }
    }
}
