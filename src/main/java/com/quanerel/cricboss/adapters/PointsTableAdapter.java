/*
 * Shows a points table with one row per team: name, matches played, wins, losses, no-results,
 * points and net run rate. onCreateViewHolder inflates adapter_points_table, ViewHolder finds the
 * seven text views once, and onBindViewHolder copies the entry at the position into them.
 */
package com.quanerel.cricboss.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.model.newclasss.PointsTableModel;

import java.util.ArrayList;

public class PointsTableAdapter extends RecyclerView.Adapter<PointsTableAdapter.ViewHolder> {

    Activity context;
    /**
     * The caller's list reference is held directly, so the table shows its current contents.
     */
    ArrayList<PointsTableModel.Pointsst> pointsList;
    String imageUrl;

    public PointsTableAdapter(Activity context, ArrayList<PointsTableModel.Pointsst> pointsList, String imageUrl) {
        this.pointsList = pointsList;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public PointsTableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_points_table, parent, false);
        return new PointsTableAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Prefixing "" turns every value into text; a null field therefore shows as the word
        // "null".
        PointsTableModel.Pointsst data = pointsList.get(position);
        holder.teamName.setText("" + data.getTeamName());
        holder.teamPoints.setText("" + data.getPts());
        holder.teamWins.setText("" + data.getWon());
        holder.teamLoss.setText("" + data.getLost());
        holder.teamNrs.setText("" + data.getNR());
        holder.teamPlay.setText("" + data.getMatches());
        holder.teamNRR.setText("" +data.getNRR());
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so one row per team entry.
        return pointsList.size();
    }

    public Object getItem(int location) {
        return pointsList.get(location);
    }


    /**
     * teamPlay shows the matches value and teamNrs the no-result count.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView teamName, teamPoints, teamWins, teamLoss, teamNrs,teamPlay,teamNRR;

        public ViewHolder(View itemView) {
            super(itemView);
            teamName = itemView.findViewById(R.id.teamName);
            teamPoints = itemView.findViewById(R.id.teamPoints);
            teamWins = itemView.findViewById(R.id.teamWins);
            teamLoss = itemView.findViewById(R.id.teamLoss);
            teamNrs = itemView.findViewById(R.id.teamNrs);
            teamPlay = itemView.findViewById(R.id.teamPlay);
            teamNRR = itemView.findViewById(R.id.teamNRR);

        }
    }
}
