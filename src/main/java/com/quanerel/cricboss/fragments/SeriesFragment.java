/*
 * Lists the matches of the series whose id is in SeriesDetailFragment.SeriesId. Binding the views
 * starts a Retrofit request with that id as "seriesid". The response rows are copied into a list
 * and shown through a new SeriesMatchesAdapter that also gets the inherited teamURL. A null or
 * empty body swaps the list for a no-data layout. Each resume also asks Indertial to load an
 * interstitial ad.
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
import com.quanerel.cricboss.adapters.SeriesMatchesAdapter;
import com.quanerel.cricboss.ads.Indertial;
import com.quanerel.cricboss.model.newclasss.SeriesMatchModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesFragment extends BaseFragment {
    /**
     * Typed as Object for the adapter; cleared before each refill so a repeated response replaces
     * rows instead of duplicating them.
     */
    ArrayList<Object> mRecyclerViewItems = new ArrayList<>();
    SeriesMatchesAdapter mAdapter;
    SwipeRefreshLayout swipeView;
    RecyclerView recycler;
    LinearLayout noDataLy, mainLL;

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
        // Pull-to-refresh is turned off; the swipe layout is only handed to showProgress and
        // hideProgress around the request.
        swipeView.setEnabled(false);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // The request is sent every time the view is created, for example on return from the back
        // stack.
        getSeriesMatches();
    }

    private void getSeriesMatches() {

        try {
            // When offline nothing is requested and neither the list nor the no-data layout
            // changes.
            if (isNetworkAvailable()) {
                Map<String, String> params = new HashMap<>();
                showProgress(swipeView);
                // String concatenation turns an unset id into the text "null", so that text is
                // what gets sent if no detail fragment has set it.
                params.put("seriesid", "" + SeriesDetailFragment.SeriesId);
                mGetRetroObject(Crick).getSeriesMatch(params).enqueue(new Callback<ArrayList<SeriesMatchModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<SeriesMatchModel>> call, Response<ArrayList<SeriesMatchModel>> response) {
                        // A null body shows the no-data layout.
                        try {
                            // Short-circuit order keeps size() from being called on a null body.
                            if (response.body() != null && response.body().size() > 0) {
                                mRecyclerViewItems.clear();
                                for (int i = 0; i < response.body().size(); i++) {
                                    mRecyclerViewItems.add(response.body().get(i));
                                }
                                if (mRecyclerViewItems.size() > 0) {
                                    // A fresh adapter is built on each successful response rather
                                    // than updating an existing one.
                                    mAdapter = new SeriesMatchesAdapter(getActivity(), mRecyclerViewItems, teamURL);
                                    recycler.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                    noDataLy.setVisibility(View.GONE);
                                    swipeView.setVisibility(View.VISIBLE);
                                } else {
                                    noDataLy.setVisibility(View.VISIBLE);
                                    swipeView.setVisibility(View.GONE);
                                }
                            } else {
                                noDataLy.setVisibility(View.VISIBLE);
                                swipeView.setVisibility(View.GONE);

                            }
                            hideProgress(swipeView);
                        } catch (Exception e) {
                            hideProgress(swipeView);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<SeriesMatchModel>> call, Throwable t) {
                        // A network failure only hides progress; the no-data layout is not shown.
                        hideProgress(swipeView);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including when the user comes back to this screen from another
        // fragment.
        Indertial.loadIndertial(getActivity());

    }
}
