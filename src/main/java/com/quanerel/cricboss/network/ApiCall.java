/*
 * Declares the data server's endpoints for Retrofit. Each method returns an unstarted Call, which
 * sends nothing until the caller runs execute or enqueue. The four endpoints that take no input
 * use GET. The six per-series or per-match ones post the caller's map as form fields. Some answer
 * a bare JSON array, typed as ArrayList, and others an object holding a success flag and a list.
 */
package com.quanerel.cricboss.network;

import com.quanerel.cricboss.model.MatchOddsModel;
import com.quanerel.cricboss.model.MatchResultModel;
import com.quanerel.cricboss.model.MatchStatsModel;
import com.quanerel.cricboss.model.newclasss.AllSeriesModel;
import com.quanerel.cricboss.model.newclasss.GetAllPlayersPojo;
import com.quanerel.cricboss.model.newclasss.GetLiveLinePojo;
import com.quanerel.cricboss.model.newclasss.GetUpcomingMatchesPojo;
import com.quanerel.cricboss.model.newclasss.MultimatchPojo;
import com.quanerel.cricboss.model.newclasss.PointsTableModel;
import com.quanerel.cricboss.model.newclasss.SeriesMatchModel;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The data server, at the base URL BaseFragment.Crick. Each path is named after its method; a
 * map of parameters goes as form fields of a POST.
 */
public interface ApiCall {

    /**
     * Answers a bare array. Each match's jsondata and jsonruns arrive still as JSON text.
     */
    @GET("getAllLiveMatchs")
    Call<ArrayList<MultimatchPojo>> getAllLiveMatchs();

    @GET("getUpcomingMatches")
    Call<GetUpcomingMatchesPojo> getUpcomingMatches();

    @GET("getMatchResults")
    Call<MatchResultModel> getMatchResults();

    @GET("getAllSeries")
    Call<ArrayList<AllSeriesModel>> getAllSeries();

    @FormUrlEncoded
    @POST("getSeriesMatch")
    Call<ArrayList<SeriesMatchModel>> getSeriesMatch(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getPointstable")
    Call<PointsTableModel> getPointstable(@FieldMap Map<String, String> params);

    /**
     * Typed as a list of live lines rather than a single object.
     */
    @FormUrlEncoded
    @POST("getLiveLineDetail")
    Call<ArrayList<GetLiveLinePojo>> getLiveLineDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAllPlayers")
    Call<GetAllPlayersPojo> getAllPlayers(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getMatchOdds")
    Call<MatchOddsModel> getMatchOdds(@FieldMap Map<String, String> params);

    /**
     * The map picks the match; the answer's matchst list holds the stat entries.
     */
    @FormUrlEncoded
    @POST("getMatchStats")
    Call<MatchStatsModel> getMatchStats(@FieldMap Map<String, String> params);
}
