/*
 * Fetches the list of sports from sports/ under the mobile base URL.
 */
package edu.brareren.common.services;

import edu.brareren.common.models.sports.SportsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SportsService {
    @GET("sports/")
    Call<List<SportsResult>> getSports();
}
