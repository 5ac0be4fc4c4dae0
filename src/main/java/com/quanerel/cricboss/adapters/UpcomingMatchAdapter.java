/*
 * Feeds a RecyclerView a mixed list in which null entries are ad slots and every other entry is a
 * match. getItemViewType sorts each position into one of the two kinds. onCreateViewHolder
 * inflates one of two match layouts, chosen by the checkLive flag fixed at construction, or the ad
 * layout. onBindViewHolder fills the match's texts and team logos, or asks NativeBanner to load an
 * ad into the ad holder's containers. The caller's list is kept by reference, so later edits to it
 * appear once the adapter is notified.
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
import com.quanerel.cricboss.model.newclasss.GetUpcomingMatchesPojo;

import java.util.ArrayList;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Non-null entries are cast to GetUpcomingMatchesPojo.AllMatch when bound, so they must be of
     * that type.
     */
    ArrayList<Object> upcomingMatches;
    private Activity context;
    private boolean mCheckLive;
    /**
     * Static, non-final view-type codes; the only requirement is that the two values differ.
     */
    private static int TYPE_VIEW = 1;
    private static int TYPE_ADS = 2;

    public UpcomingMatchAdapter(Activity mContext, ArrayList<Object> upcomingMatches,
                                boolean checkLive) {
        this.upcomingMatches = upcomingMatches;
        this.context = mContext;
        mCheckLive = checkLive;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_VIEW) {
            View view;
            // Both match layouts must contain every id that ViewHolder looks up, since the same
            // holder serves either layout.
            if (mCheckLive) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_home, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_upcoming_item, parent, false);
            }
            viewHolder = new ViewHolder(view);
        } else {
            // Any view type other than TYPE_VIEW gets the ad holder.
            viewHolder = new NativeAdsLoaded((LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_effect, parent, false)));
        }
        return viewHolder;
    }

    // null entries in the list are ad slots
    @Override
    public int getItemViewType(int position) {
        if (upcomingMatches.get(position) == null) {
            return TYPE_ADS;
        } else {
            return TYPE_VIEW;
        }
    }

    /**
     * Returns the raw entry, which is null for an ad slot.
     */
    public Object getItem(int position) {
        return upcomingMatches.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_VIEW) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The match cast relies on getItemViewType having already routed null entries to the
            // ad branch.
            GetUpcomingMatchesPojo.AllMatch match = (GetUpcomingMatchesPojo.AllMatch) upcomingMatches.get(position);
            viewHolder.txtTitle.setText(match.getTitle());
            viewHolder.txtVenue.setText(match.getVenue());
            viewHolder.txtMatchTime.setText(match.getMatchtime());
            viewHolder.txtTeamAName.setText(match.getTeamA());
            viewHolder.txtTeamBName.setText(match.getTeamB());
            // The team image name is appended to the match's own image URL. With a null name
            // nothing is loaded, and a recycled row's earlier image is cleared.
            if (match.getTeamAImage() != null)
                Glide.with(context).load(match.getImageUrl() + match.getTeamAImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerInside()
                                .error(R.mipmap.ic_launcher))
                        .into(viewHolder.imgTeamA);
            else
                Glide.with(context).clear(viewHolder.imgTeamA);

            // Team B follows the same rule as team A: the match's URL prefix plus the logo name,
            // or the view is cleared.
            if (match.getTeamBImage() != null)
                Glide.with(context).load(match.getImageUrl() + match.getTeamBImage())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_launcher)
                                .centerInside()
                                .error(R.mipmap.ic_launcher))
                        .into(viewHolder.imgTeamB);
            else
                Glide.with(context).clear(viewHolder.imgTeamB);

            // An empty or null result hides the label entirely, and a recycled row that showed a
            // result hides it again.
            if (match.getResult() != null && match.getResult().length() > 0) {
                viewHolder.txtResult.setText(match.getResult());
                viewHolder.txtResult.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtResult.setVisibility(View.GONE);
            }
        } else {
            NativeAdsLoaded nativeAdsLoaded = (NativeAdsLoaded) holder;
            // An ad load is requested on every bind of an ad slot, including when a slot scrolls
            // back into view.
            NativeBanner.loadNativeBannerAds(context, nativeAdsLoaded.adLoaded, nativeAdsLoaded.rlAdViewSocket1);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the ad slots, since they are entries in the same list.
        return upcomingMatches.size();
    }

    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    }

    /**
     * Holds the two containers that NativeBanner receives for an ad slot.
     */
    public class NativeAdsLoaded extends RecyclerView.ViewHolder {
        LinearLayout adLoaded;
        RelativeLayout rlAdViewSocket1;

        public NativeAdsLoaded(@NonNull View itemView) {
            super(itemView);
            adLoaded = itemView.findViewById(R.id.banner_container);
            rlAdViewSocket1 = itemView.findViewById(R.id.rlAdViewSocket1);
        }
    }

    /**
     * Looks up each match widget once per inflated row. The left-side views hold team A and the
     * right-side views hold team B.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtVenue, txtResult;
        TextView txtMatchTime;
        TextView txtTeamAName, txtTeamBName;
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
}
