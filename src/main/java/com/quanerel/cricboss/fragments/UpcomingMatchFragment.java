/*
 * Loads the upcoming matches once, when the view is created, and shows them in a RecyclerView.
 * mInitRes sets up the views and, if online, shows progress and calls getMatches. Its callback
 * passes the success flag and the list to showMatches, which rebuilds matches with ad slots and
 * attaches a new adapter. getMatches and newAdapter are package-private hooks, so a subclass can
 * fetch another list and bind it with another adapter while keeping this flow.
 */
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
import com.quanerel.cricboss.adapters.UpcomingMatchAdapter;
import com.quanerel.cricboss.model.newclasss.GetUpcomingMatchesPojo;
import com.quanerel.cricboss.utility.CricketExpert;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the upcoming matches, with null entries as native ad slots. ResultsFragment lists the
 * finished ones the same way.
 */
public class UpcomingMatchFragment extends BaseFragment {
    /**
     * Holds Object elements so null ad slots can sit between match items of any model type.
     */
    ArrayList<Object> matches = new ArrayList<>();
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
        noDataLy = view.findViewById(R.id.noDataLy);
        recycler = view.findViewById(R.id.recyclerUpcoming);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        swipeView = view.findViewById(R.id.swipeRefreshLayout);
        swipeView.setRefreshing(false);
        // Pull-to-refresh is off; the layout is only handed to showProgress and hideProgress, and
        // a swipe never starts a reload.
        swipeView.setEnabled(false);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // With no activity or no network nothing is requested, and the views keep their layout
        // state.
        if (getActivity() != null && isNetworkAvailable()) {
            showProgress(swipeView);
            getMatches();
        }
    }

    void getMatches() {
        mGetRetroObject(Crick).getUpcomingMatches().enqueue(new Callback<GetUpcomingMatchesPojo>() {
            @Override
            public void onResponse(Call<GetUpcomingMatchesPojo> call, Response<GetUpcomingMatchesPojo> response) {
                GetUpcomingMatchesPojo body = response.body();
                showMatches(body == null ? null : body.getSuccess(), body == null ? null : body.getAllMatch());
            }

            @Override
            public void onFailure(Call<GetUpcomingMatchesPojo> call, Throwable t) {
                hideProgress(swipeView);
            }
        });
    }

    RecyclerView.Adapter<?> newAdapter(ArrayList<Object> matches) {
        return new UpcomingMatchAdapter(getActivity(), matches, false);
    }

    void showMatches(Boolean success, List<?> found) {
        // Hidden first, so the progress stops even when the fragment has been detached since the
        // call began.
        hideProgress(swipeView);
        if (getActivity() == null) {
            return;
        }
        // success must be exactly TRUE; null, false, a null list or an empty one all lead to the
        // no-data view.
        if (Boolean.TRUE.equals(success) && found != null && found.size() > 0) {
            // Cleared first so a second load replaces the old entries rather than appending to
            // them.
            matches.clear();
            // For example, if totalAdsView were 5 and showAdsPos 2, nulls go before items 2 and 7,
            // so ten matches become twelve entries. A showAdsPos not below totalAdsView adds no
            // slots, and a totalAdsView of zero makes the modulo throw ArithmeticException.
            for (int i = 0; i < found.size(); i++) {
                // a null entry reserves a slot for a native ad
                if (i % CricketExpert.totalAdsView == CricketExpert.showAdsPos
                        && CricketExpert.FullAdsSTATUS && CricketExpert.NativeLISTSTATUS) {
                    matches.add(null);
                }
                matches.add(found.get(i));
            }
            // A new adapter on every load, not a notify on the old one.
            recycler.setAdapter(newAdapter(matches));
            noDataLy.setVisibility(View.GONE);
            swipeView.setVisibility(View.VISIBLE);
        } else {
            noDataLy.setVisibility(View.VISIBLE);
            swipeView.setVisibility(View.GONE);
        }
    }
}
