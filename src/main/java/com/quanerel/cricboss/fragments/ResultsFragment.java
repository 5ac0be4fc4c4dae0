/*
 * Reuses UpcomingMatchFragment's whole flow, including progress, ad slots and the empty state, and
 * replaces only the two hooks: getMatches asks for match results and newAdapter builds a
 * MatchesResulAdapter.
 */
package com.quanerel.cricboss.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerel.cricboss.adapters.MatchesResulAdapter;
import com.quanerel.cricboss.model.MatchResultModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the finished matches as UpcomingMatchFragment lists the upcoming ones.
 */
public class ResultsFragment extends UpcomingMatchFragment {

    @Override
    void getMatches() {
        mGetRetroObject(Crick).getMatchResults().enqueue(new Callback<MatchResultModel>() {
            @Override
            public void onResponse(Call<MatchResultModel> call, Response<MatchResultModel> response) {
                MatchResultModel body = response.body();
                // A null body passes nulls to showMatches, which then shows the no-data view.
                showMatches(body == null ? null : body.getSuccess(), body == null ? null : body.getAllMatch());
            }

            @Override
            public void onFailure(Call<MatchResultModel> call, Throwable t) {
                // A failed call only hides the progress; the list and the no-data view stay as
                // they were.
                hideProgress(swipeView);
            }
        });
    }

    @Override
    RecyclerView.Adapter<?> newAdapter(ArrayList<Object> matches) {
        return new MatchesResulAdapter(getActivity(), matches);
    }
}
