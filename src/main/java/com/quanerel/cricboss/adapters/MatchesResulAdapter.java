/*
 * Shows match results in a list where each null entry becomes a native ad row and every other
 * entry must be a MatchResultModel.AllMatch. getItemViewType picks the type from the null check,
 * and onCreateViewHolder inflates adapter_matches_result or ads_effect to match. onBindViewHolder
 * branches on the same check to fill text and team images or to start a native banner load. The
 * list is kept by reference, not copied.
 */
package com.quanerel.cricboss.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.ads.NativeBanner;
import com.quanerel.cricboss.model.MatchResultModel;

import java.util.ArrayList;

public class MatchesResulAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Object> resultMatches;
    private Activity context;

    /**
     * Static codes shared by all instances; they only need to differ from each other.
     */
    private static int TYPE_VIEW = 1;
    private static int TYPE_ADS = 2;


    public MatchesResulAdapter(Activity context, ArrayList<Object> resultMatches) {
        this.resultMatches = resultMatches;
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        if (resultMatches.get(position) == null) {
            return TYPE_ADS;
        } else {
            return TYPE_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_VIEW) {
            return new MatchesResulAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_matches_result, parent, false));
        } else {
            View v2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ads_effect, parent, false);

            return new NativeAdsLoaded(v2);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Same null test as getItemViewType, so the cast matches the holder built for this type.
        if (getItemViewType(position) == TYPE_VIEW) {
            final MatchesResulAdapter.ViewHolder myViewHolder = (MatchesResulAdapter.ViewHolder) holder;
            // A non-null entry of any other class fails this cast with ClassCastException.
            MatchResultModel.AllMatch matches = (MatchResultModel.AllMatch) resultMatches.get(position);

            myViewHolder.txtTitle.setText(matches.getTitle());
            myViewHolder.txtVenue.setText(matches.getVenue());
            myViewHolder.txtMatchTime.setText(matches.getMatchtime());
            myViewHolder.txtTeamAName.setText(matches.getTeamA());
            myViewHolder.txtTeamBName.setText(matches.getTeamB());
            myViewHolder.txtResult.setText(matches.getResult());


            // The image URL is the match's base URL joined to the image name, e.g. base "b/" and
            // name "t.png" give "b/t.png"; the placeholder and error image are both noti_icon.
            // With a null name no request is made, so a recycled image view keeps its earlier
            // picture.
            if (matches.getTeamAImage() != null) {
                Glide.with(context).load(matches.getImageUrl() + matches.getTeamAImage()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerInside().error(R.drawable.noti_icon)).into(myViewHolder.imgTeamA);
            }
            if (matches.getTeamBImage() != null) {
                Glide.with(context).load(matches.getImageUrl() + matches.getTeamBImage()).apply(new RequestOptions().placeholder(R.drawable.noti_icon).centerInside().error(R.drawable.noti_icon)).into(myViewHolder.imgTeamB);
            }

        } else {
            NativeAdsLoaded viewHolder = (NativeAdsLoaded) holder;
            // Starts a native banner load into this row's containers every time the ad row is
            // bound.
            NativeBanner.loadNativeBannerAds(context, viewHolder.adLoaded, viewHolder.rlAdViewSocket1);
        }
    }

    /**
     * Returns the entry as stored, which is null for an ad slot.
     */
    public Object getItem(int position) {
        return resultMatches.get(position);
    }

    @Override
    public int getItemCount() {
        return resultMatches.size();
    }

    public void onBindViewHolder(ViewHolder holder, int position) {}

    /**
     * Caches the six text views and two team images of one result row; team A maps to the
     * left-side views and team B to the right.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtVenue, txtMatchTime, txtTeamAName, txtTeamBName, txtResult;
        ImageView imgTeamA, imgTeamB;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtResult = itemView.findViewById(R.id.txtResult);
            txtVenue = itemView.findViewById(R.id.txtVenue);
            txtMatchTime = itemView.findViewById(R.id.txtMatchTime);
            txtTeamAName = itemView.findViewById(R.id.txtLeftSideTeam);
            txtTeamBName = itemView.findViewById(R.id.txtRightSideTeam);
            imgTeamA = itemView.findViewById(R.id.leftSideTeamImg);
            imgTeamB = itemView.findViewById(R.id.rightSideTeamImg);
        }
    }


    /**
     * Inner holder for ads_effect rows, keeping the containers that NativeBanner fills.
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
