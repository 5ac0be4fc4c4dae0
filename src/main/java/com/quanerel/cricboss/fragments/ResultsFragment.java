package com.quanerel.cricboss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.adapters.MatchesResulAdapter;
import com.quanerel.cricboss.model.MatchResultModel;
import com.quanerel.cricboss.utility.CricketExpert;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the finished matches, with null entries as native ad slots.
 */
public class ResultsFragment extends BaseFragment {
    ArrayList<Object> resultMatches = new ArrayList<>();
    MatchesResulAdapter mAdapter;
    SwipeRefreshLayout swipeView;
    RecyclerView recycler;
    LinearLayout noDataLy;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upcoming_match, container, false);
        mInitRes(view);
        return view;
    }

    private void mInitRes(View view) {
        noDataLy = (LinearLayout) view.findViewById(R.id.noDataLy);
        recycler = (RecyclerView) view.findViewById(R.id.recyclerUpcoming);
        recycler.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        swipeView = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeView.setRefreshing(false);
        swipeView.setEnabled(false);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        getMatchResults();
    }

    private void getMatchResults() {
        if (getLifecycleActivity() == null || !isNetworkAvailable()) {
            return;
        }
        showProgress(swipeView);
        mGetRetroObject(Crick).getMatchResults().enqueue(new Callback<MatchResultModel>() {
            @Override
            public void onResponse(Call<MatchResultModel> call, Response<MatchResultModel> response) {
                hideProgress(swipeView);
                if (getLifecycleActivity() == null) {
                    return;
                }
                MatchResultModel body = response.body();
                if (body != null && Boolean.TRUE.equals(body.getSuccess()) && body.getAllMatch() != null
                        && body.getAllMatch().size() > 0) {
                    resultMatches.clear();
                    for (int i = 0; i < body.getAllMatch().size(); i++) {
                        // a null entry reserves a slot for a native ad
                        if (i % CricketExpert.totalAdsView == CricketExpert.showAdsPos
                                && CricketExpert.FullAdsSTATUS && CricketExpert.NativeLISTSTATUS) {
                            resultMatches.add(null);
                        }
                        resultMatches.add(body.getAllMatch().get(i));
                    }
                    mAdapter = new MatchesResulAdapter(getLifecycleActivity(), resultMatches);
                    recycler.setAdapter(mAdapter);
                    noDataLy.setVisibility(View.GONE);
                    swipeView.setVisibility(View.VISIBLE);
                } else {
                    noDataLy.setVisibility(View.VISIBLE);
                    swipeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MatchResultModel> call, Throwable t) {
                hideProgress(swipeView);
            }
        });
    }
}
