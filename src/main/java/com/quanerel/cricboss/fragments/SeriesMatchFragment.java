/*
 * Lists all series and opens the detail screen for the one the user taps. After the views are
 * bound, a Retrofit request fetches every series. The response fills dataSeries and may insert
 * null slots for native ads at a fixed interval, and SeriesAdapter then shows the list. A tap sets
 * CricketExpert.actionSeries to 2 and replaces the main container with a SeriesDetailFragment that
 * gets the tapped series' id and title. The back icon defers to the host activity.
 */
package com.quanerel.cricboss.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanerel.cricboss.R;
import com.quanerel.cricboss.activities.Hiren_MultiHomeActivity;
import com.quanerel.cricboss.adapters.SeriesAdapter;
import com.quanerel.cricboss.model.newclasss.AllSeriesModel;
import com.quanerel.cricboss.utility.CricketExpert;
import com.quanerel.cricboss.utility.RecyclerTouchListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesMatchFragment extends BaseFragment {

    View view;
    SwipeRefreshLayout swipeView;
    RecyclerView recyclerSeries;
    SharedPreferences mPrefrences;
    /**
     * Holds series objects and null ad slots in adapter order, so a tapped position indexes it
     * directly.
     */
    ArrayList<AllSeriesModel> dataSeries;
    SeriesAdapter seriesAdapter;





    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.series_match, container, false);
        mPrefrences = CricketExpert.getInstance().getPrefrences();
        mInitResources();
        showProgress(swipeView);
        getAllSeries();
        // The request is asynchronous, so this runs before any response arrives.
        mProgressClose();


        // The cast throws if the host is any other activity.
        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Hiren_MultiHomeActivity)getActivity()).onBack();
            }
        });

        return view;



    }

    private void mInitResources() {
        dataSeries = new ArrayList<>();
        swipeView = view.findViewById(R.id.swipeRefreshLayout);
        swipeView.setRefreshing(false);
        recyclerSeries = view.findViewById(R.id.recyclerUpcommingMatches);
        recyclerSeries.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerSeries.setItemAnimator(new DefaultItemAnimator());
        recyclerSeries.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerSeries, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // marks that the series detail is opened from the series list
                CricketExpert.actionSeries=2;
                 // A tap on a null ad slot throws at getSeriesid; the catch swallows it, so
                 // nothing opens.
                 try{
                    SeriesDetailFragment seriesDetailFragment = new SeriesDetailFragment();
                    Bundle args = new Bundle();
                    // Appending "" turns the value into a string, and a null becomes "null".
                    args.putString("SeriesId", dataSeries.get(position).getSeriesid()+"");
                    args.putString("SeriesTitle", dataSeries.get(position).getSeriesname()+"");
                    seriesDetailFragment.setArguments(args);
                    // Replacing the fragment and adding it to the back stack lets back navigation
                    // return to this list; "SeriesDetail" is the tag for finding it later.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.main_container, seriesDetailFragment, "SeriesDetail")
                            .commit();
                }catch (Exception e){

                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        swipeView.setEnabled(false);
        swipeView.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);
        // Set the color scheme of the SwipeRefreshLayout by providing 4 color resource ids
    }

    private void getAllSeries() {
        // A detached fragment sends no request.
        if (getActivity()!=null) {
            if (isNetworkAvailable()) {
                showProgress(swipeView);


                mGetRetroObject(Crick).getAllSeries().enqueue(new Callback<ArrayList<AllSeriesModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<AllSeriesModel>> call, Response<ArrayList<AllSeriesModel>> response) {
                        // hideProgress is reached only here and in onFailure, so a null or empty
                        // body leaves the progress state as it was.
                        if (response.body() != null && response.body().size() > 0) {

                            // Rows are appended without clearing; the list is new only because
                            // mInitResources runs once per view creation.
                            for (int i = 0; i < response.body().size(); i++) {

                                // a null entry reserves a slot for a native ad
                                if (i % CricketExpert.totalAdsView == CricketExpert.showAdsPos) {
                                    if (CricketExpert.FullAdsSTATUS && CricketExpert.NativeLISTSTATUS) {
                                        dataSeries.add(null);
                                    }
                                    dataSeries.add(response.body().get(i));
                                } else {
                                    dataSeries.add(response.body().get(i));
                                }
                            }

                            seriesAdapter = new SeriesAdapter(getActivity(), dataSeries);
                            recyclerSeries.setAdapter(seriesAdapter);
                            seriesAdapter.notifyDataSetChanged();
                            hideProgress(swipeView);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<AllSeriesModel>> call, Throwable t) {
                        hideProgress(swipeView);
                    }
                });
            }
        }
    }
}
