/*
 * Shows the points table of the series whose id is in SeriesDetailFragment.SeriesId. Binding the
 * views sends a Retrofit request with that id as "seriesid". The Pointsst rows from the response
 * are appended to mDataList and shown through a new PointsTableAdapter that also gets the
 * inherited imageURL. When the body or its row list is missing or empty, a no-data layout replaces
 * the list. The swipe layout is used only as a progress indicator.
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
import com.quanerel.cricboss.adapters.PointsTableAdapter;
import com.quanerel.cricboss.model.newclasss.PointsTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesPointTableFragment extends BaseFragment {
    ArrayList<PointsTableModel.Pointsst> mDataList;
    PointsTableAdapter mAdapter;
    RecyclerView recycler;
    SwipeRefreshLayout swipeView;
    LinearLayout noDataLy,mainLL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_table, container, false);
        mInitRes(view);
        return view;
    }

    private void mInitRes(View view) {
        mainLL = view.findViewById(R.id.mainLL);
        noDataLy = view.findViewById(R.id.noDataLy);
        // A fresh list is made per view creation; the response appends without clearing, so each
        // list gets filled by one response only.
        mDataList = new ArrayList<>();
        recycler = view.findViewById(R.id.recyclerMatches);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setItemAnimator(new DefaultItemAnimator());
        swipeView = view.findViewById(R.id.swipeRefreshLayout);
        swipeView.setRefreshing(false);
        // User pulls are disabled, so there is no refresh path; the table loads once per view.
        swipeView.setEnabled(false);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        getPointsTable();
    }

    private void getPointsTable() {
        try {
            // When offline no request is sent and the list and no-data layout stay unchanged.
            if (isNetworkAvailable()) {
                Map<String, String> params = new HashMap<>();
                showProgress(swipeView);

                // An unset static id is concatenated as the text "null".
                params.put("seriesid", "" + SeriesDetailFragment.SeriesId);
                mGetRetroObject(Crick).getPointstable(params).enqueue(new Callback<PointsTableModel>() {
                    @Override
                    public void onResponse(Call<PointsTableModel> call, Response<PointsTableModel> response) {
                        // A null body or a null getPointsst list shows the no-data layout.
                        try {
                            // The checks run left to right, so getPointsst() is only called on a
                            // non-null body and size() only on a non-null list.
                            if (response.body() != null && response.body().getPointsst() != null && response.body().getPointsst().size() > 0) {
                                for (int i = 0; i < response.body().getPointsst().size(); i++) {
                                    mDataList.add(response.body().getPointsst().get(i));
                                }
                                if (mDataList.size() > 0) {
                                    // Each successful response builds a new adapter over the
                                    // accumulated list.
                                    mAdapter = new PointsTableAdapter(getActivity(), mDataList,imageURL);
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
                    public void onFailure(Call<PointsTableModel> call, Throwable t) {
                        // A failed call only hides progress; the no-data layout is not shown.
                        hideProgress(swipeView);
                    }
                });
            }
        } catch (Exception e) {

        }

    }

}
