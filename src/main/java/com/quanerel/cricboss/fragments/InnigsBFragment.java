/*
 * Shows one list of match-odds entries in a vertical RecyclerView inflated from fragment_team. The
 * hosting screen pushes each fresh list in through updateMatchOddsList, which replaces the adapter
 * every time instead of changing the old adapter's data.
 */
package com.quanerel.cricboss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.adapters.MatchOddsAdapter;
import com.quanerel.cricboss.model.MatchOddsModel;

import java.util.ArrayList;

public class InnigsBFragment extends BaseFragment {

    RecyclerView recyclerTeamA;
    MatchOddsAdapter matchOddsAdapter;

    public InnigsBFragment() {
    }

    /**
     * Requires onCreateView to have run first, because recyclerTeamA is only assigned there. Each
     * call builds a new MatchOddsAdapter around newList, so any earlier adapter is dropped.
     */
    public void updateMatchOddsList(ArrayList<MatchOddsModel.Matchst> newList) {
        this.matchOddsAdapter = new MatchOddsAdapter(getActivity(), newList);
        recyclerTeamA.setAdapter(matchOddsAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_team, container, false);
        recyclerTeamA = v.findViewById(R.id.recyclerTeamA);
        recyclerTeamA.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerTeamA.setItemAnimator(new DefaultItemAnimator());
        return v;
    }

}
