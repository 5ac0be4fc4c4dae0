/*
 * Binds a list of match-odds records to rows of adapter_match_odds, copying the session, rate,
 * batting team, overs and score strings straight into text views and cutting a time out of the
 * submission date. The list is held by reference, so callers change it and then notify the
 * adapter.
 */
package com.quanerel.cricboss.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.model.MatchOddsModel;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter<MatchOddsAdapter.ViewHolder> {

    ArrayList<MatchOddsModel.Matchst> oddsMatches;

    Context context;
    public MatchOddsAdapter(Context context, ArrayList<MatchOddsModel.Matchst> oddsMatches) {
        this.oddsMatches = oddsMatches;
        this.context=context;
    }

    @NonNull
    @Override
    public MatchOddsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchOddsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_match_odds, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MatchOddsAdapter.ViewHolder holder, int position) {
        MatchOddsModel.Matchst matches = oddsMatches.get(position);

        holder.sessionA.setText(matches.getSessionA());
        holder.sessionB.setText(matches.getSessionB());
        holder.battingteam.setText(matches.getBattingteam());
        holder.mrateA.setText(matches.getMrateA());
        holder.mrateB.setText(matches.getMrateB());
        holder.overs.setText(matches.getOvers());
        holder.score.setText(matches.getScore());

        // Example: "x 7:30:15" yields " 7:30", taken from the first space (kept) up to the last
        // colon. Without a space the time view is left as it was; if the last colon comes before
        // the first space, substring throws.
        if (matches.getSubdate().contains(" ")){
            String date = matches.getSubdate().substring(matches.getSubdate().indexOf(" "),matches.getSubdate().lastIndexOf(":"));
            holder.time.setText(date);

        }


    }

    /**
     * Returns the raw record at position; an out-of-range position throws from the list.
     */
    public Object getItem(int position) {
        return oddsMatches.get(position);
    }
    @Override
    public int getItemCount() {
        return oddsMatches.size();
    }


    /**
     * Caches the eight text views of one odds row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView time, sessionA, sessionB, battingteam, mrateA, mrateB, overs, score;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sessionA = itemView.findViewById(R.id.SessionA);
            sessionB = itemView.findViewById(R.id.SessionB);
            battingteam = itemView.findViewById(R.id.Battingteam);
            mrateA = itemView.findViewById(R.id.MrateA);
            mrateB = itemView.findViewById(R.id.MrateB);
            overs = itemView.findViewById(R.id.oversions);
            score = itemView.findViewById(R.id.Score);
            time = itemView.findViewById(R.id.time);

        }
    }
}
