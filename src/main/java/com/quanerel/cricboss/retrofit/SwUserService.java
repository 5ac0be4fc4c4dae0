/*
 * Declares one POST endpoint, relative to the client's base URL, that sends a JSON object body and
 * parses the reply as a CategoryResponse.
 */
package com.quanerel.cricboss.retrofit;

import com.google.gson.JsonObject;
import com.quanerel.cricboss.model.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SwUserService {

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("cricketlive.php")
    Call<CategoryResponse> getkey(@Body JsonObject jsonObject);
}
