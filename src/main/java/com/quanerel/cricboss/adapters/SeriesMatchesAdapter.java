/*
 * Shows the matches of a series. Each row carries a title built from both team names and the match
 * title, the venue, the start time, each team's name and image, and an optional result line. Every
 * entry is cast to SeriesMatchModel and bound into the adapter_matches_result layout. Tapping a
 * row builds an Intent for Hiren_HomeActivity with the match id, type and title, then passes it
 * with the activity to Indertial.ShowIndertial. Any exception during binding is ignored.
 */
package com.quanerel.cricboss.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_HomeActivity;
import com.quanerel.cricboss.ads.Indertial;
import com.quanerel.cricboss.model.newclasss.SeriesMatchModel;

import java.util.ArrayList;

public class SeriesMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity context;
    /**
     * Entries are typed as Object and cast at bind time. An entry of another type throws
     * ClassCastException, which the empty catch swallows, leaving the row with its earlier
     * contents.
     */
    ArrayList<Object> seriesMatches;
    String imageUrl;
    static final int MENU_ITEM_VIEW_TYPE = 0;
    static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    public SeriesMatchesAdapter(Activity context, ArrayList<Object> seriesM, String imageUrl) {
        this.seriesMatches = seriesM;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout, and viewType is not consulted here.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_matches_result, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ViewHolder viewHolder = (ViewHolder) holder;
            SeriesMatchModel seriesMatchModel = (SeriesMatchModel) seriesMatches.get(position);
            // For teams "IND" and "AUS" and title "1st Test", this shows "IND Vs AUS 1st Test".
            viewHolder.txtTitle.setText(seriesMatchModel.getTeama() + " Vs " + seriesMatchModel.getTeamb() + " " + seriesMatchModel.getTitle());
            viewHolder.txtVenue.setText(seriesMatchModel.getVenue());
            viewHolder.txtMatchTime.setText(seriesMatchModel.getMatchtime());

            viewHolder.txtTeamAName.setText(seriesMatchModel.getTeama());
            viewHolder.txtTeamBName.setText(seriesMatchModel.getTeamb());

            // A team image loads only when its file name is non-null; otherwise a recycled row's
            // earlier image is cleared. The name is appended to imageUrl, and noti_icon is used as
            // both placeholder and error image.
            if (seriesMatchModel.getTeamaimage() != null) {
                Glide.with(context).load(imageUrl + seriesMatchModel.getTeamaimage())
                        .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerInside()
                        .error(R.drawable.noti_icon)).into(viewHolder.imgTeamA);
            } else {
                Glide.with(context).clear(viewHolder.imgTeamA);
            }

            if (seriesMatchModel.getTeambimage() != null) {
                Glide.with(context).load(imageUrl + seriesMatchModel.getTeambimage())
                        .apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerInside()
                        .error(R.drawable.noti_icon)).into(viewHolder.imgTeamB);
            } else {
                Glide.with(context).clear(viewHolder.imgTeamB);
            }

            // The result line shows only for non-null, non-empty text. A view keeps a single click
            // listener, so the listener set here is replaced by the one set after this block on
            // every bind.
            if (seriesMatchModel.getResult() != null && seriesMatchModel.getResult().length() > 0) {
                viewHolder.txtResult.setText(seriesMatchModel.getResult());
                viewHolder.txtResult.setVisibility(View.VISIBLE);
                viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, Hiren_HomeActivity.class);
                        // The id is turned into text with "". MatchType is the fixed string
                        // "Result", and MatchT carries the match's own type value.
                        intent.putExtra("MatchId", "" + seriesMatchModel.getMatchid());
                        intent.putExtra("MatchType", "Result");
                        intent.putExtra("MatchT", seriesMatchModel.getMatchtype());
                        intent.putExtra("Match", "" + seriesMatchModel.getTitle());
                        // What happens with the intent next, such as starting the activity, is
                        // left to Indertial.ShowIndertial.
                        Indertial.ShowIndertial(context,intent);
                    }
                });
            } else {
                viewHolder.txtResult.setVisibility(View.GONE);
            }

            // Set on every bind so a recycled row opens the match it now shows; the listener
            // captures this bind's seriesMatchModel.
            viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Hiren_HomeActivity.class);
                    intent.putExtra("MatchId", "" + seriesMatchModel.getMatchid());
                    intent.putExtra("MatchType", "Result");
                    intent.putExtra("MatchT", seriesMatchModel.getMatchtype());
                    intent.putExtra("Match", "" + seriesMatchModel.getTitle());
                    Indertial.ShowIndertial(context,intent);
                }
            });

        } catch (Exception e) {

        }


    }

    @Override
    public int getItemCount() {
        return seriesMatches.size();
    }

    public Object getItem(int location) {
        return seriesMatches.get(location);
    }


    /**
     * Team A binds to the left-side views and team B to the right-side views. card_view is the
     * tappable row container.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtVenue, txtResult, txtMatchTime, txtTeamAName, txtTeamBName;
        ImageView imgTeamA, imgTeamB;
        RelativeLayout card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            card_view = itemView.findViewById(R.id.card_view);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtVenue = itemView.findViewById(R.id.txtVenue);
            txtResult = itemView.findViewById(R.id.txtResult);
            txtMatchTime = itemView.findViewById(R.id.txtMatchTime);

            txtTeamAName = itemView.findViewById(R.id.txtLeftSideTeam);
            txtTeamBName = itemView.findViewById(R.id.txtRightSideTeam);
            imgTeamA = itemView.findViewById(R.id.leftSideTeamImg);
            imgTeamB = itemView.findViewById(R.id.rightSideTeamImg);

        }
    }
}
