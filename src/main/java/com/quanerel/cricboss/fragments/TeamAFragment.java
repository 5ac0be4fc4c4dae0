/*
 * Shows a list of players for one team. onCreateView only inflates the layout and sets up the
 * RecyclerView. Other code supplies the players later through updatePlayerList, so that call only
 * works after the view exists.
 */
package com.quanerel.cricboss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.adapters.PlayerAdapter;
import com.quanerel.cricboss.model.newclasss.GetAllPlayersPojo;

import java.util.ArrayList;

public class TeamAFragment extends BaseFragment {
    private RecyclerView recyclerTeamA;
    PlayerAdapter playerAdapter;


    /**
     * Builds a new PlayerAdapter with the inherited imageURL on every call; calling it before
     * onCreateView hits a null recyclerTeamA and throws.
     */
    public void updatePlayerList(ArrayList<GetAllPlayersPojo.Playerslist> getPlayer) {
        playerAdapter = new PlayerAdapter(getActivity(), getPlayer,imageURL);
        recyclerTeamA.setAdapter(playerAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_team, container, false);
        recyclerTeamA = v.findViewById(R.id.recyclerTeamA);

        // getActivity must be non-null here, which holds while the view is being created
        // for an attached fragment.
        recyclerTeamA.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerTeamA.setItemAnimator(new DefaultItemAnimator());
        return v;
    }


}
