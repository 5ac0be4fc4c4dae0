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

/**
 * TeamAFragment's twin for side B: shows the players that PlayingXiFragment hands to
 * updatePlayerList.
 */
public class TeamBFragment extends BaseFragment {
    private RecyclerView recyclerTeamB;
    PlayerAdapter playerAdapter;

    /**
     * Call only after onCreateView, when recyclerTeamB exists.
     */
    public void updatePlayerList(ArrayList<GetAllPlayersPojo.Playerslist> getPlayer) {
        playerAdapter = new PlayerAdapter(getLifecycleActivity(), getPlayer, imageURL);
        recyclerTeamB.setAdapter(playerAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team, container, false);
        recyclerTeamB = v.findViewById(R.id.recyclerTeamA);
        recyclerTeamB.setLayoutManager(new LinearLayoutManager(getLifecycleActivity().getApplicationContext()));
        recyclerTeamB.setItemAnimator(new DefaultItemAnimator());
        return v;
    }
}
