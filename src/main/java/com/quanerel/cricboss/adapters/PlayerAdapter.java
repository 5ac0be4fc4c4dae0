/*
 * Binds a list of batting entries to rows that show name, runs, balls, fours, sixes, strike rate,
 * dismissal text and photo. onCreateViewHolder inflates adapter_player_item, ViewHolder looks up
 * the row's views once, and onBindViewHolder fills them from playerList at the given position. A
 * not-out batter gets an asterisk after the name and accent-coloured figures; other batters get
 * the primary colour for the name and black for the figures. getItemCount, getItem and binding all
 * read the same list the caller passed in.
 */
package com.quanerel.cricboss.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quanerel.cricboss.R;
import com.quanerel.cricboss.model.newclasss.GetAllPlayersPojo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list object itself is kept, not a copy, so row count and row contents follow
     * whatever it holds when RecyclerView asks.
     */
    private ArrayList<GetAllPlayersPojo.Playerslist> playerList;
    /**
     * Base address that each player's image file name is appended to.
     */
    private String imgURL;

    public PlayerAdapter(Context context, ArrayList<GetAllPlayersPojo.Playerslist> playerList, String imgURL) {
        this.playerList = playerList;
        this.context = context;
        this.imgURL = imgURL;
    }

    @Override
    public PlayerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_player_item, parent, false);
        return new PlayerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding is caught and printed, so a failing row keeps whatever
        // values were set before the throw.
        try {
            GetAllPlayersPojo.Playerslist data = playerList.get(position);

            // Only exactly 1 counts as not out; any other value takes the else branch. Both
            // branches set every colour because recycled rows would otherwise keep the previous
            // player's colours.
            if (data.getIsnotout() == 1) {
                holder.txtPlayerName.setText(data.getPlayerName() + "*");
                holder.txtPlayerName.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.txtPlayerScore.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.txtPlayerBalls.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.txtPlayerFours.setTextColor(context.getResources().getColor(R.color.colorAccent));
                holder.txtPlayerSix.setTextColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                holder.txtPlayerName.setText(data.getPlayerName());
                holder.txtPlayerName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.txtPlayerScore.setTextColor(context.getResources().getColor(R.color.black));
                holder.txtPlayerBalls.setTextColor(context.getResources().getColor(R.color.black));
                holder.txtPlayerFours.setTextColor(context.getResources().getColor(R.color.black));
                holder.txtPlayerSix.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The dismissal line appears only for non-blank text; a value of spaces only hides it
            // like null does.
            if (data.getOutby() != null && data.getOutby().trim().length() > 0) {
                holder.outBy.setText("Out by : " + data.getOutby());
                holder.outBy.setVisibility(View.VISIBLE);
            } else
                holder.outBy.setVisibility(View.GONE);


            // Appending "" turns each figure into text for setText.
            holder.txtPlayerScore.setText(data.getRuns() + "");
            holder.txtPlayerBalls.setText(data.getBalls() + "");
            holder.txtPlayerFours.setText(data.getFour() + "");
            holder.txtPlayerSix.setText(data.getSix() + "");

            // Strike rate is runs per 100 balls: 45 runs off 30 balls gives 150, and 33 off 21
            // gives 157.142857…, which the default DecimalFormat shows as "157.143". Zero runs
            // skips the division and shows "0.00".
            if (data.getRuns() != 0) {
                double val = ((double) data.getRuns() / (double) data.getBalls()) * 100;
                holder.txtPlayerSR.setText(new DecimalFormat().format(val));
            } else {
                holder.txtPlayerSR.setText("0.00");
            }

            // The image address is imgURL followed by the player's file name. The launcher icon is
            // shown while loading and when the load fails. Without a file name a recycled row's
            // earlier photo is cleared.
            if (!TextUtils.isEmpty(data.getPlayerImage())) {
                Glide.with(context).load(imgURL + data.getPlayerImage())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).centerInside())
                        .error(R.mipmap.ic_launcher).into(holder.imgPlayer);
            } else {
                Glide.with(context).clear(holder.imgPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    /**
     * Returns the raw entry at the position; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public Object getItem(int location) {
        return playerList.get(location);
    }


    /**
     * Caches the row's child views so each bind sets them directly instead of searching the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPlayerName, txtPlayerScore, txtPlayerBalls, txtPlayerFours, txtPlayerSix, txtPlayerSR, outBy;
        ImageView imgPlayer;

        public ViewHolder(View itemView) {
            super(itemView);
            txtPlayerName = itemView.findViewById(R.id.txtPlayerName);
            txtPlayerScore = itemView.findViewById(R.id.txtPlayerScore);
            txtPlayerBalls = itemView.findViewById(R.id.txtPlayerBalls);
            txtPlayerFours = itemView.findViewById(R.id.txtPlayerFours);
            txtPlayerSix = itemView.findViewById(R.id.txtPlayerSix);
            txtPlayerSR = itemView.findViewById(R.id.txtPlayerSR);
            outBy = itemView.findViewById(R.id.outBy);
            imgPlayer = itemView.findViewById(R.id.img_player);

        }
    }
}
