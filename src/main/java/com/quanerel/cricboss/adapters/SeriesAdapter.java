/*
 * Lists cricket series with their date ranges, with ad rows mixed in. getItemViewType picks the
 * type per position, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the holder back to that class, so all three must agree on the type values. Series rows show the
 * name and a start–end range reformatted by parseDateToddMMM. Ad rows pass their two containers,
 * with the activity, to NativeBanner.loadNativeBannerAds on every bind.
 */
package com.quanerel.cricboss.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.NativeBanner;
import com.quanerel.cricboss.model.newclasss.AllSeriesModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Mixes series rows and ad rows in one list. A null entry in seriesList marks an ad slot.
 */
public class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity context;
    ArrayList<AllSeriesModel> seriesList;
    /**
     * The two values only need to differ; onCreateViewHolder treats any type other than TYPE_VIEW
     * as an ad row.
     */
    private static int TYPE_VIEW = 1;
    private static int TYPE_ADS = 2;

    public SeriesAdapter(Activity context, ArrayList<AllSeriesModel> seriesList) {
        this.seriesList = seriesList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_VIEW) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_series_adapter, parent, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ads_effect, parent, false);
            return new NativeAdsLoaded(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (getItemViewType(position) == TYPE_VIEW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Reached only for non-null entries, because a null entry is typed as an ad.
            AllSeriesModel data = seriesList.get(position);
            viewHolder.txtSeriesName.setText("" + data.getSeriesname());

            String from = parseDateToddMMM(data.getStartdate());
            String to = parseDateToddMMM(data.getEnddate());
            // If either date fails to parse, the helper returns null and that side of the range
            // reads "null".
            viewHolder.txtFromTo.setText(from + " - " + to);
        } else {
            NativeAdsLoaded viewHolder = (NativeAdsLoaded) holder;
            // The loader is called again each time an ad row is rebound, including after scrolling
            // it back into view.
            NativeBanner.loadNativeBannerAds(context,viewHolder.adLoaded,viewHolder.rlAdViewSocket1);
        }
    }

    /**
     * Reads day-month-year text separated by dashes and returns the day and short month name. New
     * formatters are built on each call with the default locale, which also decides the month
     * name's language. On a ParseException the trace is printed and null is returned.
     */
    public String parseDateToddMMM(String time) {
        String outputPattern = "dd MMM";
        String inputPattern = "dd-MM-yyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public int getItemCount() {
        // Counts ad slots too, since they are null entries in the same list.
        return seriesList.size();
    }

    public Object getItem(int location) {
        return seriesList.get(location);
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtSeriesName, txtFromTo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtSeriesName = itemView.findViewById(R.id.txtSeriesName);
            txtFromTo = itemView.findViewById(R.id.txtFromTo);
        }
    }

    /**
     * Holds the two containers handed to the ad loader: banner_container and rlAdViewSocket1.
     */
    public class NativeAdsLoaded extends RecyclerView.ViewHolder {

        LinearLayout adLoaded;
        RelativeLayout rlAdViewSocket1;

        public NativeAdsLoaded(final View view) {
            super(view);

            adLoaded = view.findViewById(R.id.banner_container);
            rlAdViewSocket1 = view.findViewById(R.id.rlAdViewSocket1);
        }
    }

    /**
     * A null entry marks an ad slot; any other entry is a series row.
     */
    @Override
    public int getItemViewType(int position) {
        if (seriesList.get(position) == null)
            return TYPE_ADS;
        else
            return TYPE_VIEW;
    }
}
