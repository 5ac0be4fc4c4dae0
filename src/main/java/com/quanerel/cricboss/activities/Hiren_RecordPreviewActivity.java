/*
 * Shows a ranked top-ten table for one record category, chosen by the "record" intent extra.
 * onCreate compares that title against a chain of case-insensitive checks and calls the one
 * builder that fills the shared recordList with hard-coded rows. Only then does it attach
 * RecordPreviewAdapter, which reads the same list object. Each row carries a rank string, a player
 * name and a preformatted value, all shown as written; nothing is sorted, computed or fetched. A
 * title that matches no branch leaves the list empty, so the screen shows no rows.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.BannerAds;
import com.quanerel.cricboss.model.Records_Previews_M;

import java.util.ArrayList;

public class Hiren_RecordPreviewActivity extends AppCompatActivity {

    ImageView ivBack;

    /**
     * Filled once in onCreate by exactly one builder and then shared by reference with the
     * adapter. It starts empty for every new instance of the activity.
     */
    ArrayList<Records_Previews_M> recordList = new ArrayList<>();

    RecordPreviewAdapter mAdapter;
    RecyclerView rvList;

    /**
     * Same styling as the record menu: on API 21 and above, the header drawable becomes the window
     * background behind a transparent status bar.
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
        setContentView(R.layout.activity_record_preview);
        setStatusBarGradiant(this);

        BannerAds.loadBannerAds(this, findViewById(R.id.banner_container),
                findViewById(R.id.rlAdViewSocket2));


        ivBack = findViewById(R.id.ivBack);
        rvList = findViewById(R.id.rvList);

        // The back arrow goes through onBackPressed, which this class does not override, so the
        // default back handling applies.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        // The activity must be started with extras that hold "record". Without extras, getExtras()
        // returns null and this line throws. A missing key yields null, which then throws at the
        // first equalsIgnoreCase.
        String record = getIntent().getExtras().getString("record");


        // Titles must equal the menu strings apart from letter case. For example, "Most Run"
        // reaches addmostRunlist, while a title with an extra space matches no branch and falls
        // through with an empty list.
        if (record.equalsIgnoreCase("Best Bowling Inn.")) {
            addbestbowlInnlist();
        } else if (record.equalsIgnoreCase("Best Bowling Economy")) {
            addbestbowlEcolist();

        } else if (record.equalsIgnoreCase("Most Wickets")) {
            addmostWktlist();

        } else if (record.equalsIgnoreCase("Fastest Centuries")) {
            addfastestCenturies();

        } else if (record.equalsIgnoreCase("Most Centuries")) {
            addmostCenturylist();

        } else if (record.equalsIgnoreCase("Most Fifties")) {
            addmostFiftieslist();

        } else if (record.equalsIgnoreCase("Best Batting Strike Rate")) {
            addbattingStrikedata();

        } else if (record.equalsIgnoreCase("Highest Scores")) {
            addhighestScorelist();

        } else if (record.equalsIgnoreCase("Most Sixes")) {
            addmostSixlist();

        } else if (record.equalsIgnoreCase("Most Run")) {
            addmostRunlist();

        } else if (record.equalsIgnoreCase("Fastest Fifties")) {
            addfastestFifties();

        }
        // Built after the list is filled. The adapter keeps this same ArrayList, so its item count
        // is whatever the chosen builder added, which is ten for every branch here.
        mAdapter = new RecordPreviewAdapter(recordList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvList.setLayoutManager(mLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(mAdapter);

    }

    /**
     * Unlike the other builders, this one adds rows without clearing first. That works only
     * because onCreate calls a single builder on a list that starts empty.
     */
    private void addbestbowlInnlist() {

        recordList.add(new Records_Previews_M("01", "Alzarri Joseph", "12/6"));
        recordList.add(new Records_Previews_M("02", "Sohail Tanvir", "14/6"));
        recordList.add(new Records_Previews_M("03", " Adam Zampa ", "19/6"));
        recordList.add(new Records_Previews_M("04", "Anil Kumble", "5/5"));
        recordList.add(new Records_Previews_M("05", "Ishant Sharma", "12/5"));
        recordList.add(new Records_Previews_M("06", "Lasith Malinga", "13/5"));
        recordList.add(new Records_Previews_M("07", "Ankit Rajpoot", "14/5"));
        recordList.add(new Records_Previews_M("08", "James Faulkner", "16/5"));
        recordList.add(new Records_Previews_M("09", "Ravindra Jadeja", "16/5"));
        recordList.add(new Records_Previews_M("10", "Amit Mishra", "17/5"));

    }

    private void addbestbowlEcolist() {

        // Clearing first makes the builder replace rather than append, so even a list that already
        // holds rows ends up with exactly these ten.
        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Rashid Khan", "6.55"));
        recordList.add(new Records_Previews_M("02", "Anil Kumble", "6.57"));
        recordList.add(new Records_Previews_M("03", "Glenn McGrath", "6.61"));
        recordList.add(new Records_Previews_M("04", "Sunil Narine", "6.67"));
        recordList.add(new Records_Previews_M("05", "Muttiah Muralitharan", "6.67"));
        recordList.add(new Records_Previews_M("06", "Roelof van der Merwe", "6.74"));
        recordList.add(new Records_Previews_M("07", "Dale Steyn", "6.76"));
        recordList.add(new Records_Previews_M("08", "Rahul Chahar", "6.77"));
        recordList.add(new Records_Previews_M("09", "Daniel Vettori", "6.78"));
        recordList.add(new Records_Previews_M("10", "Ravichandran Ashwin", "6.79"));
    }

    /**
     * Rank strings are two-digit literals and each value keeps its unit word, so a row reads "01"
     * beside a name and "170 Wkt". The adapter adds no formatting.
     */
    private void addmostWktlist() {

        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Lasith Malinga", "170 Wkt"));
        recordList.add(new Records_Previews_M("02", "Amit Mishra", "157 Wkt"));
        recordList.add(new Records_Previews_M("03", "Harbhajan Singh", "150 Wkt"));
        recordList.add(new Records_Previews_M("04", "Piyush Chawla", "150 Wkt"));
        recordList.add(new Records_Previews_M("05", "Dwayne Bravo", "147 Wkt"));
        recordList.add(new Records_Previews_M("06", "Bhuvneshwar Kumar", "133 Wkt"));
        recordList.add(new Records_Previews_M("07", "Ravichandran Ashwin", "125 Wkt"));
        recordList.add(new Records_Previews_M("08", "Sunil Narine", "122 Wkt"));
        recordList.add(new Records_Previews_M("09", "Umesh Yadav", "119 Wkt"));
        recordList.add(new Records_Previews_M("10", "Ravindra Jadeja", "108 Wkt"));
    }

    /**
     * Player names may repeat across rows. The list keeps every entry, so the same name can occupy
     * several ranks.
     */
    private void addfastestCenturies() {

        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Chris Gayle", "30 Bowl"));
        recordList.add(new Records_Previews_M("02", "Yusuf Pathan", "37 Bowl"));
        recordList.add(new Records_Previews_M("03", "David Miller", "38 Bowl"));
        recordList.add(new Records_Previews_M("04", "Adam Gilchrist", "42 Bowl"));
        recordList.add(new Records_Previews_M("05", "AB de Villiers", "43 Bowl"));
        recordList.add(new Records_Previews_M("06", "David Warner", "43 Bowl"));
        recordList.add(new Records_Previews_M("07", "Sanath Jayasuriya", "45 Bowl"));
        recordList.add(new Records_Previews_M("08", "Murali Vijay", "46 Bowl"));
        recordList.add(new Records_Previews_M("09", "Chris Gayle", "46 Bowl"));
        recordList.add(new Records_Previews_M("10", "Chris Gayle", "46 Bowl"));

    }

    /**
     * Equal values keep the order in which they are added, because the adapter never sorts and
     * shows rows by list index.
     */
    private void addfastestFifties() {

        recordList.clear();
        recordList.add(new Records_Previews_M("01", "KL Rahul", "14 Bowl"));
        recordList.add(new Records_Previews_M("02", "Yusuf Pathan", "15 Bowl"));
        recordList.add(new Records_Previews_M("03", "Sunil Narine", "15 Bowl"));
        recordList.add(new Records_Previews_M("04", "Suresh Raina", "16 Bowl"));
        recordList.add(new Records_Previews_M("05", "Chris Gayle", "17 Bowl"));
        recordList.add(new Records_Previews_M("06", "Hardik Pandya", "17 Bowl"));
        recordList.add(new Records_Previews_M("07", "Adam Gilchrist", "17 Bowl"));
        recordList.add(new Records_Previews_M("08", "Chris Morris", "17 Bowl"));
        recordList.add(new Records_Previews_M("09", "Ishan Kishan", "17 Bowl"));
        recordList.add(new Records_Previews_M("10", "Kieron Pollard", "17 Bowl"));

    }

    /**
     * Values here are bare counts with no unit, unlike the wicket, run and ball lists, so the
     * score column shows only the number.
     */
    private void addmostCenturylist() {

        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Chris Gayle", "6"));
        recordList.add(new Records_Previews_M("02", "Virat Kohli", "5"));
        recordList.add(new Records_Previews_M("03", "David Warner", "4"));
        recordList.add(new Records_Previews_M("04", "Shane Watson", "4"));
        recordList.add(new Records_Previews_M("05", "AB de Villiers", "3"));
        recordList.add(new Records_Previews_M("06", "Ajinkya Rahane", "2"));
        recordList.add(new Records_Previews_M("07", "Brendon McCullum", "2"));
        recordList.add(new Records_Previews_M("08", "Virender Sehwag", "2"));
        recordList.add(new Records_Previews_M("09", "Murali Vijay", "2"));
        recordList.add(new Records_Previews_M("10", "Sanju Samson", "2"));

    }

    /**
     * The displayed rank comes from the first argument, not from the row's value or index. Moving
     * a line here changes its position on screen without changing its rank text.
     */
    private void addmostFiftieslist() {

        recordList.clear();
        recordList.add(new Records_Previews_M("01", "David Warner", "44"));
        recordList.add(new Records_Previews_M("02", "Suresh Raina", "38"));
        recordList.add(new Records_Previews_M("03", "Shikhar Dhawan", "37"));
        recordList.add(new Records_Previews_M("04", "Virat Kohli", "36"));
        recordList.add(new Records_Previews_M("05", "Rohit Sharma", "36"));
        recordList.add(new Records_Previews_M("06", "Gautam Gambhir", "36"));
        recordList.add(new Records_Previews_M("07", "AB de Villiers", "33"));
        recordList.add(new Records_Previews_M("08", "Chris Gayle", "28"));
        recordList.add(new Records_Previews_M("09", "Ajinkya Rahane", "33"));
        recordList.add(new Records_Previews_M("10", "Robin Uthappa", "24"));
    }

    /**
     * Some values carry a "*" or spaces inside the string literal. setText shows them unchanged,
     * so any marker has to be written into the value itself.
     */
    private void addbattingStrikedata()
    {
        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Andre Russell",  "186.41"));
        recordList.add(new Records_Previews_M("02", "Sunil Narine",  "168.34"));
        recordList.add(new Records_Previews_M("03", "Moeen Ali",  "165.92 *"));
        recordList.add(new Records_Previews_M("04", "Rishabh Pant",  "162.69*" ));
        recordList.add(new Records_Previews_M("05", "Glenn Maxwell",  "161.13 "));
        recordList.add(new Records_Previews_M("06", "Chris Morris",  "157.62"));
        recordList.add(new Records_Previews_M("07", "Jonny Bairstow",  "157.24"));
        recordList.add(new Records_Previews_M("08", "Virender Sehwag",  "155.44*"));
        recordList.add(new Records_Previews_M("09", "Hardik Pandya",  "154.78*" ));
        recordList.add(new Records_Previews_M("10", "AB de Villiers", "151.23"));
    }

    /**
     * A trailing "*" is part of the value text, as in "175*" for the first row. The model stores
     * it as a plain string, so no parsing happens.
     */
    private void addhighestScorelist()
    {
        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Chris Gayle",  "175*"));
        recordList.add(new Records_Previews_M("02", "Brendon McCullum",  "158*"));
        recordList.add(new Records_Previews_M("03", "AB de Villiers",  "133*"));
        recordList.add(new Records_Previews_M("04", "Rishabh Pant",  "128*" ));
        recordList.add(new Records_Previews_M("05", "Murali Vijay",  "127"));
        recordList.add(new Records_Previews_M("06", "David Warner",  "126"));
        recordList.add(new Records_Previews_M("07", "Virender Sehwag",  "122"));
        recordList.add(new Records_Previews_M("08", "Paul Valthaty",  "120*"));
        recordList.add(new Records_Previews_M("09", "Shane Watson",  "117*" ));
        recordList.add(new Records_Previews_M("10", "Andrew Symonds", "117"));
    }

    /**
     * Equal values, such as the two "194" rows at ranks 04 and 05, still get distinct rank strings
     * because ranks are typed in, not derived.
     */
    private void addmostSixlist()
    {
        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Chris Gayle",  "326"));
        recordList.add(new Records_Previews_M("02", "AB de Villiers",  "212"));
        recordList.add(new Records_Previews_M("03", "MS Dhoni",  "209"));
        recordList.add(new Records_Previews_M("04", "Rohit Sharma",  "194" ));
        recordList.add(new Records_Previews_M("05", "Suresh Raina",  "194"));
        recordList.add(new Records_Previews_M("06", "Virat Kohli",  "191"));
        recordList.add(new Records_Previews_M("07", "David Warner",  "181"));
        recordList.add(new Records_Previews_M("08", "Shane Watson",  "177"));
        recordList.add(new Records_Previews_M("09", "Kieron Pollard",  "176" ));
        recordList.add(new Records_Previews_M("10", "Yusuf Pathan", "158"));
    }

    /**
     * Names are passed as written, including any trailing space, and displayed unchanged. The
     * value carries the "Run" suffix, for example "5412 Run" at rank "01".
     */
    private void addmostRunlist()
    {
        recordList.clear();
        recordList.add(new Records_Previews_M("01", "Virat Kholi",  "5412 Run"));
        recordList.add(new Records_Previews_M("02", "Suresh Raina",  "5368 Run"));
        recordList.add(new Records_Previews_M("03", "Rohit Sharma",  "4898 Run"));
        recordList.add(new Records_Previews_M("04", "David Warner ",  "4706 Run"));
        recordList.add(new Records_Previews_M("05", "Shikhar Dhawan",  "4579 Run"));
        recordList.add(new Records_Previews_M("06", "Chris Gayle ",  "4484 Run"));
        recordList.add(new Records_Previews_M("07", "MS Dhoni",  "4432 Run"));
        recordList.add(new Records_Previews_M("08", "Robin Uthappa",  "4411 Run"));
        recordList.add(new Records_Previews_M("09", "AB de Villiers",  "4395 Run"));
        recordList.add(new Records_Previews_M("10", "Gautam Gambhir", "4217 Run"));
    }


    /**
     * Binds each model in the activity's recordList to a three-column row. It holds the list by
     * reference and reports its size as the item count, so a list changed after attaching would
     * need a notify call before the view refreshes.
     */
    public class RecordPreviewAdapter extends RecyclerView.Adapter<RecordPreviewAdapter.MyViewHolder> {

        private ArrayList<Records_Previews_M> recordList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView ivPos, ivName, ivScore;

            public MyViewHolder(View view) {
                super(view);
                // Looks up the three text views once per inflated row, so each bind only sets
                // text.
                ivScore = view.findViewById(R.id.ivScore);
                ivName = view.findViewById(R.id.ivName);
                ivPos = view.findViewById(R.id.ivPos);
            }
        }

        public RecordPreviewAdapter(ArrayList<Records_Previews_M> recordList) {
            this.recordList = recordList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates preview_list_row with attachToRoot false, because the RecyclerView adds the
            // view itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.preview_list_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The position indexes straight into the list, so the nth row on screen is the nth row
            // the builder added. The rank column comes from getPos(), not from the position.
            Records_Previews_M rM = recordList.get(position);
            holder.ivName.setText(rM.getTopPlayerName());
            holder.ivScore.setText(rM.getTopRecords());
            holder.ivPos.setText(rM.getPos());
        }

        @Override
        public int getItemCount() {
            return recordList.size();
        }
    }

}
